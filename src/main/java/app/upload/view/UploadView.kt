/*
 * Callbacks for an upload screen: processing and uploading states, errors and messages,
 * completion, and display of fetched configuration, version, camera config and URL data.
 */
package app.upload.view

import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.home.model.ConfigVersionEntity as ConfigVersion
import com.qb.camera.module.base.BaseView

interface UploadView : BaseView {
    fun showConfig(data: EditResultEntity?)
    fun showUrl(url: String?)
    fun showCompleted()
    fun showMessage(msg: String?)
    fun showProcessing()
    fun hideUploading()
    fun showProcessingError()
    fun showUploading()
    fun showConfigVersion(data: ConfigVersion?)
    fun showCameraConfig(data: CameraConfig?)
}
