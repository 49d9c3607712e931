/*
 * Follows the app's start screens. On first launch SplashActivity shows the agreement dialog. On
 * later launches it routes by the stored guide flag and the user's VIP status. GuideActivity's
 * pages lead to the pay screen. Each test starts its server with or without the agreement already
 * stored.
 */
package com.qb.camera.module.home

import android.os.Looper
import android.view.View
import app.util.KvHolder
import com.qb.camera.App
import com.qb.camera.becomeMember
import com.qb.camera.module.home.ui.BuyVipActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.GuideActivity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.home.ui.SplashActivity
import com.qb.camera.startStubServer
import com.yimo.qbxja.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartFlowTest {
    /**
     * Nullable, so tearDown only stops a server that a test actually started.
     */
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun firstLaunchAsksForTheAgreementThenOpensTheGuide() {
        server = startStubServer(privacyAgreed = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // While the dialog is open, even three seconds of main-looper time starts no screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)

        // Agreeing stores PRIVACY_AGREED_KEY as true and, with no guide flag stored, opens
        // GuideActivity.
        dialog.findViewById<View>(R.id.tvAgree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(KvHolder.getBoolean(KvHolder.PRIVACY_AGREED_KEY))
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningTheAgreementGoesNowhere() {
        server = startStubServer(privacyAgreed = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Declining finishes the splash with no next screen and leaves the flag false.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNotAgree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(KvHolder.getBoolean(KvHolder.PRIVACY_AGREED_KEY))
    }

    @Test
    fun laterLaunchShowsTheFlyerPaywallUnlessTheStoredUserIsVip() {
        server = startStubServer()
        // With the guide flag set, the splash shows no dialog. For a user without VIP it opens
        // BuyVipActivity; after becomeMember a new splash opens MainActivity instead.
        KvHolder.put("GUIDE_KEY", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(BuyVipActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        becomeMember(server!!)
        val vipSplash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(vipSplash).nextStartedActivity.component!!.className)
    }

    @Test
    fun guidePagesForwardAndLeavesForTheStartPaywall() {
        server = startStubServer()
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Creating GuideActivity stores GUIDE_KEY, so a later splash skips the guide.
        assertTrue(KvHolder.getBoolean("GUIDE_KEY"))
        // Two taps on next reach page index 2, the page from which the next tap leaves. Back there
        // is ignored.
        guide.binding.guideNextCl.performClick()
        guide.binding.guideNextCl.performClick()
        assertEquals(2, guide.binding.guideVp.currentItem)
        guide.onBackPressed()
        assertFalse(guide.isFinishing)

        // On that page, next opens ChoosePayActivity with "from" set to 0 and finishes the guide.
        guide.binding.guideNextCl.performClick()
        val next = shadowOf(guide).nextStartedActivity
        assertEquals(ChoosePayActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("from", -1))
        assertTrue(guide.isFinishing)
    }
}
