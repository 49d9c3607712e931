/*
 * Feeds home-page templates into two row layouts, chosen by each entity's item type. Type 1 is a
 * guide row: its tag shows only when the "image_seg" trial function is usable, and its button
 * pulses when a lifecycle is given. Type 2 is a thumbnail row whose image Glide loads with rounded
 * corners. LoadMoreModule lets the list request further pages.
 */
package com.qb.camera.module.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.home.model.PageTemplateEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qb.camera.utils.Animtors
import com.yimo.qbxja.R
import app.util.AbTestHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 类描述：首页模板适配器
 */
class TempleteAdapter(
    val lifecycle: Lifecycle?,
    data: ArrayList<PageTemplateEntity>
) : BaseMultiItemQuickAdapter<PageTemplateEntity, BaseViewHolder>(data),
    LoadMoreModule {

    /**
     * These keys must match the item type each PageTemplateEntity reports; an entity with any
     * other type has no layout registered here.
     */
    init {
        addItemType(1, R.layout.layout_home_category_content_guild_item)
        addItemType(2, R.layout.layout_home_category_content_item)
    }


    override fun convert(holder: BaseViewHolder, item: PageTemplateEntity) {
        when (holder.itemViewType) {
            1 -> {
                // Visibility is set in both branches, so a recycled row never keeps a tag from an
                // earlier bind.
                if (AbTestHelper.canUseTrialFunction("image_seg")) {
                    holder.setVisible(R.id.tvTag, true)
                } else {
                    holder.setGone(R.id.tvTag, true)
                }
                holder.setText(R.id.tvTitle, item.title)
                // With a null lifecycle, the guide button is shown without the pulse.
                if (lifecycle != null) Animtors.pulse(lifecycle, holder.getView<View>(R.id.tvGuildBtn))
            }

            2 -> {
                // Center-crop runs before RoundedCorners, so the 5dp radius (converted to pixels)
                // rounds the cropped bitmap and not the source image.
                Glide.with(context).load(item.image).transform(CenterCrop(), RoundedCorners(AbTestHelper.dpToPx(5f)))
                    .into(holder.getView<ImageView>(R.id.img))
                holder.setText(R.id.tvTitle, item.title)
            }
        }
    }

}
