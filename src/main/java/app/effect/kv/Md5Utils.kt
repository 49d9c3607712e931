/*
 * Hashes a file in 8 KB chunks, so it is never loaded whole, and formats the 16-byte digest as 32
 * hex characters.
 */
package app.effect.kv

import java.io.File
import java.security.MessageDigest

object Md5Utils {
    /** Lower-case hex MD5 of the file's bytes. */
    fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
