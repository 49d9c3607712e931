/*
 * Keeps the category tab row in step with the content row. On each scroll it takes the first
 * attached content child and finds the category whose `code` equals that item's `parentCode`. It
 * then selects that tab and scrolls the tab row to it.
 */
package com.qb.camera.widget

import androidx.recyclerview.widget.RecyclerView
import com.qb.camera.module.camera.adapter.CategoryAdapter
import app.camera.entity.CameraConfigItem
import app.util.AbTestHelper

class ContentScrollListener(
    val contentList: ArrayList<CameraConfigItem>,
    val categoryList: ArrayList<CameraConfigItem>,
    val categoryAdapter: CategoryAdapter,
    val layoutManager: CenterLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Uses the first attached child as the current item; with no children nothing is selected.
        val firstView = recyclerView.getChildAt(0)
        if (firstView == null) return
        // Returns `NO_POSITION` (−1) for a child without a layout position, for example one that
        // is being removed, which is why negatives are skipped.
        val index = recyclerView.getChildLayoutPosition(firstView)
        if (index < 0) return
        // Requires `contentList` to be indexed exactly like the content adapter's positions.
        val cameraConfigItem = contentList[index]
        for (i in 0 until categoryList.size) {
            if (cameraConfigItem.parentCode == categoryList[i].code) {
                categoryAdapter.setSelectedPosition(i)
                // The offset uses the content child's width, not the tab's. Example: a 1080 px
                // screen and a 200 px child give 440, putting the tab's left edge at x = 440. Only
                // the first matching category is used.
                layoutManager.scrollToPositionWithOffset(i, AbTestHelper.getScreenWidth() / 2 - firstView.width / 2)
                break
            }
        }
    }
}
