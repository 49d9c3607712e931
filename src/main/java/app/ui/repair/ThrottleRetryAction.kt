package app.ui.repair

import com.qb.camera.module.compose.ui.HairPaintActivity

    /**
     * Retry after the server was too busy: runs the check and the upload again.
     */
    class ThrottleRetryAction(private val activity: HairPaintActivity) : () -> Unit {
        /**
         * The action holds the activity for as long as it is kept.
         */
        override fun invoke() {
            HairPaintActivity.checkVipAndDownload(activity)
        }
    }
