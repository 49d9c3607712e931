/*
 * Draws a round record button as three layers: a filled background circle, a filled inner point
 * and a progress ring that sweeps clockwise from startAngle. Pressing the button grows the
 * background, shrinks the point, then fills the ring over progressDuration; releasing animates all
 * three back. Radii left unset in XML are filled in by onMeasure before the first touch builds the
 * lazy animators. Touches go both to a GestureDetectorCompat and to onTouchEvent: a long press
 * starts recording through the listener's activity, release stops it and opens the result screen,
 * and a single tap takes a picture at most once per second.
 */
package com.qb.effect.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.effect.base.BaseBarGLActivity
import com.yimo.qbxja.R
import util.ClickUtils
import kotlin.math.ceil
import kotlin.math.min

class CameraButton : View {
    private var gestureDetector: GestureDetectorCompat? = null
    private var viewHeight = 0
    private var viewWidth = 0
    private var progressTouchListener: OnProgressTouchListener? = null
    private val paint = Paint()
    private var progress = 0
    /**
     * Set only by onLongPress; onPressRelease reads it to tell a recording release from a plain
     * tap or short press.
     */
    private var isPressing = false

    /**
     * A value of -1 means the XML attribute was absent; onMeasure then derives the radius from the
     * view size.
     */
    private var baseRadius = 0
    private var maxRadius = 0
    private var currentRadius = 0f
    private var backgroundDuration: Long = 0
    private var fillColor = 0

    private var pointStartRadius = 0
    private var pointEndRadius = 0
    var pointRadius = 0f
    private var pointDuration: Long = 0
    private var innerColor = 0

