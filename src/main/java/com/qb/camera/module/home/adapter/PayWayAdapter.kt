/*
 * Binds each payment-option row: it shows the option's name, gives the row at selectedPosition the
 * selected icon and black text, gives every other row the unselected icon and grey text, then sets
 * a brand icon from the payWay key. Selection lives only in the public position fields, so
 * changing selectedPosition repaints nothing until the affected rows are bound again.
 */
package com.qb.camera.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home.model.PayWay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R

class PayWayAdapter(list: ArrayList<PayWay>?) :
    BaseQuickAdapter<PayWay, BaseViewHolder>(R.layout.adapter_pay_way, list) {
    /**
     * Compared against each row's layoutPosition. The default of 0 means the first row shows as
     * selected before any choice is made.
     */
    var selectedPosition: Int = 0
    var previousPosition: Int = selectedPosition
    override fun convert(holder: BaseViewHolder, item: PayWay) {
        val imgPayWay: ImageView = holder.getView(R.id.payWayIv)
        val payWayNameTv: TextView = holder.getView(R.id.payWayNameTv)
        payWayNameTv.text = item.name
        // Both branches set the icon and the color, because a recycled row may still carry the
        // other state.
        if (holder.layoutPosition == selectedPosition) {
            imgPayWay.setImageResource(R.drawable.ic_choose_pay_select)
            payWayNameTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        } else {
            imgPayWay.setImageResource(R.drawable.ic_choose_pay_unselect)
            payWayNameTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_666666))
        }
        // The keys are case-sensitive ("wepay", "alipay"); any other value leaves whatever icon
        // the recycled view last showed.
        when (item.payWay) {
            "wepay" -> holder.setImageResource(R.id.imgPayWay, R.drawable.ic_wx_pay)
            "alipay" -> {
                holder.setImageResource(R.id.imgPayWay, R.drawable.ic_ali_pay)
            }
        }
    }
}
