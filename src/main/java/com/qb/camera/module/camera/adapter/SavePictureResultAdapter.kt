package com.qb.camera.module.camera.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import image.ImageLoader
import app.home.model.PageTemplateEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The layout is the home template item; the data list is null, so the items have to be supplied
 * elsewhere.
 */
class SavePictureResultAdapter constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_home_category_content_item, null),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be PageTemplateEntity; any other type fails the cast.
        val entity = item as PageTemplateEntity

        Log.i("applog", "TempleteAdapter position ${getItemPosition(entity)}")

        ImageLoader.loadRoundImage(entity.image, holder.getView(R.id.img), 5f)

        holder.setText(R.id.tvTitle, entity.title)

    }
}
