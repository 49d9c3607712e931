/*
 * No-argument callback that only hides the hair paint screen's overlay mask and overlay content.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.HairPaintActivity

    class HairPaintHideAction(private val activity: HairPaintActivity) : () -> Unit {
        override fun invoke() {
            HairPaintActivity.bindingOf(activity).overlayMask.visibility = View.GONE
            HairPaintActivity.bindingOf(activity).overlayContent.visibility = View.GONE
        }
    }
