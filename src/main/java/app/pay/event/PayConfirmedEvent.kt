package app.pay.event

/**
 * The payment channel reported a completed payment; the paywall then re-reads the user from the server.
 */
class PayConfirmedEvent : PayEvent()
