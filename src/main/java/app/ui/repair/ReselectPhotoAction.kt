package app.ui.repair

import com.qb.camera.module.compose.ui.HairPaintActivity

    /**
     * No face was found: lets the user choose another picture.
     */
    class ReselectPhotoAction(private val activity: HairPaintActivity) : () -> Unit {
        /**
         * Implements () -> Unit, so it can be passed wherever a lambda is expected.
         */
        override fun invoke() {
            activity.reselectPhoto()
        }
    }
