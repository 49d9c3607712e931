/*
 * Binds category name strings to rows, drawing the row at selectedPosition in white and every
 * other row in color_white_60; setSelectedPosition moves that highlight and redraws the list.
 */
package com.qb.camera.module.camera.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import java.util.ArrayList

class CategoryAdapter(list: ArrayList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_category, list) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.category_tv, item)
        // Matches by layout position rather than by string, so duplicate names in different rows
        // are highlighted independently.
        if (holder.layoutPosition == selectedPosition) {
            holder.setTextColor(
                R.id.category_tv,
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        } else {
            holder.setTextColor(
                R.id.category_tv,
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_white_60
                )
            )
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the old highlight is cleared and the new one is drawn in one pass.
        notifyDataSetChanged()
    }
}
