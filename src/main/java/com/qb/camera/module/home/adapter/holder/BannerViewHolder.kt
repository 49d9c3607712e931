/*
 * Caches the banner pager, typed for HomeDataV2Entity items, once per row so that binding code can
 * reach it without repeated view lookups.
 */
package com.qb.camera.module.home.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeDataV2Entity
import com.yimo.qbxja.R
import com.zhpan.bannerview.BannerViewPager

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bannerViewPager: BannerViewPager<HomeDataV2Entity> = view.findViewById(R.id.banner_vp)

    init {
        val nameTv: TextView = view.findViewById(R.id.feature_name_tv)
    }
}
