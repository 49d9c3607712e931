/*
 * A LinearLayoutManager that reports no scrolling on either axis, so its RecyclerView never
 * scrolls itself.
 */
package com.qb.camera.module.home.ui

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLayoutManager(activity: Activity) : LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false

}
