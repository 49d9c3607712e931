/*
 * Receives the outcome of an OSS PutObject upload and hands it to the UI thread by posting
 * UploadFailureTask or UploadSuccessTask to the activity. Failures are logged through DebugLog
 * first. Both paths post nothing if the presenter has no view attached when the callback arrives.
 */
package app.camera.presenter

import android.app.Activity
import app.camera.DebugLog
import app.camera.presenter.UploadPresenter.Companion.currentView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class UploadCallback(
    private val presenter: UploadPresenter,
    private val activity: Activity,
    private val fileName: String?,
    private val filePath: String?,
    private val objectKey: String
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // 请求异常。
        var message = ""
        // A client exception's text becomes the message shown to the user.
        clientException?.apply {
            printStackTrace()
            message = toString()
        }
        // If both exceptions are present, the service exception's text overwrites the client one,
        // so the service text wins.
        serviceException?.apply {
            DebugLog.error("ErrorCode" + serviceException.errorCode)
            DebugLog.error("RequestId" + serviceException.requestId)
            DebugLog.error("HostId" + serviceException.hostId)
            DebugLog.error("RawMessage" + serviceException.rawMessage)
            message = toString()
        }
        DebugLog.error(message)

        // The view check runs on the callback thread, but the task itself runs later on the UI
        // thread.
        presenter.currentView()?.apply {
            activity.runOnUiThread(UploadFailureTask(presenter, message))
        }
    }


    /**
     * The file name, path and object key from construction are passed on, so the success task
     * knows which upload finished.
     */
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        presenter.currentView()?.apply {
            activity.runOnUiThread(
                UploadSuccessTask(
                    presenter,
                    fileName,
                    filePath,
                    objectKey
                )
            )
        }
    }

}
