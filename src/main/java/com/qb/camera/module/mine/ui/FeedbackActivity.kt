/*
 * Collects a feedback or refund request: the user picks a category from a three-column grid,
 * enters content and a contact number or, for a refund, a separate phone number, and taps submit.
 * Ordinary feedback goes straight through submitFeedback to FeedbackPresenter. A refund first
 * opens a confirmation dialog whose confirm listener receives the phone and tag. The chosen tag is
 * stored in selectedTag so that onSubmitSuccess can pick the matching result dialog.
 */
package com.qb.camera.module.mine.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import bean.QuestionItem
import app.ui.listener.ItemActionListener as QuestionItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityFeedBackBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.adapter.GuestionGridAdapter
import com.qb.camera.widget.GridSpacingItemDecoration
import com.yimo.qbxja.R
import contract.FeedbackView
import app.camera.DialogUtils
import app.util.AbTestHelper
import app.util.KvHolder
import app.account.DialogActionListener as FeedbackDoneListener
import app.account.DismissClickListener
import app.account.FeedbackFinishListener as RefundCancelListener
import app.account.FeedbackSubmitListener as RefundConfirmListener
import presenter.FeedbackPresenter
import device.id.ToastUtils

class FeedbackActivity : BaseActivity(), FeedbackView {

    /**
     * These narrow the base class's binding and presenter to their concrete types. The presenter
     * cast holds because createPresenter returns a FeedbackPresenter.
     */
    override val binding get() = super.binding as ActivityFeedBackBinding
    override val mPresenter get() = super.mPresenter as FeedbackPresenter

