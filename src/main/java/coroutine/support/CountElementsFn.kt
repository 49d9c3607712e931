package coroutine.support

import app.coroutine.r1_2
import kotlin.coroutines.CoroutineContext

/**
 * Counts the thread context elements; a single element is returned itself instead of a count.
 */
object CountElementsFn : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? = when {
        // Counting from 0 returns the element itself; a second match turns that into 2, then 3.
        element is r1_2<*> -> (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
        else -> count
    }
}
