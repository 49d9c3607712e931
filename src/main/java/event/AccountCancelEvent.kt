package event

/** Posted when the account-cancelled screen is confirmed. */
class AccountCancelEvent
