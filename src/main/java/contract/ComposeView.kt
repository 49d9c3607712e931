/*
 * Maps each UploadView callback onto one of the compose-screen methods declared here. An
 * implementer therefore writes these eight methods instead of the upload names. The config-version
 * and camera-config callbacks are consumed with no effect.
 */
package contract

import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.home.model.ConfigVersionEntity as ConfigVersion
import app.upload.view.UploadView
import bean.ComposeResult

/** The upload view contract under the compose screen's names. */
interface ComposeView : UploadView {
    fun onUploadStart()
    fun showUploadLoading()
    fun onFailed(msg: String?)
    fun onLoadFinished()
    fun hideUploadLoading()
    fun startLoading()
    fun onPictureResult(result: ComposeResult?)
    fun onImageUploaded(url: String?)

    /**
     * showConfig passes an EditResultEntity where a ComposeResult is expected, which compiles only
     * because the former is a ComposeResult.
     */
    override fun showConfig(data: EditResultEntity?) = onPictureResult(data)
    override fun showUrl(url: String?) = onImageUploaded(url)
    /**
     * The mapping is not name for name: completion calls onUploadStart, and a processing error
     * calls onLoadFinished.
     */
    override fun showCompleted() = onUploadStart()
    override fun showMessage(msg: String?) = onFailed(msg)
    override fun showProcessing() = startLoading()
    override fun hideUploading() = hideUploadLoading()
    override fun showProcessingError() = onLoadFinished()
    override fun showUploading() = showUploadLoading()
    override fun showConfigVersion(data: ConfigVersion?) {}
    override fun showCameraConfig(data: CameraConfig?) {}
}
