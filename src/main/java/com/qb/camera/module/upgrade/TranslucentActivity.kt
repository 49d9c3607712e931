/*
 * Shows a non-cancelable download-progress dialog for an app update and drives its progress bar
 * from EventBus `UpdateEvent` results. `onCreate` registers for events and for a non-exported
 * broadcast, then reads the `forceUpdate` extra. It then fills the dialog with the app name, the
 * installed version and the remote version notes, and shows it. Each accepted progress value is
 * applied to the bar and schedules a `SwitchOrExitTask` on `progressHandler` one second later.
 * That handler's what-3 messages also set the bar, and at 100 they close the dialog and end the
 * process. `onDestroy` undoes every registration and drops pending handler work.
 */
package com.qb.camera.module.upgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.account.DismissClickListener
import androidx.core.content.ContextCompat
import com.yimo.qbxja.R
import app.upgrade.dialog.CenterDialog
import app.upgrade.dialog.DownloadProgressListener
import event.UpdateEvent
import app.util.AbTestHelper
import app.camera.DebugLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.callbacks.SwitchOrExitTask

class TranslucentActivity : AppCompatActivity() {

    /**
     * Read from the "forceUpdate" intent extra, defaulting to false; when true the back-download
     * button is hidden, and since the dialog is also non-cancelable the user cannot leave it.
     */
    var forceUpdate = false

    var progressBar: DownloadProgress? = null

    var downloadDialog: CenterDialog? = null

    /**
     * Example: a 1080 px screen at density 3 gives a margin of 360, so `dialogWidth` is 720 and
     * `dialogScale` is 720 / 100 * 0.8 = 5.76.
     */
    var dialogWidth: Int = 0
    var dialogScale = 0f
    var downloadFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated `onCreate` path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        intent?.let {
            forceUpdate = it.getBooleanExtra("forceUpdate", false)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.android.qiangzhi_update")
        // Not exported, so only broadcasts sent from inside this app reach the receiver; it is
        // unregistered in `onDestroy`.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        downloadDialog?.dismiss()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_download, null)
        val cvDownload = view.findViewById<CardView>(R.id.cv_download)
        val llUpdateContent = view.findViewById<RelativeLayout>(R.id.ll_update_content)
        val tvDownloadTitle = view.findViewById<TextView>(R.id.tv_download_title)
        val tvBackDownload = view.findViewById<TextView>(R.id.tv_back_download)
        val tvDownloadProgress = view.findViewById<TextView>(R.id.tv_download_progress)
        cvDownload.visibility = View.VISIBLE
        llUpdateContent.visibility = View.GONE
        // Stays empty if the package lookup fails, and the title then ends in a bare "V".
        var versionName = ""
        try {
            var packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val title = "${getResources().getString(R.string.app_name)} V$versionName"
        tvDownloadTitle.text = title

        if (!forceUpdate) {
            tvBackDownload.visibility = View.VISIBLE
        } else {
            tvBackDownload.visibility = View.GONE
        }

        tvBackDownload.setOnClickListener(DismissClickListener(this, 2))

        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        // With no `versionInfo` the version and description views keep whatever the layout gives
        // them.
        AbTestHelper.versionInfo?.let {
            tvVersion.text = "V${AbTestHelper.versionInfo?.version}"
            tvDesc.text = Html.fromHtml(AbTestHelper.versionInfo?.remark)
        }
        val screenWidth = AbTestHelper.getScreenWidth()
        val margin = 60 * 2 * AbTestHelper.getDensity()
        dialogWidth = (screenWidth - margin).toInt()
        dialogScale = (dialogWidth.toFloat() / 100 * 0.8).toFloat()
        progressBar = view.findViewById(R.id.seek_bar)
        progressBar?.setTouch(false)
        progressBar?.setOnSeekBarChangeListener(DownloadProgressListener(this, tvDownloadProgress))
        tvDownloadProgress.text = "正在下载 0%"
        // With both cancel flags off, neither an outside touch nor the back key closes the dialog.
        downloadDialog = CenterDialog(this, view)
        downloadDialog?.setCanceledOnTouchOutside(false)
        downloadDialog?.setCancelable(false)
        downloadDialog?.show()
    }

    /**
     * Message code that `progressHandler` reacts to; messages with any other `what` are ignored.
     */
    val progressWhat = 3
    val progressHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == progressWhat) {
                // The percentage travels in the "result" key of the message data.
                val value = msg.data.getInt("result")
                val fileTotalSize = msg.data.getInt("fileTotalSize")
                progressBar!!.progress = value
                DebugLog.errorWithTag("progress", "" + value)
                // Only an exact 100 ends the update screen, and `System.exit` then stops the whole
                // process.
                if (value == 100) {
                    downloadDialog?.dismiss()
                    this@TranslucentActivity.finish()
                    System.exit(0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        downloadDialog?.dismiss()
        // Removes every pending message and callback, including the delayed `SwitchOrExitTask`
        // posts, so none runs after the activity is gone.
        progressHandler.removeCallbacksAndMessages(null)
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the progress bar can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateEvent) {
        // The download service's TYPE_RESULT events carry the percentage.
        if (event.type == UpdateEvent.TYPE_RESULT) {
            try {
                val value = event.result
                // Progress only moves forward: with the bar at 40, a late or repeated event of 35
                // or 40 is dropped. The catch also absorbs the `NullPointerException` that
                // `progressBar!!` throws if the bar was never found.
                if (value > progressBar!!.progress) {
                    progressBar!!.progress = value
                    DebugLog.errorWithTag("progress", "" + value)
                    // Each accepted value posts its own task, so several can be queued one second
                    // apart.
                    progressHandler.postDelayed(SwitchOrExitTask( value,this), 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the "result" extra, which falls back to 0 when it is absent.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val value = intent.getIntExtra("result", 0)
            val fileTotalSize = intent.getIntExtra("fileTotalSize", 0)
            DebugLog.errorWithTag("result2", "" + value)
        }
    }
}
