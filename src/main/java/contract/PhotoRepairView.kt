/*
 * Routes each UploadView callback to a photo-repair method. The config-version callback does
 * nothing. A camera config arrives as a one-element list, or as null when there is none.
 */
package contract

import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.home.model.ConfigVersionEntity as ConfigVersion

/** The upload view contract under the photo-repair and template screens' names. */
interface PhotoRepairView : app.upload.view.UploadView {
    fun onRefresh()
    fun onLoadComplete()
    fun onLoadFailed()
    fun onLoadCancelled()
    fun onStartLoad()
    fun onListResult(list: List<*>?)
    fun onStateChanged(tag: String?)
    fun onErrorMessage(msg: String?)
    fun onEditResult(result: EditResultEntity?)

    override fun showConfig(data: EditResultEntity?) = onEditResult(data)
    /**
     * The uploaded URL reaches onStateChanged as its tag.
     */
    override fun showUrl(url: String?) = onStateChanged(url)
    override fun showCompleted() = onLoadCancelled()
    override fun showMessage(msg: String?) = onErrorMessage(msg)
    override fun showProcessing() = onRefresh()
    override fun hideUploading() = onLoadComplete()
    override fun showProcessingError() = onLoadFailed()
    override fun showUploading() = onStartLoad()
    override fun showConfigVersion(data: ConfigVersion?) {}
    /**
     * Example: a non-null config c gives listOf(c), while null stays null rather than becoming an
     * empty list.
     */
    override fun showCameraConfig(data: CameraConfig?) = onListResult(data?.let { listOf(it) })
}
