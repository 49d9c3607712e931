/*
 * Receives the outcome of an OSS upload request and reports it to the presenter's view on the UI
 * thread. On failure it builds a message from the client or service exception, logs it and shows
 * it. On success it posts an UploadSuccessRunnable carrying the file name, path and object key.
 * Both paths stop early when the presenter has no view.
 */
package app.upload

import android.app.Activity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.camera.DebugLog

class UploadCallback(
    val presenter: UploadPresenter,
    val activity: Activity,
    val fileName: String,
    val filePath: String,
    val objectKey: String
) : OSSCompletedCallback<OSSRequest, OSSResult> {
    override fun onFailure(request: OSSRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        request as PutObjectRequest?
        // 请求异常
        var errorMsg = ""
        if (clientException != null) {
            // 本地异常, 如网络异常等
            clientException.printStackTrace()
            errorMsg = clientException.toString()
        }
        // If both exceptions are present, the service exception's text overwrites the client one
        // because it is assigned second.
        if (serviceException != null) {
            // 服务异常
            DebugLog.error("ErrorCode" + serviceException.errorCode)
            DebugLog.error("RequestId" + serviceException.requestId)
            DebugLog.error("HostId" + serviceException.hostId)
            DebugLog.error("RawMessage" + serviceException.rawMessage)
            errorMsg = serviceException.toString()
        }
        DebugLog.error(errorMsg)
        // The view is checked here and again inside the runnable, because it may detach before the
        // UI thread runs it.
        UploadPresenter.viewOf(presenter) ?: return
        activity.runOnUiThread { UploadPresenter.viewOf(presenter)?.showMessage(errorMsg) }
    }

    override fun onSuccess(request: OSSRequest?, result: OSSResult?) {
        request as PutObjectRequest?
        result as PutObjectResult?
        UploadPresenter.viewOf(presenter) ?: return
        activity.runOnUiThread(UploadSuccessRunnable(presenter, fileName, filePath, objectKey))
    }
}
