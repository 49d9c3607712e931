package com.qb.camera.module.mine

import app.network.RetrofitClient
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.body
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.startStubServer
import org.junit.After
import org.junit.Before
import stubserver.StubServer

/** The stand-in server for a test, the client pointed at it, and a way to log a phone in. */
abstract class MineTestBase {
    lateinit var server: StubServer
    /**
     * A getter, so each access reads whatever client the singleton currently holds.
     */
    val api get() = RetrofitClient.SingletonHolder.instance.api

    @Before
    fun startServer() {
        server = startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that a later test does not reach a stopped server through a leftover base
        // URL.
        System.clearProperty("app.baseUrl")
    }

    /** Logs the phone in on the server and stores the user as the app does. */
    fun loggedIn(phone: String): UserEntity {
        // A code has to be requested first, because login sends the code the server last issued
        // for that phone.
        api.sendVerificationCode(body("phone" to phone)).blockingFirst()
        val user = api.login(body("phone" to phone, "code" to server.lastCode(phone))).blockingFirst().data
        AbTestHelper.cachedUser = user
        // The user is kept both in the cache and in mmkv, like a real login.
        KvHolder.mmkv?.f(user)
        return user
    }
}
