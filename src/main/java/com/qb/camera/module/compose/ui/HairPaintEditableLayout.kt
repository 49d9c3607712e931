/*
 * Stacks a background image and an OperateImageLayout overlay in a frame. It keeps the figures in
 * imageViews, with selectedIndex marking the one the overlay edits, or -1 for none. The overlay's
 * close, flip and move callbacks act on the selected figure. Its action-up callback tests the tap
 * against each figure's rotated corners to change the selection. setFigureImage loads the
 * background and, for a URL, resizes this layout so its height matches the image's aspect ratio at
 * screen width.
 */
package com.qb.camera.module.compose.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.yimo.qbxja.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util.AbTestHelper
import app.ui.repair.ImageEditable

class HairPaintEditableLayout : FrameLayout {
    lateinit var backgroundImage: AppCompatImageView
    lateinit var operateLayout: OperateImageLayout

    private var backgroundBitmap: Bitmap? = null
    private val imageWidth = AbTestHelper.getScreenWidth()
    /**
     * Starts at a 4:3 height for the screen width and is replaced once a background URL loads.
     */
    private var imageHeight = AbTestHelper.getScreenWidth() * 4 / 3
    val layoutWidth get() = imageWidth
    val layoutHeight get() = imageHeight

    val imageViews = ArrayList<FigureImageView>()
    var selectedIndex = -1
    private val strokePaint = Paint()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    private fun initViews() {
        strokePaint.color = Color.RED
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimension(R.dimen.dp_1)

        // Lets children draw outside their bounds so a rotated figure is not cut off.
        clipChildren = false

        backgroundImage = AppCompatImageView(context)
        var layoutParams = FrameLayout.LayoutParams(imageWidth, WRAP_CONTENT)
        layoutParams.gravity = Gravity.START or Gravity.TOP
        addView(backgroundImage, layoutParams)

        operateLayout = OperateImageLayout(context)
        layoutParams = FrameLayout.LayoutParams(imageWidth, MATCH_PARENT)
        layoutParams.gravity = Gravity.START or Gravity.TOP
        addView(operateLayout, layoutParams)

        operateLayout.onCloseListener = {
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                // Removes the selected figure from both the view tree and the list, then selects
                // the last remaining one, so the overlay ends up on a live figure or cleared.
                removeView(imageViews[selectedIndex])
                imageViews.removeAt(selectedIndex)
                selectedIndex = -1
                operateLayout.clearImage()
                if (imageViews.isNotEmpty()) {
                    selectedIndex = imageViews.size - 1
                    operateLayout.setImageInfo(imageViews[selectedIndex])
                }
            }
        }

        operateLayout.onFlipListener = {
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                imageViews[selectedIndex].flip()
            }
        }

        operateLayout.onMoveListener = {dx: Float, dy: Float ->
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                // Applies the drag delta to the selected figure, then updateLayout so the overlay
                // follows it.
                imageViews[selectedIndex].x += dx
                imageViews[selectedIndex].y += dy
                operateLayout.updateLayout()
            }
        }

        operateLayout.onActionUpListener = {x: Float, y: Float ->
            var newIndex = -1
            if (imageViews.size >= 2) {
                // Tap selection only runs with two or more figures; scanning from the highest
                // index down means that index wins where figures overlap.
                for (i in imageViews.size - 1 downTo 0) {
                    val imageView = imageViews[i]
                    val corners = imageView.getMatrixValues()
                    // Opposite edges are tested with one edge reversed (top left-to-right, bottom
                    // right-to-left), so a point strictly inside gets equal signs and positive
                    // products, while a point on an edge gives 0 and misses; for a 10 by 10 box at
                    // the origin and a tap at (5, 5), o1 and o2 are both 50.
                    val o1 = orientation(corners[0], corners[1], corners[2], corners[3], x.toInt().toFloat(), y.toInt().toFloat())
                    val o2 = orientation(corners[6], corners[7], corners[4], corners[5], x.toInt().toFloat(), y.toInt().toFloat())
                    val o3 = orientation(corners[2], corners[3], corners[6], corners[7], x.toInt().toFloat(), y.toInt().toFloat())
                    val o4 = orientation(corners[4], corners[5], corners[0], corners[1], x.toInt().toFloat(), y.toInt().toFloat())
                    if (o1*o2 > 0 && o3*o4 > 0) {
                        newIndex = i
                        break
                    }
                }

                Log.i("HairPaintEditableLayout", "LayoutOperate onActionUpListener $newIndex")

                // Tapping the already selected figure leaves the overlay untouched; a miss clears
                // the selection.
                if (newIndex != -1) {
                    if (selectedIndex != newIndex) {
                        selectedIndex = newIndex
                        operateLayout.setImageInfo(imageViews[selectedIndex])
                    }
                } else {
                    selectedIndex = newIndex
                    operateLayout.clearImage()
                }
            }
        }
    }

    fun setFigureImage(backgroundUrl: String) {
        Log.i("HairPaintEditableLayout", "setFigureImage $backgroundUrl")
        // An empty URL shows the bundled white background and leaves the layout size unchanged.
        if (backgroundUrl.isEmpty()) {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_compose_white_bg)
            backgroundBitmap = bitmap
            backgroundImage.setImageBitmap(bitmap)
        } else {
            val request = Glide.with(context).asBitmap().load(backgroundUrl)
            request.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    backgroundBitmap = resource
                    backgroundImage.setImageBitmap(resource)

                    // Resizes this layout, not the image view, and needs its params to exist: at
                    // screen width 1080, a 2000 by 3000 image gives height 3000 * 1080 / 2000 =
                    // 1620 in integer division.
                    val params = layoutParams
                    params.width = imageWidth
                    imageHeight = resource.height * imageWidth / resource.width
                    params.height = imageHeight
                    requestLayout()
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * 判断点D与线段P1P2的左右关系
     * @return 大于0：点D在矢量P1P2的右侧
     *              =0：点D在线段P1P2的延长线上
     *              小于0：点D在矢量P1P2的左侧
     */
    private fun orientation(x1: Float, y1: Float, x2: Float, y2: Float, px: Float, py: Float): Float {
        // Cross product of P1P2 with P1D in screen coordinates, with y pointing down; callers use
        // only its sign.
        return (py - y1)*(x2 - x1) - (px - x1)*(y2 - y1)
    }


    fun getBackgroundBitmap(): Bitmap? {
        return backgroundBitmap
    }

    fun getForegroundBitmap(): Bitmap? {
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
