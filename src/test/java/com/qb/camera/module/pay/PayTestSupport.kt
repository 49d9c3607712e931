package com.qb.camera.module.pay

import app.home.model.OrderReqEntity
import app.home.model.Product
import app.network.RetrofitClient
import app.pay.event.PayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import stubserver.StubServer

/** Buys a product for this device's guest user as the payment provider would confirm it; returns the order number. */
fun buy(server: StubServer, productId: String, skuId: String): String {
    // blockingFirst() waits for the first answer of the stub server. `data!!` throws if that
    // answer carries no data, so a refused order fails here and not later.
    val orderNo = RetrofitClient.SingletonHolder.instance.api
        .placeOrder(OrderReqEntity(Product(productId, 1, skuId), "1")).blockingFirst().data!!.orderNo
    // Without markPaid the order stays unpaid at the server, whatever the client later reports.
    server.markPaid(orderNo)
    return orderNo
}

/** Collects the pay events posted on the bus while registered. */
class PayEvents {
    val received = ArrayList<PayEvent>()

    /**
     * With the default ThreadMode.POSTING, events arrive on the posting thread before post()
     * returns, so received is current right after each post.
     */
    @Subscribe
    fun on(event: PayEvent) {
        received.add(event)
    }

    /**
     * Returns this so it chains. The caller has to unregister, because the default bus outlives
     * the test.
     */
    fun register() = apply { EventBus.getDefault().register(this) }
}
