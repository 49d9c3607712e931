/*
 * Runs the VIP purchase screen: once privacy consent is recorded it asks BuyVipPresenter for a
 * product, then renders the price, hint, pay-way choices and agreement link, and turns a confirmed
 * tap into an order request. The presenter answers through the BuyVipView callbacks, and
 * onOrderCreated passes the payment payload to the Alipay or WeChat channel. Two EventBus handlers
 * report the payment outcome: success fetches user info, which onUserInfoSaved stores before
 * returning to MainActivity, while failure returns there directly. productInfo and selectedPayWay
 * are shared by rendering, ordering and analytics.
 */
package com.qb.camera.module.home.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.App
import com.qb.camera.databinding.ActivityBuyVipBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.home.adapter.BuyVipPayWayAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import com.yimo.qbxja.R
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.utils.Animtors
import contract.BuyVipView
import app.home.model.FlyerProductEntity
import app.home.model.OrderReqEntity
import app.home.model.PayEntity
import app.home.model.PayWay
import app.home.model.Product
import app.pay.event.PayConfirmedEvent
import app.pay.event.PayFailedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.channel.AlipayChannel
import app.pay.channel.WechatChannel
import presenter.BuyVipPresenter
import span.VipAgreementSpan
import device.id.ToastUtils
import app.camera.DebugLog
import app.camera.TrackingManager
import java.math.BigDecimal

class BuyVipActivity : BaseActivity(), BuyVipView {

    /**
     * The base class builds these from getViewBinding and createPresenter; the casts hold because
     * those overrides return exactly these types.
     */
    override val binding get() = super.binding as ActivityBuyVipBinding
    override val mPresenter get() = super.mPresenter as BuyVipPresenter

    private var productInfo: FlyerProductEntity? = null
    private var selectedPayWay: PayWay? = null
    private var sureAnimator: ObjectAnimator? = null

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun getViewBinding() = ActivityBuyVipBinding.inflate(layoutInflater, null, false)

