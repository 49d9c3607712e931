/*
 * Receives the loaded result bitmap from Glide, shows it in the header image, and makes a tap hand
 * that same bitmap to a `ClickDispatcher` with mode 2.
 */
package app.ui.touch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.click.ClickDispatcher
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SaveResultBitmapTarget(private val activity: SavePictureResultActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        SavePictureResultActivity.bindingOf(activity).savePicHeader.imgResultPict.setImageBitmap(resource)
        SavePictureResultActivity.bindingOf(activity).savePicHeader.imgResultPict
            .setOnClickListener(ClickDispatcher(activity, resource, 2))
    }

    /**
     * Does nothing, so the view keeps showing the bitmap after Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
