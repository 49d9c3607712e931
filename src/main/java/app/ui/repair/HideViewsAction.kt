/*
 * A no-argument callback that sets the back image and action text of LzpxfPictureActivity to GONE,
 * so they take no layout space.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.LzpxfPictureActivity

/**
 * Hide-views Action callback for LzpxfPictureActivity.
 */
internal class HideViewsAction(
    private val activity: LzpxfPictureActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.backImage.visibility = View.GONE
        activity.binding.actionText.visibility = View.GONE
    }
}