    private var startAngle = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var maxProgress = 100
    private var progressDuration = 0
    /**
     * Lazy, so duration and end value are read on first use and later changes to progressDuration
     * or maxProgress are not picked up.
     */
    private val progressAnim: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            duration = progressDuration.toLong()
            setIntValues(0, maxProgress)
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Int
                postInvalidateOnAnimation()
            }
        }
    }
    /**
     * Reads baseRadius and maxRadius when first built on the first ACTION_DOWN, so onMeasure must
     * have replaced any -1 defaults by then.
     */
    private val backgroundAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = backgroundDuration
            setFloatValues(baseRadius.toFloat(), maxRadius.toFloat())
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentRadius = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    private val pointAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = pointDuration
            setFloatValues(pointStartRadius.toFloat(), pointEndRadius.toFloat())
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pointRadius = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * The background and point animations start together, and the ring starts filling only after
     * the background animation ends.
     */
    private val animSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(backgroundAnim).with(pointAnim).before(progressAnim)
        }
    }

    /**
     * Its start and end values are set in onPressRelease just before each start, from the values
     * being drawn at that moment.
     */
    private val resetBackgroundAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentRadius = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    private val resetPointAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pointRadius = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Zero duration, so the ring clears at once while the circles take 200 ms to shrink.
     */
    private val resetProgressAnim: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            duration = 0
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Int
                postInvalidateOnAnimation()
            }
        }
    }

    private val resetAnimSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(resetBackgroundAnim)
                .with(resetPointAnim)
                .with(resetProgressAnim)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CameraRecordButton)
        fillColor = ta.getColor(
            R.styleable.CameraRecordButton_background_color, ContextCompat.getColor(context, R.color.color_white_70)
        )
        baseRadius = ta.getDimensionPixelSize(
            R.styleable.CameraRecordButton_background_normal_radius, -1
        )
        // The drawn radii start at their resting values so the first frame matches the unpressed
        // state.
        currentRadius = baseRadius.toFloat()
        maxRadius = ta.getDimensionPixelSize(
            R.styleable.CameraRecordButton_background_pressed_radius, -1
        )
        backgroundDuration = ta.getInt(
            R.styleable.CameraRecordButton_background_duration, 500
        ).toLong()

        innerColor = ta.getColor(
            R.styleable.CameraRecordButton_point_color, Color.WHITE
        )
        pointStartRadius = ta.getDimensionPixelSize(
            R.styleable.CameraRecordButton_point_normal_radius, -1
        )
        pointEndRadius = ta.getDimensionPixelSize(
            R.styleable.CameraRecordButton_point_pressed_radius, -1
        )
        pointRadius = pointStartRadius.toFloat()
        pointDuration = ta.getInt(
            R.styleable.CameraRecordButton_point_duration, 300
        ).toLong()

        strokeColor = ta.getColor(
            R.styleable.CameraRecordButton_progress_color, Color.parseColor("#27B24A")
        )
        strokeWidth = ta.getDimensionPixelSize(
            R.styleable.CameraRecordButton_progress_width, -1
        )
        startAngle = ta.getInt(R.styleable.CameraRecordButton_progress_start_angle, 270)
        progressDuration = ta.getInt(
            R.styleable.CameraRecordButton_progress_duration, 10 * 1000
        )
        ta.recycle()

        // Long press is enabled so onLongPress can fire and start recording while the finger is
        // still down.
        gestureDetector = GestureDetectorCompat(context, GestureListener()).apply {
            setIsLongpressEnabled(true)
        }
    }


    /**
     * Layers are drawn in order, so the inner point covers the centre of the background and the
     * ring is drawn over both.
     */
    override fun onDraw(canvas: Canvas) {
        val backgroundRadius = currentRadius
        // 画背景圆形按钮
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        val centerX = floatViewWidth / 2f
        val centerY = floatViewHeight / 2f
        canvas.drawCircle(
            centerX,
            centerY,
            backgroundRadius,
            paint
        )

        // 画中间实心按钮
        val innerRadius = pointRadius
        paint.color = innerColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(
            floatViewWidth / 2f,
            floatViewHeight / 2f,
            innerRadius,
            paint
        )

        // 画外环
        val sweepProgress = progress.toFloat() / maxProgress
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // The arc bounds are inset by half the stroke so the full stroke width stays inside the
        // view.
        val padding = strokeWidth / 2f
        // With maxProgress 100 and progress 50, the sweep is 180 degrees, starting at startAngle
        // (270 by default, the top) and going clockwise.
        canvas.drawArc(
            padding,
            padding,
            floatViewWidth - padding,
            floatViewHeight - padding,
            startAngle.toFloat(),
            360 * sweepProgress,
            false,
            paint
        )

        super.onDraw(canvas)
    }

    /**
     * Defaults are derived only when both sizes are non-zero and only for radii still at -1, so
     * XML values always win.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewHeight = resolveSize(heightMeasureSpec)
        viewWidth = resolveSize(widthMeasureSpec)

        if (viewHeight != 0 && viewWidth != 0) {
            if (baseRadius == -1) {
                // The integer halving comes before the factor: for a 200 by 300 view, min 200 / 2
                // = 100, times 0.8 gives a base radius of 80, while maxRadius is 100.
                baseRadius = ceil(min(viewHeight, viewWidth) / 2 * 0.8).toInt()
                currentRadius = baseRadius.toFloat()
            }
            if (maxRadius == -1) {
                maxRadius = min(viewHeight, viewWidth) / 2
            }
            if (pointStartRadius == -1) {
                pointStartRadius = ceil(min(viewHeight, viewWidth) / 2 * 0.6).toInt()
                pointRadius = pointStartRadius.toFloat()
            }
            if (pointEndRadius == -1) {
                pointEndRadius = ceil(min(viewHeight, viewWidth) / 2 * 0.4).toInt()
            }
            // The default stroke width is 9 pixels, not scaled by screen density.
            if (strokeWidth == -1) {
                strokeWidth = 9
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every event is passed to the gesture detector first so it can detect taps and long presses
     * alongside the animation handling here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press is ignored while either sequence is still running, so the grow and
                // reset animations never overlap.
                if (!animSet.isRunning && !resetAnimSet.isRunning) {
                    animSet.start()
                }
                // Returning true on down makes the view receive the later move, up and cancel
                // events.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onPressRelease()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called on both up and cancel, so a cancelled gesture also stops recording and launches the
     * result screen.
     */
    private fun onPressRelease() {
        // The recording branch runs only after a long press, so a short press or tap only triggers
        // the visual reset.
        if (isPressing) {
            isPressing = false
            val listener = progressTouchListener
            if (listener != null) {
                // The listener must be a BaseBarGLActivity.ProgressTouchListener, since its
                // activity is reached through this cast.
                val activity = (listener as BaseBarGLActivity.ProgressTouchListener).activity
                activity.findViewById<View>(R.id.touchView).visibility = View.GONE
                activity.setRecording(false)
                val path = activity.resultFilePath
                // The result screen opens only when the activity has a file path, passing it with
                // type 2.
                if (path != null) {
                    val intent = Intent(activity, SavePictureResultActivity::class.java)
                    intent.putExtra("result_file_path", path)
                    intent.putExtra("result_file_type", 2)
                    activity.startActivity(intent)
                }
            }
        }

        // When the press is released before the full sequence ends, the reset starts from the
        // values the view is drawing now, not from the max values, so the circles shrink back
        // without a jump. If animSet already finished, the ring is full and the same reset runs.
        if (animSet.isRunning || progress == maxProgress) {
            animSet.cancel()
            resetBackgroundAnim.setFloatValues(currentRadius, baseRadius.toFloat())
            resetPointAnim.setFloatValues(pointRadius, pointStartRadius.toFloat())
            resetProgressAnim.setIntValues(progress, 0)
            resetAnimSet.start()
        }
    }

    /**
     * Inner class so its callbacks can read and set isPressing and progressTouchListener on the
     * owning button.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Shows the activity's touchView overlay and switches recording on; onPressRelease undoes
         * both when the finger lifts.
         */
        override fun onLongPress(e: MotionEvent) {
            isPressing = true
            postInvalidate()
            val listener = progressTouchListener
            if (listener != null) {
                val activity = (listener as BaseBarGLActivity.ProgressTouchListener).activity
                activity.findViewById<View>(R.id.touchView).visibility = View.VISIBLE
                activity.setRecording(true)
            }
        }

        /**
         * Fires only after the detector rules out a double tap, and clears isPressing so a later
         * release does not act as the end of a recording.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            isPressing = false
            val listener = progressTouchListener
            if (listener != null) {
                val activity = (listener as BaseBarGLActivity.ProgressTouchListener).activity
                val currentClickTime = System.currentTimeMillis()
                // 限制抓拍太快
                val tooSoon = currentClickTime - ClickUtils.lastClickTime < 1000L
                // The time is stored even when the tap is refused, so taps at 0, 800 and 1500 ms
                // take only the first picture: 800 and 1500 are each under a second after the tap
                // before.
                ClickUtils.lastClickTime = currentClickTime
                if (!tooSoon) {
                    activity.takePicture()
                }
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Both EXACTLY and AT_MOST use the given size, so wrap_content fills the space the parent
     * offers.
     */
    private fun resolveSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> size
            // With no limit from the parent, the view assumes 150 pixels, which gives a maxRadius
            // of 75.
            MeasureSpec.UNSPECIFIED -> 150
            else -> 0
        }
    }

    private val floatViewHeight: Float
        get() = viewHeight.toFloat()

    private val floatViewWidth: Float
        get() = viewWidth.toFloat()

    /**
     * The listener is what gives this view access to the activity, and passing null turns off
     * recording and capture while keeping the animations.
     */
    fun setOnProgressTouchListener(listener: OnProgressTouchListener?) {
        progressTouchListener = listener
    }

    /**
     * Has no members; the view only uses it as a handle, cast to the activity's listener type.
     */
    interface OnProgressTouchListener {
    }
}
