/*
 * Handles the edit screen's exit dialog. Confirm dismisses the dialog and saves. Cancel either
 * opens the main screen, leaving this activity running, or finishes it.
 */
package app.ui.touch

import android.app.Dialog
import android.content.Intent
import app.camera.DialogUtils.ConfirmCancelListener
import com.qb.camera.module.camera.ui.EditPictureActivity
import com.qb.camera.module.home.ui.MainActivity

class EditExitListener(
    private val activity: EditPictureActivity,
    private val openMain: Boolean,
) : ConfirmCancelListener {
    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        activity.onSave()
    }

    override fun onCancel() {
        if (openMain) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
