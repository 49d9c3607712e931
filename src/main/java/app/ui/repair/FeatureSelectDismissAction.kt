/*
 * Dismiss callback that notifies the view's close listener, if one is set, and then hides the
 * view.
 */
package app.ui.repair

import android.view.View
import com.qb.camera.module.compose.ui.FeatureSelectView

    class FeatureSelectDismissAction(private val view: FeatureSelectView) :
        () -> Unit {
        override fun invoke() {
            view.closeClickListener?.onClick()
            view.visibility = View.GONE
        }
    }
