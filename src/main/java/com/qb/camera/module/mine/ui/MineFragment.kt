/*
 * Fills a profile screen from the stored user and wires each row to an action. On every onResume
 * it reads AbTestHelper.getUserEntity(), switches between the login prompt and the phone number,
 * and sets the VIP tip, the open button and the order entry from the user's dates and flags. When
 * a user without VIP dates has no free trial, it asks the MinePresenter's model for a flyer
 * product, and onProductLoaded is where a loaded product becomes the priced button text.
 * Unsubscribing goes through a confirm dialog whose listener calls the model, and
 * onUnsubscribeResult shows the outcome. Click handlers are small inner classes registered in
 * initView through AbTestHelper.setClickAction.
 */
package com.qb.camera.module.mine.ui

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.camera.DebugLog
import app.camera.DialogUtils
import app.camera.OneClickLogin
import app.camera.TrackingManager
import app.home.model.FlyerProductEntity
import app.home.model.UnsubscribeEntity
import com.qb.camera.App
import com.qb.camera.databinding.FragmentMineBinding
import com.qb.camera.module.base.BaseFragment
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.order.OrderManageActivity
import com.umeng.analytics.MobclickAgent
import androidx.core.content.ContextCompat
import app.util.AbTestHelper
import app.util.KvHolder
import presenter.MinePresenter
import presenter.ProductListener
import presenter.UnsubscribeListener
import contract.MineView
import java.math.BigDecimal
import com.yimo.qbxja.R

class MineFragment : BaseFragment(), MineView {

    /**
     * Narrows the base binding; the cast holds because getViewBinding returns a
     * FragmentMineBinding.
     */
    override val binding get() = super.binding as FragmentMineBinding
    /**
     * Same narrowing for the presenter, which matches because createPresenter returns a
     * MinePresenter; any other presenter type would throw ClassCastException here.
     */
    override val mPresenter get() = super.mPresenter as MinePresenter

