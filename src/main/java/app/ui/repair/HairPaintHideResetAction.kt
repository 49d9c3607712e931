/*
 * No-argument callback that hides the hair paint overlay mask and overlay content, then runs
 * HairPaintActivity.checkVipAndDownload for the activity.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.HairPaintActivity

    class HairPaintHideResetAction(private val activity: HairPaintActivity) : () -> Unit {
        override fun invoke() {
            HairPaintActivity.bindingOf(activity).overlayMask.visibility = View.GONE
            HairPaintActivity.bindingOf(activity).overlayContent.visibility = View.GONE
            HairPaintActivity.checkVipAndDownload(activity)
        }
    }
