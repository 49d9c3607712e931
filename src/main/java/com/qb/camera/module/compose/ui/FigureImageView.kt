/*
 * Represents one figure as an image view that can be moved, resized, rotated and mirrored. Its box
 * size lives in bitmapWidth and bitmapHeight, its position in the view's x and y, and its angle in
 * rotation. setTransform and setScaleBitmap write size, layout params and position together, then
 * request layout. The geometry getters derive their values from those same fields, and
 * getMatrixValues feeds the owning layout's tap hit test.
 */
package com.qb.camera.module.compose.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import android.graphics.Canvas
import app.ui.repair.ImageEditable

class FigureImageView : AppCompatImageView, ImageEditable {
    /**
     * Box size used for all geometry here, kept equal to the layout params by setTransform and
     * setScaleBitmap.
     */
    override var bitmapWidth = 0
    override var bitmapHeight = 0
    /**
     * Height-per-width factor for setScaleBitmap; while it is 0, rescaling yields a height of 0.
     */
    var aspectRatio = 0f
    var flipped = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getMatrixValues(): FloatArray {
        // x is the layout position plus translation, so the box matches where the view is drawn.
        val left = x
        val right = bitmapWidth + left
        val top = y
        val bottom = bitmapHeight + top
        // Corner pairs run top-left, top-right, bottom-left, bottom-right; for a 100 by 50 box at
        // (0, 0) rotated 90 degrees, top-left maps to (75, -25).
        val corners = floatArrayOf(
            left, top, right, top,
            left, bottom, right, bottom)
        val matrix = Matrix()
        val degree = rotation
        val cx = left + (right - left) / 2
        val cy = top + (bottom - top) / 2
        matrix.postRotate(degree, cx, cy)
        matrix.mapPoints(corners)
        return corners
    }

    override val currentBitmap: Bitmap get() {
        // Allocates a new bitmap of the laid-out size on each read; createBitmap throws while that
        // size is 0.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    override val currentX: Float get() {
        return x
    }

    override val currentY: Float get() {
        return y
    }

    override val currentRotation: Float get() {
        return rotation
    }

    override fun setTransform(dx: Float, dy: Float, width: Int, height: Int, degree: Float) {
        x = dx
        y = dy
        bitmapWidth = width
        bitmapHeight = height
        // Edits the existing layout params, so the view must already have them.
        layoutParams.width = width
        layoutParams.height = height
        requestLayout()
        rotation = degree
    }

    override val centerX: Float get() {
        return x + bitmapWidth * 0.5f
    }

    override val centerY: Float get() {
        return y + bitmapHeight * 0.5f
    }

    override val finalXY: PointF get() {
        val centerX = bitmapWidth / 2
        val centerY = bitmapHeight / 2
        // Brings any rotation into [0, 360): for example -30 becomes 330. Each branch gives the
        // top-left of the rotated figure's bounds, with the signs of its quadrant's cos and sin.
        var degree = rotation % 360
        if (degree < 0) {
            degree += 360f
        }
        val radian = Math.toRadians(degree.toDouble())
        val x: Double
        val y: Double
        if (degree <= 90) {
            x = centerX - centerX * Math.cos(radian) - centerY * Math.sin(radian)
            y = centerY - centerY * Math.cos(radian) - centerX * Math.sin(radian)
        } else if (degree <= 180){
            x = centerX + centerX * Math.cos(radian) - centerY * Math.sin(radian)
            y = centerY + centerY * Math.cos(radian) - centerX * Math.sin(radian)
        } else if (degree <= 270){
            x = centerX * Math.cos(radian) + centerX + centerY * Math.sin(radian)
            y = centerY + centerY * Math.cos(radian) + centerX * Math.sin(radian)
        } else {
            x = centerX - centerX * Math.cos(radian) + centerY * Math.sin(radian)
            y = centerY - centerY * Math.cos(radian) + centerX * Math.sin(radian)
        }
        return PointF(this.x + x.toFloat(), this.y + y.toFloat())
    }

    fun setScaleBitmap(scale: Float) {
        val oldWidth = bitmapWidth
        val oldHeight = bitmapHeight
        // Height is rebuilt from aspectRatio rather than scaled, and x and y move by half the size
        // change to keep the centre: width 200 at scale 1.5 becomes 300, so x shifts by -50.
        bitmapWidth = (oldWidth * scale).toInt()
        bitmapHeight = (bitmapWidth * aspectRatio).toInt()
        layoutParams.width = bitmapWidth
        layoutParams.height = bitmapHeight
        x += (oldWidth - bitmapWidth) / 2
        y += (oldHeight - bitmapHeight) / 2
        requestLayout()
    }

    fun flip() {
        // Mirrors by toggling scaleX between 1 and -1.
        if (flipped) {
            flipped = false
            scaleX = 1f
        } else {
            flipped = true
            scaleX = -1f
        }
    }

    override val isReady: Boolean get() {
        return flipped
    }
}
