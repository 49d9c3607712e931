/*
 * Renders each payment way as a row with an icon and a name. The row whose layout position equals
 * selectedPosition gets the selected icon and the lighter text colour. The position is read only
 * while a row is bound, so changing it redraws nothing until the caller notifies the affected
 * rows.
 */
package com.qb.camera.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home.model.PayWay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R
import java.util.ArrayList

class BuyVipPayWayAdapter(list: ArrayList<PayWay>) : BaseQuickAdapter<PayWay, BaseViewHolder>(R.layout.adapter_pay_way,list) {

    /**
     * Index of the highlighted row. It starts at 0, so the first payment way is shown as selected
     * by default.
     */
    var selectedPosition = 0

    var previousPosition = selectedPosition

    override fun convert(holder: BaseViewHolder, item: PayWay) {

        val payWayIv = holder.getView<ImageView>(R.id.payWayIv)
        val payWayNameTv = holder.getView<TextView>(R.id.payWayNameTv)
        payWayNameTv.text = item.name
        if (holder.layoutPosition == selectedPosition) {
            payWayIv.setImageResource(R.drawable.ic_choose_pay_select)
            payWayNameTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_bbbbbb))
        } else {
            payWayIv.setImageResource(R.drawable.ic_choose_pay_unselect)
            payWayNameTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_666666))
        }

    }

}
