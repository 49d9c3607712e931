/*
 * Does the same as HideViewsAndRefreshAction: it hides the back image and action text, then calls
 * the activity's resetViews.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.LzpxfPictureActivity

/**
 * Reset-views Action callback for LzpxfPictureActivity.
 */
internal class ResetViewsAction(
    private val activity: LzpxfPictureActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.backImage.visibility = View.GONE
        activity.binding.actionText.visibility = View.GONE
        activity.resetViews()
    }
}
