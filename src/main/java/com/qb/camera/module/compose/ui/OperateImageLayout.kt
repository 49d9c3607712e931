/*
 * Turns touches on a full-size touch view into callbacks. A move while a figure is framed reports
 * the finger's step since the last event, and lifting reports the lift point even with nothing
 * framed. The selection lives in image: setImageInfo sizes the frame to the figure's bitmap,
 * updateLayout positions it after layout, and clearImage drops it. The owner supplies behaviour
 * through the four listener fields, and null listeners are skipped.
 */
package com.qb.camera.module.compose.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import adapter.ViewClickListener
import app.ui.listener.TaskRunner
import app.ui.repair.ImageEditable
import com.yimo.qbxja.R

/**
 * Layer above the placed figures: dragging moves the selected figure, a tap selects one, and the
 * frame around the selection carries the delete and flip buttons.
 */
class OperateImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField var onCloseListener: (() -> Unit)? = null
    @JvmField var onFlipListener: (() -> Unit)? = null
    @JvmField var onMoveListener: ((Float, Float) -> Unit)? = null
    @JvmField var onActionUpListener: ((Float, Float) -> Unit)? = null

    private val layoutOperate: View
    private val layoutHelp: View
    private var image: ImageEditable? = null
    /**
     * Previous touch position, updated on every event so each move reports only the step since the
     * last one.
     */
    private var lastX = 0f
    private var lastY = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_operate_image, this, true)
        layoutOperate = findViewById(R.id.layoutOperate)
        layoutHelp = findViewById(R.id.layoutHelp)
        findViewById<View>(R.id.imgCloseOp).setOnClickListener(ViewClickListener(this, 5))
        findViewById<View>(R.id.imgFlipOp).setOnClickListener { onFlipListener?.invoke() }
        // The guide hides itself on a tap.
        layoutHelp.setOnClickListener { it.visibility = View.GONE }
        findViewById<View>(R.id.touchView).setOnTouchListener(::onTouch)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // For example, going from (100, 50) to (112, 47) reports (12, -3). With no figure
            // framed, moves report nothing.
            MotionEvent.ACTION_MOVE -> if (image != null) onMoveListener?.invoke(event.x - lastX, event.y - lastY)
            MotionEvent.ACTION_UP -> onActionUpListener?.invoke(event.x, event.y)
        }
        lastX = event.x
        lastY = event.y
        // Consumes every event so that MOVE and UP keep arriving after DOWN.
        return true
    }

    fun setOnCloseListener(listener: () -> Unit) { onCloseListener = listener }
    fun setOnFlipListener(listener: () -> Unit) { onFlipListener = listener }
    fun setOnMoveListener(listener: (Float, Float) -> Unit) { onMoveListener = listener }
    fun setOnActionUpListener(listener: (Float, Float) -> Unit) { onActionUpListener = listener }

    /** Frames the given figure. */
    fun setImageInfo(editable: ImageEditable) {
        image = editable
        // The frame takes the figure's bitmap size in pixels.
        layoutOperate.layoutParams.width = editable.bitmapWidth
        layoutOperate.layoutParams.height = editable.bitmapHeight
        layoutOperate.requestLayout()
        updateLayout()
    }

    /** Moves the frame onto the figure once the frame has its size. */
    fun updateLayout() {
        // Posted so the positioning runs after requestLayout has given the frame its new size.
        image?.let { layoutOperate.post(TaskRunner(layoutOperate, it, 2)) }
    }

    fun clearImage() {
        image = null
        layoutOperate.visibility = View.GONE
    }

    /** The delete button: the frame goes; the listener removes the figure. */
    fun close() {
        // Only hides the frame. image stays set, so moves still reach onMoveListener until
        // clearImage.
        layoutOperate.visibility = View.GONE
    }

    fun showGuide() {
        layoutHelp.visibility = View.VISIBLE
    }
}
