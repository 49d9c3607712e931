package contract

import com.qb.camera.module.base.BaseView

/** The feedback screen: told when common/feedback took the submission. */
interface FeedbackView : BaseView {
    /**
     * Called only once the server has accepted the form, after the loading is hidden.
     */
    fun onSubmitSuccess()
}
