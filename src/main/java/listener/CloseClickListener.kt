package listener

import com.qb.camera.widget.FeatureSelectView

/** The effect panel's close button: tells the panel's close listener. */
class CloseClickListener(private val view: FeatureSelectView) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the panel has no close listener.
        view.closeListener?.onCloseClick(view)
    }
}
