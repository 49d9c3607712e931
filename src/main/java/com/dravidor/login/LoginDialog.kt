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
import com.gyf.immersionbar.a_2
import com.gyf.immersionbar.h_2
import com.qb.camera.databinding.DialogPhoneLoginBinding
import com.qb.report.DeviceConfigure
import com.yimo.qbxja.R
import login.helper.ClearPhoneAction
import login.helper.FinishAction
import login.helper.LoginAgreeAction
import login.helper.LoginObserver
import login.helper.PhoneInputWatcher
import login.helper.PhoneInputWatcherCopy
import login.helper.PrivacyPolicyDialogSpan
import login.helper.SendCodeAction
import login.helper.UserAgreementDialogSpan
import login.helper.VerificationCountDown
import model.UnitValue
import app.network.RetrofitClient
import app.util.AbTestHelper

class LoginDialog : AppCompatActivity() {
    var fromSource = 0
    var callback: OnSureCallback<UnitValue>? = null
    var detached = false
    val countdownMillis = 60L * 1000L
    var timer: VerificationCountDown? = null
    lateinit var binding: DialogPhoneLoginBinding

    class Starter {
        fun start(
            from: Int, context: Context?,
            callback: OnSureCallback<UnitValue>?
        ) {
            pendingCallback = callback
            val intent = Intent(context, LoginDialog::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bar = h_2.r(this)
        bar.c(R.color.transparent)
        bar.p(true)
        bar.b()
        bar.k()
        bar.f(false)
        bar.l.e = true
        bar.i()
        super.onCreate(savedInstanceState)
        callback = pendingCallback
        pendingCallback = null
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(AbTestHelper.getScreenWidth(), WindowManager.LayoutParams.MATCH_PARENT)
        fromSource = intent.getIntExtra("from", 0)
        binding = DialogPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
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
        val height = a_2(this).d
        binding.viewBottom.layoutParams.height = height
        AbTestHelper.clickWithAction(binding.closeIv, FinishAction(this))
        AbTestHelper.clickWithAction(binding.clearPhoneIv, ClearPhoneAction(this))
        binding.phoneEt.addTextChangedListener(PhoneInputWatcher(this))
        binding.verificationCodeEt.addTextChangedListener(PhoneInputWatcherCopy(this))
        AbTestHelper.clickWithAction(binding.getVerificationCodeTv, SendCodeAction(this))
        AbTestHelper.clickWithAction(binding.loginVerificationCodeBtn, LoginAgreeAction(this))

        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.phone_login_privacy_policy_text_1))
        val len1 = builder.length
        builder.append(getString(R.string.phone_login_privacy_policy_text_2))
        val len2 = builder.length
        val len3 = builder.length
        builder.append(getString(R.string.phone_login_privacy_policy_text_3))
        val len4 = builder.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0b81f9)),
            len1, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0b81f9)),
            len3, len4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(UserAgreementDialogSpan(this), len1, len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(PrivacyPolicyDialogSpan(this), len3, len4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.verificationCodePrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.verificationCodePrivacyTv.text = builder
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDetachedFromWindow() {
        detached = true
        // stop the countdown: mark it cancelled and drop its pending tick messages
        timer?.let {
            synchronized(it) {
                it.cancelled = true
                it.handler.removeMessages(1)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onBackPressed() {}

    companion object {
        @JvmStatic
        fun requestLogin(dialog: LoginDialog, phone: String, code: String) {
            val map = ArrayMap<String, Any>()
            map["phone"] = phone
            map["code"] = code
            map["qid"] = DeviceConfigure.getQID()
            map["did"] = DeviceConfigure.getDid()
            RetrofitClient.Holder.instance.createApiService()
                .login(map)
                .schedule()
                .subscribe(LoginObserver(dialog))
        }

		@JvmField
		val starter = Starter()
        @JvmField
        var pendingCallback: OnSureCallback<UnitValue>? = null

    }
}
