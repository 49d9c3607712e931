/*
 * Lists the user's paid orders in a RecyclerView through a BaseQuickAdapter. Each row shows the
 * product, payment method, date and order number, plus a refund badge and a copy button. A footer
 * shows a contact email from AbTestHelper with its own copy button, and it holds an empty-state
 * view. Each time the view is created, the fragment builds the adapter over items, fetches orders
 * through RetrofitClient, and on a non-null reply replaces items and hands the new list to the
 * adapter.
 */
package com.qb.camera.module.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qb.camera.databinding.FragmentOrderOpenBinding
import com.qb.camera.databinding.LayoutOrderOpenFooterBinding
import com.yimo.qbxja.R
import app.util.AbTestHelper
import app.home.model.PayOrderEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.network.toDataResult
import java.util.ArrayList

class OrderOpenFragment : Fragment() {

    lateinit var binding: FragmentOrderOpenBinding
    /**
     * Starts empty so the adapter has a list before the network reply arrives; the reply then
     * replaces the whole list rather than adding to it.
     */
    var items: ArrayList<PayOrderEntity> = arrayListOf()

    class Adapter(data: ArrayList<PayOrderEntity>) :
        BaseQuickAdapter<PayOrderEntity, BaseViewHolder>(
            R.layout.item_order_open, data
        ) {
        override fun convert(holder: BaseViewHolder, item: PayOrderEntity) {
            holder.setText(R.id.tvTitle, item.productName)
            holder.setText(R.id.tvPayType, "支付方式：" + item.payWayName)
            holder.setText(R.id.tvOpenDate, "开通时间：" + item.payDate)
            holder.setText(R.id.tvOrderId, "订单号：" + item.thirdOrderNo)

            // setGone removes the badge from layout, so rows without a refund take no space for
            // it.
            if (item.isRefund) {
                holder.setVisible(R.id.tvOrderStatus, true)
            } else {
                holder.setGone(R.id.tvOrderStatus, true)
            }

            // The listener is set again on every bind, so a recycled row copies its current order
            // number and not that of an earlier row.
            holder.getView<View>(R.id.tvOrderIdCopy).setOnClickListener {
                val clipboard: ClipboardManager? =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip: ClipData = ClipData.newPlainText("", item.thirdOrderNo)
                clipboard?.setPrimaryClip(clip)
                "单号复制成功".toast(context)
            }
        }
    }

    /**
     * The fetch callback reads this field, not the local, so it reaches the adapter of the current
     * view.
     */
    var adapter: Adapter? = null

    // Root of the empty-state view included in the footer
    var footerRoot: ConstraintLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderOpenBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter(items)
        this.adapter = adapter
        LayoutOrderOpenFooterBinding.inflate(layoutInflater, null, false).apply {
            // isEmpty is true for both null and "", so either shows the fallback text.
            tvEmail.text = if (TextUtils.isEmpty(AbTestHelper.email)) {
                "网络异常"
            } else {
                AbTestHelper.email
            }
            tvEmailCopy.setOnClickListener {
                val clipboard: ClipboardManager? =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // Copies the raw value, even when the label shows the fallback.
                val clip: ClipData = ClipData.newPlainText("", AbTestHelper.email)
                clipboard?.setPrimaryClip(clip)
                "复制成功".toast(context)
            }
            // Replaced with a new empty-state root on each view creation.
            footerRoot = empty.root
            // Here root is the footer binding's root, and adapter is the local adapter built
            // above.
            adapter.setFooterView(root)
        }
        binding.rv.adapter = adapter

        // Fetches orders once per view creation. A null payload leaves the current list unchanged,
        // and an empty one gives an empty list.
        RetrofitClient.SingletonHolder.instance.api.listOrders().applySchedulers()
            .subscribe(toDataResult { data, _ ->
                data?.let {
                    items = if (it.isNotEmpty()) {
                        // Null entries are dropped, so [a, null, b] becomes [a, b].
                        ArrayList(it.filterNotNull())
                    } else {
                        arrayListOf()
                    }
                    // The adapter gets this new list itself, so items and the adapter data stay
                    // the same object.
                    this@OrderOpenFragment.adapter?.setNewInstance(items)
                }
            })
    }
}
