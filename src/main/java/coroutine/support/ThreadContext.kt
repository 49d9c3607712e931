package coroutine.support

import app.coroutine.r1_2
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = j0.a_2("NO_THREAD_ELEMENTS", 1)

@JvmField
val countElements = CountElementsFn

@JvmField
val findThreadElement = FindThreadElementFn

/**
 * Updates state of the [context] to the one that was previously returned by [updateThreadContext].
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextState) {
        var i = oldState.elements.size
        // Restores in reverse of the update order, so the last element changed is undone first.
        while (--i >= 0) {
            val element = oldState.elements[i]
            element.x(oldState.values[i])
        }
    } else {
        // A bare state means the context held exactly one element, so only that element is
        // restored.
        val element = context.fold(null, findThreadElement) as r1_2<Any?>
        element.x(oldState)
    }
}

@JvmField
val collectState = CollectStateFn

/**
 * Updates state of the [context] given the [oldState],
 * returning either the state to pass to [restoreThreadContext] later or
 * [NO_THREAD_ELEMENTS] marker to indicate that no operations are required.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Without a cached count, this folds to 0, an Int count or the single element.
    val oldState = oldState ?: context.fold(0, countElements)
    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> context.fold(ThreadContextState(context, oldState), collectState)
        else -> (oldState as r1_2<Any?>).o(context)
    }
}
