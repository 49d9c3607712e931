/*
 * Builds the explanation text with a clickable agreement link and uses agreed to decide what the
 * cancel button does. agreed starts false and is public, so code outside the class can set it.
 * While it is false, the button only shows a hint. Once it is true, a second confirmation dialog
 * appears, and its confirm listener carries out the cancel with this activity.
 */
package com.qb.camera.module.mine.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBinding
import app.account.AccountCancelConfirmListener
import app.account.AccountCancelDialogListener
import app.account.PrivacyClickableSpan
import app.camera.DialogUtils
import app.util.AbTestHelper
import com.qb.camera.databinding.ActivityAccountCancelBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R
import device.id.ToastUtils

/**
 * Account cancel: once the cancel agreement has been read (its link), confirming cancels the
 * account on the server (AccountCancelConfirmListener).
 */
class AccountCancelActivity : BaseActivity(), BaseView {

    /**
     * Read on each tap of the cancel button, so setting it at any time changes what the next tap
     * does.
     */
    var agreed = false

    override fun getViewBinding(): ViewBinding {
        return ActivityAccountCancelBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.settings_account_cancel_title))
        val binding = binding as ActivityAccountCancelBinding
        val builder = SpannableStringBuilder(getString(R.string.settings_account_cancel_privacy_text))
        // start marks where the second string begins, so the link span covers only that appended
        // text.
        val start = builder.length
        builder.append(getString(R.string.settings_account_cancel_privacy_text2))
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the link is not linked.
        builder.setSpan(PrivacyClickableSpan(this), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the span would be drawn but taps would not reach its click
        // handler.
        binding.accountCancelContentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.accountCancelContentTv.text = builder
        AbTestHelper.setClickAction(binding.cancelTv) {
            if (!agreed) {
                ToastUtils.show(getString(R.string.account_cancel_read_privacy_text))
            } else {
                // The dialog gets the title, a repeat warning and two button labels. The shared
                // dialog listener instance and a confirm listener bound to this activity handle
                // the answers.
                DialogUtils.showResultDialog(
                    this,
                    arrayOf(getString(R.string.settings_account_cancel_title), getString(R.string.settings_account_cancel_again_content), "取消", "确认注销"),
                    AccountCancelDialogListener.instance,
                    AccountCancelConfirmListener(this)
                )
            }
        }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError() {}
}
