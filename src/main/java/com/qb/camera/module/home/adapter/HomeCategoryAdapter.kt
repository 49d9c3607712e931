/*
 * Shows category names as checkable text items. The item whose computed position equals
 * selectedPosition is checked, and its view is remembered in selectedView.
 */
package com.qb.camera.module.home.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import categorylistener.CategoryClickListener

class HomeCategoryAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0, null) {

    var selectedPosition = 0
    /**
     * Updated only while the selected row is bound. Binding any other row leaves it unchanged.
     */
    var selectedView: CheckedTextView? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = i(item)
        val title = holder.getView<CheckedTextView>(R.id.tvTitle)
        if (selectedPosition == position) {
            selectedView = title
            title.setChecked(true)
        } else {
            title.setChecked(false)
        }
        title.text = item
        // A new click listener is created on every bind from this adapter, the computed position
        // and the title view.
        title.setOnClickListener(CategoryClickListener(this, position, title))
    }
}
