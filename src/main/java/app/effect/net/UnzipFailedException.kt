/*
 * An IOException raised when an archive cannot be unpacked.
 */
package app.effect.net

import java.io.IOException

class UnzipFailedException(msg: String) : IOException(msg)
