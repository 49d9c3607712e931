package app.ui.repair

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.qb.camera.module.compose.ui.ComposeEditableLayout

    /**
     * Same as the background target, but it fills the foreground bitmap and its image view.
     */
    class ComposeForegroundTarget(private val layout: ComposeEditableLayout) :
        o2.c<Bitmap>() {

        override fun a(resource: Bitmap) {
            layout.foregroundBitmap = resource
            layout.mImgForeground.setImageBitmap(resource)
        }

        override fun h(drawable: Drawable?) {}
    }
