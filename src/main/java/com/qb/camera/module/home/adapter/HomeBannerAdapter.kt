/*
 * Feeds pages to a banner view. Each page is bound with view binding on layout_home_banner, which
 * shows the entry's title and loads its image with Glide.
 */
package com.qb.camera.module.home.adapter

import app.home.model.HomeDataV2Entity
import com.yimo.qbxja.R
import com.qb.camera.databinding.LayoutHomeBannerBinding
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter : BaseBannerAdapter<HomeDataV2Entity>() {
    // Binds one banner page
    override fun bindData(holder: BaseViewHolder<HomeDataV2Entity>, data: HomeDataV2Entity, position: Int, pageSize: Int) {
        val binding = LayoutHomeBannerBinding.bind(holder.itemView)
        binding.bannerNameTv.text = data.title
        val url = data.image
        // Glide ties the request to the image view's context. Loading into the same view replaces
        // any earlier request, so a reused page does not show the previous image arriving late.
        Glide.with(binding.bannerImg.context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .dontAnimate()
            .disallowHardwareConfig()
            .into(binding.bannerImg)
    }

    // Layout of a banner page
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_home_banner
    }
}
