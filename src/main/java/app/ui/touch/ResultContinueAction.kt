/*
 * Records the continue click, broadcasts a `ResultContinueEvent` on the default EventBus, and
 * closes the result screen.
 */
package app.ui.touch

import app.camera.TrackingManager
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import event.ResultContinueEvent
import org.greenrobot.eventbus.EventBus

class ResultContinueAction(private val activity: SavePictureResultActivity) :
    () -> Unit {
    override fun invoke() {
        TrackingManager
            .trackEvent("result_continue_click")
        EventBus.getDefault().post(ResultContinueEvent())
        activity.finish()
    }
}
