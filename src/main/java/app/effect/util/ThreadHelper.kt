package app.effect.util

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object ThreadHelper {
    /**
     * Bound to the main looper, so posted blocks run on the main thread from any caller.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * delay is in milliseconds.
     */
    fun postDelayed(delay: Long, block: () -> Unit) {
        handler.postDelayed(block, delay)
    }
}
