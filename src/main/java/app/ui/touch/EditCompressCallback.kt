package app.ui.touch

import com.qb.camera.module.camera.ui.EditPictureActivity
import com.yimo.qbxja.R
import compress.CompressListener
import device.id.ToastUtils

class EditCompressCallback(private val activity: EditPictureActivity) : CompressListener {
    override fun onStart() {
        activity.showProcessing()
    }

    /**
     * compressPath may be null. tempFileName is set before startProcessing is called.
     */
    override fun onSuccess(source: String, compressPath: String?) {
        activity.tempFileName = compressPath.orEmpty()
        activity.startProcessing()
    }

    override fun onError(source: String) {
        // On error the loading overlay is closed, a toast is shown and processing is not started.
        activity.showProcessingError()
        ToastUtils.show(activity.getString(R.string.compress_error_hint_text))
    }
}
