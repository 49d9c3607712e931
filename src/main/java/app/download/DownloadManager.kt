/*
 * Downloads a URL synchronously into a file through one lazily built OkHttp client and reports
 * progress per chunk. Exceptions inside the transfer are logged and returned in DownloadResult
 * instead of thrown.
 */
package app.download

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DownloadManager {
    private val client by lazy(ClientFactory)

    @Throws(IOException::class)
    fun download(url: String, file: File, listener: ProgressListener?): DownloadResult {
        val request = Request.Builder().url(url).build()
        val parentFile = File(file.parent ?: "")
        // createNewFile runs before the try, so its IOException reaches the caller as declared,
        // and after mkdirs the file is left for FileOutputStream to create.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        } else {
            file.createNewFile()
        }
        var response: Response? = null
        var fos: FileOutputStream? = null
        try {
            response = client.newCall(request).execute()
            if (!response.isSuccessful) return DownloadResult(null, DownloadException("HTTP " + response.code))
            val body = response.body ?: return DownloadResult(null, NullBodyException("response body is null"))
            val length = body.contentLength()
            val inputStream = body.source()
            // The false flag truncates any existing file.
            fos = FileOutputStream(file, false)
            val outputStream = fos.sink().buffer()

            val bufferSize = 1024 * 8L
            val buffer = outputStream.buffer
            var processedByteCount = 0L
            var readCount = 0L
            do {
                // Reads up to 8 KiB straight into the sink's own buffer, and emit then writes
                // those bytes to the file.
                readCount = inputStream.read(buffer, bufferSize)
                if (readCount == -1L) break

                outputStream.emit()

                processedByteCount += readCount
                // Scaled by 99, so 500 of 1000 bytes gives 49, and the listener hears nothing when
                // the length is unknown.
                val progress = (99 * processedByteCount / length).toInt()
                if (length > 0) listener?.onProgress(progress)
            } while (true)

            outputStream.flush()
            outputStream.close()
            inputStream.close()
            return DownloadResult(file, null)
        } catch (e: IOException) {
            Log.i("DownloadManager", e.toString())
            return DownloadResult(null, e)
        } finally {
            response?.body?.close()
            fos?.close()
        }

    }

}
