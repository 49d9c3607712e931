/*
 * Handles the buttons of a confirm/cancel dialog over LzpxfPictureActivity: confirm dismisses the
 * dialog and saves to the album, and cancel either opens MainActivity or finishes, depending on
 * goHome.
 */
package app.ui.repair

import android.app.Dialog
import android.content.Intent
import app.camera.DialogUtils
import com.qb.camera.module.compose.ui.LzpxfPictureActivity
import com.qb.camera.module.home.ui.MainActivity

/**
 * Confirm/cancel dialog listener for LzpxfPictureActivity.
 */
internal class CancelDialogListener(
    private val activity: LzpxfPictureActivity,
    private val goHome: Boolean
) : DialogUtils.ConfirmCancelListener {

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        activity.saveToAlbum()
    }

    override fun onCancel() {
        // In this branch the current activity is not finished; MainActivity is started on top of
        // it.
        if (goHome) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
