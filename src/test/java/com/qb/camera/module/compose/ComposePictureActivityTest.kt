package com.qb.camera.module.compose

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ui.repair.ComposePictureImageTarget
import bean.ComposeResult
import com.qb.camera.click
import com.qb.camera.databinding.ActivityComposePictureBinding
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposePictureActivityTest : ComposeTestBase() {

    private fun open(withPicture: Boolean): Pair<ComposePictureActivity, ActivityComposePictureBinding> {
        val intent = Intent(app, ComposePictureActivity::class.java).putExtra("templateId", "202").putExtra("templateCategoryId", "10")
        if (withPicture) intent.putExtra("imageMedia", picture())
        val activity = Robolectric.buildActivity(ComposePictureActivity::class.java, intent).setup().get()
        return activity to activity.binding as ActivityComposePictureBinding
    }

    @Test
    fun vipComposesPersonIntoServerTemplateAndSaves() {
        val (activity, b) = open(withPicture = true)
        waitUntil { b.layoutCompose.backgroundBitmap != null && b.layoutCompose.foregroundBitmap != null }
        waitUntil { b.layoutCompose.imageViews.size == 1 }
        assertEquals(View.GONE, b.placeholderView.visibility)
        click(b.tvAddPerson)
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
        click(b.saveTv)
        assertStarted(activity, "com.qb.camera.module.camera.ui.SavePictureResultActivity")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutVipOrFreeUseThePaywallOpens() {
        user(vip = false)
        val (activity, b) = open(withPicture = true)
        assertStarted(activity, PAY)
        assertEquals(View.VISIBLE, b.imgCenterAddPerson.visibility)
    }

    @Test
    fun serverErrorCodeShowsItsToastAndPicksAgain() {
        val (activity, _) = open(withPicture = false)
        activity.onPictureResult(ComposeResult("", "objectFace"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("请选择正脸图", ShadowToast.getTextOfLatestToast())
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
    }

    @Test
    fun placedFigureMovesFlipsAndIsDeleted() {
        val (activity, b) = open(withPicture = false)
        ComposePictureImageTarget(activity).onResourceReady(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888), null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val figure = b.layoutCompose.imageViews.single()
        val operate = b.layoutCompose.mLayoutOperate
        val guide = operate.findViewById<View>(R.id.layoutHelp)
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick()
        activity.showHelp(true)
        assertEquals(View.GONE, guide.visibility)

        val (x, y) = figure.x to figure.y
        val touch = operate.findViewById<View>(R.id.touchView)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f).forEach { (action, d) ->
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f + d, 100f + d / 2, 0))
        }
        assertEquals(x + 30f, figure.x)
        assertEquals(y + 15f, figure.y)
        operate.findViewById<View>(R.id.imgFlipOp).performClick()
        assertEquals(-1f, figure.scaleX)
        operate.findViewById<View>(R.id.imgCloseOp).performClick()
        assertTrue(b.layoutCompose.isImageListEmpty())
        assertNull(figure.parent)
    }
}
