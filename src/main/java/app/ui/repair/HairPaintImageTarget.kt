/*
 * Glide target that puts a hair paint bitmap onto HairPaintEditableLayout. The first load creates
 * a FigureImageView sized to 60% of the screen width, centres it, registers it in imageViews and
 * the operate layout, and selects it. Later loads only swap the bitmap shown by the first figure.
 */
package app.ui.repair

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import com.qb.camera.module.compose.ui.FigureImageView
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.module.compose.ui.HairPaintEditableLayout
import app.util.AbTestHelper

    class HairPaintImageTarget(private val activity: HairPaintActivity) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val editableLayout: HairPaintEditableLayout = HairPaintActivity.bindingOf(activity).layoutHairPaint
            Log.i(
                "HairPaintEditableLayout",
                "addImageView " + resource.width + " " + resource.height
            )
            if (editableLayout.imageViews.isEmpty()) {
                val initWidth = resource.width
                // For example, a 1200x1600 bitmap on a 1000-pixel screen gives a target width of
                // 600 and a ratio of 2.0, so the figure is 600x800.
                val initRatio = initWidth * 1.0f / (AbTestHelper.getScreenWidth() * 0.6f)

                val newWidth = (resource.width / initRatio).toInt()
                val newHeight = (resource.height / initRatio).toInt()

                val context = editableLayout.getContext()
                val iv = FigureImageView(context)
                val params = FrameLayout.LayoutParams(newWidth, newHeight)
                params.gravity = Gravity.START or Gravity.TOP
                iv.x = editableLayout.layoutWidth * 0.5f - newWidth * 0.5f
                iv.y = editableLayout.layoutHeight * 0.5f - newHeight * 0.5f
                iv.setImageBitmap(resource)
                iv.bitmapWidth = newWidth
                iv.bitmapHeight = newHeight
                iv.aspectRatio = newHeight * 1.0f / newWidth
                // With imageViews empty the index is 1, so the layout must already hold at least
                // one child, or addView throws.
                editableLayout.addView(iv, editableLayout.imageViews.size + 1, params)
                editableLayout.imageViews.add(iv)
                editableLayout.operateLayout.setImageInfo(iv)
                editableLayout.selectedIndex = editableLayout.imageViews.size - 1
            } else {
                // The existing figure keeps the size, position and aspectRatio it got from the
                // first bitmap; only the pixels change.
                editableLayout.imageViews[0].setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(drawable: Drawable?) {
        }
    }
