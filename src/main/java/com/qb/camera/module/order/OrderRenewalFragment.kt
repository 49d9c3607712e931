/*
 * Shows the user's auto-renewal subscription and an unsubscribe action. Once the view exists,
 * observeRenewalInfo requests the subscription details and a user profile refresh through the
 * shared Retrofit client. A subscription result either fills the card or shows the empty layout.
 * setLoading swaps the unsubscribe button for a progress layout.
 */
package com.qb.camera.module.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qb.camera.databinding.FragmentOrderRenewalBinding
import com.qb.camera.module.base.BaseObserver
import app.home.model.DeductionInfo
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers

class OrderRenewalFragment : Fragment() {

    lateinit var binding: FragmentOrderRenewalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so showInfo and setLoading must not run before this assignment.
        binding = FragmentOrderRenewalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRenewalInfo()
        // Starts with the unsubscribe button shown and the progress layout hidden.
        setLoading(false)
    }

    fun observeRenewalInfo() {
        RetrofitClient.SingletonHolder.instance.api.getUserSubscribedInfo()
            .applySchedulers()
            .subscribe(object : BaseObserver<RepoEntity<DeductionInfo>>() {
                override fun onNext(t: RepoEntity<DeductionInfo>) {
                    // A response with null data leaves both the card and the empty layout
                    // unchanged.
                    t.data?.let {
                        showInfo(it)
                    }
                }
            })
        // 更新个人信息
        RetrofitClient.SingletonHolder.instance.api.getUserInfo()
            .applySchedulers()
            .subscribe(UserInfoObserver())
    }

    /**
     * 显示信息
     */
    private fun showInfo(data: DeductionInfo) {
        val productName = data.productName
        // Both null and "" count as no subscription, so the empty layout replaces the card.
        if (productName.isNullOrEmpty()) {
            binding.empty.root.visibility = View.VISIBLE
            binding.card.visibility = View.GONE
        } else {
            binding.empty.root.visibility = View.GONE
            binding.card.visibility = View.VISIBLE
            // 会员名称
            binding.tvTitle.text = data.productName
            // 下次自动续费日期
            binding.tvNextPayDate.text = data.nextExecuteDay
            // 下次自动续费金额
            binding.tvNextPayMoney.text = data.deductionAmount
            // 支付方式
            binding.tvNextPayType.text = data.payWayName
            binding.tvUnsubscribe.setOnClickListener {
                // context is null once the fragment is detached, and the tap then does nothing.
                context?.let { ctx -> DialogActionFromVIP(ctx).show() }
            }
        }
    }

    fun setLoading(isDoing: Boolean) {
        if (isDoing) {
            // While isDoing is true the button is hidden, so it cannot be tapped again.
            binding.layoutUnsubscribe.visibility = View.VISIBLE
            binding.tvUnsubscribe.visibility = View.GONE
        } else {
            binding.layoutUnsubscribe.visibility = View.GONE
            binding.tvUnsubscribe.visibility = View.VISIBLE
        }
    }

}
