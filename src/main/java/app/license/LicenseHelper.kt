package app.license

import android.content.Context
import java.io.File

/**
 * Where the effects licence lives: the licence bundle in the app's files. type 1 checks that local
 * file, 2 asks the licence server.
 */
class LicenseHelper private constructor(context: Context) {
    val licensePath: String = File(File(context.filesDir, "license"), "effects.licbag").absolutePath
    /**
     * type is always 1 here, so the local licence file is checked.
     */
    val type = 1

    companion object {
        @Volatile
        private var instance: LicenseHelper? = null

        @JvmStatic
        fun getInstance(context: Context): LicenseHelper =
            instance ?: synchronized(this) { instance ?: LicenseHelper(context.applicationContext).also { instance = it } }
    }
}
