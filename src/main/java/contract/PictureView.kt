/*
 * Adapts UploadView's callbacks to the repair screen's own methods by forwarding each upload stage
 * to one method: for example, showProcessing goes to initData and showUrl goes to uploadImage. An
 * implementer then writes only those seven methods.
 */
package contract

import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.home.model.ConfigVersionEntity as ConfigVersion
import app.upload.view.UploadView

/** The upload view contract under the repair screen's names. */
interface PictureView : UploadView {
    fun onImageResult(editResult: EditResultEntity?)
    fun initData()
    fun finishLoading()
    fun clearPreview()
    fun showProgress()
    fun hideProgress()
    fun uploadImage(path: String?)

    override fun showConfig(data: EditResultEntity?) = onImageResult(data)
    override fun showUrl(url: String?) = uploadImage(url)
    override fun showCompleted() = clearPreview()
    override fun showProcessing() = initData()
    override fun hideUploading() = hideProgress()
    override fun showProcessingError() = finishLoading()
    override fun showUploading() = showProgress()
    /**
     * Both config callbacks are no-ops, so a repair screen ignores config data unless it overrides
     * them.
     */
    override fun showConfigVersion(data: ConfigVersion?) {}
    override fun showCameraConfig(data: CameraConfig?) {}
}
