package app.camera

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import compress.CompressListener
import java.io.File

/** Hands EasyImgCompress's result for the picture at [path] on to a CompressListener. */
class PicCompressListener(private val path: String, private val listener: CompressListener) : OnCompressSinglePicListener {
    override fun onStart() = listener.onStart()

    /**
     * The listener gets the original path and the compressed file's path.
     */
    override fun onSuccess(file: File) = listener.onSuccess(path, file.absolutePath)

    /**
     * The error text is only logged. The listener gets just the original path.
     */
    override fun onError(error: String) {
        DebugLog.error("compress $path: $error")
        listener.onError(path)
    }
}
