/*
 * Runs an Alipay payment for an order string and turns the outcome into EventBus events. pay calls
 * payV2 on a worker thread and sends the result to AlipayHandler as a what=1 message. The handler
 * runs on the main looper, reads resultStatus, and posts PayConfirmedEvent or PayFailedEvent,
 * reporting failure details first.
 */
package app.pay.channel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.camera.DebugLog
import app.camera.JsonUtils
import app.pay.event.PayConfirmedEvent
import app.pay.event.PayFailedEvent
import com.alipay.sdk.app.PayTask
import com.qb.report.QBReporter
import java.lang.ref.WeakReference
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AlipayChannel(val activity: Activity) : PayChannel {

    /**
     * Bound to the main looper, so every result from pay is handled on the main thread.
     */
    val handler = AlipayHandler(activity)

    /**
     * 调用支付宝进行支付
     */
    override fun pay(orderInfo: String) {
        // payV2 returns only after the Alipay flow ends, so it runs off the main thread; each pay
        // call starts a new thread.
        val task = Runnable {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message()
            // 1 is the only what value handleMessage acts on.
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(task).start()
    }

    class AlipayHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        /**
         * Holds the activity weakly so the handler itself does not keep it reachable.
         */
        private val activityRef: WeakReference<Activity> = WeakReference(activity)

        /**
         * 支付宝支付结果回调
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (activityRef == null) {
                return
            }
            when (msg.what) {
                1 -> {
                    // msg.obj is serialized to JSON and parsed back so keys can be read with
                    // optString; parse errors fall into the empty catch.
                    val payResultStr = JsonUtils.toJson(msg.obj)
                    DebugLog.debug("支付宝支付结果 = $payResultStr")
                    try {
                        val jsonObject = JSONObject(payResultStr)
                        val resultStatus = jsonObject.optString("resultStatus")
                        // An empty resultStatus, or any status besides the three listed, ends
                        // handling with no event posted.
                        if (TextUtils.isEmpty(resultStatus)) return
                        when (resultStatus) {
                            "4000", "6001" -> {
                                val result = jsonObject.optString("result")
                                reportPayException(result)
                                EventBus.getDefault().post(PayFailedEvent())
                            }
                            "9000" -> {
                                EventBus.getDefault().post(PayConfirmedEvent())
                            }
                            else -> {

                            }
                        }
                    } catch (e: Exception) {

                    }
                }
                else -> {

                }
            }
        }

        private fun reportPayException(result: String?) {
            // 解析result并上报
            try {
                // Returns for both null and empty results: the safe call gives null for null and
                // true for empty.
                if (result?.isEmpty() != false) return
                val jsonObject = JSONObject(result)
                // Without this object nothing is reported; missing fields inside it are sent as
                // empty strings.
                val alipayResult = jsonObject.optJSONObject("alipay_trade_app_pay_response") ?: return
                val code = alipayResult?.optString("code") ?: ""
                val msg = alipayResult?.optString("msg") ?: ""
                val subCode = alipayResult?.optString("sub_code") ?: ""
                val subMsg = alipayResult?.optString("sub_msg") ?: ""
                val eventMap = HashMap<String, String>()
                eventMap.put("code", code)
                eventMap.put("msg", msg)
                eventMap.put("subCode", subCode)
                eventMap.put("subMsg", subMsg)
                QBReporter.onTrace("\$payException", eventMap)
            } catch (e: Exception) {
            }
        }
    }
}
