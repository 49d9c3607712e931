/*
 * Shows thumbnails of picked local media, drawing the camera marker entry from a fixed drawable
 * and loading every other path through Glide, then setting each tile's end margin from its
 * position.
 */
package com.qb.camera.module.camera.adapter

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yimo.qbxja.R
import java.util.ArrayList
import com.bumptech.glide.Glide

class ChoosePictureAdapter(data: ArrayList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.adapter_picture_item, data) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        Log.i("applog", "ChoosePictureAdapter ${getItemPosition(item)} ${item.path}")
        val imgPath = item.path
        val iconIV = holder.getView<ImageView>(R.id.picture_iv)

        // "qbcamera" marks the camera entry at the head of the list
        if (imgPath == "qbcamera") {
            iconIV.setImageResource(R.drawable.ic_choose_pic_camera)
        } else {
            // Content URIs are parsed into a Uri so Glide reads them through the content resolver,
            // while file paths are passed as plain strings.
            Glide.with(iconIV.context)
                .asDrawable()
                .load(if (PictureMimeType.isContent(imgPath)) Uri.parse(imgPath) else imgPath)
                .centerCrop()
                .dontAnimate()
                .disallowHardwareConfig()
                .into(iconIV)
        }

        // The cast works only while the ImageView is the item's root view, because only a direct
        // child of the RecyclerView carries RecyclerView.LayoutParams.
        val layoutParams = iconIV.layoutParams as RecyclerView.LayoutParams
        // Example: positions 0, 4 and 8 get no end margin, while 1, 2, 3 and 5 get dp_4.
        if (holder.layoutPosition % 4 != 0) {
            layoutParams.marginEnd = iconIV.context.resources.getDimension(R.dimen.dp_4).toInt()
        } else {
            layoutParams.marginEnd = 0
        }
        // Reassigning the params makes the view request a layout with the new margin.
        iconIV.layoutParams = layoutParams
    }
}
