package app.resource

import android.content.Context

/** Prepares the effect resources in the app's files, then tells the callback. */
class ResourceLoader(private val callback: Callback) : Runnable {
    interface Callback {
        fun onLoadStart()
        fun onLoadComplete()
        fun getContext(): Context
    }

    /**
     * The callbacks run on whatever thread runs this. mkdirs leaves an existing folder as it is.
     */
    override fun run() {
        callback.onLoadStart()
        java.io.File(callback.getContext().filesDir, "effect/model").mkdirs()
        callback.onLoadComplete()
    }
}
