package com.qb.camera.module.camera

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import app.ui.touch.AlbumItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.App
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.camera.ui.EditPictureActivity
import com.qb.camera.module.compose.ui.LzpxfPictureActivity
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChoosePictureActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(vararg extras: Pair<String, Any>) =
        Robolectric.buildActivity(ChoosePictureActivity::class.java, intentOf<ChoosePictureActivity>(*extras)).setup().get()

    private fun ChoosePictureActivity.header(id: Int) = adapter!!.headerLayout!!.findViewById<View>(id)

    @Test
    fun withoutStoragePermissionTheHintShowsAndWithItTheAlbumTitle() {
        val denied = launch()
        assertEquals(View.VISIBLE, denied.header(R.id.demo_no_permission_ll).visibility)
        assertEquals(View.GONE, denied.header(R.id.demo_title2_tv).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val granted = launch()
        assertEquals(View.GONE, granted.header(R.id.demo_no_permission_ll).visibility)
        assertEquals(View.VISIBLE, granted.header(R.id.demo_title2_tv).visibility)
        assertNotNull(granted.mediaLoader)
    }

    @Test
    fun tappedPictureIsCompressedAndDispatchedByFunctionAndCategory() {
        val big = makePicture(app.cacheDir, "big.jpg", 3000, 1500)
        val media = LocalMedia().apply { path = big.path; realPath = big.path; fileName = big.name }
        val repair = launch()
        repair.adapter!!.setList(listOf(media))
        AlbumItemClickListener(repair).onItemClick(repair.adapter!!, View(repair), 0)
        waitUntil { shadowOf(repair).peekNextStartedActivity() != null }
        val next = shadowOf(repair).nextStartedActivity
        assertEquals(LzpxfPictureActivity::class.java.name, next.component!!.className)
        val compressed = BitmapFactory.decodeFile(next.getParcelableExtra<LocalMedia>("imageMedia")!!.compressPath)
        assertEquals(2000, maxOf(compressed.width, compressed.height))

        val edit = launch("categoryCode" to "filter")
        edit.dispatchMedia(media, 1)
        val editIntent = shadowOf(edit).nextStartedActivity
        assertEquals(EditPictureActivity::class.java.name, editIntent.component!!.className)
        assertEquals("filter", editIntent.getStringExtra("categoryCode"))

        val again = launch("function" to "again")
        again.dispatchMedia(media, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertNotNull(shadowOf(again).resultIntent.getParcelableExtra<LocalMedia>("imageMedia"))
    }
}
