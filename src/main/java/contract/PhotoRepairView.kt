package contract

import app.camera.entity.ConfigVersionEntity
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
    override fun showUrl(url: String?) = onStateChanged(url)
    override fun showCompleted() = onLoadCancelled()
    override fun showMessage(msg: String?) = onErrorMessage(msg)
    override fun showLoading2() = onRefresh()
    override fun hideLoading2() = onLoadComplete()
    override fun showError2() = onLoadFailed()
    override fun showUploading() = onStartLoad()
    override fun showResult(data: ConfigVersion?) {}
    override fun showItem(data: ConfigVersionEntity?) = onListResult(data?.let { listOf(it) })
}
