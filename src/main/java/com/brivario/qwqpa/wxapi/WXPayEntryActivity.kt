/*
 * Turns result intents sent to this activity into EventBus events. Each intent, whether it arrives
 * in onCreate or onNewIntent, is handed to an IWXAPI, which calls back onResp with this activity
 * as the handler. onResp posts an event chosen by the response's error code and then always closes
 * the activity.
 */
package com.brivario.qwqpa.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.camera.DebugLog
import org.greenrobot.eventbus.EventBus
import app.pay.event.PayConfirmedEvent
import app.pay.event.PayFailedEvent

/**
 * 微信支付结果回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "", false)
        if (api != null) {
            api!!.handleIntent(intent, this)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later getIntent returns this newest one instead of the
        // one the activity was created with.
        setIntent(intent)
        if (api != null) {
            api!!.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only non-null responses of type 5 post events; any other response just falls through to
        // finish.
        if ((resp != null) && (resp.getType() == 5)) {
            // 0 posts PayConfirmedEvent; -1 and -2 both post PayFailedEvent; any other code posts
            // nothing.
            when (resp.errCode) {
                0 -> {
                    DebugLog.info("wepay:支付成功")
                    EventBus.getDefault().post(PayConfirmedEvent())
                }
                -1 -> {
                    DebugLog.info("wepay:支付失败")
                    EventBus.getDefault().post(PayFailedEvent())
                }
                -2 -> {
                    DebugLog.info("wepay:取消支付")
                    EventBus.getDefault().post(PayFailedEvent())
                }
                else -> {}
            }
        }
        // Reached for every response, including null or unmatched ones, so the activity never
        // stays open after a callback.
        finish()
    }
}
