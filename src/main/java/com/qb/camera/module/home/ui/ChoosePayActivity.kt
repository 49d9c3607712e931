/*
 * Runs a VIP purchase screen. On create it asks the presenter for products, and showPayInfo fills
 * a three-column grid whose selection drives bindSelectedProduct, which sets the privacy text, the
 * open-button label and the pay-way list. Tapping the open button needs the privacy checkbox and
 * may show a rule dialog first; startPay can then demand a phone login before it sends an order
 * through the presenter. onPayDataReceived hands the returned payload to the Alipay or WeChat
 * channel, and EventBus events report confirmation or failure. selectedProduct, selectedPayWay and
 * fromPage are shared state read by the payment, tracking and close logic.
 */
package com.qb.camera.module.home.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.App
import com.qb.camera.databinding.ActivityChoosePayBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.home.adapter.ChoosePayAdapter
import com.qb.camera.module.home.adapter.PayBannerAdapter
import com.qb.camera.module.home.adapter.PayWayAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.utils.Animtors
import com.qb.camera.widget.GridSpacingItemDecoration
import com.qb.report.DeviceConfigure
import com.yimo.qbxja.R
import common.VipPages
import app.util.AbTestHelper
import app.util.KvHolder
import contract.ChoosePayView
import app.pay.event.PayConfirmedEvent
import app.pay.event.PayFailedEvent
import app.pay.event.PaySuccessEvent
import app.home.model.Attribution
import app.home.model.OrderReqEntity
import app.home.model.PayEntity
import app.home.model.PayWay
import app.home.model.Product
import app.home.model.ProductEntity
import app.home.model.RepoProductEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.channel.AlipayChannel
import app.pay.channel.WechatChannel
import app.ui.callbacks.PayCheckListener
import presenter.ChoosePayPresenter
import device.id.ToastUtils
import app.camera.DebugLog
import app.camera.OneClickLogin
import app.camera.TrackingManager
import java.math.BigDecimal
import java.math.RoundingMode

class ChoosePayActivity : BaseActivity(), ChoosePayView {

    override val binding get() = super.binding as ActivityChoosePayBinding
    override val mPresenter get() = super.mPresenter as ChoosePayPresenter

    /** 0-启动页，1-首页，2-制作页，3-我的页面 */
    @JvmField
    var fromPage = 0

    /**
     * Set by bindSelectedProduct; onLoginSuccess unwraps it with !!, so a product must have been
     * bound before that callback arrives.
     */
    @JvmField
    var selectedProduct: ProductEntity? = null

    /**
     * Starts as the bound product's first pay way and is replaced by taps in the pay-way list; it
     * is read when the open button is tapped and when results are tracked.
     */
    @JvmField
    var selectedPayWay: PayWay? = null

    @JvmField
    var vipCheckReported = false

    var payLoading = false
    /**
     * Pulse animation on the open button, tied to the lifecycle and also cancelled in onDestroy.
     */
    var tipAnimator: ObjectAnimator? = null

    override fun getViewBinding(): ActivityChoosePayBinding {
        return ActivityChoosePayBinding.inflate(layoutInflater)
    }

    override fun setWindowFlag() {
        super.setWindowFlag()
        // Gives the screen a slide-in-from-bottom entry transition.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.bottom_silent)
    }

    override fun createPresenter(): ChoosePayPresenter {
        return ChoosePayPresenter()
    }

    // 支付请求失败
    override fun onPayRequestFailed() {
        // The amount must be a numeric string, because trackPaymentEvent parses it with
        // BigDecimal; "0" records a zero price with attribution marked failed.
        trackPaymentEvent(false, "失败", "0")
        hideLoadingDialog()
    }

