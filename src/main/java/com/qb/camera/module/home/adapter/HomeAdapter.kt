/*
 * Home feature adapter whose convert looks up the front and back images and texts, the action text
 * and the divider, and fills in the item's title and subtitle. It is built through a protected
 * constructor with layout id 0 and a null list.
 */
package com.qb.camera.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.model.HomeDataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R

class HomeAdapter protected constructor(): BaseQuickAdapter<HomeDataEntity, BaseViewHolder>(0, null) {

    /**
     * Holds an AnimatorEndListener. The interface declares no methods, so nothing here calls back
     * through it.
     */
    @JvmField
    var animatorEndListener: AnimatorEndListener? = null

    override fun convert(holder: BaseViewHolder, item: HomeDataEntity) {

        val frontImg = holder.getView<ImageView>(R.id.front_img)
        val behindImg = holder.getView<ImageView>(R.id.behind_img)
        val actionTv = holder.getView<TextView>(R.id.feature_action_tv)
        holder.setText(R.id.feature_title_tv, item.title)
        holder.setText(R.id.feature_sub_title_tv, item.subTitle)
        val lineV = holder.getView<View>(R.id.line)
        val text1 = holder.getView<TextView>(R.id.front_tv)
        val text2 = holder.getView<TextView>(R.id.back_tv)
        frontImg.hashCode()
        // Binding always ends here with a NullPointerException
        throw NullPointerException()
    }

    /**
     * Does the same as assigning the public field, but accepts only a non-null listener.
     */
    fun setAnimatorEndListener(listener: AnimatorEndListener) {
        this.animatorEndListener = listener
    }


    interface AnimatorEndListener {
    }

}
