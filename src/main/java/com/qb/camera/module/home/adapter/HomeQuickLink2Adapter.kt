/*
 * Binds the second-level quick-link tiles. Each tile shows the item's title. For four fixed
 * titles, it also sets a matching background, a fixed subtitle and a Lottie animation that starts
 * on every bind.
 */
package com.qb.camera.module.home.adapter

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.home.model.HomeDataV2Entity
import com.yimo.qbxja.R
import java.util.ArrayList

class HomeQuickLink2Adapter(data: ArrayList<HomeDataV2Entity>) : BaseQuickAdapter<HomeDataV2Entity, BaseViewHolder>(R.layout.layout_home_quick_link2, data) {
    override fun convert(holder: BaseViewHolder, item: HomeDataV2Entity) {
        holder.setText(R.id.tvTitle, item.title)
        // Matching is on the exact title text. A title outside these four runs no branch, so a
        // reused view keeps the background, subtitle and animation from its earlier item.
        when (item.title) {
            "老照片修复" -> {
                // The background drawable is picked by title, and the subtitle text is written
                // here rather than taken from the item.
                holder.itemView.setBackgroundResource(R.drawable.bg_home_quick_link_lzpxf)
                holder.setText(R.id.tvSubTitle, "修复模糊破损照片")
                // Each branch uses an assets folder and a JSON file with the same base name.
                // Lottie reads the animation from the JSON and resolves its images from that
                // folder.
                holder.getView<LottieAnimationView>(R.id.lottie).setImageAssetsFolder("lzpxf")
                holder.getView<LottieAnimationView>(R.id.lottie).setAnimation("lzpxf.json")
                // Playback restarts every time the row is bound, including when the list rebinds
                // an already visible tile.
                holder.getView<LottieAnimationView>(R.id.lottie).playAnimation()
            }
            "变老变年轻" -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_home_quick_link_bnq)
                holder.setText(R.id.tvSubTitle, "时光穿梭机")
                holder.getView<LottieAnimationView>(R.id.lottie).setImageAssetsFolder("bnq")
                holder.getView<LottieAnimationView>(R.id.lottie).setAnimation("bnq.json")
                holder.getView<LottieAnimationView>(R.id.lottie).playAnimation()
            }
            "卡通人像" -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_home_quick_link_ktrx)
                holder.setText(R.id.tvSubTitle, "专属漫画头像")
                holder.getView<LottieAnimationView>(R.id.lottie).setImageAssetsFolder("ktrx")
                holder.getView<LottieAnimationView>(R.id.lottie).setAnimation("ktrx.json")
                holder.getView<LottieAnimationView>(R.id.lottie).playAnimation()
            }
            "换发型" -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_home_quick_link_hfx)
                holder.setText(R.id.tvSubTitle, "百变造型嗨起来")
                holder.getView<LottieAnimationView>(R.id.lottie).setImageAssetsFolder("hfx")
                holder.getView<LottieAnimationView>(R.id.lottie).setAnimation("hfx.json")
                holder.getView<LottieAnimationView>(R.id.lottie).playAnimation()
            }
        }
    }
}
