/*
 * Receives download progress, which DownloadManager computes as 99 × bytes read ÷ content length.
 */
package app.download

interface ProgressListener {

    fun onProgress(progress: Int)

}
