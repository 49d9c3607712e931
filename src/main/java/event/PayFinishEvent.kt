package event

/** Asks the repair screen to close. */
class PayFinishEvent