    companion object {
        /**
         * Zero. It is passed as the position argument to listeners and is also compared with the
         * grid's decoration count.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Filled once in onCreateFollow and passed to the grid adapter as the same list object. The
     * submit handler uses the first item whose selected flag is set.
     */
    val menuItems = ArrayList<QuestionItem>()
    /**
     * Written just before a submission starts and read in onSubmitSuccess. It stays empty until
     * the first submission.
     */
    var selectedTag: String = ""
    /**
     * Dialog texts chosen by outcome: row 0 after plain feedback succeeds, row 1 after a refund
     * succeeds, and row 2 asks the user to confirm a refund. Each row has four strings, and the
     * third is empty in rows 0 and 1.
     */
    val tips = arrayOf(
        arrayOf("您的问题提交成功", "尊敬的用户，您的问题已提交成功，感谢您对我们的支持。", "", "确定"),
        arrayOf("您的退款申请已提交", "尊敬的用户，您的退款申请已提交成功，我们将尽快为您处理，请关注您的支付账户。", "", "确定"),
        arrayOf("确认申请退款", "尊敬的用户，请确认需要退款吗？提交退款申请审核通过后，退款会原路返回到您的支付账户，同时会关闭VIP服务。", "再想想", "确认退款")
    )

    override fun getViewBinding(): ViewBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.mine_feed_back_text))

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentNavigationBar()
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        AbTestHelper.setClickAction(binding.submitTv) {
            val content = binding.feedbackContentEt.text?.trim().toString()
            val contact = binding.feedbackPhoneEt.text?.trim().toString()
            val selectedTags = menuItems.filter { it.selected }
            // If nothing is selected the tag is empty and the plain feedback path is taken, so
            // content and a contact number are still required.
            val tag: String = selectedTags.firstOrNull()?.tag ?: ""
            if (tag == "apply_refund") {
                val phone = binding.etPhone2.text?.trim().toString()
                // Only the length is checked. An 11-character entry passes, while 10 or 12
                // characters show the phone prompt and stop.
                if (TextUtils.isEmpty(phone) || phone.length != 11) {
                    ToastUtils.show(getString(R.string.login_input_phone_text))
                    return@setClickAction
                }

                selectedTag = tag
                // Nothing is sent here. The cancel listener gets the activity, and the confirm
                // listener also gets the phone and the tag.
                DialogUtils.showResultDialog(this@FeedbackActivity, tips[2], RefundCancelListener(this@FeedbackActivity), RefundConfirmListener(this@FeedbackActivity, phone, tag))
            } else {
                // Content is checked before the contact, so when both are empty only the content
                // prompt is shown.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.feedback_hint_2))
                    return@setClickAction
                }

                if (TextUtils.isEmpty(contact) || contact.length != 11) {
                    ToastUtils.show(getString(R.string.login_input_phone_text))
                    return@setClickAction
                }

                selectedTag = tag
                submitFeedback(content, contact, tag)
            }

        }

        binding.tvContentTitle.text = HtmlCompat.fromHtml(this.resources.getString(R.string.feedback_hint_2_required), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvPhoneTitle.text = HtmlCompat.fromHtml(this.resources.getString(R.string.feedback_hint_3_required), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.feedbackPhoneTv.text = HtmlCompat.fromHtml(this.resources.getString(R.string.feedback_hint_3_required), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Falls back to a fixed network-error text when no email is known. The same value goes
        // into both email views.
        val email = if (TextUtils.isEmpty(AbTestHelper.email)) {
            "网络异常"
        } else {
            AbTestHelper.email
        }
        binding.tvEmail.text = email
        binding.tvEmail2.text = email

        binding.tvEmailCopy.setOnClickListener(DismissClickListener(this@FeedbackActivity, DEFAULT_POSITION))

        // The order of adding sets the grid order: suggestion, crash, refund if allowed, then
        // other. Suggestion starts selected, so submitting without touching the grid uses
        // function_suggest.
        val suggestItem = QuestionItem()
        suggestItem.title = "功能建议"
        suggestItem.tag = "function_suggest"
        suggestItem.selected = true
        menuItems.add(suggestItem)

        val crashItem = QuestionItem()
        crashItem.title = "闪退/崩溃"
        crashItem.tag = "code_crash"
        menuItems.add(crashItem)

        // Load the cached user from storage on first access
        if (AbTestHelper.cachedUser == null) {
            val kv = KvHolder.mmkv
            AbTestHelper.cachedUser = kv?.c(UserEntity::class.java) as UserEntity?
        }
        val user: UserEntity? = AbTestHelper.cachedUser
        // A null user, or one without showRefundBtn, gets three categories instead of four.
        if (user != null && user.showRefundBtn) {
            val refundItem = QuestionItem()
            refundItem.title = "申请退款"
            refundItem.tag = "apply_refund"
            menuItems.add(refundItem)
        }

        val otherItem = QuestionItem()
        otherItem.title = "其他"
        otherItem.tag = "other"
        menuItems.add(otherItem)

        val layoutManager = GridLayoutManager(this, 3)
        // The spacing decoration is added only while the list has none, so a repeated call does
        // not stack the spacing.
        if (binding.gvMenu.itemDecorationCount == DEFAULT_POSITION) {
            binding.gvMenu.addItemDecoration(GridSpacingItemDecoration(3, AbTestHelper.dpToPx(this.resources.getDimension(R.dimen.dp_20))))
        }

        val adapter = GuestionGridAdapter(menuItems)
        binding.gvMenu.layoutManager = layoutManager
        binding.gvMenu.adapter = adapter
        adapter.setCustomItemClickListener(QuestionItemClickListener(adapter, this, 3))

    }

    /**
     * Packs the three values under the keys contact, content and tag and hands them to the
     * presenter. On success the presenter calls back through onSubmitSuccess.
     */
    fun submitFeedback(content: String, contact: String, tag: String) {
        val params = ArrayMap<String, Any>()
        params["contact"] = contact
        params["content"] = content
        params["tag"] = tag
        mPresenter.feedback(params)
    }

    override fun onSubmitSuccess() {
        ToastUtils.show("提交成功")
        // After a refund submission selectedTag is apply_refund, so tips[1] is shown. Any other
        // tag, including an empty one, gives tips[0].
        val index = if (selectedTag == "apply_refund") {1} else {0}
        DialogUtils.showResultDialog(this, tips[index], null, FeedbackDoneListener(this, DEFAULT_POSITION))
    }

    override fun createPresenter(): BasePresenter<BaseView> {
       return FeedbackPresenter()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Only the loading dialog is dismissed; no message is shown.
     */
    override fun showError() {
        hideLoadingDialog()
    }
}
