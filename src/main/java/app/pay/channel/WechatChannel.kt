/*
 * Starts a WeChat payment from a JSON order string. pay first checks that WeChat is installed and
 * that its supported API level is high enough. Either failure shows a toast, posts PayFailedEvent
 * and returns. Otherwise a worker thread builds a PayReq from the order fields and sends it, and
 * no success event is posted here.
 */
package app.pay.channel

import android.app.Activity
import app.camera.DebugLog
import app.pay.event.PayFailedEvent
import com.qb.camera.App
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yimo.qbxja.R
import device.id.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WechatChannel(activity: Activity) : PayChannel {

    /**
     * Created once per channel; both checks and sendReq use this instance.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "", false)

    override fun pay(orderInfo: String) {
        if (!api.isWXAppInstalled) {
            val message = App.instance.resources.getString(R.string.note_not_install_weixin)
            ToastUtils.show(message)
            EventBus.getDefault().post(PayFailedEvent())
            return
        }
        val msgApi = api.wxAppSupportAPI
        // 微信支持支付的最低 API 版本
        if (msgApi < 570425345) {
            val message = App.instance.resources.getString(R.string.note_weixin_api_version_not_support)
            ToastUtils.show(message)
            EventBus.getDefault().post(PayFailedEvent())
            return
        }
        try {
            val runner = Runnable {
                // Each PayReq field comes from the matching lowercase key, and optString gives an
                // empty string for a missing key.
                val json = JSONObject(orderInfo)
                val req = PayReq()
                req.appId = json.optString("appid")
                req.partnerId = json.optString("partnerid")
                req.prepayId = json.optString("prepayid")
                req.packageValue = json.optString("package")
                req.nonceStr = json.optString("noncestr")
                req.timeStamp = json.optString("timestamp")
                req.sign = json.optString("sign")
                api.sendReq(req)
            }
            Thread(runner).start()
        } catch (e: Exception) {
            val message = App.instance.resources.getString(R.string.order_error_text)
            ToastUtils.show(message)
            DebugLog.debug("wechat支付失败:${e.message}")
            EventBus.getDefault().post(PayFailedEvent())
        }
    }

}