    // 更新用户信息
    override fun onLoginSuccess(user: UserEntity?) {
        // A null user leaves the screen open and posts nothing.
        user?.let { u ->
            // 保存用户信息
            if (AbTestHelper.cachedUser == null) {
                // The cached user is filled first so that its token can be carried over to the
                // fresh user object below.
                AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
            }
            // The new user keeps the previously cached token; if no user was cached the token
            // becomes null.
            u.token = AbTestHelper.cachedUser?.token
            AbTestHelper.cachedUser = u
            KvHolder.mmkv?.f(u)
            EventBus.getDefault().post(PaySuccessEvent())
            // 记录价格
            AbTestHelper.paidPrice = selectedProduct!!.sellPrice
            // 页面跳转
            if (fromPage == 0) {
                // Opened from the launch page (fromPage 0), the main screen is started before this
                // one finishes; from any other page, finishing simply closes the screen.
                startActivity(Intent(this@ChoosePayActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    // 获取支付信息
    override fun onPayDataReceived(payEntity: PayEntity?) {
        payEntity?.let { p ->
            val payData = p.payData
            if (payData.needPay) {
                try {
                    // "alipay" maps to flag 4097 and "wepay" to 4098; any other code, or needPay
                    // false, launches nothing.
                    if (payData.payWayCode.equals("alipay")) {
                        launchPayment(payData.payData.toString(), 4097)
                    } else if (payData.payWayCode.equals("wepay")) {
                        launchPayment(payData.payData.toString(), 4098)
                    }
                } catch (e: Exception) {
                    // A failure while starting a channel is logged and handled as a failed payment,
                    // which re-enables the open button and tells the user.
                    DebugLog.info("订单异常：${e.message}")
                    onEventPayError(PayFailedEvent())
                }
            }
        }
    }

    // 支付渠道启动
    fun launchPayment(data: String?, flag: Int) {
        // Null data and unknown flags are ignored, and each call builds a new channel bound to
        // this activity.
        data?.let {
            when (flag) {
                4097 -> {
                    val alipayChannel = AlipayChannel(this@ChoosePayActivity)
                    alipayChannel.pay(it)
                }
                4098 -> {
                    val wechatChannel = WechatChannel(this@ChoosePayActivity)
                    wechatChannel.pay(it)
                }
                else -> {}
            }
        }
    }

    // 设置隐私协议文本
    fun setupPrivacyText(suffix: String) {
        var privacyInfoTitle = getString(R.string.buy_vip_privacy_text3)
        selectedProduct?.let {
            // Products whose name contains "试用" use the second agreement title; all others keep
            // the default.
            if (it.productName.contains("试用")) {
                privacyInfoTitle = getString(R.string.buy_vip_privacy_text2)
            }
        }
        if ("1" != "1") {
            privacyInfoTitle = getString(R.string.about_us_user_private_text)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.buy_vip_privacy_text))
        // length1 and length2 bound only the bracketed title. For example, with a 5-character
        // prefix and a 4-character title, the span runs from 5 to 11 (5 + 1 + 4 + 1).
        val length1 = spannableStringBuilder.length
        spannableStringBuilder.append("《")
        spannableStringBuilder.append(privacyInfoTitle)
        spannableStringBuilder.append("》")
        val length2 = spannableStringBuilder.length
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0b81f9)),
            length1,
            length2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // updateDrawState reapplies the link color and removes the default underline, so the link
        // looks like the colored text but still takes taps.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@ChoosePayActivity, HtmlWebActivity::class.java)
                    intent.putExtra("title", privacyInfoTitle)
                    intent.putExtra(
                        "url",
                        if ("1" == "1") VipPages.vipAgreementUrl() else VipPages.privacyUrl()
                    )
                    this@ChoosePayActivity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@ChoosePayActivity, R.color.color_0b81f9)
                    ds.isUnderlineText = false
                }
            },
            length1,
            length2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The suffix is appended after the spans are set, so it stays outside the clickable,
        // colored range.
        spannableStringBuilder.append(suffix)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.choosePayPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.choosePayPrivacyTv.text = spannableStringBuilder
        // A tap on the text toggles the checkbox through performClick, so that tap runs the
        // checkbox's listener too.
        binding.choosePayPrivacyTv.setOnClickListener {
            binding.choosePayCb.performClick()
        }
        // Each call replaces the listener, and it stores the state in AbTestHelper.privacyChecked,
        // which onCreateFollow reads to restore the box.
        binding.choosePayCb.setOnCheckedChangeListener { buttonView, isChecked ->
            AbTestHelper.privacyChecked = isChecked
            PayCheckListener(this).onCheckedChanged(buttonView, isChecked)
        }
    }

    // 显示产品价格信息
    override fun showPayInfo(payInfo: RepoProductEntity?) {
        // A null or empty list returns early, leaving the grid and price text unset.
        if (payInfo == null || payInfo.list.size <= 0) return

        // 获取产品列表
        val list = payInfo.list
        val products = arrayListOf<ProductEntity>()
        list.forEach {
            products += it
        }

        // 设置产品列表
        if (products.size <= 0) return
        val adapter = ChoosePayAdapter(products)// 产品列表适配器
        binding.choosePayRv.adapter = adapter
        (binding.choosePayRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // previousPosition is saved before selectedPosition changes so that both rows redraw;
        // moving from 0 to 2 refreshes rows 2 and 0.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.previousPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(adapter.previousPosition)
            bindSelectedProduct(adapter.getItem(position))
        }
        // The first product is bound at once, so the labels and pay ways reflect it before any
        // tap.
        bindSelectedProduct(products[0])
        // Records a successful product fetch together with the device attribution flag and the
        // first product's price.
        trackPaymentEvent(payInfo.deviceAttribution, "成功", products[0].sellPrice)
        if ("1" != "1") {
            binding.choosePayPriceTv.text = "VIP超级会员"
        } else {
            // The price is rounded up to two decimals and then stripped: "9.9" gives 9.90 and then
            // "9.9", "12.001" gives "12.01", and "10.00" gives "10", because toPlainString avoids
            // "1E+1".
            if (products[0].productName.contains("试用")) {
                binding.choosePayPriceTv.text = HtmlCompat.fromHtml(
                    String.format(
                        App.instance.resources.getString(R.string.choose_pay_price_text_test),
                        BigDecimal(products[0].sellPrice).setScale(2, RoundingMode.UP).stripTrailingZeros()
                            .toPlainString()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.choosePayPriceTv.text = HtmlCompat.fromHtml(
                    String.format(
                        App.instance.resources.getString(R.string.choose_pay_price_text),
                        BigDecimal(products[0].sellPrice).setScale(2, RoundingMode.UP).stripTrailingZeros()
                            .toPlainString()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    // 绑定选中的产品
    fun bindSelectedProduct(product: ProductEntity) {
        selectedProduct = product
        val attributionList = product.attributionList
        // The hint is hidden with INVISIBLE, so it keeps its layout space.
        binding.choosePayHintTv.visibility = View.INVISIBLE
        if ("1" == "1") {
            // The key3 attribution is appended after a Chinese comma, with literal "\n" sequences
            // turned into real line breaks; if it is missing or empty, no suffix is added.
            val privacyExtra = findAttribution(attributionList, "key3")
            // 判断文案是否存在
            if (privacyExtra.isNullOrEmpty()) {
                setupPrivacyText("")
            } else {
                setupPrivacyText("，" + privacyExtra.replace("\\n", "\n"))
            }
        } else {
            setupPrivacyText("")
        }

        // 设置支付方式
        val payWayList = product.payWayList
        // elementAt(0) requires every product to carry at least one pay way; an empty list throws
        // here.
        selectedPayWay = payWayList.elementAt(0)
        binding.choosePayOpenTv.visibility = View.VISIBLE
        // The label comes from the key4 attribution first, then from a fixed text for a sellPrice
        // of exactly "0.01", and otherwise from the price template. The match is a plain string
        // compare, so "0.010" falls through to the template.
        val openText = findAttribution(attributionList, "key4")
        if (!TextUtils.isEmpty(openText)) {
            binding.choosePayOpenTv.text = openText
        } else if ("0.01" == product.sellPrice) {
            binding.choosePayOpenTv.text = "1分钱试用3天超级会员"
        } else {
            val originalText = String.format(
                App.instance.resources.getString(R.string.choose_pay_open_text),
                BigDecimal(product.sellPrice).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString()
            )
            val spannableString = SpannableStringBuilder(originalText)
            // Only the first character of the formatted text is set to the 11sp size.
            spannableString.setSpan(
                AbsoluteSizeSpan(App.instance.resources.getDimensionPixelOffset(R.dimen.sp_11)),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.choosePayOpenTv.text = spannableString
        }
        // The product is captured from this bind call, while the pay way is read when the tap
        // happens; re-binding re-registers the action, so the two stay in step.
        AbTestHelper.setClickAction(binding.choosePayOpenTv) {
            val payWay = selectedPayWay
            if (payWay != null) {
                // With the box unchecked, a tip fades out over 3 seconds and is set to GONE when
                // the animation ends, and no order is placed.
                if (!binding.choosePayCb.isChecked) {
                    binding.tvPrivacyCheckedTips.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.tvPrivacyCheckedTips,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0.9f, 0.8f, 0f)
                    )
                    animator.duration = 3000L
                    // 启动动画并在页面销毁时随生命周期处理
                    Animtors.start(lifecycle, animator)
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvPrivacyCheckedTips.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                } else {
                    // Subscription products show a rule dialog when showPayRule is set; the
                    // dialog's retry action calls startPay with this same product and pay way.
                    if (product.isSubscribe && AbTestHelper.showPayRule) {
                        val periodOrderIntroduce = product.periodOrderIntroduce
                        ChoosePayRuleDialog(
                            this@ChoosePayActivity,
                            periodOrderIntroduce.steps,
                            ChoosePayRetryAction(this@ChoosePayActivity, product, payWay)
                        ).show()
                    } else {
                        startPay(this@ChoosePayActivity, product, payWay)
                    }
                }
            }
        }

        // 设置支付方式列表
        if (payWayList.size > 1) {
            binding.payWayRv.visibility = View.VISIBLE
            val adapter = PayWayAdapter(payWayList)
            binding.payWayRv.adapter = adapter
            (binding.payWayRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // A new adapter and layout manager are set on each bind, so selection in the pay-way
            // list restarts with each product.
            binding.payWayRv.layoutManager = LinearLayoutManager(this@ChoosePayActivity, RecyclerView.HORIZONTAL, false)
            adapter.setOnItemClickListener { _, _, position ->
                adapter.previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(adapter.previousPosition)
                selectedPayWay = adapter.getItem(position)
            }
        } else {
            binding.payWayRv.visibility = View.GONE
        }
    }

    override fun onCreateFollow(bundle: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
        // 页面设置
        fromPage = intent.getIntExtra("from", 0)
        // fromPage 0 shows the text close, which goes on to the main screen; any other page shows
        // the icon close, which only finishes.
        if (fromPage == 0) {
            binding.choosePayCloseTv.visibility = View.VISIBLE
            binding.choosePayCloseIv.visibility = View.GONE
            VipPages.reporter.onEvent("start_vip_page", "", "")
        } else {
            binding.choosePayCloseTv.visibility = View.GONE
            binding.choosePayCloseIv.visibility = View.VISIBLE
            VipPages.reporter.onEvent("other_vip_page", "", "")
        }
        val map = HashMap<String, Any>()
        map["enter_page"] = getEnterPageName()
        TrackingManager.trackEvent("vip_page", map)
        // Products are requested only after the privacy policy has been agreed; otherwise the grid
        // stays empty and a toast explains why.
        if (AbTestHelper.privacyAgreed) {
            // vipInfo is unwrapped with !!. The !vipCheckDisabled check short-circuits first, so a
            // disabled config never reaches it.
            val trial = !AbTestHelper.vipCheckDisabled && AbTestHelper.vipInfo!!.trial
            // The trial flag is passed as the string "true" or "false".
            mPresenter.requestPaymentMethods(if (trial) "true" else "false")
        } else {
            ToastUtils.show("您尚未同意隐私政策，请退出应用重新进入并同意")
        }
        // Starts the open-button pulse at once, even before any product is bound.
        tipAnimator = Animtors.pulse(lifecycle, binding.choosePayOpenTv)
        // 商品列表设置
        binding.choosePayRv.layoutManager = GridLayoutManager(this, 3)
        // The count check stops repeated setup from stacking extra spacing decorations.
        if (binding.choosePayRv.itemDecorationCount == 0) {
            val spacing = resources.getDimension(R.dimen.dp_12).toInt()
            binding.choosePayRv.addItemDecoration(GridSpacingItemDecoration(3, spacing))
        }

        // 关闭按钮点击事件
        AbTestHelper.setClickAction(binding.choosePayCloseIv) {
            TrackingManager.trackEvent("vip_close")
            finish()
        }
        // 处理关闭文本点击事件
        AbTestHelper.setClickAction(binding.choosePayCloseTv) {
            TrackingManager.trackEvent("vip_close")
            this@ChoosePayActivity.startActivity(
                Intent(
                    this@ChoosePayActivity, MainActivity::class.java
                )
            )
            this@ChoosePayActivity.finish()
        }

        // 初始化复选框状态
        binding.choosePayCb.isChecked = AbTestHelper.privacyChecked

        // 设置轮播图
        val list = arrayListOf<String>()
        list.add("")
        list.add("")
        list.add("")
        val adapter = PayBannerAdapter()
        binding.bannerVp.setAdapter(adapter)
        val bannerVp = binding.bannerVp
        bannerVp.setAutoPlay(true)
        bannerVp.setCanLoop(true)
        bannerVp.setIndicatorVisibility(View.GONE)
        bannerVp.create()
        // refreshData receives three entries after create() has configured the banner.
        bannerVp.refreshData(list)
        // With no product bound yet, this shows the default agreement title; bindSelectedProduct
        // rebuilds the text later.
        setupPrivacyText("")
    }

    override fun onDestroy() {
        super.onDestroy()
        tipAnimator?.cancel()
    }

    fun getEnterPageName(): String {
        // Unknown fromPage values map to an empty string in tracking.
        return when (fromPage) {
            0 -> "start"
            1 -> "home"
            2 -> "making"
            3 -> "my"
            else -> ""
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError() {
        // Re-enables the open button that startPay disabled before ordering.
        binding.choosePayOpenTv.isEnabled = true
    }

    // 支付成功事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPaySuccess(event: PayConfirmedEvent) {
        val message = getString(R.string.pay_success_text)
        ToastUtils.showIconToast(R.drawable.ic_toast_success, message, "")
        if (fromPage == 0) {
            VipPages.reporter.onEvent("start_payment_success", "", "")
        } else {
            VipPages.reporter.onEvent("other_payment_success", "", "")
        }
        trackPaymentResult("payment_success")
        // After the toast and tracking, the presenter is asked for the user's payment status.
        mPresenter.queryUserPaymentStatus()
    }

    // 支付错误事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPayError(event: PayFailedEvent) {
        binding.choosePayOpenTv.isEnabled = true
        val message = getString(R.string.pay_failed_text)
        // The error code is the last six characters of the device id, so "abcdef123456" gives
        // "123456"; an id of six or fewer characters gives "100000".
        val errorCode = DeviceConfigure.getQID().let { id ->
            if (id.length > 6) id.substring(id.length - 6) else "100000"
        }
        val extraText = "(错误码:$errorCode)"
        ToastUtils.showIconToast(R.drawable.ic_toast_failed, message, extraText)
        trackPaymentResult("payment_fail")
    }

    fun trackPaymentResult(eventName: String) {
        val map = HashMap<String, Any>()
        map["enter_page"] = getEnterPageName()
        // Empty strings stand in when no product or pay way has been selected.
        map["payment_type"] = this@ChoosePayActivity.selectedProduct?.productName
            ?: ""
        map["payment_method"] = this@ChoosePayActivity.selectedPayWay?.name ?: ""
        TrackingManager.trackEvent(eventName, map)
    }

    // 记录支付事件跟踪
    fun trackPaymentEvent(deviceAttributed: Boolean, status: String, amount: String) {
        val map = HashMap<String, Any>()
        map["enter_page"] = getEnterPageName()
        map["interface"] = status
        map["attribution"] = if (deviceAttributed) {
            "成功"
        } else {
            "失败"
        }
        // amount must parse as a number; "9.901" rounds up to 9.91, and non-numeric text throws
        // NumberFormatException.
        map["price"] = BigDecimal(amount).setScale(2, RoundingMode.UP).toDouble()
        TrackingManager.trackEvent("vip_interface", map)
    }

    companion object {

        /**
         * 属性查找助手
         */
        fun findAttribution(list: ArrayList<Attribution>?, key: String): String {
            // Returns an empty string for a null or empty list or for a missing key; with
            // duplicate keys, the first match wins.
            if (list.isNullOrEmpty()) return ""
            for (item in list) {
                val (k, v) = item
                if (key == k) {
                    return v
                }
            }
            return ""
        }

        fun startPay(
            activity: ChoosePayActivity,
            product: ProductEntity,
            payWay: PayWay
        ) {
            if (AbTestHelper.privacyAgreed) {
                // The button is disabled before the order is placed; it is enabled again by the
                // login branch, by showError or by a PayFailedEvent.
                activity.binding.choosePayOpenTv.isEnabled = false
                when (activity.fromPage) {
                    0 -> VipPages.reporter.onEvent("start_vip_but_click", "", "")
                    else -> VipPages.reporter.onEvent("other_vip_but_click", "", "")
                }
                val map = HashMap<String, Any>()
                map["enter_page"] = activity.getEnterPageName()
                map["attribution"] = activity.selectedPayWay?.name ?: ""
                // The tracked price comes from the activity's selectedProduct, not from the
                // product argument; it needs a bound product, since an empty string fails to
                // parse.
                map["price"] = BigDecimal(activity.selectedProduct?.sellPrice ?: "")
                    .setScale(2, RoundingMode.UP)
                    .toDouble()
                TrackingManager.trackEvent("vip_open_click", map)
                val productId = product.productId
                val skuId = product.productSkuId
                val payWayId = payWay.id
                // Same short-circuit as in onCreateFollow: vipInfo is unwrapped only when vip
                // checking is enabled.
                val needPhone = !AbTestHelper.vipCheckDisabled && AbTestHelper.vipInfo!!.login
                if (needPhone) {
                    if (AbTestHelper.cachedUser == null) {
                        AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
                    }
                    // Without a stored phone number, the button is re-enabled and one-click login
                    // starts; no order is sent, so the user must tap again afterwards.
                    if (AbTestHelper.cachedUser?.phone.isNullOrEmpty()) {
                        activity.binding.choosePayOpenTv.isEnabled = true
                        OneClickLogin.launch(0, activity)
                        return
                    }
                }
                val productEntity =
                    Product(productId, 1, skuId)
                val orderReqEntity = OrderReqEntity(productEntity, payWayId)
                // The order carries the product id, the sku id and the chosen pay way id; the
                // presenter's reply arrives through onPayDataReceived or onPayRequestFailed.
                activity.mPresenter.orderPay(orderReqEntity)
            } else {
                ToastUtils.show("您尚未同意隐私政策，请退出应用重新进入并同意")
            }
        }
    }
}
