package com.qb.camera.module.mine.adapter

import bean.QuestionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R

/** The feedback question types, one picked at a time (shown selected). */
class GuestionGridAdapter(data: MutableList<QuestionItem>) :
    BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_guestion_menu, data) {

    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        holder.setText(R.id.tvTag, item.title)
        holder.itemView.isSelected = item.selected
    }

    /** A tap picks that type, then the screen's listener runs. */
    fun setCustomItemClickListener(listener: OnItemClickListener) {
        setOnItemClickListener { adapter, view, position ->
            data.forEachIndexed { index, item -> item.selected = index == position }
            notifyDataSetChanged()
            // Runs after the redraw is requested, so the listener already sees the new selection.
            listener.onItemClick(adapter, view, position)
        }
    }
}
