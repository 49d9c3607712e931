package app.pay.event

/**
 * The payment channel reported a failed or cancelled payment.
 */
class PayFailedEvent : PayEvent()
