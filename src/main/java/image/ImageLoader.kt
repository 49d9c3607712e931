package image

import android.widget.ImageView
import app.util.AbTestHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads pictures into views through Glide. */
object ImageLoader {
    /** Shows the picture at url cropped to the view with corners rounded by radius dp. */
    @JvmStatic
    fun loadRoundImage(url: String?, view: ImageView, radius: Float) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
        // picture.
        Glide.with(view).load(url).transform(CenterCrop(), RoundedCorners(AbTestHelper.dpToPx(radius))).into(view)
    }
}
