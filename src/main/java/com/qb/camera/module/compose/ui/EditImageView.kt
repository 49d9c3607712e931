/*
 * Shows a bitmap inside an inflated layout and handles its own touches. A down is accepted only
 * when it lands on the imgScaleOp child. While two fingers are down, moves keep the view's centre
 * where it was when the second finger landed. getXY finds where the top-left of the view's rotated
 * bounds falls relative to its unrotated box.
 */
package com.qb.camera.module.compose.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.drawable.BitmapDrawable
import com.qb.camera.databinding.LayoutEditImageBinding
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class EditImageView : ConstraintLayout {

    private lateinit var _binding: LayoutEditImageBinding

    /**
     * Runs after the superclass constructor in both constructors, so context is already set;
     * hitRect and the later property initialisers run after it, in source order.
     */
    init {
        _binding = LayoutEditImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val hitRect = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun setImageUrl(url: String) {
    }

    fun setImageBitmap(resource: Bitmap) {
        binding.img.setImageBitmap(resource)
    }

    fun getBitmap(): Bitmap {
        // Works only once the image holds a BitmapDrawable, as it does after setImageBitmap; the
        // cast throws if there is no drawable or it is another kind.
        return (binding.img.drawable as BitmapDrawable).bitmap
    }

    fun getBitmapRotate(): Float {
        return rotation
    }

    /**
     * Gives the Euclidean distance between the first two pointers, so (0,0) and (3,4) give 5.0;
     * any pointer count other than two returns 0.0.
     */
    fun pointerDistance(event: MotionEvent): Double {
        var distance = 0.0

        if (event.pointerCount == 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)

            distance = sqrt((x * x + y * y).toDouble())
        }

        return distance
    }

    private var onCloseListener: (() -> Unit)? = null

    fun setOnCloseListener(onCloseListener: () -> Unit) {
        this.onCloseListener = onCloseListener
    }

    var defaultAngle = 0f

    fun getXY(): PointF {
        val centerX = width / 2
        val centerY = height / 2
        // Kotlin's % keeps the sign, so a rotation of -30 stays -30 here and is lifted to 330
        // below, which keeps the angle in [0, 360).
        var angle = rotation % 360
        if (angle < 0) {
            angle += 360
        }
        // For a 200x100 view at 90 degrees, cos is 0 and sin is 1, giving x = 100 - 50 = 50 and y
        // = 50 - 100 = -50, the top-left of the 100x200 box the view turns into.
        val radian = Math.toRadians(angle.toDouble())
        var x = 0.0
        var y = 0.0

        if (angle <= 90) {
            // Top-left of the rotated view's bounds about the centre; each branch uses the signs
            // of its quadrant's cos and sin.
            x = centerX - cos(radian) * centerX - sin(radian) * centerY
            y = centerY - cos(radian) * centerY - sin(radian) * centerX
        } else if (angle > 90 && angle <= 180) {
            x = cos(radian) * centerX + centerX - sin(radian) * centerY
            y = cos(radian) * centerY + centerY - sin(radian) * centerX
        } else if (angle > 180 && angle <= 270) {
            x = cos(radian) * centerX + centerX + sin(radian) * centerY
            y = cos(radian) * centerY + centerY + sin(radian) * centerX
        } else {
            x = centerX - cos(radian) * centerX + sin(radian) * centerY
            y = centerY - cos(radian) * centerY + sin(radian) * centerX
        }
        Log.i("kzhu", "getXY " + rotation + " " + x + " " + y + " " + this.x + " " + binding.root.x)
        return PointF(x.toFloat(), y.toFloat())
    }

    var mOriginalX = 0f
    var mOriginalY = 0f
    var mOriginalRawX = 0f
    var mOriginalRawY = 0f
    private var multiTouching = false

    private var startX = 0f
    private var startY = 0f
    private var startWidth = 0f
    private var startHeight = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            // getHitRect gives imgScaleOp's bounds in its parent's coordinates, and those are
            // compared with this view's local down point. Returning true makes this view the
            // target for the rest of the gesture; returning false lets the rest of the gesture go
            // elsewhere.
            MotionEvent.ACTION_DOWN -> {
                Log.i("kzhu", "ACTION_DOWN ?????")
                val downX = event.x
                val downY = event.y
                binding.imgScaleOp.getHitRect(hitRect)
                return hitRect.contains(downX.toInt(), downY.toInt())
            }

            MotionEvent.ACTION_MOVE -> {
                // Runs only after a second pointer has gone down and while the fingers are more
                // than 2 pixels apart.
                if (multiTouching && event.pointerCount >= 2) {
                    val zoomPointer = pointerDistance(event)
                    if (abs(0.0 - zoomPointer) > 2) {
                        // Shifts back by half the size change so the centre stays put; startX 100,
                        // startWidth 200 and a current width of 240 give x = 80.
                        x = startX + 0.5f * (startWidth - width)
                        y = startY + 0.5f * (startHeight - height)
                        Log.i("kzhu", "move before " + 0.0 + " " + zoomPointer)
                        binding.root.requestLayout()
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                Log.i("kzhu", "ACTION_POINTER_DOWN ?????")
                // Records the position and size at the moment the second finger lands, and the
                // move branch measures against these values.
                multiTouching = true
                startX = x
                startY = y
                startWidth = width.toFloat()
                startHeight = height.toFloat()
                binding.root.requestLayout()
            }
        }
        // Once the down has been accepted, returning false here does not stop later events of the
        // gesture from arriving.
        return false
    }

    private val binding: LayoutEditImageBinding get() = _binding
}
