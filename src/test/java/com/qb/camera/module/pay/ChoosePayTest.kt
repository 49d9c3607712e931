/*
 * Tests ChoosePayActivity's product list, pay-way list, agreement tip, subscription rules dialog,
 * login gate and payment outcome against the stub server. open waits for the first product to be
 * selected, which marks the product list as loaded. Rows are tapped only after a manual measure
 * and layout. A payment is paid only when PayTask.approveNextPayment marks the order on the
 * server. An unpaid answer re-enables the open button and toasts a failure; a paid one stores the
 * server's user and moves on to MainActivity.
 */
package com.qb.camera.module.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.AbTestHelper
import app.util.KvHolder
import com.alipay.sdk.app.PayTask
import com.dravidor.login.LoginDialog
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.module.home.adapter.ChoosePayAdapter
import com.qb.camera.module.home.adapter.PayWayAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.ChoosePayRuleDialog
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.startStubServer
import com.qb.camera.startWithAppConfig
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChoosePayTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * selectedProduct stays null until the product list has loaded and its first row is selected.
     */
    private fun open(from: Int): ChoosePayActivity {
        val intent = Intent(App.instance, ChoosePayActivity::class.java).putExtra("from", from)
        val screen = Robolectric.buildActivity(ChoosePayActivity::class.java, intent).setup().get()
        waitUntil { screen.selectedProduct != null }
        return screen
    }

    /**
     * Without a measure and layout pass the list may have no view holders, and the non-null
     * assertion would throw; 1080 x 1920 gives the rows room to be laid out.
     */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns null when there is no toast or it lacks the custom toastMsgTv view.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastMsgTv)?.text?.toString()

    @Test
    fun productsLoadWithTheFirstSelectedAndTapsMoveTheSelection() {
        val screen = open(3)
        val products = screen.binding.choosePayRv.adapter as ChoosePayAdapter
        // Four products load, and the one at position 0 starts selected.
        assertEquals(4, products.data.size)
        assertEquals(0, products.selectedPosition)

        tapRow(screen.binding.choosePayRv, 2)
        assertEquals(2, products.selectedPosition)
        assertEquals("年度会员", screen.selectedProduct!!.productName)

        val payWays = screen.binding.payWayRv.adapter as PayWayAdapter
        // The pay way at position 1 has payWay "wepay".
        tapRow(screen.binding.payWayRv, 1)
        assertEquals(1, payWays.selectedPosition)
        assertEquals("wepay", screen.selectedPayWay!!.payWay)
    }

    @Test
    fun withoutTheTickOnlyTheTipShows() {
        val screen = open(3)
        // Without the tick, only the tip appears, and the button stays enabled for another try.
        click(screen.binding.choosePayOpenTv)
        assertEquals(View.VISIBLE, screen.binding.tvPrivacyCheckedTips.visibility)
        assertTrue(screen.binding.choosePayOpenTv.isEnabled)
    }

    @Test
    fun subscriptionShowsTheRulesFirstAndAnUnpaidAnswerReEnablesTheButton() {
        startWithAppConfig()
        val screen = open(3)
        tapRow(screen.binding.choosePayRv, 1) // 连续包月, a subscription
        screen.binding.choosePayCb.isChecked = true
        click(screen.binding.choosePayOpenTv)

        // A subscription product first shows the rules dialog with two entries. Agreeing starts
        // the payment, which disables the button.
        val rules = ShadowDialog.getLatestDialog() as ChoosePayRuleDialog
        assertEquals(2, rules.binding.rv.adapter!!.itemCount)
        rules.binding.tvAgree.performClick()
        assertFalse(screen.binding.choosePayOpenTv.isEnabled)

        waitUntil { screen.binding.choosePayOpenTv.isEnabled }
        assertEquals(App.instance.getString(R.string.pay_failed_text), lastToast())
        // The condition holds when no user is stored or the stored one is expired.
        assertTrue(AbTestHelper.getUserEntity()?.isExpired != false)
    }

    @Test
    fun loginIsAskedFirstWhenTheConfigSaysSo() {
        // With the server's "login" attribute set and the config loaded, tapping open starts
        // LoginDialog instead of paying, and the button stays enabled.
        server.setAttribute("login", true)
        startWithAppConfig()
        val screen = open(3)
        screen.binding.choosePayCb.isChecked = true
        click(screen.binding.choosePayOpenTv)
        assertEquals(LoginDialog::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.binding.choosePayOpenTv.isEnabled)
    }

    @Test
    fun confirmedPaymentStoresTheServersVipUserAndGoesOnToMain() {
        val screen = open(0)
        screen.binding.choosePayCb.isChecked = true
        PayTask.approveNextPayment { order -> server.markPaid(order.substringAfter("out_trade_no=").substringBefore("&")) }
        click(screen.binding.choosePayOpenTv)

        waitUntil { screen.isFinishing }
        // The stored user must equal the cached one, and the paid price recorded is "0.01".
        val stored = KvHolder.mmkv!!.c(UserEntity::class.java)!!
        assertFalse(stored.isExpired)
        assertEquals(stored, AbTestHelper.cachedUser)
        assertEquals("0.01", AbTestHelper.paidPrice)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
