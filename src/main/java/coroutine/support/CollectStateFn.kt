package coroutine.support

import app.coroutine.r1_2
import kotlin.coroutines.CoroutineContext

/**
 * Updates each thread context element and stores the element with its returned state.
 */
object CollectStateFn : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(
        state: ThreadContextState,
        element: CoroutineContext.Element
    ): ThreadContextState = state.apply {
        if (element is r1_2<*>) {
            val threadState = element.o(context)
            // Slots fill in fold order, which restoreThreadContext walks backwards; countElements
            // sized the arrays, so count stays within them.
            val i = count++
            @Suppress("UNCHECKED_CAST")
            values[i] = threadState
            elements[i] = element as r1_2<Any?>
        }
    }
}
