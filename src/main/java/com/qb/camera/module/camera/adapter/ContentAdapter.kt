/*
 * Binds content items as Glide-loaded images with 5-pixel rounded corners and an optional caption,
 * and marks the row at selectedPosition with a selection background.
 */
package com.qb.camera.module.camera.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.ArrayList
import app.camera.entity.ContentItem

class ContentAdapter(list: ArrayList<ContentItem>?) :
    BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.adapter_content, list) {

    /**
     * Setting this does not refresh any rows, so the background moves only after the caller
     * notifies the adapter.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ContentItem) {
        val contentLL = holder.getView<LinearLayout>(R.id.content_ll)
        Glide.with(holder.itemView).load(item.imageUrl).transform(RoundedCorners(5)).into(holder.getView(R.id.content_iv))
        // An empty title hides the caption entirely rather than leaving a blank line.
        if (item.title.isNotEmpty()) {
            holder.setText(R.id.content_tv, item.title)
            holder.setGone(R.id.content_tv, false)
        } else {
            // A recycled holder hidden here is made visible again above when a later
            // item has a title.
            holder.setGone(R.id.content_tv, true)
        }
        if (holder.layoutPosition == selectedPosition) {
            contentLL.setBackgroundResource(R.drawable.bg_feature_select)
        } else {
            // Resource id 0 clears a selection background that a recycled holder kept from a
            // previously selected row.
            contentLL.setBackgroundResource(0)
        }
    }
}
