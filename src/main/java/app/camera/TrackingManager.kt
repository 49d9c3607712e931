package app.camera

import app.util.AbTestHelper
import com.qb.camera.App
import com.umeng.analytics.MobclickAgent

/**
 * Sends an analytics event to Umeng; nothing is sent before the user agrees to the privacy policy.
 */
object TrackingManager {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, params: Map<String, Any?>? = null) {
        // Until agreement, events are dropped, not queued.
        if (!AbTestHelper.privacyAgreed) return
        DebugLog.info("um eventId：$event")
        // params is copied into a mutable map. Null params send an empty map.
        MobclickAgent.onEventObject(App.instance, event, params?.toMutableMap() ?: HashMap())
    }
}
