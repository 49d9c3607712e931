package com.qb.camera.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal layout manager whose smooth scroll brings the target item to the start of the list.
 */
class TopLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // recyclerView!! throws if the scroll is requested without a RecyclerView.
        val smoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
            // SNAP_TO_START lines the target up with the list's start instead of scrolling only
            // until it is visible.
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
