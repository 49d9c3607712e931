/*
 * Stores its constructor argument in value; state and retryCount start at 0, and both request
 * codes are random and fixed once per process.
 */
package app.pay.event

import java.util.UUID

class PayRequestEvent(value: Int) : PayEvent() {
    var state: Int = 0
    var retryCount: Int = 0

    init {
        this.value = value
    }

    companion object {
        @JvmField
        val requestCodeA = UUID.randomUUID().hashCode()
        @JvmField
        val requestCodeB = UUID.randomUUID().hashCode()
    }
}
