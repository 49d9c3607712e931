/*
 * Hosts MineFragment in a bare FragmentActivity and checks both the guest view and the logged-in
 * view. For a logged-in user, the test first checks the service line and price loaded from the app
 * config. It then turns the user into a member through a paid order and re-reads the user from the
 * server. A second fragment is opened for the member state, because the first one has already
 * rendered the non-member state.
 */
package com.qb.camera.module.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.model.OrderReqEntity
import app.home.model.Product
import app.util.AbTestHelper
import com.dravidor.login.LoginDialog
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.databinding.FragmentMineBinding
import com.qb.camera.module.mine.ui.MineFragment
import com.qb.camera.startWithAppConfig
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MineFragmentTest : MineTestBase() {

    /**
     * commitNow attaches the fragment synchronously, so its view and binding exist when the pair
     * is returned.
     */
    private fun open(): Pair<FragmentActivity, FragmentMineBinding> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.binding as FragmentMineBinding
    }

    @Test
    fun guestSeesLoginPromptThatOpensLogin() {
        val (activity, b) = open()
        assertEquals(View.VISIBLE, b.tvLogin.visibility)
        assertEquals(View.GONE, b.userIdTv.visibility)
        click(b.tvLogin)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginDialog::class.java.name, login.component?.className)
        // The mine page opens the login screen with 2 in the "from" extra.
        assertEquals(2, login.getIntExtra("from", 0))
    }

    @Test
    fun loggedInUserSeesPhoneServiceLineAndPriceThenAsVipTheEndDateAndOrders() {
        val phone = "13800000041"
        loggedIn(phone)
        // The app config is loaded before opening, and the service number and price text asserted
        // below come after it.
        startWithAppConfig()
        val (_, b) = open()
        assertEquals(phone, b.userIdTv.text.toString())
        assertEquals("400-000-0000", b.tvMineCustomerService.text.toString())
        // The price text is filled in later than setup(), so the test waits for it.
        waitUntil { b.mineOpenTv.text.toString() == "68元 立即开通" }
        assertEquals("超值", b.mineOpenTipTv.text.toString())
        assertEquals(View.GONE, b.tvVipOrder.visibility)

        // Places a yearly order, marks it paid on the server and re-reads the user, so the cached
        // user now carries a VIP end date.
        val order = api.placeOrder(OrderReqEntity(Product("p_year", 1, "s_year"), "1")).blockingFirst().data!!
        server.markPaid(order.orderNo)
        AbTestHelper.cachedUser = api.getUserInfo().blockingFirst().data
        val (_, paid) = open()
        assertEquals(View.VISIBLE, paid.mineTopSl.visibility)
        // The tip shows the first 16 characters of endDateTime formatted into the end-time string.
        val end = AbTestHelper.cachedUser!!.endDateTime!!.substring(0, 16)
        assertEquals(App.instance.getString(R.string.mine_vip_end_time_text, end), paid.mineVipTipTv.text.toString())
        assertEquals(View.VISIBLE, paid.tvVipOrder.visibility)
    }
}
