/*
 * Shares the result file to WeChat when invoked. Files of type 1 go through `ShareHelper` with
 * `shareType` 1; other files are sent as a file message through the WeChat open SDK.
 */
package app.ui.touch

import app.camera.ShareHelper
import app.camera.TrackingManager
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import device.id.ToastUtils
import java.io.File

class WeChatShareAction(private val activity: SavePictureResultActivity) : () -> Unit {
    override fun invoke() {
        TrackingManager
            .trackEvent("result_weixin_click")

        // Both branches dereference `filePath` with `!!`, so a null path throws
        // `NullPointerException`.
        if (activity.fileType == 1) {
            ShareHelper.shareFile(activity, File(activity.filePath!!), 1)
        } else {
            // Send the file through the WeChat SDK
            val file = File(activity.filePath!!)
            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true)
            if (!api.isWXAppInstalled) {
                ToastUtils.show("您的设备未安装微信客户端")
                return
            }
            val wxFileObject = WXFileObject()
            wxFileObject.setFilePath(file.absolutePath)
            // Caps the content at 10 × 1024 × 1024 = 10,485,760 bytes.
            wxFileObject.setContentLengthLimit(10 * 1024 * 1024)
            val wxMediaMessage = WXMediaMessage(wxFileObject)
            wxMediaMessage.title = file.name
            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = System.currentTimeMillis().toString()
            req.message = wxMediaMessage
            // Sends to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The app is registered with the SDK before `sendReq`.
            api.registerApp("YOUR_WX_APP_ID")
            api.sendReq(req)
        }
    }
}
