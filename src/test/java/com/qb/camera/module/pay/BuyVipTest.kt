/*
 * Runs BuyVipActivity against the stub server and the PayTask from com.alipay.sdk. A payment only
 * counts as paid when a test calls approveNextPayment, whose callback marks the order paid on the
 * server. Without that call the answer is unpaid. Either way, the screen finishes and starts
 * MainActivity, so each test waits for isFinishing before checking the outcome.
 */
package com.qb.camera.module.pay

import android.widget.TextView
import app.util.AbTestHelper
import app.util.KvHolder
import com.alipay.sdk.app.PayTask
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.databinding.ActivityBuyVipBinding
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.BuyVipActivity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Each test gets its own server, started before and stopped after it.
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startPaywallNeedsTheTickThenAnUnpaidAnswerGoesOnToMain() {
        val screen = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        val binding = screen.binding as ActivityBuyVipBinding
        // The product has loaded once the button text and a price containing 68 are shown.
        waitUntil { binding.buyVipSureTv.text.toString() == "立即开通" && binding.buyVipPriceTv.text.contains("68") }

        // Without the agreement tick, the click only toasts the not-agreed hint.
        click(binding.buyVipSureCl)
        assertEquals(App.instance.getString(R.string.buy_vip_not_agree_privacy_text), ShadowToast.getTextOfLatestToast())

        binding.buyVipCb.isChecked = true
        click(binding.buyVipSureCl)
        waitUntil { screen.isFinishing }
        // This toast uses a custom view, so its text is read from toastMsgTv rather than through
        // getTextOfLatestToast.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastMsgTv).text.toString()
        assertEquals(App.instance.getString(R.string.pay_failed_text), toast)
        // After the unpaid answer, the pay area is enabled again even though the screen is
        // finishing.
        assertTrue(binding.buyVipSureCl.isEnabled)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun confirmedPaymentStoresTheVipUserAndCloseGoesToMain() {
        val screen = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        val binding = screen.binding as ActivityBuyVipBinding
        waitUntil { binding.buyVipSureTv.text.toString() == "立即开通" }
        binding.buyVipCb.isChecked = true
        // The callback gets the order string and takes the value between "out_trade_no=" and the
        // next "&"; for "a=1&out_trade_no=N7&b=2" that is "N7", which is then marked paid.
        PayTask.approveNextPayment { order -> server.markPaid(order.substringAfter("out_trade_no=").substringBefore("&")) }
        click(binding.buyVipSureCl)

        waitUntil { screen.isFinishing }
        // The persisted user is no longer expired and AbTestHelper reports a premium user.
        assertFalse(KvHolder.mmkv!!.c(UserEntity::class.java)!!.isExpired)
        assertTrue(AbTestHelper.isPremiumUser())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // A fresh screen's close button also finishes it and goes on to MainActivity.
        val again = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        click((again.binding as ActivityBuyVipBinding).buyVipCloseIv)
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
