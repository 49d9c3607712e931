/*
 * Shares a file through the Umeng share SDK and keeps an extension-to-MIME table that other share
 * actions read. `shareFile` builds the share request and picks the platform. `ShareCallback`
 * reports any error back to the user as a toast.
 */
package app.camera

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import device.id.ToastUtils
import java.io.File
import java.util.ArrayList

object ShareHelper {

    class ShareCallback(private val activity: Activity) : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {}
        /**
         * When the message contains the marker text, only the part after its five characters is
         * kept. A null throwable gives an empty toast. The toast is posted to the UI thread
         * because this callback may arrive on another thread.
         */
        override fun onError(platform: SHARE_MEDIA, throwable: Throwable?) {
            throwable?.let { DebugLog.error("throw:${it.message}") }
            var message = throwable?.message ?: ""
            if (message.contains("错误信息：")) {
                val index = message.indexOf("错误信息：")
                message = message.substring(index + 5)
            }
            activity.runOnUiThread { ToastUtils.show(message) }
        }

        override fun onCancel(platform: SHARE_MEDIA?) {}
        override fun onStart(platform: SHARE_MEDIA?) {}
    }

    /**
     * Matched by substring in the order entries were added, so earlier entries take precedence.
     */
    class MimeEntry(val extension: String, val mimeType: String)

    @JvmField
    val mimeTypes = ArrayList<MimeEntry>()

    init {
        mimeTypes.add(MimeEntry(".doc", "application/msword"))
        mimeTypes.add(MimeEntry(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        mimeTypes.add(MimeEntry(".xls", "application/vnd.ms-excel"))
        mimeTypes.add(MimeEntry(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
        mimeTypes.add(MimeEntry(".pdf", "application/pdf"))
        mimeTypes.add(MimeEntry(".mp4", "video/mp4"))
    }

    // 分享文件
    fun shareFile(activity: Activity, file: File, shareType: Int) {
        val share = UMImage(activity, file)
        share.setThumb(UMImage(activity, file))
        ShareAction(activity)
            .withMedia(share)
            .setPlatform(if (shareType == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.QQ)
            .setCallback(ShareCallback(activity))
            .share()
    }
}