    /**
     * A null bean returns early, so the button and its tip keep whatever state they had.
     */
    override fun onProductLoaded(bean: FlyerProductEntity?) {
        if (null == bean) {
            return
        }
        binding.mineOpenTv.visibility = View.VISIBLE
        // The price is rounded up to two decimals and trailing zeros are dropped: 19.901 becomes
        // 19.91, while 20 becomes 20.00, strips to 2E+1 and prints as 20 because of toPlainString.
        binding.mineOpenTv.text = String.format(
            App.instance.resources.getString(R.string.mine_open_btn_price_text),
            BigDecimal(bean.sellPrice).setScale(2, BigDecimal.ROUND_UP)
                .stripTrailingZeros()
                .toPlainString()
        )
        // The tip prefers the attribution found under "key5", falls back to the product tag, and
        // the tip view is hidden when both are empty.
        var tip = ChoosePayActivity.findAttribution(bean.attributionList, "key5")
        if (TextUtils.isEmpty(tip)) {
            tip = bean.tag
        }
        if (!TextUtils.isEmpty(tip)) {
            binding.mineOpenTipTv.visibility = View.VISIBLE
            binding.mineOpenTipTv.text = tip
        } else {
            binding.mineOpenTipTv.visibility = View.GONE
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent view.
     */
    override fun getViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return MinePresenter()
    }

    override fun initView(view: View) {
        // Falls back to a built-in label when no customer-service text is configured.
        binding.tvMineCustomerService.text = if (TextUtils.isEmpty(AbTestHelper.customerService)){"联系客服"} else {AbTestHelper.customerService}
        // "关于我们"
        AbTestHelper.setClickAction(binding.mineAboutUsLl, AboutUsClickAction())
        AbTestHelper.setClickAction(binding.tvVipOrder, OrderClickAction())
        AbTestHelper.setClickAction(binding.mineUnsubscribeLl, UnsubscribeClickAction())
        // "客服与帮助"
        AbTestHelper.setClickAction(binding.mineCustomerServiceLl, FeedbackClickAction())
        // "设置"
        AbTestHelper.setClickAction(binding.mineSettingLl, SettingsClickAction())
        AbTestHelper.setClickAction(binding.mineOpenTv, VipOpenClickAction())
        // 登录入口共用同一个点击事件
        val loginAction = LoginClickAction()
        // Both login views share one action instance, so a tap on either behaves the same.
        AbTestHelper.setClickAction(binding.tvLoginTips, loginAction)
        AbTestHelper.setClickAction(binding.tvLogin, loginAction)
    }

    /**
     * Nothing is loaded up front; onResume refreshes the screen each time the fragment resumes.
     */
    override fun loadData() {
        // 不需要
    }

    override fun onResume() {
        super.onResume()
        // 用户信息
        val user = AbTestHelper.getUserEntity()
        // A null user and a user with a null phone both count as logged out and show the login
        // views.
        val userId = user?.phone ?: ""
        if (userId.isEmpty()) {
            binding.userIdTv.visibility = View.GONE
            binding.tvLogin.visibility = View.VISIBLE
            binding.tvLoginTips.visibility = View.VISIBLE
        } else {
            binding.userIdTv.visibility = View.VISIBLE
            binding.userIdTv.text = userId
            binding.tvLogin.visibility = View.GONE
            binding.tvLoginTips.visibility = View.GONE
        }
        // VIP状态
        if (null != user) {
            // VIP for all by the server's config hides the whole top section, and the order-entry block
            // further down is also skipped, so tvVipOrder keeps whatever visibility it had before.
            if (AbTestHelper.isVipActive()) {
                binding.mineTopSl.visibility = View.GONE
            } else {
                // 判断是否是VIP
                if (TextUtils.isEmpty(user.startDateTime) && TextUtils.isEmpty(user.endDateTime)) {
                    // 不是VIP，未开通
                    binding.mineVipTipTv.text = getString(R.string.main_vip_tip_text)
                    // 是否支持免费试用
                    val needTrial =
                        AbTestHelper.privacyAgreed && !AbTestHelper.vipCheckDisabled && AbTestHelper.vipInfo!!.trial
                    // The trial is considered only after privacy is agreed and the VIP check is
                    // not disabled; vipInfo is dereferenced with !! only in that case, so it must
                    // be set whenever both hold. With a trial, the button shows the buy text and
                    // the price tip is hidden.
                    if (needTrial) {
                        binding.mineOpenTv.visibility = View.VISIBLE
                        binding.mineOpenTipTv.visibility = View.GONE
                        binding.mineOpenTv.text =
                            App.instance.resources.getString(R.string.mine_open_btn_buy_text)
                    } else {
                        // Without a trial, the model fetches the flyer product through a
                        // ProductListener bound to this presenter; this path does not touch
                        // mineOpenTv, and the priced text is set only in onProductLoaded.
                        val presenter = mPresenter
                        presenter.getModel()
                            .getFlyerProduct(ProductListener(presenter))
                    }
                } else {
                    // 是VIP，区分是否过期
                    if(user.isPermanent){
                        // 终生VIP
                        binding.mineVipTipTv.text = App.instance.resources.getString(R.string.mine_vip_forever_text)
                        // A permanent VIP gets the forever text in brown, and both the open button
                        // and its tip are hidden.
                        binding.mineVipTipTv.setTextColor(ContextCompat.getColor(App.instance, R.color.color_905713))
                        binding.mineOpenTv.visibility = View.GONE
                        binding.mineOpenTipTv.visibility = View.GONE
                    } else if (!user.isExpired) {
                        // Cuts endDateTime just before its last ':',
                        // which drops seconds when the text has the form "yyyy-MM-dd HH:mm:ss";
                        // with that form, "2024-05-01 12:30:00" shows as "2024-05-01 12:30". If no
                        // ':' is found, lastIndexOf returns -1 and substring throws.
                        val timeTip =
                            user.endDateTime?.substring(0, user.endDateTime?.lastIndexOf(":")!!)
                        // An unexpired VIP sees the trimmed end time in the end-time text, colored
                        // brown, and the button still shows the buy text with its tip hidden.
                        binding.mineVipTipTv.text =
                            String.format(
                                App.instance.resources.getString(R.string.mine_vip_end_time_text),
                                timeTip
                            )
                        binding.mineVipTipTv.setTextColor(
                            ContextCompat.getColor(
                                App.instance,
                                R.color.color_905713
                            )
                        )
                        binding.mineOpenTv.visibility = View.VISIBLE
                        binding.mineOpenTipTv.visibility = View.GONE
                        binding.mineOpenTv.text =
                            App.instance.resources.getString(R.string.mine_open_btn_buy_text)
                    } else {
                        // An expired VIP uses the same trimmed end time as the branch above, but
                        // with the end_time2 text and red instead of brown.
                        val timeTip =
                            user.endDateTime?.substring(0, user.endDateTime?.lastIndexOf(":")!!)
                        binding.mineVipTipTv.text =
                            String.format(
                                App.instance.resources.getString(R.string.mine_vip_end_time2_text),
                                timeTip
                            )
                        binding.mineVipTipTv.setTextColor(
                            ContextCompat.getColor(
                                App.instance,
                                R.color.color_ff2929
                            )
                        )
                        binding.mineOpenTv.visibility = View.VISIBLE
                        binding.mineOpenTipTv.visibility = View.GONE
                        binding.mineOpenTv.text =
                            App.instance.resources.getString(R.string.mine_open_btn_buy_text)
                    }
                }
                // 订单入口：有开通记录时显示，已订阅时显示订阅标记
                if (!TextUtils.isEmpty(user.startDateTime)) {
                    // The order entry appears only once startDateTime is set, and its subscription
                    // marker shows only while isSubscribed is true; users without a start date get
                    // both hidden.
                    if (user.isSubscribed) {
                        binding.tvVipOrderStart.visibility = View.VISIBLE
                    } else {
                        binding.tvVipOrderStart.visibility = View.GONE
                    }
                    binding.tvVipOrder.visibility = View.VISIBLE
                } else {
                    binding.tvVipOrder.visibility = View.GONE
                    binding.tvVipOrderStart.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds the fragment so the confirm button can reach its presenter; the dialog is dismissed
     * first, then the unsubscribe request is sent with an UnsubscribeListener built on that
     * presenter.
     */
    class UnsubscribeConfirmListener(private val fragment: MineFragment) :
        DialogUtils.ConfirmCancelListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            val presenter = fragment.mPresenter
            presenter.getModel()
                .unsubscribe(UnsubscribeListener(presenter))
        }

        override fun onCancel() {
            // do nothing.
        }
    }

    /**
     * Backs the result dialog, whose single button only dismisses it.
     */
    class SingleButtonDialogListener : DialogUtils.ConfirmCancelListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onCancel() {
            // do nothing.
        }
    }

    /**
     * A null result shows nothing; otherwise success and failure send different analytics events,
     * and both show the bean's message and sub-message in a one-button dialog, with empty text in
     * place of null fields.
     */
    override fun onUnsubscribeResult(bean: UnsubscribeEntity?) {
        if (null != bean) {
            if (bean.isSuccess) {
                // The event is sent only when privacyAgreed holds together with the second
                // condition; the same guard wraps each MobclickAgent call in this class, and
                // DebugLog.error records the event id.
                if (AbTestHelper.privacyAgreed && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                    val eventId = "unsubscribe_success"
                    MobclickAgent.onEvent(App.instance, eventId)
                    DebugLog.error("um eventId：" + eventId)
                }
            } else {
                if (AbTestHelper.privacyAgreed && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                    val eventId = "unsubscribe_fail"
                    MobclickAgent.onEvent(App.instance, eventId)
                    DebugLog.error("um eventId：" + eventId)
                }
            }
            DialogUtils.showSingleButtonDialog(
                mActivity,
                bean.message ?: "",
                bean.subMessage ?: "",
                "知道了",
                SingleButtonDialogListener()
            )
        }
    }

    /**
     * Errors and loading state have no visible effect on this screen.
     */
    override fun showError() {
        // no-op
    }

    override fun showLoading() {
        // no-op
    }

    override fun hideLoading() {
        // no-op
    }

    /**
     * Each click action is a function object passed to AbTestHelper.setClickAction; being inner
     * lets it use the fragment's mActivity and startActivity.
     */
    private inner class AboutUsClickAction : () -> Unit {
        override fun invoke() {
            startActivity(Intent(mActivity, AboutUsActivity::class.java))
        }
    }

    private inner class OrderClickAction : () -> Unit {
        override fun invoke() {
            // Logs the order-click event under the same guard, then opens the order screen through
            // requireActivity(), which throws if the fragment is detached.
            if (AbTestHelper.privacyAgreed && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                val eventId = "my_order_click"
                MobclickAgent.onEvent(App.instance, eventId)
                DebugLog.error("um eventId：" + eventId)
            }
            startActivity(Intent(requireActivity(), OrderManageActivity::class.java))
        }
    }

    private inner class UnsubscribeClickAction : () -> Unit {
        override fun invoke() {
            // Tapping unsubscribe only logs and asks for confirmation; the request itself is sent
            // from UnsubscribeConfirmListener.onConfirm.
            if (AbTestHelper.privacyAgreed && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                val eventId = "unsubscribe"
                MobclickAgent.onEvent(App.instance, eventId)
                DebugLog.error("um eventId：" + eventId)
            }
            DialogUtils.showConfirmDialog(
                mActivity,
                "取消订阅",
                "尊敬的用户，确认取消VIP订阅服务吗？取消后不再自动续费。",
                "关闭",
                "确认",
                UnsubscribeConfirmListener(this@MineFragment)
            )
        }
    }

    private inner class FeedbackClickAction : () -> Unit {
        override fun invoke() {
            startActivity(Intent(mActivity, FeedbackActivity::class.java))
        }
    }

    private inner class SettingsClickAction : () -> Unit {
        override fun invoke() {
            startActivity(Intent(mActivity, SettingActivity::class.java))
        }
    }

    private inner class VipOpenClickAction : () -> Unit {
        override fun invoke() {
            // Tracks through TrackingManager rather than MobclickAgent, then opens the payment
            // chooser with the "from" extra set to 3.
            TrackingManager.trackEvent("my_vip_click")
            val intent = Intent(mActivity, ChoosePayActivity::class.java)
            intent.putExtra("from", 3)
            startActivity(intent)
        }
    }

    private inner class LoginClickAction : () -> Unit {
        override fun invoke() {
            // Fills AbTestHelper.cachedUser from KvHolder.mmkv only when it is null; if mmkv is
            // null the cache stays null.
            if (AbTestHelper.cachedUser == null) {
                AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java)
            }
            val userId = AbTestHelper.cachedUser?.phone
            // The login dialog opens only when no phone is cached, so a tap by a logged-in user
            // does nothing. This reads cachedUser, while onResume reads getUserEntity().
            if (userId.isNullOrEmpty() || userId.isEmpty()) {
                OneClickLogin.showLoginDialog(2, activity)
            }
        }
    }

}
