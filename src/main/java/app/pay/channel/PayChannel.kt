/*
 * Common entry point for payment channels: each takes an order string and starts a payment.
 */
package app.pay.channel

interface PayChannel {

    fun pay(orderInfo: String)
}
