/*
 * No-argument callback that hides the compose screen's overlay mask and overlay content, then
 * calls startCompose on the activity.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.ComposePictureActivity

    class ComposePictureComposeAction(private val activity: ComposePictureActivity) : () -> Unit {
        override fun invoke() {
            ComposePictureActivity.bindingOf(activity).overlayMask.visibility = View.GONE
            ComposePictureActivity.bindingOf(activity).overlayContent.visibility = View.GONE
            activity.startCompose()
        }
    }
