package app.camera.presenter

import android.app.Activity
import android.net.Uri
import app.camera.entity.OssUploadParams
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest

/**
 * Puts the file into the object store the signed parameters name: the endpoint is the scheme and
 * host of their domain, the object key is their path plus the file name, and the picture's public
 * address (domain + key) is what the callback hands on.
 */
class UploadRunnable(
    private val presenter: UploadPresenter,
    private val activity: Activity,
    private val params: OssUploadParams,
    private val fileName: String,
    private val filePath: String
) : Runnable {
    override fun run() {
        val domain = Uri.parse(params.domain)
        // Only the scheme and authority (host and any port) are kept. Any path in domain is
        // dropped from the endpoint.
        val endpoint = domain.scheme + "://" + domain.encodedAuthority
        val credentials = OSSStsTokenCredentialProvider(params.accessKeyId, params.accessKeySecret, params.securityToken)
        val client = OSSClient(activity.applicationContext, endpoint, credentials)
        // path and fileName are joined with no separator, so path must end with its own slash if
        // one is wanted. The public address domain + objectKey follows the same rule.
        val objectKey = params.path + fileName
        val request = PutObjectRequest(params.bucket, objectKey, filePath)
        // The upload runs asynchronously and reports to UploadCallback. The task is stored on the
        // presenter so it can be reached later.
        presenter.uploadTask = client.asyncPutObject(
            request, UploadCallback(presenter, activity, fileName, filePath, params.domain + objectKey)
        )
    }
}
