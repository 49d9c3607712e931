/*
 * Binds first-level quick-link tiles with an image, a title and an optional tag badge, and opens
 * the tapped entry through openQuickLink. One title gets a shaking badge whose animator is kept in
 * the badge view's tag, so a later bind of that view can cancel it. Another title shows a trial
 * badge only when AbTestHelper allows that item's code.
 */
package com.qb.camera.module.home.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.home.model.HomeDataV2Entity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import app.util.AbTestHelper
import com.bumptech.glide.Glide
import com.qb.camera.module.home.ui.openQuickLink
import java.util.ArrayList

class HomeQuickLinkAdapter(data: ArrayList<HomeDataV2Entity>) : BaseQuickAdapter<HomeDataV2Entity, BaseViewHolder>(R.layout.layout_home_quick_link, data) {

    init {
        // Registered once, at construction. The position passed in is the clicked row's adapter
        // position, used to fetch the item to open.
        setOnItemClickListener { _, view, position -> view.context.openQuickLink(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: HomeDataV2Entity) {
        Log.i("jdoe", "HomeQuickLinkAdapter $item")
        val imgView = holder.getView<ImageView>(R.id.img)
        Glide.with(imgView.context).load(item.image).into(imgView)
        holder.setText(R.id.tvTitle, item.title)
        // A recycled row first stops the shake an earlier bind started
        holder.getView<View>(R.id.tvTag).apply { (tag as? ObjectAnimator)?.cancel(); translationX = 0f }

        if ("证件照" == item.title) {
            holder.setVisible(R.id.tvTag, true)
            holder.setText(R.id.tvTag, "热")
            val hotTagView = holder.getView<View>(R.id.tvTag)
            // Six keyframes spread evenly over 500 ms, so they fall 100 ms apart: -5, 0, 0, 5, 0,
            // 0 px. Each cycle nudges left, rests, nudges right, rests, and repeats until
            // cancelled.
            val hotTagAnimator = ObjectAnimator.ofPropertyValuesHolder(hotTagView, PropertyValuesHolder
                .ofFloat("translationX", -5.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f))
            hotTagAnimator.setRepeatCount(ValueAnimator.INFINITE);
            hotTagAnimator.setDuration(500)
            hotTagAnimator.start();
            hotTagView.tag = hotTagAnimator
        } else if ("滤镜" == item.title) {
            if (AbTestHelper.canUseTrialFunction(item.code)) {
                holder.setText(R.id.tvTag, "试用")
                holder.setVisible(R.id.tvTag, true)
            } else {
                // Every path that shows no badge uses setGone, so the badge takes no space in the
                // row.
                holder.setGone(R.id.tvTag, true)
            }
        } else {
            holder.setGone(R.id.tvTag, true)
        }
    }

}
