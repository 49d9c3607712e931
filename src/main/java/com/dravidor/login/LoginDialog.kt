/*
 * Full-screen phone-number and verification-code login screen. A caller goes through
 * starter.start, which puts the callback in the static pendingCallback and launches the activity
 * with a "from" extra; onCreate then moves that callback into the instance and clears the static.
 * onCreate attaches helper actions and text watchers, each given this activity, to the views, and
 * builds agreement text with clickable spans. requestLogin sends the phone, the code and device
 * ids to the login API, and a LoginObserver bound to the dialog receives the result. Detaching
 * from the window sets finished and stops any running countdown.
 */
package com.dravidor.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import callbacks.OnSureCallback
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.DialogPhoneLoginBinding
import com.qb.report.DeviceConfigure
import com.yimo.qbxja.R
import login.helper.ClearPhoneAction
import login.helper.FinishAction
import login.helper.LoginAgreeAction
import login.helper.LoginObserver
import login.helper.PhoneInputWatcher
import login.helper.CodeInputWatcher
import login.helper.PrivacyPolicyDialogSpan
import login.helper.SendCodeAction
import login.helper.UserAgreementDialogSpan
import login.helper.VerificationCountDown
import app.network.RetrofitClient
import app.network.applySchedulers
import app.util.AbTestHelper

class LoginDialog : AppCompatActivity() {
    /**
     * Read from the "from" extra; it is 0 when the extra is missing.
     */
    var fromSource = 0
    var callback: OnSureCallback<Unit>? = null
    /**
     * Set to true only in onDetachedFromWindow.
     */
    var finished = false
    /**
     * 60 * 1000 = 60000 milliseconds.
     */
    val countdownMillis = 60L * 1000L
    /**
     * Stays null until something assigns it; onDetachedFromWindow cancels it only when it is
     * non-null.
     */
    var countDown: VerificationCountDown? = null
    lateinit var binding: DialogPhoneLoginBinding

    class Starter {
        fun start(
            from: Int, context: Context?,
            callback: OnSureCallback<Unit>?
        ) {
            // The callback travels through a static field rather than the intent. A second call
            // made before onCreate overwrites the first callback, and a null context stores the
            // callback without starting any activity.
            pendingCallback = callback
            val intent = Intent(context, LoginDialog::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar settings are applied before super.onCreate.
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.transparent)
        bar.statusBarDarkFont(true)
        bar.transparentStatusBar()
        bar.transparentNavigationBar()
        bar.fitsSystemWindows(false)
        bar.keyboardEnable(true)
        bar.init()
        super.onCreate(savedInstanceState)
        // Taking and clearing the callback here keeps a later instance from picking up the same
        // callback.
        callback = pendingCallback
        pendingCallback = null
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(AbTestHelper.getScreenWidth(), WindowManager.LayoutParams.MATCH_PARENT)
        fromSource = intent.getIntExtra("from", 0)
        binding = DialogPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Values 0 to 3 each set one "source" label. Any other value leaves the map empty.
        val extMap = HashMap<String, String>()
        when (fromSource) {
            0 -> {
                extMap["source"] = "试用"
            }

            1 -> {
                extMap["source"] = "付费成功"
            }

            2 -> {
                extMap["source"] = "个人中心"
            }

            3 -> {
                extMap["source"] = "设置"
            }
        }
        // The bottom spacer matches the navigation bar height, so content stays above the
        // transparent navigation bar.
        val height = ImmersionBar.getNavigationBarHeight(this)
        binding.viewBottom.layoutParams.height = height
        AbTestHelper.setClickAction(binding.closeIv, FinishAction(this))
        AbTestHelper.setClickAction(binding.clearPhoneIv, ClearPhoneAction(this))
        binding.phoneEt.addTextChangedListener(PhoneInputWatcher(this))
        binding.verificationCodeEt.addTextChangedListener(CodeInputWatcher(this))
        AbTestHelper.setClickAction(binding.getVerificationCodeTv, SendCodeAction(this))
        AbTestHelper.setClickAction(binding.loginVerificationCodeBtn, LoginAgreeAction(this))

        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.phone_login_privacy_policy_text_1))
        // Offsets are taken between appends. If text_1 has 10 characters and text_2 has 6, the
        // agreement covers [10,16). The policy then starts at 16, because nothing is appended
        // between agreementEnd and policyStart.
        val agreementStart = builder.length
        builder.append(getString(R.string.phone_login_privacy_policy_text_2))
        val agreementEnd = builder.length
        val policyStart = builder.length
        builder.append(getString(R.string.phone_login_privacy_policy_text_3))
        val policyEnd = builder.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0b81f9)),
            agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0b81f9)),
            policyStart, policyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(UserAgreementDialogSpan(this), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(PrivacyPolicyDialogSpan(this), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps would not reach the two dialog spans.
        binding.verificationCodePrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.verificationCodePrivacyTv.text = builder
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDetachedFromWindow() {
        finished = true
        // stop the countdown: mark it cancelled and drop its pending tick messages
        countDown?.let {
            // Locking on the countdown object makes the cancel flag and the message removal happen
            // as one step for any code that also locks on it. removeMessages(1) drops only queued
            // messages whose what is 1.
            synchronized(it) {
                it.canceled = true
                it.handler.removeMessages(1)
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * The empty body ignores the back button, so the screen closes only through paths such as the
     * close icon's FinishAction.
     */
    override fun onBackPressed() {}

    companion object {
        @JvmStatic
        fun requestLogin(dialog: LoginDialog, phone: String, code: String) {
            // Request body keys are phone, code, qid and did.
            val map = ArrayMap<String, Any>()
            map["phone"] = phone
            map["code"] = code
            map["qid"] = DeviceConfigure.getQID()
            map["did"] = DeviceConfigure.getDid()
            // The request runs through applySchedulers, and its outcome goes to a new
            // LoginObserver for this dialog.
            RetrofitClient.SingletonHolder.instance.api
                .login(map)
                .applySchedulers()
                .subscribe(LoginObserver(dialog))
        }

		/**
		 * One shared Starter; its start method writes pendingCallback below.
		 */
		@JvmField
		val starter = Starter()
        @JvmField
        var pendingCallback: OnSureCallback<Unit>? = null

    }
}
