/*
 * Declares the job contract used as a coroutine context element. It covers activity state,
 * cancellation with an optional cause, attaching children, start, and completion callbacks that
 * return a DisposableHandle for unregistering.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

interface Job : CoroutineContext.Element {
    /**
     * Because Key is the companion, context[Job] looks up this element.
     */
    companion object Key :
        CoroutineContext.Key<Job> {
        init {
            // Forces CoroutineExceptionHandler to be initialized first
            CoroutineExceptionHandler.S
        }
    }

    public val isActive: Boolean
    public fun getCancellationException(): CancellationException

    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (cause: Throwable?) -> Unit
    ): DisposableHandle

    public fun cancel(cause: CancellationException?)

    public fun attachChild(child: ChildJob): ChildHandle

    public fun invokeOnCompletion(handler: (cause: Throwable?) -> Unit): DisposableHandle

    fun start(): Boolean
}
