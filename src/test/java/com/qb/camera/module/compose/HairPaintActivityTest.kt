/*
 * Covers the hair-paint screen started with a picture from ComposeTestBase. For a member, a tap on
 * the overlay puts the hair layer on the picture. A user without VIP gets the pay screen and no
 * layer is added. A picture without a figure leads to the error panel, whose retry button returns
 * to the chooser. Results come back asynchronously from the test server, so the tests poll the
 * binding's views.
 */
package com.qb.camera.module.compose

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.network.RetrofitClient
import app.util.AbTestHelper
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.becomeMember
import com.qb.camera.click
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.startWithAppConfig
import com.qb.camera.waitUntil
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

    /**
     * By default the picture has a red figure, which the server's detection needs.
     */
    private fun open(media: LocalMedia = picture()): Pair<HairPaintActivity, ActivityHairPaintPictureBinding> {
        val intent = Intent(app, HairPaintActivity::class.java).putExtra("imageMedia", media)
        val activity = Robolectric.buildActivity(HairPaintActivity::class.java, intent).setup().get()
        return activity to activity.binding as ActivityHairPaintPictureBinding
    }

    @Test
    fun vipGetsTheHairLayerOnThePictureWithNoErrorPanelAndExitAsksFirst() {
        becomeMember(server)
        val (activity, b) = open()
        click(b.overlayContent)
        // Loading is finished only when one layer view exists and the loading layout is hidden.
        // The load-completed flag and the hidden error panel are checked after that.
        waitUntil { b.layoutHairPaint.imageViews.size == 1 && b.loadingLayout.visibility == View.GONE }
        assertTrue(activity.loadCompleted)
        assertEquals(View.GONE, b.errorLayout.visibility)
        // Back after a finished load shows an alert dialog and leaves the activity running.
        activity.onBackPressed()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun userWithoutVipGetsThePaywallDespiteTheServersFreeUsesAndUploadsNothing() {
        // The server's user is fetched with blockingFirst and stored in AbTestHelper.cachedUser
        // without becomeMember. Even though that user has free uses on the server, the tap must
        // open the paywall with no loading shown.
        startWithAppConfig()
        AbTestHelper.cachedUser = RetrofitClient.SingletonHolder.instance.api.getUserInfo().blockingFirst().data
        val (activity, b) = open()
        click(b.overlayMask)
        assertStarted(activity, PAY)
        assertEquals(View.GONE, b.loadingLayout.visibility)
        assertTrue(b.layoutHairPaint.imageViews.isEmpty())
    }

    @Test
    fun pictureWithoutFigureGetsNotFoundFaceFromTheServerAndPicksAgain() {
        becomeMember(server)
        val (activity, b) = open(picture(figure = false))
        click(b.overlayContent)
        // The error panel's tip text must match the server's not-found-face message exactly.
        waitUntil { b.errorLayout.visibility == View.VISIBLE }
        assertEquals("未检测到人像，请重新选择照片", b.tvErrorTip.text.toString())
        click(b.tvAgain)
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
    }
}
