/*
 * Prepares a quick-link row that holds two nested grids, five columns and two columns, which
 * cannot scroll on their own, so the enclosing list handles all scrolling. The holder also carries
 * an optional ItemClickListener for binding code to use with items in these grids.
 */
package com.qb.camera.module.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeDataV2Entity
import com.qb.camera.widget.GridSpacingItemDecoration
import com.yimo.qbxja.R

class QuickLinkViewHolder(view: View, val listener: ItemClickListener?) :
    RecyclerView.ViewHolder(view) {
    interface ItemClickListener {
        fun onItemClick(item: HomeDataV2Entity)
    }

    val quickLinkList: RecyclerView = view.findViewById(R.id.rvQuickLink)
    val secondQuickLinkList: RecyclerView = view.findViewById(R.id.rvQuickLink2)

    init {
        setGrid(quickLinkList,5)
        setGrid(secondQuickLinkList,2)
    }


    /**
     * The count is both the span count and the decoration's column count, so spacing lines up with
     * the columns. Calling this again on the same list would stack a second decoration; init calls
     * it once per list.
     */
    fun setGrid(recyclerView: RecyclerView, count:Int){
        // Both scroll directions are turned off, so the nested grid does not compete with the
        // outer list for touch scrolling.
        recyclerView.layoutManager = object : GridLayoutManager(itemView.context, count) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                count,
                itemView.context.resources.getDimension(R.dimen.dp_10).toInt()
            )
        )
    }
}
