/*
 * Base for the payment events here; value stays 0 unless a subclass or caller sets it.
 */
package app.pay.event

open class PayEvent {

    var value: Int = 0
}
