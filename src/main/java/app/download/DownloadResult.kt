/*
 * DownloadManager fills exactly one field: the file on success or the exception on failure.
 */
package app.download

import java.io.File

data class DownloadResult(
    val file: File?,
    val e: Exception?
)
