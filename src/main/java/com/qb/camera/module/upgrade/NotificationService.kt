/*
 * Downloads an app update, keeps a notification in step with the download, and opens the package
 * installer when the download finishes. onStartCommand reads version details saved in the
 * "sugarBean" preferences, opens TranslucentActivity, and starts ApkDownloader on a new thread
 * that writes into the app's external Downloads directory. The downloader posts TYPE_PROGRESS
 * events through EventBus and sends what=3 messages to the handler, which either redraws a
 * RemoteViews notification or forwards a TYPE_RESULT event for forced upgrades. onEventMainThread
 * relays progress; at 100 it sets a completion flag in preferences, launches the installer and
 * queues message 5, which posts a tap-to-install notification. onCreate must run first because it
 * sets context and registers the connectivity receiver that restarts the task when the network
 * returns.
 */
package com.qb.camera.module.upgrade

import app.util.AbTestHelper
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.qb.camera.App
import com.yimo.qbxja.R
import event.UpdateEvent
import app.version.VersionInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.showToast
import app.camera.DebugLog
import app.camera.NetworkUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Downloads an app update, shows its progress in a notification and opens the installer when done.
 */
class NotificationService : Service() {
    /**
     * Set to this in onCreate; every context!! in the handler, the open methods and onStartCommand
     * depends on that having happened.
     */
    private var context: NotificationService? = null
    private var notificationManager: NotificationManager? = null
    var notification: Notification? = null
    /**
     * Absolute path of the target APK, assigned in onStartCommand only when external storage is
     * mounted; both install paths and message 5 read it.
     */
    private var apkPath: String? = null
    /**
     * Holds "<version>.apk"; onStartCommand assigns it before creating the downloader, and run()
     * reads it, so building a task earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var apkName: String
    /**
     * Kept so the connectivity receiver can run the same Runnable again; it stays null until
     * onStartCommand reaches the mounted-storage branch.
     */
    private var task: ApkDownloader? = null
    /**
     * Rebuilt from preferences on each onStartCommand; message 3 reads isForcedUpgrade through !!,
     * so it needs this to be set first.
     */
    private var updateInfo: VersionInfo? = null

