/*
 * Animator listener for the photo repair scan effect. It shows the scan cover, scan line and scan
 * tip when the animation starts, and hides them when it ends or is cancelled.
 */
package app.ui.repair

import android.animation.Animator
import android.graphics.drawable.ClipDrawable
import android.view.View
import com.qb.camera.module.compose.ui.PhotoRepairActivity

        class RepairAnimationListener(
            private val activity: PhotoRepairActivity,
            private val drawable: ClipDrawable
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                PhotoRepairActivity.bindingOf(activity).scanCover.visibility = View.VISIBLE
                PhotoRepairActivity.bindingOf(activity).scanLine.visibility = View.VISIBLE
                PhotoRepairActivity.bindingOf(activity).scanTip.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                PhotoRepairActivity.bindingOf(activity).scanCover.visibility = View.GONE
                PhotoRepairActivity.bindingOf(activity).scanLine.visibility = View.GONE
                PhotoRepairActivity.bindingOf(activity).scanTip.visibility = View.GONE
            }

            /**
             * On Android, a cancel is followed by onAnimationEnd, so the views are hidden a second
             * time with no further effect.
             */
            override fun onAnimationCancel(animation: Animator) {
                PhotoRepairActivity.bindingOf(activity).scanCover.visibility = View.GONE
                PhotoRepairActivity.bindingOf(activity).scanLine.visibility = View.GONE
                PhotoRepairActivity.bindingOf(activity).scanTip.visibility = View.GONE
                // A cancel also resets the ClipDrawable to level 0, the fully clipped end of its 0
                // to 10000 range. A normal end leaves the drawable at its last level.
                drawable.level = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
