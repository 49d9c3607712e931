package app.camera

import android.util.Log

/**
 * The app's log lines, all under one tag unless a caller names its own.
 */
object DebugLog {
    private const val TAG = "qbcamera"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun errorWithTag(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun log(priority: Int, tag: String, msg: String) {
        // An empty tag falls back to TAG. priority takes Log levels such as Log.DEBUG.
        Log.println(priority, if (tag.isEmpty()) TAG else tag, msg)
    }
}
