package com.qb.camera.module.home.adapter

import com.yimo.qbxja.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the paywall banner; each page is the VIP picture of item_vip_banner.
 */
class PayBannerAdapter : BaseBannerAdapter<String>() {
    /**
     * Binds nothing: every page shows the layout's fixed picture, whatever its string is.
     */
    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {}

    override fun getLayoutId(viewType: Int): Int = R.layout.item_vip_banner
}
