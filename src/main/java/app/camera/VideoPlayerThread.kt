/*
 * Runs its own MediaPlayer on this thread and keeps the thread alive by polling until it is
 * interrupted; finally releases the player on every exit.
 */
package app.camera

import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView

/** Plays the video at [path] in a loop onto [surface] (shown by [textureView]) until interrupted. */
class VideoPlayerThread(
    private val surface: Surface,
    private val textureView: TextureView,
    private val path: String
) : Thread() {
    override fun run() {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.setSurface(surface)
            player.isLooping = true
            player.prepare()
            player.setOnVideoSizeChangedListener { _, w, h ->
                if (w > 0 && h > 0) textureView.post {
                    // Keeps the current width and scales the height to the video, e.g. width 1080
                    // and video 1920x1080 give 1080*1080/1920 = 607.
                    textureView.layoutParams = textureView.layoutParams.apply { height = width * h / w }
                }
            }
            player.start()
            // interrupt() either ends the loop or wakes sleep with InterruptedException, which is
            // swallowed; both paths reach release.
            while (!isInterrupted) sleep(200)
        } catch (e: InterruptedException) {
        } catch (e: Exception) {
            DebugLog.error("play $path: $e")
        } finally {
            player.release()
        }
    }
}
