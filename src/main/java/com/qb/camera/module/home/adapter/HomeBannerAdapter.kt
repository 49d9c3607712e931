package com.qb.camera.module.home.adapter

import app.home.model.HomeDataV2Entity
import com.yimo.qbxja.R
import com.yimo.qbxja.databinding.LayoutHomeBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import imageloader.ImageLoader

/**
 * Pages of the home banner, each showing a title over a centre-cropped image.
 */
class HomeBannerAdapter : BaseBannerAdapter<HomeDataV2Entity>() {
    // Binds one banner page
    override fun b(holder: BaseViewHolder<HomeDataV2Entity>, data: HomeDataV2Entity, position: Int) {
        val binding = LayoutHomeBannerBinding.bind(holder.itemView)
        binding.bannerNameTv.text = data.title
        val url = data.image
        // Loads as a bitmap without animation or hardware bitmap config, so the result is a
        // software bitmap.
        ImageLoader.with(binding.bannerImg.context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .dontAnimate()
            .disallowHardwareConfig()
            .into(binding.bannerImg)
    }

    // Layout of a banner page
    override fun c(): Int {
        return R.layout.layout_home_banner
    }
}
