package effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback for a button: it shrinks a little while held. */
object ButtonEffects {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attach(view: View) {
        view.setOnTouchListener { v, event ->
            val scale = if (event.actionMasked == MotionEvent.ACTION_DOWN) 0.95f else 1f
            // MOVE is skipped so dragging does not restart the animation, and UP and CANCEL
            // restore full size.
            if (event.actionMasked != MotionEvent.ACTION_MOVE) v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            // Returning false leaves click handling to the view.
            false
        }
    }
}
