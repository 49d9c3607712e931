package app.net.headers

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads header lines until the first empty line.
 */
internal class HeadersReader(
    private val source: BufferedSource,
) {
    /**
     * Shared budget of 256 * 1024 for all header lines together.
     */
    private var headerLimit = 256 * 1024L

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // Each line shrinks the limit for later ones. Overrunning it makes readUtf8LineStrict
            // throw EOFException.
            headerLimit -= line.length.toLong()
            if (line.isEmpty()) break
            // Split at the first colon after the first character; a leading colon belongs to the value
            val index = line.indexOf(':', 1)
            if (index != -1) {
                result.addLenient(line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                result.addLenient("", line.substring(1))
            } else {
                // A line without a colon is kept whole as a value with an empty name.
                result.addLenient("", line)
            }
        }
        return result.build()
    }
}
