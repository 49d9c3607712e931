/*
 * Loads each category entity's image URL into a tile with Glide, and gives every tile except the
 * last an end margin of dp_4.
 */
package com.qb.camera.module.camera.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import java.util.ArrayList
import com.bumptech.glide.Glide
import app.camera.entity.CategoryEntity

class DemoAdapter(data: ArrayList<CategoryEntity>) :
    BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.adapter_demo_item, data) {
    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        val videoIV = holder.getView<ImageView>(R.id.demo_iv)
        val imgUrl = item.imageUrl
        Glide.with(videoIV.context)
            .load(imgUrl)
            .into(videoIV)

        // The margin is set on the item's root view, which is the view that carries
        // RecyclerView.LayoutParams.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Example: with 3 items, positions 0 and 1 get dp_4 and position 2 gets 0; the size is
        // read at bind time, so a row bound as last keeps 0 until it is rebound.
        if (holder.layoutPosition != data.size - 1) {
            layoutParams.marginEnd = holder.itemView.context.resources.getDimension(R.dimen.dp_4).toInt()
        } else {
            layoutParams.marginEnd = 0
        }
        holder.itemView.layoutParams = layoutParams
    }
}
