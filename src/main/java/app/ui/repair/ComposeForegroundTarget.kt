/*
 * Glide target that, once a bitmap is decoded, stores it as the layout's foreground bitmap and
 * shows it in the layout's foreground image view.
 */
package app.ui.repair

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qb.camera.module.compose.ui.ComposeEditableLayout

    class ComposeForegroundTarget(private val layout: ComposeEditableLayout) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The field and the view are set together, so code that reads foregroundBitmap sees
            // what is on screen.
            layout.foregroundBitmap = resource
            layout.mImgForeground.setImageBitmap(resource)
        }

        override fun onLoadCleared(drawable: Drawable?) {}
    }
