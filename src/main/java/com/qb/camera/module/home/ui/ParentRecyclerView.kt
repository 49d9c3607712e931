/*
 * Outer vertical list whose own drags and flings are shared with the inner template list currently
 * shown in its category row. A touch drag goes through dispatchNestedPreScroll before the list
 * scrolls itself. That method hands dy to the inner list when the outer list is at its end, or
 * when the inner list can still go back, and offers the rest to ancestors. Flings are replaced in
 * dispatchNestedPreFling by an OverScroller run, which computeScroll spends frame by frame on
 * whichever list can still move; a new ACTION_DOWN stops it.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.EaseOutQuintInterpolator
import com.qb.camera.module.home.adapter.MultiTypeAdapter

class ParentRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    /**
     * Uses 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Fling positions come from this scroller with an ease-out-quint curve instead of from
        // RecyclerView's own fling.
        scroller = OverScroller(context, EaseOutQuintInterpolator.INSTANCE)
    }

    val scroller: OverScroller
    /**
     * Last scroller position seen by computeScroll; reset to 0 each time a fling starts.
     */
    var lastScrollY = 0
    /**
     * Returns null when the adapter is not a MultiTypeAdapter or any link in the chain to the
     * current inner list is null.
     */
    fun findActiveChild():View?{
        //取当前显示的子列表
        val activeChild:View? =
            (this.getAdapter() as? MultiTypeAdapter)?.categoryViewHolder?.masterplateLayout?.getCurrentChildRecyclerView()
        return activeChild
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val currY = scroller.currY
            // For example, currY going 0, 40, 70 gives deltas of 40 and then 30 on consecutive
            // frames.
            val dy = currY - lastScrollY // 滚动偏移量
            lastScrollY = currY //记录一下上一次的位置
            val activeChild = findActiveChild()
            // Moving content forward: the outer list scrolls until it reaches its end, then the
            // inner list takes over, and the fling stops once neither can move.
            if (dy > 0) {
                if( this.canScrollVertically(1)){
                    scrollBy(0, dy)
                }else if (activeChild != null && activeChild.canScrollVertically(1)) {
                    activeChild.scrollBy(0, dy)
                }else{
                    if(!scroller.isFinished){
                        scroller.abortAnimation()
                    }
                }
            }
            // Moving content back: the inner list returns to its top first, then the outer list
            // scrolls.
            if (dy < 0) {
                if ( activeChild != null && activeChild.canScrollVertically(-1)) {
                    activeChild.scrollBy(0, dy)
                }else if(this.canScrollVertically(-1)){
                    scrollBy(0, dy)
                }else{
                    if(!scroller.isFinished){
                        scroller.abortAnimation()
                    }
                }
            }
            // Requests another frame so computeScroll keeps running until the scroller finishes or
            // is aborted.
            this@ParentRecyclerView.invalidate()
        }
        super.computeScroll()
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        lastScrollY = 0
        // Starts at 0 with unbounded limits, so only the velocity sets the distance; returning
        // true makes RecyclerView skip its own fling for this gesture.
        scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        this@ParentRecyclerView.invalidate()
        return true
    }

    /**
     * Scratch array for what ancestors consume; it is reused and overwritten on each call.
     */
    private val consumed = IntArray(2)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumedOut: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        var hasScroll = false
        val isTouch = type == ViewCompat.TYPE_TOUCH
        if (isTouch) {
            //判断子控件是否消耗

            val activeChild = if (dy > 0 && !this.canScrollVertically(1))
                findActiveChild()
            else
                null
            if (activeChild != null) {
                Log.e("jdoe", "up-->${activeChild} ${dy}")
                // The inner list is given the whole dy, and all of it is reported as consumed.
                activeChild.scrollBy(0, dy)
                consumedOut?.let {
                    it[1] = dy
                }
                hasScroll = true
            }
            // Backward drags go to the inner list first, as long as it is not at its top.
            if (dy < 0) {
                val activeChild = findActiveChild()
                if (activeChild != null) {
                    (activeChild ).let {
                        Log.e("jdoe","down..... ${it.canScrollVertically(-1)} ${dy}")
                        if (it.canScrollVertically(-1)) {
                            it.scrollBy(0, dy)
                            consumedOut?.let {
                                it[1] = dy
                            }
                            hasScroll = true
                        }
                    }
                }
            }
        }
        // Only the part the inner list did not consume goes to ancestors. For example, a dy of 30
        // fully taken by the child leaves 0, and a null consumedOut passes the full dy.
        val hasScrolled = super.dispatchNestedPreScroll(
            dx,
            dy - (consumedOut?.get(1) ?: 0),
            consumed,
            offsetInWindow,
            type
        )
        consumedOut?.let {
            // Adds what the ancestors took to the child's share, so the caller sees the total.
            it[1] += consumed[1]
        }
        if (dy > 0 && consumedOut!=null) {
            Log.e("jdoe","up-->${(hasScroll or hasScrolled)} ${consumedOut[0]} ${consumedOut[1]}")
        }
        // True if either the inner list or an ancestor consumed any of the scroll.
        return hasScroll or hasScrolled
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.actionMasked==MotionEvent.ACTION_CANCEL){
            Log.e("rlee","cancel")
        }
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {//当一个fling没有结束，之后要进行一个新的fling的时候，前面的fling需要停止
            if (!this@ParentRecyclerView.scroller.isFinished) {
                this@ParentRecyclerView.scroller.abortAnimation() //停止当前fling动画的执行
            }
        }

        val handled = super.dispatchTouchEvent(ev)
        Log.e("rlee","dispatchTouchEvent-->${handled}")
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }
}
