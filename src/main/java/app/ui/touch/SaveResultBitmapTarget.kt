package app.ui.touch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.click.ClickDispatcher
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import target.SizedTarget

class SaveResultBitmapTarget(private val activity: SavePictureResultActivity) : SizedTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap) {
        SavePictureResultActivity.bindingOf(activity).resultLayout.previewImage.setImageBitmap(resource)
        // The click handler receives the loaded bitmap itself, along with 2.
        SavePictureResultActivity.bindingOf(activity).resultLayout.previewImage
            .setOnClickListener(ClickDispatcher(activity, resource, 2))
    }

    /**
     * Nothing is reset here, so the preview keeps showing the bitmap after the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
