/*
 * Wraps a lambda as a CancelHandler, and both invoke and onCancel pass the cause to it.
 */
package app.coroutine

class InvokeOnCancellation(val handler: (cause: Throwable?) -> Unit) : CancelHandler() {
    override fun onCancel(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

}
