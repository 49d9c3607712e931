/*
 * Saves a bitmap as a JPEG in the shared Pictures collection through MediaStore. It first inserts
 * a row, then streams the compressed bitmap into that row, and removes the row if the write fails.
 */
package image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** Writes a picture into the device's gallery (Pictures) and gives its content Uri, or null on failure. */
object ImageSaver {
    @JvmStatic
    fun saveToGallery(bitmap: Bitmap, context: Context, fileName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // saved is false when the stream cannot be opened or compress fails, and the empty row is
        // then deleted so no broken gallery entry stays.
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        if (!saved) resolver.delete(uri, null, null)
        return if (saved) uri else null
    }
}
