package app.effect.zip

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks the archive into dir and returns the files written, or null when it cannot be read.
 * Entries that would land outside dir are refused.
 */
fun unzip(zip: File, dir: File?): List<File>? {
    if (dir == null) return null
    // The separator is appended so a sibling folder sharing the prefix, such as "ab" next to "a",
    // is refused.
    val base = dir.canonicalPath + File.separator
    val files = mutableListOf<File>()
    return try {
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(dir, entry.name)
                // Names with ".." or absolute paths resolve outside base. One such entry turns the
                // whole result into null, and files already written stay on disk.
                if (!out.canonicalPath.startsWith(base)) throw IOException("Invalid zip entry: ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are made because entries may come without their own directory
                    // entries.
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                    files.add(out)
                }
            }
        }
        // Only files are listed, never directories. An empty archive gives an empty list.
        files
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
