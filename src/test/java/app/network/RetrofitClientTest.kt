/*
 * Robolectric tests of the app's Retrofit client against a local StubServer started fresh for each
 * test. setUp sets the "app.baseUrl" system property to that server and constructs RetrofitClient
 * so the client uses the server. tearDown stops the server and clears the property so later tests
 * do not inherit the address. The tests cover three cases: a login round trip whose stored user
 * serves the next call, a refused login that reaches BaseObserver's error path with a toast, and a
 * retry count taken with a raw socket that accepts connections and closes them.
 */
package app.network

import app.util.KvHolder
import com.qb.camera.App
import com.qb.camera.body
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.waitUntil
import converter.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RetrofitClientTest {
    private lateinit var server: StubServer
    /**
     * This is a getter, so the client is looked up on each use rather than captured once; a client
     * rebuilt inside a test by useServer is therefore seen by the calls that follow.
     */
    private val api get() = RetrofitClient.SingletonHolder.instance.api

    @Before
    fun setUp() {
        server = StubServer.start(0)
        useServer(server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** Points the client at a server on this machine: a new RetrofitClient rebuilds the shared retrofit. */
    private fun useServer(baseUrl: String) {
        // The property has to be set before RetrofitClient() is constructed, because constructing
        // it is what picks up the address.
        System.setProperty("app.baseUrl", baseUrl)
        RetrofitClient()
    }

    @Test
    fun loginRoundTripSendsTheStoredTokenOnTheNextCall() {
        val phone = "13800000001"
        api.sendVerificationCode(body("phone" to phone)).blockingFirst()
        // server.lastCode only has a code because sendVerificationCode ran on the line above, so
        // those two calls must keep this order.
        val user = api.login(body("phone" to phone, "code" to server.lastCode(phone))).blockingFirst().data
        assertEquals(phone, user.phone)
        // The user is passed to KvHolder.mmkv's f before the next call; the assertion below then
        // expects getUserInfo to answer for the same phone.
        KvHolder.mmkv?.f(user)

        assertEquals(phone, api.getUserInfo().blockingFirst().data.phone)
    }

    @Test
    fun refusedAnswerReachesTheObserversErrorPathWithItsMessageShown() {
        // A code is requested first, so that the login below fails only because the code "wrong"
        // does not match.
        api.sendVerificationCode(body("phone" to "13800000002")).blockingFirst()
        var error: Throwable? = null
        var data: UserEntity? = null
        // Unlike the blocking calls, this goes through applySchedulers and a BaseObserver, so
        // results arrive later and waitUntil idles the main looper until onError has run.
        api.login(body("phone" to "13800000002", "code" to "wrong")).applySchedulers()
            .subscribe(object : BaseObserver<RepoEntity<UserEntity>>() {
                override fun onNext(t: RepoEntity<UserEntity>) {
                    data = t.data
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own onError runs first; the toast asserted at the end depends
                    // on it.
                    super.onError(e)
                    error = e
                }
            })
        waitUntil { error != null }
        assertNull(data)
        // The refusal reaches the observer as an ApiException whose code is the server's status as
        // a string, here "400".
        assertEquals("400", (error as ApiException).code)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failingCallIsTriedThreeTimes() {
        // This is a plain socket rather than an HTTP server, bound to loopback on a free port, so
        // every request the client sends fails at the IO level.
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val attempts = AtomicInteger()
        thread(isDaemon = true) {
            // Each accepted connection is counted and then closed at once by use. When the socket
            // is closed after the call, accept throws, and runCatching ends the loop quietly.
            runCatching { while (true) socket.accept().use { attempts.incrementAndGet() } }
        }
        useServer("http://127.0.0.1:${socket.localPort}/")

        // blockingFirst rethrows the final failure, and runCatching keeps it so its cause can be
        // checked.
        val result = runCatching { api.getUserInfo().blockingFirst() }
        socket.close()
        assertTrue(result.exceptionOrNull()?.cause is IOException)
        // Three connections reached the socket, so the client made three attempts in all before
        // giving up.
        assertEquals(3, attempts.get())
    }
}
