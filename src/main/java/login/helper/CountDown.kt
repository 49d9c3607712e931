package login.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * Counts down millisInFuture, calling onTick every interval and onFinish at the end, driven by
 * handler messages (what = 1) on the main thread; setting canceled stops it.
 */
abstract class CountDown(private val millisInFuture: Long, private val interval: Long = 1000L) {
    @JvmField
    var canceled = false
    private var stopAt = 0L

    @JvmField
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Locks the same monitor as start, so a restart cannot interleave with a tick.
            synchronized(this@CountDown) {
                if (canceled) return
                // Each tick measures against elapsedRealtime, so late messages do not make the
                // countdown drift.
                val left = stopAt - SystemClock.elapsedRealtime()
                if (left <= 0) {
                    onFinish()
                } else {
                    onTick(left)
                    // The wait is capped by left, so the finish lands near stopAt. With 2500 ms
                    // left and a 1000 ms interval, ticks fall at 2500, 1500 and 500, then
                    // onFinish.
                    sendMessageDelayed(obtainMessage(1), minOf(left, interval))
                }
            }
        }
    }

    val running get() = !canceled && SystemClock.elapsedRealtime() < stopAt

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): CountDown {
        canceled = false
        // A restart moves the deadline, and any message still queued follows the new stopAt.
        stopAt = SystemClock.elapsedRealtime() + millisInFuture
        handler.sendMessage(handler.obtainMessage(1))
        return this
    }
}
