/*
 * Horizontal layout manager that places items side by side and handles scrolling by hand.
 * `onLayoutChildren` lays out every item starting at x = 0. `scrollHorizontallyBy` adds the next
 * or previous item when a gap opens at an edge and clamps travel so the first and last items stop
 * flush with the view. It then shifts all children and recycles those pushed past the edge being
 * left behind. Children must stay in left-to-right order, because the edge checks read the first
 * and last child.
 */
package com.qb.camera.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LooperLayoutManager constructor() : LinearLayoutManager(null) {

    /**
     * Children wrap their content in both directions unless they bring their own params.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount <= 0) {
            return
        }
        // The pre-layout pass is skipped; only the real layout places views.
        if (state.isPreLayout) {
            return
        }
        // Every position is laid out again from x = 0, so a relayout returns the row to its start
        // whatever the scroll offset was.
        detachAndScrapAttachedViews(recycler)
        var offsetX = 0
        for (i in 0 until itemCount) {
            val itemView = recycler.getViewForPosition(i)
            addView(itemView)
            measureChildWithMargins(itemView, 0, 0)
            val measuredWidth = getDecoratedMeasuredWidth(itemView)
            val measuredHeight = getDecoratedMeasuredHeight(itemView)
            val l: Int = offsetX
            val t: Int = 0
            val r: Int = offsetX + measuredWidth
            val b: Int = measuredHeight
            // Each child's top is 0 and its left is the running `offsetX`; widths 100 and 150 give
            // 0..100 and 100..250.
            layoutDecorated(itemView, l, t, r, b)
            offsetX += measuredWidth
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return true;
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        var travel: Int
        // A positive `dx` moves the content left to reveal items on the right.
        if (dx > 0) {
            val endView = getChildAt(childCount - 1)
            if (endView != null) {
                val position = getPosition(endView)
                val viewRight: Int = endView.right
                // A gap is open at the right; on the last item travel is 0, otherwise the next
                // item is fetched to fill the gap.
                if (viewRight < width) {
                    var nextView: View? = null
                    if (position == itemCount - 1) {
                        travel = 0
                    } else {
                        val nextPosition = position + 1
                        nextView = recycler.getViewForPosition(nextPosition)
                        travel = dx
                    }
                    //右侧空出时在末尾补上下一个item
                    if (nextView != null) {
                        addView(nextView)
                        measureChildWithMargins(nextView, 0, 0)
                        val width = getDecoratedMeasuredWidth(nextView)
                        val height = getDecoratedMeasuredHeight(nextView)
                        layoutDecorated(
                            nextView,
                            endView.right,
                            0,
                            endView.right + width,
                            height
                        )
                    }
                } else {
                    // The clamp lands the last item's right edge on the view's right edge: with
                    // right 1200, width 1080 and dx 200, travel is 120.
                    travel = if (position == itemCount - 1) minOf(dx, viewRight - width) else dx
                }
            } else {
                travel = 0
            }
        } else {
            val startView = getChildAt(0)
            if (startView != null) {
                val position = getPosition(startView)
                val viewLeft: Int = startView.left
                if (viewLeft < 0) {
                    // The clamp lands the first item's left edge at 0: with left −50 and dx −80,
                    // travel is −50.
                    travel = if (position == 0) maxOf(dx, viewLeft) else dx
                } else {
                    var previousView: View? = null
                    if (position == 0) {
                        travel = 0
                    } else {
                        val previousPosition = position - 1
                        previousView = recycler.getViewForPosition(previousPosition)
                        travel = dx
                    }
                    //左侧空出时在开头补上前一个item
                    if (previousView != null) {
                        // Index 0 keeps the new child first, preserving left-to-right order.
                        addView(previousView, 0)
                        measureChildWithMargins(previousView, 0, 0)
                        val width = getDecoratedMeasuredWidth(previousView)
                        val height = getDecoratedMeasuredHeight(previousView)
                        layoutDecorated(
                            previousView,
                            startView.left - width,
                            0,
                            startView.left,
                            height
                        )
                    } else {
                        travel = 0
                    }
                }
            } else {
                travel = 0
            }
        }

        // Returning 0 tells RecyclerView nothing moved, so the gesture or fling stops at that end.
        if (travel == 0) {
            return 0
        }

        //平移容器内的item
        offsetChildrenHorizontal(-travel)

        //回收已经移出屏幕的view
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child != null) {
                // Only the edge being scrolled away from is checked: moving left recycles children
                // whose right edge is below 0, moving right recycles those whose left edge is past
                // the view's width.
                if (dx > 0) {
                    if (child.right < 0) {
                        removeAndRecycleView(child, recycler)
                    }
                } else if (child.left > width) {
                    removeAndRecycleView(child, recycler)
                }
            }
        }
        // RecyclerView treats a value smaller than `dx` as the amount actually scrolled.
        return travel
    }
}
