/*
 * Listener for the compose screen's exit dialog. Confirming dismisses the dialog and exports the
 * file; cancelling either opens the home screen or closes this activity, depending on
 * returnToHome.
 */
package app.ui.repair

import android.app.Dialog
import android.content.Intent
import app.camera.DialogUtils
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.home.ui.MainActivity

    class ComposePictureExitCallback(
        private val activity: ComposePictureActivity,
        private val returnToHome: Boolean
    ) : DialogUtils.ConfirmCancelListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            ComposePictureActivity.exportFile(activity)
        }

        override fun onCancel() {
            if (returnToHome) {
                // The compose activity is not finished here, so it stays in the back stack under
                // MainActivity.
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else {
                activity.finish()
            }
        }
    }