    /**
     * Handles progress (3), cancel (4) and download finished (5) messages.
     */
    private val handler: Handler = object : Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the service,
        // which is the main thread, so every branch here can touch notifications and show toasts.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                3 -> {
                    val result = msg.data.getInt("result")
                    val fileTotalSize = msg.data.getInt("fileTotalSize")
                    val flag = updateInfo?.isForcedUpgrade!!
                    // Forced upgrades report progress through an event, others through the notification
                    if (flag) {
                        val event = UpdateEvent(UpdateEvent.TYPE_RESULT)
                        event.result = result
                        EventBus.getDefault().post(event)
                    } else {
                        // A new RemoteViews is built for each message and replaces the content
                        // view, so percentage, bar, time and size are all redrawn on every update.
                        val remoteViews = RemoteViews(context!!.packageName, R.layout.notification_version)
                        notification!!.contentView = remoteViews
                        // Percentage
                        remoteViews.setTextViewText(R.id.n_process_per, "$result%")
                        // Progress bar
                        remoteViews.setProgressBar(R.id.n_progress, 100, result, false)
                        // Time
                        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val date = Date(System.currentTimeMillis())
                        remoteViews.setTextViewText(R.id.n_time, timeFormat.format(date))
                        // Downloaded and total size
                        val size: Long = fileTotalSize.toLong()
                        var sizeText: String? = null
                        if (size >= 1024 * 1024 * 1024) {
                            sizeText = (size.toFloat() / (1024 * 1024 * 1024)).toString() + "000"
                            val index = sizeText.indexOf(".")
                            sizeText = sizeText.substring(0, index + 3) + "GB"
                        } else if (size >= 1024 * 1024) {
                            sizeText = (size.toFloat() / (1024 * 1024)).toString() + "000"
                            val index = sizeText.indexOf(".")
                            sizeText = sizeText.substring(0, index + 3) + "MB"
                        } else if (size >= 1024) {
                            sizeText = (size.toFloat() / 1024).toString() + "000"
                            val index = sizeText.indexOf(".")
                            sizeText = sizeText.substring(0, index + 3) + "KB"
                        } else if (size < 1024) {
                            sizeText = "${size}B"
                        }
                        sizeText = sizeText ?: ""
                        if (!TextUtils.isEmpty(sizeText)) {
                            // Drops the two-letter unit and scales by the percentage; for "5.00MB"
                            // at 40% this gives 2.0, rounded half-up to one decimal, shown as
                            // "2.0M/5.00MB".
                            val downloaded = sizeText.substring(0, sizeText.length - 2).toDouble() * result / 100.0
                            val downloadedDecimal = BigDecimal(downloaded)
                            val downloadedRounded = downloadedDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                            remoteViews.setTextViewText(R.id.n_process_per_total, downloadedRounded.toString() + "M/" + sizeText)
                        }
                        // Id 0 is shared with message 4's cancel and message 5's final
                        // notification, so each of them replaces or removes this one.
                        notificationManager?.notify(0, notification)
                    }
                    if (result == 100) {
                        val str = getString(R.string.update_download_complete)
                        showToast(str)
                        // The flag key comes from a string resource; onStartCommand and the
                        // connectivity receiver read it to avoid downloading again. commit()
                        // writes synchronously, so the flag is stored before the installer opens.
                        val preferences = context!!.getSharedPreferences("sugarBean", MODE_PRIVATE)
                        val editor = preferences.edit()
                        editor.putBoolean(context!!.resources.getString(R.string.download_complete_flag), true)
                        editor.commit()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            openApk(apkPath)
                        } else {
                            openApkLegacy(apkPath)
                        }
                        // Message 5 follows half a second later and replaces the progress
                        // notification with the completed one.
                        sendEmptyMessageDelayed(5, 500)
                    }
                }
                // Sent with a delay from onDestroy and from the connectivity receiver when the
                // network drops.
                4 -> {
                    notificationManager?.cancel(0)
                }
                -1 -> {
                    // Sent by the downloader for HTTP errors, network failures and stream
                    // exceptions; it only shows a toast, so the completion flag stays false and
                    // the receiver can restart the download later.
                    showToast(getString(R.string.update_download_failed))
                }
                5 -> {
                    // The notification is null when onStartCommand never reached the
                    // mounted-storage branch, so nothing is posted then.
                    if (notification == null) {
                        return
                    }
                    notification!!.flags = Notification.FLAG_AUTO_CANCEL
                    notification!!.contentView = null
                    var intent: Intent? = null
                    val filePath = apkPath
                    val file = File(filePath)
                    // The intent is built the same way as in openApk and openApkLegacy, so tapping
                    // the notification opens the installer again.
                    if (file.exists()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            val contentUri = FileProvider.getUriForFile(context!!, context!!.packageName + ".fileprovider", file)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                        } else {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive")
                        }
                    }
                    // When the file is missing, a bare Intent that carries only the path as an
                    // extra is wrapped instead.
                    if (intent == null) {
                        intent = Intent()
                        intent.putExtra("apkFilePath", apkPath)
                    }
                    // From Android 12 on, a mutability flag has to be given; FLAG_UPDATE_CURRENT
                    // replaces the extras of an earlier PendingIntent that matches with request
                    // code 0.
                    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channelId = "update"
                        val channelName = "update"
                        // Uses the same "update" channel id that onStartCommand registers.
                        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        manager.createNotificationChannel(channel)
                        Notification.Builder(context, channelId)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(resources.getString(R.string.app_name) + "\u5df2\u4e0b\u8f7d\u5b8c\u6210")
                                .setWhen(System.currentTimeMillis())
                                .build()
                    } else {
                        val tickerText = resources.getString(R.string.app_name) + "\u5df2\u4e0b\u8f7d\u5b8c\u6210"
                        val `when` = System.currentTimeMillis()
                        Notification(R.mipmap.ic_launcher, tickerText, `when`)
                    }
                    // Attached after both branches, so the notification from either API level
                    // opens the same intent.
                    notification!!.contentIntent = pendingIntent
                    notificationManager?.notify(0, notification)
                }
            }
        }
    }

    /**
     * Opens the installer for the APK through a file:// URI.
     */
    fun openApkLegacy(filePath: String?) {
        // Returns without launching anything when the file does not exist.
        val file = File(filePath)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service context,
        // not from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive")
        context!!.startActivity(intent)
    }

    /**
     * Opens the installer for the APK through a FileProvider URI.
     */
    fun openApk(filePath: String?) {
        val file = File(filePath)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The authority packageName + ".fileprovider" has to match a FileProvider declared for
        // this app; getUriForFile throws IllegalArgumentException when the file lies outside that
        // provider's configured paths.
        val contentUri = FileProvider.getUriForFile(context!!, context!!.packageName + ".fileprovider", file)
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        context!!.startActivity(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is what routes UpdateEvents to onEventMainThread.
        EventBus.getDefault().register(this)
        context = this
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // CONNECTIVITY_ACTION is a system broadcast, so it still reaches a receiver registered as
        // not exported.
        ContextCompat.registerReceiver(this, connectivityReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * The delayed message 4 goes to the handler, which lives on the main looper, so the
     * notification is still cleared 600 ms after the service stops.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unregisterReceiver(connectivityReceiver)
        handler.sendEmptyMessageDelayed(4, 600)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers on the main thread, although the downloader posts from OkHttp's callback
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(update: UpdateEvent) {
        // TYPE_RESULT events, including the ones posted just below, also reach this method but are
        // ignored, so relaying does not loop.
        if (update.type == UpdateEvent.TYPE_PROGRESS) {
            val result = update.progress
            DebugLog.errorWithTag("TASKID_DOWNLOAD_REFRESH", "" + result)
            val updateEvent = UpdateEvent(UpdateEvent.TYPE_RESULT)
            updateEvent.result = result
            EventBus.getDefault().post(updateEvent)
            if (result == 100) {
                // notificationManager is only set in onStartCommand's mounted branch, so it is
                // fetched here when it is missing.
                if (notificationManager == null) {
                    notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                }
                // Removes the progress notification before message 5 posts the completed one under
                // the same id.
                notificationManager?.cancel(0)
                val str = getString(R.string.update_download_complete)
                showToast(str)
                val preferences = context!!.getSharedPreferences("sugarBean", MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putBoolean(context!!.resources.getString(R.string.download_complete_flag), true)
                editor.commit()
                // Same completion steps as message 3: toast, flag commit, then the installer
                // chosen by API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    openApk(apkPath)
                } else {
                    openApkLegacy(apkPath)
                }
                handler.sendEmptyMessageDelayed(5, 500)
            }
        }
    }

    /**
     * Downloads the update APK into the given directory and posts progress events.
     */
    private inner class ApkDownloader internal constructor(url: String?, private val directory: File) : Runnable {
        /**
         * Holds the URL-decoded constructor argument; it stays null for an empty argument, and
         * then run() only creates the empty file.
         */
        private var url: String? = null
        /**
         * OkHttp reports -1 when the response has no Content-Length, which is what the totalBytes
         * < 0 checks below test.
         */
        private var totalBytes: Long = 0
        private var downloadedBytes: Long = 0
        override fun run() {
            // Creates the directory and file first; a failing createNewFile is only logged, and
            // the download still goes ahead.
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, apkName)
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(url)) {
                // enqueue runs the callback on OkHttp's dispatcher thread, so run() returns right
                // away and a new Thread only covers setup.
                val okHttpClient = OkHttpClient()
                val requestBuilder = Request.Builder()
                requestBuilder.url(url!!)
                val request = requestBuilder.build()
                val call: Call = okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx response is closed and passed to onFailure, so it shows the
                        // same failure toast as a network error.
                        if (!response.isSuccessful) {
                            response.close()
                            onFailure(call, IOException("HTTP " + response.code))
                            return
                        }
                        val responseBody = response.body!!
                        totalBytes = responseBody.contentLength()
                        // A retried download starts counting from zero again
                        downloadedBytes = 0
                        val inputStream = responseBody.byteStream()
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            // Opening without append truncates the file, so a restarted download
                            // overwrites the partial file from the start.
                            fileOutputStream = FileOutputStream(file.absolutePath)
                            val buffer = ByteArray(2048)
                            var len = -1
                            while (inputStream.read(buffer).also { len = it } != -1) {
                                downloadedBytes += len
                                fileOutputStream.write(buffer, 0, len)
                                // Without a content length no share is known; completion is posted after the loop
                                if (totalBytes < 0) continue
                                // Example: 1,048,576 of 5,242,880 bytes gives 0.2 * 100 = 20.
                                val percent = ((downloadedBytes.toFloat() / totalBytes) * 100).toInt()
                                val updateEvent = UpdateEvent(UpdateEvent.TYPE_PROGRESS)
                                updateEvent.progress = percent
                                // An event is posted for each 2048-byte chunk, even when the
                                // percentage has not changed.
                                EventBus.getDefault().post(updateEvent)
                                // The notification shows the progress; completion is handled by the event.
                                if (percent < 100) {
                                    val msg = handler.obtainMessage(3)
                                    msg.data.putInt("result", percent)
                                    msg.data.putInt("fileTotalSize", totalBytes.toInt())
                                    handler.sendMessage(msg)
                                }
                            }
                            // With an unknown length, this single event at 100 is what triggers
                            // completion in onEventMainThread.
                            if (totalBytes < 0) EventBus.getDefault().post(UpdateEvent(UpdateEvent.TYPE_PROGRESS).also { it.progress = 100 })
                        } catch (e: Exception) {
                            // Any exception while streaming sends -1; the partial file stays on
                            // disk and the completion flag stays false.
                            handler.sendMessage(handler.obtainMessage(-1))
                            Log.e("", "Get\u4e0b\u8f7d\u5f02\u5e38")
                        } finally {
                            try {
                                // Both streams are closed in one try, so an exception from the
                                // first close skips the second.
                                fileOutputStream?.close()
                                inputStream.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Log.e("", "\u6d41\u5173\u95ed")
                        }
                    }

                    // Also called directly from onResponse for unsuccessful HTTP status codes.
                    override fun onFailure(call: Call, e: IOException) {
                        val error = "okHttp\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25 ${e.message}"
                        DebugLog.error(error)
                        handler.sendMessage(handler.obtainMessage(-1))
                    }
                })
            }
        }

        init {
            if (!TextUtils.isEmpty(url)) {
                // The single-argument URLDecoder.decode uses the platform default charset and
                // turns "+" into spaces.
                this.url = URLDecoder.decode(url)
            }
        }
    }

    override fun onStartCommand(data: Intent?, flags: Int, startId: Int): Int {
        // Reads the version details stored under the "_v" keys; missing strings become empty, so
        // the APK name can become ".apk".
        val preferences = context!!.getSharedPreferences("sugarBean", MODE_PRIVATE)
        val downloadCompleteFlag = preferences.getBoolean(context!!.getString(R.string.download_complete_flag), false)
        val versionName = preferences.getString("versionName_v", "") ?: ""
        val updateLog = preferences.getString("updateLog_v", "") ?: ""
        val downloadUrl = preferences.getString("downloadUrl_v", "") ?: ""
        val updateInstall = preferences.getBoolean("updateInstall_v", false)
        val size = preferences.getString("size_v", "") ?: ""
        updateInfo = VersionInfo(size, updateLog, downloadUrl, versionName, updateInstall, false)
        val path = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        apkName = "" + updateInfo?.version + ".apk"
        val file = File(path, apkName)
        // Does nothing when the completion flag is set and the APK is still present, so a finished
        // download is not repeated.
        if (!downloadCompleteFlag || !file.exists()) {
            if (NetworkUtils.hasInternet()) {
                // The shared versionInfo is filled only when it is still unset.
                if (AbTestHelper.versionInfo == null) {
                    AbTestHelper.versionInfo = updateInfo
                }
                val updateIntent = Intent(this, TranslucentActivity::class.java)
                updateIntent.putExtra("forceUpdate", updateInfo?.isForcedUpgrade)
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(updateIntent)
                // apkPath, notificationManager, notification and task are set only in this branch;
                // without mounted storage only a toast is shown.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val downloadDir = File(path)
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs()
                    }
                    this.apkPath = file.path
                    notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel must exist before a notification can be posted on Android O
                        // and later.
                        notificationManager!!.createNotificationChannel(NotificationChannel("update", "update", NotificationManager.IMPORTANCE_LOW))
                    }
                    notification = NotificationCompat.Builder(this, "update").setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name)).build()
                    // Storing the task before starting its thread lets the connectivity receiver
                    // run it again later.
                    task = ApkDownloader(updateInfo?.downloadUrl, downloadDir)
                    Thread(task).start()
                    // Mark the download as not yet complete
                    val preferences2 = context!!.getSharedPreferences("sugarBean", MODE_PRIVATE)
                    val editor = preferences2.edit()
                    // Resets the flag for the new download; completion sets it back to true.
                    editor.putBoolean(context!!.getString(R.string.download_complete_flag), false)
                    editor.commit()
                } else {
                    val str = getString(R.string.update_download_failed)
                    showToast(str)
                }
            }
        }
        // The Service default returns START_STICKY, so the system may restart the service after
        // killing it, passing a null intent.
        return super.onStartCommand(data, flags, startId)
    }

    /**
     * Resumes an interrupted download when the network comes back.
     */
    var connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on the main thread, the same thread as the handler and pendingDownload's other
        // accesses.
        override fun onReceive(context: Context, intent: Intent) {
            if (NetworkUtils.hasInternet()) {
                // A restart happens only after a loss was seen and the completion flag is still
                // false; if no task was created, Thread(null) runs nothing.
                if (pendingDownload) {
                    pendingDownload = false
                    val preferences = context.getSharedPreferences("sugarBean", MODE_PRIVATE)
                    val flag =
                        preferences.getBoolean(context.resources.getString(R.string.download_complete_flag), false)
                    Log.i("", "\u662f\u5426\u4e0b\u8f7d\u5b8c\u6574\uff1a$flag")
                    if (!flag) {
                        Thread(task).start()
                    }
                }
            } else {
                pendingDownload = true
                // On network loss, the progress notification is removed 1.5 seconds later.
                handler.sendEmptyMessageDelayed(4, 1500)
            }
        }
    }
    private var pendingDownload = false
    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
