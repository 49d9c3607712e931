package com.qb.camera.module.camera.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import g1.ImageLoader
import java.util.ArrayList
import app.camera.entity.ContentItem

class ContentAdapter(list: ArrayList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_content, list) {

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be ContentItem; any other type fails the cast.
        val content = item as ContentItem
        val contentLL = holder.getView<LinearLayout>(R.id.content_ll)
        ImageLoader.loadRoundedImage(content.imageUrl, holder.getView(R.id.content_iv), 5f)
        if (content.title.isNotEmpty()) {
            holder.setText(R.id.content_tv, content.title)
        } else {
            // A recycled holder hidden here is not made visible again in this method when a later
            // item has a title.
            holder.setGone(R.id.content_tv, true)
        }
        if (holder.layoutPosition == selectedPosition) {
            contentLL.setBackgroundResource(R.drawable.bg_feature_select)
        } else {
            // Resource 0 clears the background, so recycled rows do not keep the selection
            // highlight.
            contentLL.setBackgroundResource(0)
        }
    }
}
