/*
 * Wraps the private sp_helper preferences file, opened through the application context so no
 * activity is held.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences file. */
class SpHelper private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE)

    companion object {
        // Every call builds a new wrapper; none is cached.
        fun get(context: Context) = SpHelper(context.applicationContext)
    }
}
