/*
 * Glide target that adds each loaded bitmap to the compose layout as a new movable figure. On load
 * it ends the activity's progress state and hides the placeholder. It then scales the bitmap to
 * 60% of the screen width, centres a FigureImageView on the layout and registers it in imageViews
 * and the operate layout. Last, it selects the new figure and shows help.
 */
package app.ui.repair

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.camera.DebugLog
import com.qb.camera.databinding.ActivityComposePictureBinding
import com.qb.camera.module.compose.ui.ComposeEditableLayout
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.compose.ui.FigureImageView
import app.util.AbTestHelper
import com.bumptech.glide.Glide

    class ComposePictureImageTarget(private val activity: ComposePictureActivity) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            activity.finishProgress()
            DebugLog.debug("binding.layoutCompose before child count " + (activity.binding as ActivityComposePictureBinding).layoutCompose.getChildCount())
            (activity.binding as ActivityComposePictureBinding).placeholderView.visibility = View.GONE
            val editableLayout: ComposeEditableLayout = (activity.binding as ActivityComposePictureBinding).layoutCompose
            Log.i(
                editableLayout.TAG,
                "addImageView " + resource.width + " " + resource.height
            )
            val initWidth = resource.width
            // initRatio scales the bitmap so that its width becomes 0.6 of the screen width. For
            // example, a 2000x1500 bitmap on a 1080-pixel screen gives 2000 / 648 ≈ 3.086, so the
            // figure is about 648x486.
            val initRatio = initWidth * 1.0f / (AbTestHelper.getScreenWidth() * 0.6f)

            val newWidth = (resource.width / initRatio).toInt()
            val newHeight = (resource.height / initRatio).toInt()

            val context = editableLayout.getContext()
            val iv = FigureImageView(context)
            val params = FrameLayout.LayoutParams(newWidth, newHeight)
            params.gravity = Gravity.START or Gravity.TOP
            // With top-left gravity, x and y are the view's offset, so subtracting half the
            // figure's size from the layout's centre centres it.
            iv.x = editableLayout.layoutWidth * 0.5f - newWidth * 0.5f
            iv.y = editableLayout.layoutHeight * 0.5f - newHeight * 0.5f
            iv.setImageBitmap(resource)
            iv.bitmapWidth = newWidth
            iv.bitmapHeight = newHeight
            iv.aspectRatio = newHeight * 1.0f / newWidth
            // The index is imageViews.size + 1, so the layout must already hold at least that many
            // children, or addView throws.
            editableLayout.addView(iv, editableLayout.imageViews.size + 1, params)
            editableLayout.imageViews.add(iv)
            editableLayout.mLayoutOperate.setImageInfo(iv)
            // This is set after the add, so it points at the new figure.
            editableLayout.selectedIndex = editableLayout.imageViews.size - 1
            activity.showHelp(true)
            DebugLog.debug("binding.layoutCompose child count " + (activity.binding as ActivityComposePictureBinding).layoutCompose.getChildCount())
        }

        override fun onLoadCleared(drawable: Drawable?) {
            // The request is cleared through the activity's Glide manager only while the activity
            // is not finishing.
            if (!activity.isFinishing) {
                Glide.with(activity).clear(this)
            }
        }
    }
