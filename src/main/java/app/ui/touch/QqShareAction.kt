/*
 * Shares the result file to QQ when invoked. Files of type 1 go through `ShareHelper`; other files
 * are sent with an explicit send intent.
 */
package app.ui.touch

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.camera.ShareHelper
import app.camera.TrackingManager
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import device.id.ToastUtils
import java.io.File

class QqShareAction(private val activity: SavePictureResultActivity) :
    () -> Unit {
    override fun invoke() {
        TrackingManager
            .trackEvent("result_qq_click")
        // With type 1 the shared helper is used with `shareType` 2, which selects QQ. When
        // `filePath` is null, nothing is shared.
        if (activity.fileType == 1 && activity.filePath != null) {
            ShareHelper.shareFile(activity, File(activity.filePath!!), 2)
        } else if (activity.filePath != null) {
            val file = File(activity.filePath!!)
            val intent = Intent()
            // Scans the installed packages for the QQ package name and stops with a toast if it is
            // absent.
            val packages = activity.packageManager.getInstalledPackages(0)
            var qqInstalled = 0
            for (index in packages.indices) {
                if (packages.get(index).packageName == "com.tencent.mobileqq") {
                    qqInstalled = 1
                    break
                }
            }
            if (qqInstalled == 0) {
                ToastUtils.show("您的设备未安装QQ客户端")
                return
            }
            // The component is set explicitly, so the send goes straight to that QQ activity
            // instead of any handler.
            intent.setComponent(
                ComponentName(
                    "com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity",
                ),
            )
            intent.action = Intent.ACTION_SEND
            var intentType: String? = "*/*"

            // The first table entry whose extension appears anywhere in the path sets the type.
            // With no match, the wildcard type stays.
            for (i in ShareHelper.mimeTypes.indices) {
                if (file.absolutePath.contains(ShareHelper.mimeTypes[i].extension)) {
                    intentType = ShareHelper.mimeTypes[i].mimeType
                    break
                }
            }
            intent.type = intentType
            var imageUri: Uri? = null
            try {
                val appInfo = activity.applicationInfo
                // A FileProvider content URI is used only when both the app's target SDK and the
                // device are at API 24 or higher; otherwise a file URI is used.
                if (appInfo.targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                    imageUri =
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".fileprovider",
                            file,
                        )
                } else {
                    imageUri = Uri.fromFile(file)
                }
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    "分享文件",
                ),
            )
        }
    }
}
