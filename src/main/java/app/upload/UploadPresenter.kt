/*
 * Drives the upload screen: requestToken fetches the edit configuration, and uploadFile fetches
 * OSS upload parameters, then starts a background thread running UploadRunnable. Each network
 * callback reads the view through viewOf when it fires, so results that arrive after the view
 * detaches are dropped. cancelUpload does nothing until uploadTask has been assigned.
 */
package app.upload

import android.app.Activity
import androidx.collection.ArrayMap
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BasePresenter
import app.camera.entity.EditResultEntity
import app.camera.entity.OssUploadParams
import app.uploadpage.UploadPageView
import app.api.UploadApi
import com.yimo.qbxja.R

class UploadPresenter : BasePresenter<UploadPageView>() {

    val api = UploadApi()

    fun requestToken(params: ArrayMap<String, Any>) {
        // With no view attached, no request is sent at all.
        view ?: return
        view?.showProcessing()
        api.fetchConfig(params, object : BaseNetListener {
            override fun onSuccess(data: Any?) {
                val result = data as EditResultEntity?
                viewOf(this@UploadPresenter)?.showConfig(result)
            }

            override fun onComplete() {

            }

            override fun onFailure(msg: String) {
                viewOf(this@UploadPresenter)?.showProcessingError()
            }

            override fun onError() {
                viewOf(this@UploadPresenter)?.showProcessingError()
            }
        })
    }

    fun uploadFile(context: Activity, fileName: String, filePath: String) {
        view ?: return
        view?.showUploading()
        api.fetchUploadParams(object : BaseNetListener {
            override fun onSuccess(data: Any?) {
                // A null payload starts no thread; otherwise the payload is cast to
                // OssUploadParams and the upload runs off the calling thread.
                data?.let {
                    Thread(UploadRunnable(this@UploadPresenter, context, it as OssUploadParams, fileName, filePath)).start()
                }
            }

            override fun onComplete() {

            }

            override fun onFailure(msg: String) {
                viewOf(this@UploadPresenter)?.showMessage(msg)
            }

            override fun onError() {
                // onError shows the app's offline string, while onFailure shows the server message
                // unchanged.
                viewOf(this@UploadPresenter)?.showMessage(context.getString(R.string.common_network_offline))
            }
        })
    }

    lateinit var uploadTask: OSSAsyncTask<*>

    fun cancelUpload() = if (::uploadTask.isInitialized) uploadTask.cancel() else Unit

    companion object {
        /**
         * Lets the listeners here, UploadCallback and CompletionNetListener read the current view,
         * which may be null.
         */
        fun viewOf(presenter: UploadPresenter) = presenter.view
    }
}
