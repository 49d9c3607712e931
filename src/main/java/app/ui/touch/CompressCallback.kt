/*
 * Wraps a single media compression in a loading dialog. On success it stores the compressed path
 * on the media and hands it to the activity with mode 1; on failure it shows a toast.
 */
package app.ui.touch

import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.yimo.qbxja.R
import compress.CompressListener
import device.id.ToastUtils

class CompressCallback(
    private val activity: ChoosePictureActivity,
    private val media: LocalMedia,
) : CompressListener {
    override fun onStart() {
        activity.showLoadingDialog()
    }

    override fun onSuccess(source: String, compressPath: String?) {
        activity.hideLoadingDialog()
        media.compressPath = compressPath
        activity.dispatchMedia(media, 1)
    }

    override fun onError(source: String) {
        activity.hideLoadingDialog()
        ToastUtils.show(activity.getString(R.string.compress_error_hint_text))
    }
}
