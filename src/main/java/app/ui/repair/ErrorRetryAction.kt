package app.ui.repair

import com.qb.camera.module.compose.ui.HairPaintActivity

    /**
     * Retry after any other failure: runs the check and the upload again.
     */
    class ErrorRetryAction(private val activity: HairPaintActivity) : () -> Unit {
        /**
         * Same as ThrottleRetryAction. The two differ only in which failure they follow.
         */
        override fun invoke() {
            HairPaintActivity.checkVipAndDownload(activity)
        }
    }
