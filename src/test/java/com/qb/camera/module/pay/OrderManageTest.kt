/*
 * Checks the order management screen, whose ViewPager2 holds an opened-orders page and a renewal
 * page. The page helper finds them among the added fragments. Orders are bought through buy before
 * the screen opens, so the first page lists them once loaded. The renewal tab then shows either
 * the agreement card with its unsubscribe flow or, with no purchase, an empty state.
 */
package com.qb.camera.module.pay

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.AbTestHelper
import com.qb.camera.App
import com.qb.camera.databinding.ActivityOrderManageBinding
import com.qb.camera.module.order.OrderManageActivity
import com.qb.camera.module.order.OrderOpenFragment
import com.qb.camera.module.order.OrderRenewalFragment
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OrderManageTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns null until ViewPager2 has created and added a fragment of that type.
     */
    private fun <T> OrderManageActivity.page(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    @Test
    fun ordersListRenewalAndUnsubscribe() {
        // A paid monthly order exists before the screen opens, so the opened-orders list should
        // reach exactly one entry.
        val orderNo = buy(server, "p_month", "s_month")
        val screen = Robolectric.buildActivity(OrderManageActivity::class.java).setup().get()
        val binding = screen.binding as ActivityOrderManageBinding

        waitUntil { screen.page(OrderOpenFragment::class.java)?.adapter?.data?.size == 1 }
        // The listed third-party number is the order number with a leading T.
        assertEquals("T$orderNo", screen.page(OrderOpenFragment::class.java)!!.adapter!!.data[0].thirdOrderNo)

        // The renewal tab moves the pager to item 1. The card only becomes visible once the
        // renewal data has loaded, so the test waits for it.
        binding.tvRenewalOrder.performClick()
        waitUntil { screen.page(OrderRenewalFragment::class.java)?.binding?.card?.visibility == View.VISIBLE }
        assertEquals(1, binding.viewPager2.currentItem)
        assertEquals(View.VISIBLE, binding.viewRenewalMark.visibility)
        val renewal = screen.page(OrderRenewalFragment::class.java)!!.binding
        assertEquals("连续包月", renewal.tvTitle.text.toString())

        renewal.tvUnsubscribe.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Compares by identity, so the wait ends when a different dialog instance appears after
        // the confirmation.
        waitUntil { ShadowDialog.getLatestDialog() !== confirm }
        val result = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(result.findViewById<TextView>(android.R.id.message)!!.text.startsWith("会员权益保留至"))
    }

    @Test
    fun renewalTabWithoutAgreementShowsEmptyState() {
        val screen = Robolectric.buildActivity(OrderManageActivity::class.java).setup().get()
        (screen.binding as ActivityOrderManageBinding).tvRenewalOrder.performClick()
        // the tab also re-reads the user; once it is stored the renewal answer (no agreement) is in too
        waitUntil { screen.page(OrderRenewalFragment::class.java) != null && AbTestHelper.cachedUser != null }
        val renewal = screen.page(OrderRenewalFragment::class.java)!!.binding
        // With no purchase, the empty view shows and the card stays hidden.
        assertEquals(View.VISIBLE, renewal.empty.root.visibility)
        assertEquals(View.GONE, renewal.card.visibility)
    }
}
