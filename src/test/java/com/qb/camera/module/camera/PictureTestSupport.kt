/*
 * Helpers shared by the camera screen tests: server teardown with state reset, a LocalMedia shaped
 * like the chooser's output, and intents built from typed extras.
 */
package com.qb.camera.module.camera

import android.content.Intent
import app.util.AbTestHelper
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File

fun stopServer(server: StubServer) {
    server.stop()
    System.clearProperty("app.baseUrl")
    // Resets the AbTestHelper fields that startStubServer and becomeMember set, so the next test
    // starts as a non-member.
    AbTestHelper.privacyAgreed = false
    AbTestHelper.cachedUser = null
}

/** A picked picture as ChoosePicture hands it on: compressed file in compressPath. */
fun pickedMedia(file: File = makePicture(RuntimeEnvironment.getApplication().cacheDir)) = LocalMedia().apply {
    path = file.path
    realPath = file.path
    compressPath = file.path
    fileName = file.name
    mimeType = "image/jpeg"
    // The size matches makePicture's default of 64×48.
    width = 64
    height = 48
}

inline fun <reified T> intentOf(vararg extras: Pair<String, Any>) =
    Intent(RuntimeEnvironment.getApplication(), T::class.java).apply {
        // Only String, Int and LocalMedia values are put; a value of any other type is left out of
        // the intent.
        extras.forEach { (k, v) ->
            when (v) {
                is String -> putExtra(k, v)
                is Int -> putExtra(k, v)
                is LocalMedia -> putExtra(k, v)
            }
        }
    }
