/*
 * Keeps a fixed 4:3 editing area with a background image, a foreground image and an
 * OperateImageLayout stacked at full size, plus a list of figure views in which selectedIndex
 * marks the chosen one, -1 meaning none. The operate layer reports close, flip, move and touch-up
 * gestures through callbacks wired in initViews. Each callback first checks selectedIndex against
 * the list bounds, acts on the selected figure, and then keeps the operate layer in step through
 * setImageInfo, clearImage or updateLayout.
 */
package com.qb.camera.module.compose.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.repair.ImageEditable
import app.util.AbTestHelper

class ComposeEditableLayout : FrameLayout {

    val TAG = "ComposeEditableLayout"

    lateinit var mImgBackground: AppCompatImageView
    lateinit var mImgForeground: AppCompatImageView

    var backgroundBitmap: Bitmap? = null
    var foregroundBitmap: Bitmap? = null

    /**
     * Height is the screen width times 4/3 in integer arithmetic, so a width of 1080 gives a
     * height of 1440; every child and the measured size use this pair.
     */
    private val width = AbTestHelper.getScreenWidth()
    private val height = AbTestHelper.getScreenWidth() * 4 / 3
    val layoutWidth get() = width
    val layoutHeight get() = height

    lateinit var mLayoutOperate: OperateImageLayout

    /**
     * List order decides hit priority, because the touch-up test checks the last entry first and
     * so treats it as topmost; selectedIndex indexes this list.
     */
    val imageViews = ArrayList<FigureImageView>()

    var selectedIndex = -1

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    val paint = Paint()

    private fun initViews() {

        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth =
            resources.getDimension(com.yimo.qbxja.R.dimen.dp_1)

        clipChildren = false

        // Children are added in drawing order, background then foreground then the operate layer,
        // so among these three the operate layer draws on top and gets touches first.
        mImgBackground = AppCompatImageView(context)
        var lp = LayoutParams(width, height)
        lp.gravity = Gravity.START or Gravity.TOP
        addView(mImgBackground, lp)

        mImgForeground = AppCompatImageView(context)
        lp = LayoutParams(width, height)
        lp.gravity = Gravity.START or Gravity.TOP
        addView(mImgForeground, lp)

        mLayoutOperate = OperateImageLayout(context)
        lp = LayoutParams(width, height)
        lp.gravity = Gravity.START or Gravity.TOP
        addView(mLayoutOperate, lp)

        // Removes the selected figure from both the view tree and the list, then selects the last
        // remaining entry; with [A, B, C] and B selected, C moves to index 1 and becomes selected.
        // If no figure remains, selectedIndex stays -1 and the operate layer stays cleared.
        mLayoutOperate.setOnCloseListener {
            if (selectedIndex < 0 || selectedIndex >= imageViews.size) return@setOnCloseListener
            removeView(imageViews[selectedIndex])
            imageViews.removeAt(selectedIndex)
            selectedIndex = -1
            mLayoutOperate.clearImage()
            if (imageViews.isNotEmpty()) {
                selectedIndex = imageViews.size - 1
                mLayoutOperate.setImageInfo(imageViews[selectedIndex])
            }
        }

        mLayoutOperate.setOnFlipListener {
            if (selectedIndex < 0 || selectedIndex >= imageViews.size) return@setOnFlipListener
            imageViews[selectedIndex].flip()
        }

        // Setting View.x and View.y changes the translation, so the figure shifts by dx and dy
        // without a layout pass; updateLayout runs after both coordinates have changed.
        mLayoutOperate.setOnMoveListener { dx, dy ->
            if (selectedIndex < 0 || selectedIndex >= imageViews.size) return@setOnMoveListener
            imageViews[selectedIndex].x = imageViews[selectedIndex].x + dx
            imageViews[selectedIndex].y = imageViews[selectedIndex].y + dy
            mLayoutOperate.updateLayout()
        }

        // With fewer than two figures a tap never changes the selection.
        mLayoutOperate.setOnActionUpListener { x, y ->
            if (imageViews.size < 2) return@setOnActionUpListener
            var hitIndex = -1
            for (i in imageViews.size - 1 downTo 0) {
                // The eight values are read as four points in the order 0-1, 2-3, 6-7, 4-5, so the
                // edges 1->2, 2->3, 3->4 and 4->1 walk around the quadrilateral. The touch point
                // is truncated to whole pixels before the test.
                val corners = imageViews[i].getMatrixValues()
                val x1 = corners[0]
                val y1 = corners[1]

                val x2 = corners[2]
                val y2 = corners[3]

                val x3 = corners[6]
                val y3 = corners[7]

                val x4 = corners[4]
                val y4 = corners[5]

                val a1 = crossProduct(x1, y1, x2, y2, x.toInt().toFloat(), y.toInt().toFloat())
                val a2 = crossProduct(x3, y3, x4, y4, x.toInt().toFloat(), y.toInt().toFloat())
                val a3 = crossProduct(x2, y2, x3, y3, x.toInt().toFloat(), y.toInt().toFloat())
                val a4 = crossProduct(x4, y4, x1, y1, x.toInt().toFloat(), y.toInt().toFloat())
                // Opposite edges 1->2 and 3->4 run in opposite directions, so a point between them
                // gives cross products of the same sign; the same holds for 2->3 and 4->1. A point
                // exactly on an edge gives zero and is not a hit.
                if (a1 * a2 > 0 && a3 * a4 > 0) {
                    hitIndex = i
                    break
                }
            }
            Log.i(TAG, "LayoutOperate onActionUpListener ${hitIndex}")
            if (hitIndex != -1) {
                if (selectedIndex != hitIndex) {
                    selectedIndex = hitIndex
                    mLayoutOperate.setImageInfo(imageViews[selectedIndex])
                }
            } else {
                selectedIndex = hitIndex
                mLayoutOperate.clearImage()
            }
        }
    }

    /**
     * The result is always the fixed width and height, whatever the parent's spec; super still
     * runs so the children get measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    // The sign tells on which side of the edge (x1, y1) -> (x2, y2) the point (x, y) lies.
    fun crossProduct(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x: Float,
        y: Float,
    ): Float {
        // For the edge (0,0)->(10,0), the point (5,5) gives 5*10 - 5*0 = 50 and the point (5,-5)
        // gives -50.
        return (y - y1) * (x2 - x1) - (x - x1) * (y2 - y1)
    }

    fun isImageListEmpty(): Boolean {
        return imageViews.isEmpty()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }
}
