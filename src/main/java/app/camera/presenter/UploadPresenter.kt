/*
 * Drives the camera upload screen through DataRepository. It fetches and caches the camera config,
 * fetches OSS upload parameters and then runs an UploadRunnable on a new thread to upload a file,
 * and submits image-making parameters with ResultListener handling the reply. Each step reports to
 * the attached UploadView through currentView, which is null once the view detaches. cancelUpload
 * cancels whatever OSS task is stored in uploadTask.
 */
package app.camera.presenter

import android.app.Activity
import androidx.collection.ArrayMap
import app.camera.JsonUtils
import app.camera.entity.CameraConfig
import app.camera.entity.OssUploadParams
import app.data.DataRepository
import app.upload.view.UploadView
import app.util.KvHolder
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BasePresenter
import com.yimo.qbxja.R

class UploadPresenter : BasePresenter<UploadView>() {
    /**
     * One repository instance serves all requests made by this presenter.
     */
    val model = DataRepository()


    /**
     * Held so cancelUpload can stop an upload in progress; null means there is nothing to cancel.
     */
    var uploadTask: OSSAsyncTask<*>? = null

    fun loadCameraConfig() {
        model.loadCameraConfig(object : BaseNetListener<Any> {
            override fun onSuccess(result: Any?) {
                val config = result as CameraConfig?
                //缓存服务器返回的相机配置信息
                if (config != null) {
                    // Only a non-null config is cached, under CAMERA_CONFIG_KEY as JSON; a null
                    // config still reaches showCameraConfig.
                    KvHolder.put(
                        "CAMERA_CONFIG_KEY", JsonUtils.instance
                            .toJson(config)
                    )
                }
                currentView()?.showCameraConfig(config)
            }

            override fun onComplete() {
                currentView()?.hideLoading()
            }

            override fun onError() {
                currentView()?.showError()
            }

            override fun onFailure(errorCode: String?) {
                currentView()?.showError()
            }

        })
    }


    /**
     * 上传文件
     *
     * @param context    上下文
     * @param fileName   文件名
     * @param filePath   文件路径
     */

    fun uploadFile(context: Activity, fileName: String, filePath: String) {
        // Without a view nothing is requested and no uploading state is shown.
        if (view == null) {
            return
        }

        currentView()?.showUploading()

        model.loadOssUploadParams(object : BaseNetListener<Any> {
            override fun onSuccess(result: Any?) {
                val params = result as OssUploadParams?
                if (params != null) {
                    val task = UploadRunnable(this@UploadPresenter, context, params, fileName, filePath)
                    Thread(task).start()
                }
            }

            override fun onComplete() {
            }

            override fun onError() {
                // The failure task is run directly on the listener's thread, with the
                // offline-network string as its message.
                UploadFailureTask(this@UploadPresenter, context.getString(R.string.common_network_offline)).run()
            }

            override fun onFailure(errorCode: String?) {
                // The observer has already shown the server's message
                currentView()?.hideUploading()
            }

        })
    }


    fun requestToken(params: ArrayMap<String, Any>) {
        // No view means no request and no processing state.
        view ?: return
        currentView()?.showProcessing()
        model.makeImage(params, ResultListener(this))
    }

    /**
     * Does nothing and returns null when no task is stored.
     */
    fun cancelUpload() = uploadTask?.cancel()

    companion object {
        // Declared in the companion so listeners in other files can import it and read this
        // presenter's view.
        fun UploadPresenter.currentView(): UploadView? {
            return view
        }
    }


}
