/*
 * Builds AlertDialogs on the given activity and routes their button presses into a
 * ConfirmCancelListener, a pair of DialogInterface listeners or a dismiss lambda. Each dialog is
 * shown as soon as it is built, and nothing is kept after the call returns. The VIP notice reads
 * AbTestHelper.paidPrice and clears it, so each price that is set yields one notice.
 */
package app.camera

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import app.util.AbTestHelper
import com.qb.camera.module.home.model.bean.UserEntity
import com.yimo.qbxja.R

/**
 * The app's plain dialogs: confirm/cancel, one button, a result notice and the VIP payment success notice.
 */
object DialogUtils {

    interface ConfirmCancelListener {
        /**
         * Gets the shown dialog itself, so the caller can use or dismiss it.
         */
        fun onConfirm(dialog: Dialog)
        fun onCancel()
    }

    /**
     * The DialogInterface that the click lambda receives is the AlertDialog that was shown, so the
     * cast to Dialog holds.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String, msg: String, cancelText: String, okText: String, listener: ConfirmCancelListener) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setNegativeButton(cancelText) { _, _ -> listener.onCancel() }
            .setPositiveButton(okText) { dialog, _ -> listener.onConfirm(dialog as Dialog) }
            .show()
    }

    /**
     * There is only a positive button, so onCancel is never called from this dialog.
     */
    @JvmStatic
    fun showSingleButtonDialog(activity: Activity, title: String, msg: String, buttonText: String, listener: ConfirmCancelListener) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(buttonText) { dialog, _ -> listener.onConfirm(dialog as Dialog) }
            .show()
    }

    /** texts = title, message, cancel label (empty: no cancel button), confirm label. */
    @JvmStatic
    fun showResultDialog(activity: Activity, texts: Array<String>, cancelListener: DialogInterface.OnClickListener?, okListener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(texts[0])
            .setMessage(texts[1])
            .setPositiveButton(texts[3], okListener)
        // An empty cancel label leaves out the negative button, e.g. ["Done","Saved","","OK"]
        // gives a lone OK. A null cancelListener still adds the button, which then only closes the
        // dialog.
        if (!TextUtils.isEmpty(texts[2])) builder.setNegativeButton(texts[2], cancelListener)
        builder.show()
    }

    /**
     * Shown once after a payment (AbTestHelper.paidPrice set by the pay screen); onDismiss runs when it closes.
     */
    @JvmStatic
    fun showVipPaySuccessDialog(activity: Activity, user: UserEntity, onDismiss: () -> Unit) {
        // With no pending price, nothing is shown and onDismiss is never called.
        if (TextUtils.isEmpty(AbTestHelper.paidPrice)) return
        // Cleared before showing, so a repeat call before the next payment returns at the check
        // above.
        AbTestHelper.paidPrice = ""
        // The message is the user's end date, or blank when that is null.
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.pay_success_text))
            .setMessage(user.endDateTime ?: "")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
