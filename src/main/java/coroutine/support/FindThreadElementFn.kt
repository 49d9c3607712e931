package coroutine.support

import app.coroutine.r1_2
import kotlin.coroutines.CoroutineContext

/**
 * Finds the first thread context element of a context.
 */
object FindThreadElementFn : Function2<r1_2<*>?, CoroutineContext.Element, r1_2<*>?> {
    /**
     * Keeps the first match; once the result is set, later elements are ignored.
     */
    override fun invoke(
        result: r1_2<*>?,
        element: CoroutineContext.Element
    ): r1_2<*>? =
        result ?: if (element is r1_2<*>) element else null
}
