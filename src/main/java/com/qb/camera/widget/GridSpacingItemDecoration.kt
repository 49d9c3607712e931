/*
 * Adds spacing around grid items laid out in `spanCount` columns, deriving each item's column from
 * its adapter position. With `includeEdge` the outer edges get the full `spacing` as well; without
 * it only gaps between items are spaced.
 */
package com.qb.camera.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    var spanCount: Int,
    var spacing: Int
) : RecyclerView.ItemDecoration() {
    var includeEdge = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Example with 3 columns and spacing 30: left/right are 30/10, 20/20 and 10/30, so
            // every gap and both outer edges total 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top offset; every row gets a bottom one.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Same 3 columns and spacing 30: left/right are 0/20, 10/10 and 20/0, giving 30
            // between columns and nothing at the edges.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
