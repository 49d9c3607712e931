/*
 * Applies each animation frame to one of three targets, chosen by `type`. Types 0 and 1 write the
 * formatted progress text into an edit or compose screen, and any other type sets a camera
 * button's point radius and redraws it.
 */
package app.ui.touch

import android.animation.ValueAnimator
import com.qb.camera.module.camera.ui.EditPictureActivity
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.effect.view.CameraButton
import com.yimo.qbxja.R

/**
 * `target` must match `type`, otherwise the cast throws `ClassCastException`. For the button case,
 * the animator must produce `Float` values.
 */
class PresentTextUpdater(private val target: Any?, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 0) {
            (target as EditPictureActivity).binding.progressText.text =
                String.format(target.getString(R.string.present_text), animation.animatedValue)
        } else if (type == 1) {
            (target as ComposePictureActivity).binding.progressText.text =
                String.format(target.getString(R.string.present_text), animation.animatedValue)
        } else {
            (target as CameraButton).pointRadius = animation.animatedValue as Float
            target.postInvalidateOnAnimation()
        }
    }
}
