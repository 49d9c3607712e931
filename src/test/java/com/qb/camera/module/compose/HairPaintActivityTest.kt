package com.qb.camera.module.compose

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.repair.TaskRunnable
import com.qb.camera.click
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.waitUntil
import entity.EditPictureResultEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HairPaintActivityTest : ComposeTestBase() {

    private fun open(): Pair<HairPaintActivity, ActivityHairPaintPictureBinding> {
        val intent = Intent(app, HairPaintActivity::class.java).putExtra("imageMedia", picture())
        val activity = Robolectric.buildActivity(HairPaintActivity::class.java, intent).setup().get()
        return activity to activity.binding as ActivityHairPaintPictureBinding
    }

    @Test
    fun vipGetsTheHairLayerOnThePictureAndExitAsksFirst() {
        val (activity, b) = open()
        click(b.overlayContent)
        waitUntil { b.layoutHairPaint.imageViews.size == 1 && b.loadingLayout.visibility == View.GONE }
        assertTrue(activity.loadCompleted)
        activity.onBackPressed()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutVipThePaywallOpens() {
        user(vip = false)
        val (activity, b) = open()
        click(b.overlayMask)
        assertStarted(activity, PAY)
    }

    @Test
    fun errorCodesShowTheirTextAndRetry() {
        val (activity, b) = open()
        activity.showConfig(EditPictureResultEntity("", "NotFoundFace"))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.errorLayout.visibility)
        assertEquals("未检测到人像，请重新选择照片", b.tvErrorTip.text.toString())
        click(b.tvAgain)
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
        TaskRunnable(activity, "Throttling", 0).run()
        assertEquals("在线用户较多，请点击重试", b.tvErrorTip.text.toString())
    }
}
