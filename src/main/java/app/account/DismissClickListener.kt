/*
 * One click handler shared by several screens, where kind picks the action. It either copies the
 * feedback email text to the clipboard, closes the order screen, dismisses the download dialog and
 * closes the translucent screen, or dismisses a plain dialog.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qb.camera.module.mine.ui.FeedbackActivity
import com.qb.camera.module.order.OrderManageActivity
import com.qb.camera.module.upgrade.TranslucentActivity
import com.yimo.qbxja.R
import device.id.ToastUtils

/**
 * target must match kind: 0 FeedbackActivity, 1 OrderManageActivity, 2 TranslucentActivity, anything
 * else AlertDialog. A mismatch throws ClassCastException on click.
 */
class DismissClickListener(val target: Any, val kind: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as FeedbackActivity
                // The non-null assertion throws NullPointerException if the feedback layout has no
                // tvEmail view.
                val tvEmail = activity.findViewById<TextView>(R.id.tvEmail)!!
                val text = tvEmail.text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is null, so only the copied text is stored.
                val clip = ClipData.newPlainText(null, text)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show("复制成功")
            }
            1 -> {
                val activity = target as OrderManageActivity
                activity.finish()
            }
            2 -> {
                val activity = target as TranslucentActivity
                // The safe call skips the dismiss when no download dialog exists, and finish still
                // runs.
                activity.downloadDialog?.dismiss()
                activity.finish()
            }
            else -> {
                val dialog = target as AlertDialog
                // This also covers any negative kind or any kind above 2.
                dialog.dismiss()
            }
        }
    }
}
