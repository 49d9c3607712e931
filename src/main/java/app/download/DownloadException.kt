/*
 * IOException that DownloadManager returns for non-successful HTTP status codes.
 */
package app.download

import java.io.IOException

class DownloadException(msg: String) : IOException(msg)
