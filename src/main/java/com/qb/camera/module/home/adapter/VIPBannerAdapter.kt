/*
 * Shows banner images with 8dp rounded corners, all through a single view type 0. Binding maps
 * each requested position onto the data with a modulo, so a pager that reports more positions than
 * items loops through them. The constructor is protected and passes layout id 0 and no list.
 */
package com.qb.camera.module.home.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.home.model.BannerItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import app.util.AbTestHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class VIPBannerAdapter protected constructor() : BaseQuickAdapter<BannerItem, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: BannerItem) {
        val iv: AppCompatImageView = holder.getView(R.id.vipBannerIv)
        Glide.with(context)
            .load(item.iconResource)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(AbTestHelper.dpToPx(8F))))
            .into(iv)
    }

    /**
     * With 3 banners, position 7 binds item 7 % 3 = 1. The data must be non-empty, because a size
     * of 0 makes the modulo throw.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // positions wrap around the data so the banner can loop
        super.onBindViewHolder(holder, position % data.size)
    }

    /**
     * Ignores the requested viewType, so every row is built the same way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, 0)
    }

    /**
     * Every position reports type 0, matching the single holder kind created above.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, 0)

    }
}
