package app.beauty

import android.content.Context
import java.io.File

/** Gives the effect engine its resource folder under the app's files. */
class BeautyResourceProvider(context: Context) {
    /**
     * Despite the name, this is the effect/model folder path, the same folder ResourceLoader
     * creates.
     */
    val licenseKey: String = File(context.filesDir, "effect/model").absolutePath
}
