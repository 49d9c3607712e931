/*
 * A seek bar whose touch input can be switched off. setTouch sets a flag that onTouchEvent checks.
 * While the flag is off, every touch event is returned unhandled, so the user cannot drag the bar.
 */
package com.qb.camera.module.upgrade

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.yimo.qbxja.R

class DownloadProgress : AppCompatSeekBar {

    /**
     * The two-argument constructor passes R.attr.seekBarStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.seekBarStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Starts true, so the bar behaves as a normal seek bar until setTouch(false) is called.
     */
    private var touchEnabled = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setTouch(touch: Boolean) {
        touchEnabled = touch
    }

}
