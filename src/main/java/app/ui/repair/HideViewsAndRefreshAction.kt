/*
 * A no-argument callback that sets the back image and action text of LzpxfPictureActivity to GONE
 * and then calls its resetViews.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.LzpxfPictureActivity

/**
 * Hide-views-and-refresh Action callback for LzpxfPictureActivity.
 */
internal class HideViewsAndRefreshAction(
    private val activity: LzpxfPictureActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.backImage.visibility = View.GONE
        activity.binding.actionText.visibility = View.GONE
        activity.resetViews()
    }
}
