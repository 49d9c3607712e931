package com.qb.camera

import android.os.Looper
import android.view.View
import androidx.collection.ArrayMap
import app.network.RetrofitClient
import app.upgrade.dialog.UpdateManager
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.module.home.ui.SplashActivity
import com.qb.camera.module.pay.buy
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Points the app at a fresh stand-in server and resets what the app keeps in statics between tests. */
fun startStubServer(privacyAgreed: Boolean = true): StubServer {
    val server = StubServer.start(0)
    System.setProperty("app.baseUrl", server.baseUrl())
    RetrofitClient()
    // The privacy flag is written after the wipe; written before it, the flag would be lost.
    KvHolder.mmkv?.clearAll()
    KvHolder.put(KvHolder.PRIVACY_AGREED_KEY, privacyAgreed)
    // These statics outlive a single test, so each one is reset to a fixed start.
    AbTestHelper.privacyAgreed = privacyAgreed
    AbTestHelper.privacyChecked = false
    AbTestHelper.showPayRule = false
    AbTestHelper.vipCheckDisabled = true
    AbTestHelper.vipInfo = null
    AbTestHelper.email = ""
    AbTestHelper.customerService = ""
    AbTestHelper.cachedUser = null
    // Dropped so that no instance from an earlier test carries over.
    UpdateManager.instance = null
    return server
}

/** The current user buys a year on the stand-in, paid by the test's own confirmation; the app keeps the server's record. */
fun becomeMember(server: StubServer) {
    buy(server, "p_year", "s_year")
    AbTestHelper.cachedUser = RetrofitClient.SingletonHolder.instance.api.getUserInfo().blockingFirst().data
}

/** Starts the launcher as an agreed user does, which loads the server's app config. */
fun startWithAppConfig() {
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    // startStubServer sets this true; once it turns false, the app config has been loaded.
    waitUntil { !AbTestHelper.vipCheckDisabled }
}

/** Runs the main looper until [done] holds, while network and image answers arrive on other threads. */
fun waitUntil(done: () -> Boolean) {
    // A 15 s cap: on timeout the assertion below fails instead of the test hanging.
    val deadline = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("condition not reached", done())
}

/** Taps a view; the app's click guard drops taps closer than 1 s, so its clock is cleared first. */
fun click(view: View) {
    // The static field is set by reflection, so the receiver is null.
    AbTestHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    view.performClick()
}

/** A request body as the app's callers build it. */
fun body(vararg pairs: Pair<String, Any>) = ArrayMap<String, Any>().apply { pairs.forEach { put(it.first, it.second) } }
