package com.qb.camera.module.home

import android.os.Looper
import app.network.RetrofitClient
import app.upgrade.dialog.UpdateManager
import app.util.AbTestHelper
import app.util.KvHolder
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Points the app at a fresh stand-in server and resets what the app keeps in statics between tests. */
fun startStubServer(privacyAgreed: Boolean = true): StubServer {
    val server = StubServer.start(0)
    System.setProperty("app.baseUrl", server.baseUrl())
    RetrofitClient()
    KvHolder.mmkv?.clearAll()
    KvHolder.put(KvHolder.PRIVACY_AGREED_KEY, privacyAgreed)
    AbTestHelper.privacyAgreed = privacyAgreed
    AbTestHelper.cachedUser = null
    UpdateManager.instance = null
    return server
}

/** Runs the main looper until [done] holds, while network answers arrive on Rx's io threads. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    assertTrue("condition not reached", done())
}
