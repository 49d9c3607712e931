/*
 * Holds r1_2 elements paired with their saved values in two arrays sized up front, with count
 * marking the next free slot.
 */
package coroutine.support

import app.coroutine.r1_2
import kotlin.coroutines.CoroutineContext

class ThreadContextState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField var count: Int = 0
    @JvmField val values: Array<Any?> = arrayOfNulls<Any?>(size)
    @JvmField val elements: Array<r1_2<Any?>> = arrayOfNulls<r1_2<Any?>>(size) as Array<r1_2<Any?>>
}
