/*
 * Checks WXPayEntryActivity, which receives the payment SDK's PayResp in onResp and turns errCode
 * into events on the default EventBus. It also checks that the app package declares an exported
 * .wxapi.WXPayEntryActivity entry that resolves to that class.
 */
package com.qb.camera.module.pay

import android.content.ComponentName
import app.pay.event.PayConfirmedEvent
import app.pay.event.PayFailedEvent
import com.brivario.qwqpa.wxapi.WXPayEntryActivity
import com.qb.camera.App
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WXPayEntryTest {

    /**
     * Builds a PayResp carrying only the given errCode.
     */
    private fun answer(errCode: Int) = PayResp().apply { this.errCode = errCode }

    @Test
    fun wechatResultReachesTheMatchingEvent() {
        val events = PayEvents().register()
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(answer(-2))
        entry.onResp(answer(-1))
        entry.onResp(answer(0))
        EventBus.getDefault().unregister(events)
        // Codes -2 and -1 both give PayFailedEvent, and 0 gives PayConfirmedEvent, in the order
        // they were posted.
        assertEquals(listOf(PayFailedEvent::class, PayFailedEvent::class, PayConfirmedEvent::class), events.received.map { it::class })
        assertTrue(entry.isFinishing)
    }

    @Test
    fun theSdksEntryInTheAppPackageLeadsToTheHandler() {
        val entry = ComponentName(App.instance, "${App.instance.packageName}.wxapi.WXPayEntryActivity")
        val info = App.instance.packageManager.getActivityInfo(entry, 0)
        // A non-null targetActivity means the entry under the app package is an alias for
        // WXPayEntryActivity.
        assertEquals(WXPayEntryActivity::class.java.name, info.targetActivity)
        assertTrue(info.exported)
    }
}
