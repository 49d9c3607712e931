/*
 * Home list adapter over HomeDataEntity items, built with layout id 0 and no data. Its convert
 * leaves each row untouched.
 */
package com.qb.camera.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.home.model.HomeDataEntity

class HomeListAdapter protected constructor() : BaseQuickAdapter<HomeDataEntity, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: HomeDataEntity) {
    }
}