    override fun createPresenter() = BuyVipPresenter()

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            fitsSystemWindows(false)
            init()
        }
        // Without consent no product is requested, so showProductInfo never runs and the sure
        // button never gets a click action.
        if (AbTestHelper.privacyAgreed) {
            mPresenter.getProductInfo()
        } else {
            ToastUtils.show("您尚未同意隐私政策，请退出应用重新进入并同意")
        }

        TrackingManager.trackEvent("start_vip_page")

        AbTestHelper.setClickAction(binding.buyVipCloseIv) {
            TrackingManager.trackEvent("start_vip_close")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        //隐私协议
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.buy_vip_privacy_text))
        // Only the second string lies between startIndex1 and endIndex1, so only that part of the
        // text opens the agreement.
        val startIndex1 = builder.length
        builder.append(getString(R.string.buy_vip_privacy_text2))
        val endIndex1 = builder.length
        builder.setSpan(VipAgreementSpan(this), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span receives taps only when LinkMovementMethod is installed on the TextView.
        binding.buyVipPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance())
        binding.buyVipPrivacyTv.setText(builder)
    }

    override fun showProductInfo(data: FlyerProductEntity?) {
        data?.let {
            productInfo = it
            // The same label is reused later by the click tracking inside the sure-button closure.
            val deviceState = if (it.deviceAttribution)  "成功" else "失败"
            trackStartVip("成功", deviceState, it.sellPrice)

            // Rounds up to two decimals, then drops trailing zeros before formatting into the HTML
            // template; for example "19.901" becomes 19.91 and "30.00" becomes "30".
            val priceHtmlText = String.format(App.instance.resources.getString(R.string.choose_pay_price_text), BigDecimal(it.sellPrice).setScale(2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString())
            binding.buyVipPriceTv.setText(HtmlCompat.fromHtml(priceHtmlText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            binding.buyVipSureTv.setText(it.btnDesc)

            val hintList = it.attributionList
            // The hint shows the second attribution entry, so it appears only when there are at
            // least two entries.
            if (hintList.size > 1) {
                binding.buyVipHintTv.text = hintList[1].attributionValue
                binding.buyVipHintTv.visibility = View.VISIBLE
            } else {
                binding.buyVipHintTv.visibility = View.GONE
            }

            val payWayList = it.payWayList
            // The first pay way is the default selection, so the list must hold at least one
            // entry; with a single entry the picker stays hidden and that way is used.
            selectedPayWay = payWayList[0]
            if (payWayList.size > 1) {
                binding.payWayRv.visibility = View.VISIBLE
                val adapter = BuyVipPayWayAdapter(payWayList)
                binding.payWayRv.setAdapter(adapter)
                (binding.payWayRv.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
                binding.payWayRv.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
                adapter.setOnItemClickListener { _, _, position ->
                    // The old row is redrawn unselected and the tapped row selected.
                    adapter.previousPosition = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(adapter.previousPosition)
                    selectedPayWay = payWayList[position]
                    adapter.notifyItemChanged(position)
                }
            } else {
                binding.payWayRv.visibility = View.GONE
            }

            // The animator is kept so onDestroy can cancel it.
            sureAnimator = Animtors.pulse(lifecycle, binding.buyVipSureCl)

            AbTestHelper.setClickAction(binding.buyVipSureCl) {
                // The agreement checkbox must be ticked before any order is sent; otherwise only a
                // toast is shown and the button stays enabled.
                if (!binding.buyVipCb.isChecked) {
                    ToastUtils.show(getString(R.string.buy_vip_not_agree_privacy_text))
                    return@setClickAction
                }
                // Disabling the button blocks repeat orders while one is in flight; showError and
                // showPayFailed enable it again.
                binding.buyVipSureCl.setEnabled(false)
                trackStartVipClick(deviceState, it.sellPrice)
                selectedPayWay?.let { payWay ->
                    val orderReqData = OrderReqEntity(Product(it.productId, 1, it.productSkuId), payWay.id)
                    mPresenter.order(orderReqData)
                }
            }
        }
    }

    override fun showError() {
        binding.buyVipSureCl.setEnabled(true)
        hideLoadingDialog()
    }

    override fun onPayError() {
        trackStartVip("失败", "失败", "0")
        binding.buyVipSureCl.setEnabled(false)
        hideLoadingDialog()
    }

    override fun onOrderCreated(payEntity: PayEntity?) {
        payEntity?.let {
            val payData = it.payData
            // When needPay is false nothing is launched. Only "alipay" (4097) and "wepay" (4098)
            // are dispatched, and any other code is ignored.
            if (payData.needPay) {
                try {
                    if (payData.payWayCode == "alipay") {
                        launchPayApp(payData.payData.toString(), 4097)
                    } else if (payData.payWayCode == "wepay") {
                        launchPayApp(payData.payData.toString(), 4098)
                    }
                } catch (e: Exception) {
                    // Exceptions raised while starting a channel are only logged, so the screen
                    // stays as it is.
                    DebugLog.error("订单异常：${e.message}")
                }
            }
        }
    }

    override fun onUserInfoSaved(user: UserEntity?) {
        user?.let {
            // When nothing is cached in memory, the cache is first filled from KvHolder.mmkv, so
            // the earlier token can be copied onto the new user.
            if (AbTestHelper.cachedUser == null) {
                AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
            }
            it.token = AbTestHelper.cachedUser?.token
            // The merged user replaces the cached one and is handed to f before the screen leaves
            // for MainActivity.
            AbTestHelper.cachedUser = it
            KvHolder.mmkv?.f(it)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * 唤起支付宝或微信
     * @param orderData 订单数据
     * @param type 支付方式（4097 支付宝，4098 微信）
     */
    private fun launchPayApp(orderData: String?, type: Int) {
        // A null payload or an unknown type does nothing.
        if (orderData == null) {
            return
        }
        when (type) {
            4097 -> {
                AlipayChannel(this).pay(orderData)
            }
            4098 -> {
                WechatChannel(this).pay(orderData)
            }
        }
    }

    /**
     * PayConfirmedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPaySuccess(event: PayConfirmedEvent) {
        ToastUtils.showIconToast(R.drawable.ic_toast_success, getString(R.string.pay_success_text), "")
        // The user-info request runs only while the presenter still has a view attached; its
        // result comes back through onUserInfoSaved.
        if (mPresenter.view != null) {
            mPresenter.view?.showLoading()
            mPresenter.getUserInfo()
        }
        trackPayEvent("payment_success")
    }

    /**
     * PayFailedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPayFailed(event: PayFailedEvent) {
        showPayFailed()
    }

    /**
     * After a failure the button is enabled again, but the activity then finishes and opens
     * MainActivity anyway.
     */
    private fun showPayFailed() {
        binding.buyVipSureCl.setEnabled(true)
        ToastUtils.showIconToast(R.drawable.ic_toast_failed, getString(R.string.pay_failed_text))
        trackPayEvent("payment_fail")
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun trackPayEvent(eventName: String) {
        val eventParams = HashMap<String, Any>().apply {
            put("enter_page", "start")
            // Empty strings are sent when no product has loaded or no pay way is set.
            put("payment_type", productInfo?.productName ?: "")
            put("payment_method", selectedPayWay?.name ?: "")
        }
        TrackingManager.trackEvent(eventName, eventParams)
    }

    private fun trackStartVip(state: String, deviceState: String, price: String) {
        val eventParams = HashMap<String, Any>().apply {
            put("interface", state)
            put("attribution", deviceState)
            // BigDecimal(price) needs a numeric string. The value is rounded up without stripping
            // zeros; for example "19.901" gives 19.91, and the "0" passed by onPayError gives 0.0.
            put("price", BigDecimal(price).setScale(2, BigDecimal.ROUND_UP).toDouble())
        }
        TrackingManager.trackEvent("start_vip_interface", eventParams)
    }

    private fun trackStartVipClick(deviceState: String, price: String) {
        val eventParams = HashMap<String, Any>().apply {
            put("attribution", deviceState)
            // Uses the same rounding as trackStartVip, so the view and click events report
            // matching prices.
            put("price", BigDecimal(price).setScale(2, BigDecimal.ROUND_UP).toDouble())
        }
        TrackingManager.trackEvent("start_vip_click", eventParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the pulse animator and the Lottie view are stopped here.
        sureAnimator?.cancel()
        binding.buyVipLottie.cancelAnimation()
    }
}
