/*
 * Marker event for a payment in progress, carrying only the inherited value.
 */
package app.pay.event

class PayProcessingEvent : PayEvent() {

}
