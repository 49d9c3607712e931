package com.qb.camera.module.pay

import android.os.Looper
import app.home.model.OrderReqEntity
import app.home.model.Product
import app.network.RetrofitClient
import app.pay.event.PayEvent
import app.util.AbTestHelper
import app.util.KvHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Points the app at a fresh stand-in server, with the privacy policy agreed and no user kept. */
fun startServer(): StubServer {
    val server = StubServer.start(0)
    System.setProperty("app.baseUrl", server.baseUrl())
    RetrofitClient()
    KvHolder.mmkv?.clearAll()
    AbTestHelper.privacyAgreed = true
    AbTestHelper.privacyChecked = false
    AbTestHelper.showPayRule = false
    AbTestHelper.cachedUser = null
    return server
}

/** Buys a product for this device's guest user as the payment provider would confirm it; returns the order number. */
fun buy(server: StubServer, productId: String, skuId: String): String {
    val orderNo = RetrofitClient.SingletonHolder.instance.api
        .placeOrder(OrderReqEntity(Product(productId, 1, skuId), "1")).blockingFirst().data!!.orderNo
    server.markPaid(orderNo)
    return orderNo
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

/** Collects the pay events posted on the bus while registered. */
class PayEvents {
    val received = ArrayList<PayEvent>()

    @Subscribe
    fun on(event: PayEvent) {
        received.add(event)
    }

    fun register() = apply { EventBus.getDefault().register(this) }
}
