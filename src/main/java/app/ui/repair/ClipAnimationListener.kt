/*
 * Drives a horizontal reveal in which each frame's animated value is a pixel offset that sets the
 * clip level and slides and cross-fades the overlay and texts.
 */
package app.ui.repair

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import com.qb.camera.module.compose.ui.PhotoRepairActivity

/**
 * Clip-drawable animation listener for PhotoRepairActivity.
 */
internal class ClipAnimationListener(
    private val fullWidth: Float,
    private val clipDrawable: ClipDrawable,
    private val activity: PhotoRepairActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast fails.
        val progress = animation.animatedValue as Float
        val ratio = progress / fullWidth
        // Levels run from 0 to 10000, so fullWidth 400 and value 100 give ratio 0.25, level 2500,
        // hint alpha 0.25 and action alpha 0.75.
        clipDrawable.level = (ratio * 10000).toInt()
        activity.binding.overlayView.translationX = progress
        activity.binding.hintText.translationX = progress
        activity.binding.actionText.translationX = progress
        activity.binding.hintText.alpha = ratio
        activity.binding.actionText.alpha = 1 - ratio
    }
}
