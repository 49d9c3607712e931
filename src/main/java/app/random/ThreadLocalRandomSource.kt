/*
 * Implements PlatformRandom by sending each call to the current thread's ThreadLocalRandom, so no
 * generator instance is stored in or shared through this object.
 */
package app.random

import app.randomimpl.PlatformRandom
import java.util.concurrent.ThreadLocalRandom
import java.util.Random as jRandom

internal class ThreadLocalRandomSource : PlatformRandom() {
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Fetched again on every access; use the returned Random only on the thread that read it.
     */
    override val impl: jRandom
        get() = ThreadLocalRandom.current()

}
