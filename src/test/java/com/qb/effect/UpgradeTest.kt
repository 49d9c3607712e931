/*
 * Robolectric tests of the app update flow: the version check through RetrofitClient against a
 * local server, the dialog UpdateManager shows, the download run by NotificationService, and the
 * install intent that follows it. setUp points app.baseUrl at the server and puts a new
 * UpdateManager on a started activity, so each test begins without a dialog or state left by an
 * earlier one. download() drives the steps in a fixed order (offer, accept click, service start,
 * progress) while the test itself is registered on EventBus and collects each progress result in
 * shown. The tests then check the activities started, the toasts and the "sugarBean" preferences,
 * and tearDown unregisters, destroys the service and stops the server.
 */
package com.qb.effect

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.network.RetrofitClient
import app.upgrade.dialog.UpdateManager
import com.qb.camera.App
import com.qb.camera.module.upgrade.NotificationService
import com.qb.camera.module.upgrade.TranslucentActivity
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import event.UpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UpgradeTest {
    private lateinit var server: StubServer
    /**
     * Progress values from UpdateEvent results in the order they arrive; 100 marks a finished
     * download.
     */
    private val shown = mutableListOf<Int>()
    /**
     * Kept so tearDown can destroy the service that download() started; it stays null in tests
     * that start none.
     */
    private var service: ServiceController<NotificationService>? = null

    @Subscribe
    fun onUpdate(event: UpdateEvent) {
        // Only TYPE_RESULT events carry a progress value; events of any other type are ignored.
        if (event.type == UpdateEvent.TYPE_RESULT) shown += event.result
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // FileProvider keeps the roots of the first app it served, but each test's app has its own folders
        (ReflectionHelpers.getStaticField<Any>(FileProvider::class.java, "sCache") as MutableMap<*, *>).clear()
        // The property is set before RetrofitClient is constructed, so any base URL read during
        // construction is this server's.
        System.setProperty("app.baseUrl", server.baseUrl())
        RetrofitClient()
        UpdateManager.instance = UpdateManager()
        // A started activity serves as the manager's context because the update dialog is shown on
        // it.
        UpdateManager.context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        service?.destroy()
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** The server's answer to the version check of an older app. */
    private fun offer() = RetrofitClient.SingletonHolder.instance.api.getAppUpgradeInfo("1", "1.0.0").blockingFirst().data!!

    /**
     * Looks the button up in the dialog Robolectric saw shown last, which is the update dialog; !!
     * fails the test if the id is not in it.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    /** Accepts the offer, its file at [file] on the stand-in when given, and runs the download until [done]. */
    private fun download(file: String? = null, done: () -> Boolean = { 100 in shown }): ShadowApplication {
        // External storage is reported as mounted because the APK is saved under the app's
        // external files folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers before the offer is handled, so that no progress event is missed.
        EventBus.getDefault().register(this)
        // When a file is given, copy replaces only the offer's download URL; every other field of
        // the server's answer stays.
        UpdateManager.instance!!.handleUpdateInfo(offer().let { if (file == null) it else it.copy(downloadUrl = server.baseUrl() + file) }, true)
        dialogButton(R.id.tv_update).performClick()
        val app = shadowOf(App.instance)
        // The accept click only queues the service intent; Robolectric does not run the service
        // itself, so the test checks the intent here and starts the service by hand below.
        val started: Intent = app.nextStartedService
        assertEquals(NotificationService::class.java.name, started.component!!.className)

        service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1)
        // Starting the service opens TranslucentActivity as the download screen, which takes that
        // activity off the queue of started activities.
        assertEquals(TranslucentActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The default condition waits until progress 100 has arrived.
        waitUntil(done)
        return app
    }

    /**
     * Reads the download_complete_flag entry of the "sugarBean" preferences, which is false when
     * it was never written.
     */
    private fun downloadComplete() =
        App.instance.getSharedPreferences("sugarBean", Context.MODE_PRIVATE).getBoolean(App.instance.getString(R.string.download_complete_flag), false)

    @Test
    fun updateDownloadsTheOfferedFileWithProgressThenOffersToInstallIt() {
        val app = download()
        assertEquals(100, shown.last())
        // Comparing with the sorted copy proves that progress never went down.
        assertEquals(shown.sorted(), shown)
        // The file is named after the offered version, 9.9.9, and 4096 bytes is the full size the
        // server sends for it.
        val apk = File(App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "9.9.9.apk")
        assertEquals(4096L, apk.length())
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // This MIME type makes the view intent go to the package installer.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(downloadComplete())
    }

    @Test
    fun onApi24TheInstallerGetsTheFileThroughTheFileProvider() {
        // The real level is saved so that finally can restore this static field for the tests that
        // run after this one.
        val sdk = Build.VERSION.SDK_INT
        try {
            // the service starts as usual; the download's end is handled on API 24
            val app = download { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 24); 100 in shown }
            // On API 24 the install intent's data is a content URI given out by the FileProvider
            // rather than a plain file URI.
            assertEquals("content", app.nextStartedActivity.data!!.scheme)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun aDownloadWithoutContentLengthStillCompletesAndOffersToInstall() {
        // This file comes without a Content-Length, yet the default wait for progress 100 still
        // has to succeed before install is offered.
        val app = download("download/app-9.9.9-streamed.apk")
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        assertTrue(downloadComplete())
    }

    @Test
    fun aMissingDownloadIsReportedAndNotInstalled() {
        // Progress 100 never comes for a missing file, so the wait ends on the first toast
        // instead.
        val app = download("download/none.apk") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(App.instance.getString(R.string.update_download_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(100 in shown)
        // TranslucentActivity was already taken off the queue in download(), so null here means no
        // install intent was started.
        assertEquals(null, app.nextStartedActivity)
        assertFalse(downloadComplete())
    }

    @Test
    fun theDownloadScreenDrawsItsProgressTrack() {
        // The screen is built on its own, without a download, and destroyed at the end so it does
        // not stay running.
        val screen = Robolectric.buildActivity(TranslucentActivity::class.java).setup()
        assertNotNull(screen.get().progressBar!!.progressDrawable)
        screen.destroy()
    }

    @Test
    fun laterClosesTheDialogAndASilentCheckDoesNotAskAgainForThatVersion() {
        val manager = UpdateManager.instance!!
        manager.handleUpdateInfo(offer(), true)
        val dialog = manager.dialog!!
        assertTrue(dialog.isShowing)
        // Cancelling closes the dialog and stores the offered version under the versionName key.
        dialogButton(R.id.tv_update_cancel).performClick()
        assertFalse(dialog.isShowing)
        val prefs = App.instance.getSharedPreferences("sugarBean", Context.MODE_PRIVATE)
        assertEquals("9.9.9", prefs.getString(App.instance.getString(R.string.versionName), ""))

        // A second silent check of the same version keeps the same dialog hidden and starts no
        // service.
        manager.handleUpdateInfo(offer(), true)
        assertSame(dialog, manager.dialog)
        assertFalse(dialog.isShowing)
        assertEquals(null, shadowOf(App.instance).nextStartedService)
    }
}
