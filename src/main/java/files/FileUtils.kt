package files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File-system path of a content Uri (its DATA column), or "" when it has none. */
object FileUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String {
        uri ?: return ""
        val column = MediaStore.MediaColumns.DATA
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use {
            // Only the first row is read; no row, a null DATA value or a failed query all give "".
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(column)) ?: ""
        }
        return ""
    }
}
