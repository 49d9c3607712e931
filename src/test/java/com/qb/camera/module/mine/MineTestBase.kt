package com.qb.camera.module.mine

import android.os.Looper
import android.view.View
import androidx.collection.ArrayMap
import app.network.RetrofitClient
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.module.home.model.bean.UserEntity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stand-in server for a test, the client pointed at it, and a way to log a phone in. */
abstract class MineTestBase {
    lateinit var server: StubServer
    val api get() = RetrofitClient.SingletonHolder.instance.api

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        RetrofitClient()
        AbTestHelper.cachedUser = null
        AbTestHelper.privacyAgreed = true
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** Runs the main looper until cond holds (network answers arrive on it). */
    fun await(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(cond())
    }

    /** Taps a view; the app's click guard drops taps closer than 1 s, so its clock is cleared first. */
    fun click(view: View) {
        AbTestHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
    }

    fun body(vararg pairs: Pair<String, Any>) = ArrayMap<String, Any>().apply { pairs.forEach { put(it.first, it.second) } }

    /** Logs the phone in on the server and stores the user as the app does. */
    fun loggedIn(phone: String): UserEntity {
        api.sendVerificationCode(body("phone" to phone)).blockingFirst()
        val user = api.login(body("phone" to phone, "code" to server.lastCode(phone))).blockingFirst().data
        AbTestHelper.cachedUser = user
        KvHolder.mmkv?.f(user)
        return user
    }
}
