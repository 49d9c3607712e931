package app.ui.touch

import app.helper.ImageLoader
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import event.ResultContinueEvent
import org.greenrobot.eventbus.EventBus

class ResultContinueAction(private val activity: SavePictureResultActivity) :
    () -> Unit {
    override fun invoke() {
        ImageLoader.objectParser
            .trackEventWithUserGroup("result_continue_click", "", "")
        // The event is handed to EventBus before this screen finishes.
        EventBus.getDefault().post(ResultContinueEvent())
        activity.finish()
    }
}
