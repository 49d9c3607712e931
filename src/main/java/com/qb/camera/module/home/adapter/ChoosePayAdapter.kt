/*
 * Binds each product to a selectable card showing its name, sell price, an optional struck-through
 * original price, an optional tag and a per-day hint. The tag and hint text come from the
 * product's attribution list through ChoosePayActivity.findAttribution, with fallbacks when a key
 * yields nothing. The highlighted card is the one whose layout position equals selectedPosition,
 * which is read only while binding.
 */
package com.qb.camera.module.home.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.home.model.ProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qb.camera.App
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.yimo.qbxja.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class ChoosePayAdapter(list: ArrayList<ProductEntity>) : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.adapter_choose_pay, list) {

    @JvmField var selectedPosition = 0

    @JvmField var previousPosition = selectedPosition

    override fun convert(holder: BaseViewHolder, item: ProductEntity) {

        val choosePayItemCl = holder.getView<ConstraintLayout>(R.id.choosePayItemCl)
        holder.setText(R.id.titleTv, item.productName)

        val priceTv = holder.getView<TextView>(R.id.priceTv)
        val dayPriceTv = holder.getView<TextView>(R.id.dayPriceTv)
        val oldPriceTv = holder.getView<TextView>(R.id.oldPriceTv)
        // A scribe price of exactly "0" hides the old price but keeps its space, because INVISIBLE
        // is used rather than GONE. Any other value must parse as a BigDecimal, or the constructor
        // throws NumberFormatException.
        if (item.scribePrice == "0") {
            oldPriceTv.visibility = View.INVISIBLE
        } else {
            oldPriceTv.visibility = View.VISIBLE
            // Assigning flags replaces every existing paint flag with strike-through, including
            // anti-aliasing, which is why anti-aliasing is switched back on right after.
            oldPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceTv.paint.isAntiAlias = true
            // The price is rounded up to two decimals and then trailing zeros are stripped. For
            // example, "19.901" becomes 19.91 and "20.00" becomes "20".
            oldPriceTv.text = String.format(
                App.instance.resources.getString(R.string.money_unit_text),
                BigDecimal(item.scribePrice).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString()
            )
        }

        val tagTv = holder.getView<TextView>(R.id.tagTv)
        val attList = item.attributionList
        // The "key5" attribution takes precedence over the product's own tag. The tag view is
        // removed from the layout only when both are empty.
        var tag = ChoosePayActivity.findAttribution(attList, "key5")
        if (TextUtils.isEmpty(tag)) tag = item.tag
        if (!TextUtils.isEmpty(tag)) {
            tagTv.visibility = View.VISIBLE
            tagTv.text = tag
        }else{
            tagTv.visibility = View.GONE
        }

        if (holder.layoutPosition == selectedPosition) {
            choosePayItemCl.isSelected = true
            priceTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_fb6b58))
            dayPriceTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_fb6b58))
        } else {
            choosePayItemCl.isSelected = false
            priceTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            dayPriceTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_aaaaaa))
        }

        // The currency sign (first character) is drawn smaller than the amount
        val priceText = SpannableStringBuilder(
            String.format(
                App.instance.resources.getString(R.string.money_unit_text),
                BigDecimal(item.sellPrice).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString()
            )
        )
        priceText.setSpan(AbsoluteSizeSpan(App.instance.resources.getDimensionPixelOffset(R.dimen.sp_12)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        priceTv.text = priceText

        // The day hint prefers "key6" and falls back to "key1". Whatever the lookup returns is set
        // as the text, so the view stays visible even when both are empty.
        var dayTip = ChoosePayActivity.findAttribution(attList, "key6")
        if (TextUtils.isEmpty(dayTip)) dayTip = ChoosePayActivity.findAttribution(attList, "key1")
        holder.setText(R.id.dayPriceTv, dayTip)

    }
}
