package com.qb.camera.module.pay

import android.widget.TextView
import com.qb.camera.App
import com.qb.camera.databinding.ActivityBuyVipBinding
import com.qb.camera.module.home.ui.BuyVipActivity
import com.qb.camera.module.home.ui.MainActivity
import com.yimo.qbxja.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BuyVipTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startPaywallNeedsTheTickThenAnUnpaidAnswerGoesOnToMain() {
        val screen = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        val binding = screen.binding as ActivityBuyVipBinding
        waitUntil { binding.buyVipSureTv.text.toString() == "立即开通" && binding.buyVipPriceTv.text.contains("68") }

        Thread.sleep(1001) // the button drops clicks within a second of another
        binding.buyVipSureCl.performClick()
        assertEquals(App.instance.getString(R.string.buy_vip_not_agree_privacy_text), ShadowToast.getTextOfLatestToast())

        binding.buyVipCb.isChecked = true
        Thread.sleep(1001)
        binding.buyVipSureCl.performClick()
        waitUntil { screen.isFinishing }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastMsgTv).text.toString()
        assertEquals(App.instance.getString(R.string.pay_failed_text), toast)
        assertTrue(binding.buyVipSureCl.isEnabled)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
