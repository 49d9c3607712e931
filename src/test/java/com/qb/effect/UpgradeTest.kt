package com.qb.effect

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.RetrofitClient
import app.upgrade.dialog.UpdateManager
import com.qb.camera.App
import com.qb.camera.module.upgrade.NotificationService
import com.qb.camera.module.upgrade.TranslucentActivity
import com.yimo.qbxja.R
import event.UpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UpgradeTest {
    private lateinit var server: StubServer
    private val shown = mutableListOf<Int>()

    @Subscribe
    fun onUpdate(event: UpdateEvent) {
        if (event.type == UpdateEvent.TYPE_RESULT) shown += event.result
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        RetrofitClient()
        UpdateManager.instance = UpdateManager()
        UpdateManager.context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** The server's answer to the version check of an older app. */
    private fun offer() = RetrofitClient.SingletonHolder.instance.api.getAppUpgradeInfo("1", "1.0.0").blockingFirst().data!!

    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun updateDownloadsTheOfferedFileWithProgressThenOffersToInstallIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        EventBus.getDefault().register(this)
        UpdateManager.instance!!.handleUpdateInfo(offer(), true)
        dialogButton(R.id.tv_update).performClick()
        val app = shadowOf(App.instance)
        val started: Intent = app.nextStartedService
        assertEquals(NotificationService::class.java.name, started.component!!.className)

        Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1)
        assertEquals(TranslucentActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val end = System.currentTimeMillis() + 10_000
        while (100 !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(100, shown.last())
        assertEquals(shown.sorted(), shown)
        val apk = File(App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "9.9.9.apk")
        assertEquals(4096L, apk.length())
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val prefs = App.instance.getSharedPreferences("sugarBean", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean(App.instance.getString(R.string.download_complete_flag), false))
    }

    @Test
    fun laterClosesTheDialogAndASilentCheckDoesNotAskAgainForThatVersion() {
        val manager = UpdateManager.instance!!
        manager.handleUpdateInfo(offer(), true)
        val dialog = manager.dialog!!
        assertTrue(dialog.isShowing)
        dialogButton(R.id.tv_update_cancel).performClick()
        assertFalse(dialog.isShowing)
        val prefs = App.instance.getSharedPreferences("sugarBean", Context.MODE_PRIVATE)
        assertEquals("9.9.9", prefs.getString(App.instance.getString(R.string.versionName), ""))

        manager.handleUpdateInfo(offer(), true)
        assertSame(dialog, manager.dialog)
        assertFalse(dialog.isShowing)
        assertEquals(null, shadowOf(App.instance).nextStartedService)
    }
}
