/*
 * Robolectric tests of SavePictureResultActivity opened on a saved picture file with result type
 * 1, with a fresh StubServer for each test. They cover showing the picture and the share panel,
 * the toast when sharing to WeChat finds no app, the offline view when no network is active, and
 * SavePictureResultAdapter binding a template's title.
 */
package com.qb.camera.module.camera

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.home.model.PageTemplateEntity
import com.qb.camera.App
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.camera.adapter.SavePictureResultAdapter
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SavePictureResultActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = stopServer(server)

    private fun launch(): ActivitySavePictureResultBinding {
        val file = makePicture(RuntimeEnvironment.getApplication().cacheDir)
        val activity = Robolectric.buildActivity(
            SavePictureResultActivity::class.java,
            intentOf<SavePictureResultActivity>("result_file_path" to file.path, "result_file_type" to 1)
        ).setup().get()
        // Only the binding is returned, because every test here asserts on views.
        return activity.binding as ActivitySavePictureResultBinding
    }

    @Test
    fun showsTheSavedPictureAndSharingWithoutWechatReportsIt() {
        val binding = launch()
        // The picture is shown once it has loaded, not during setup.
        waitUntil { binding.savePicHeader.imgResultPict.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.continueSharePanel.root.visibility)
        binding.continueSharePanel.shareWechatTv.performClick()
        // No WeChat app is installed under Robolectric, so the share tap ends in a toast, which
        // may come after other work on the looper.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineWithoutACachedConfigShowsTheOfflineView() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the device reads as offline. This must be set before launch
        // so the activity sees it when it is created, and startStubServer has already cleared the
        // kv store of any cached config.
        shadowOf(manager).setActiveNetworkInfo(null)
        val binding = launch()
        assertEquals(View.VISIBLE, binding.noNetworkLl.visibility)
        assertEquals(View.GONE, binding.continueSharePanel.root.visibility)
    }

    @Test
    fun aTemplateRowShowsItsTitle() {
        val adapter = SavePictureResultAdapter().apply { setList(listOf(PageTemplateEntity("101", "春日", ""))) }
        // The activity's root view only serves as the parent for the new holder.
        val holder = adapter.onCreateViewHolder(launch().root, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("春日", holder.getView<TextView>(R.id.tvTitle).text.toString())
    }
}
