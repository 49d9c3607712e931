package com.qb.camera.module.home.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.camera.JsonUtils
import app.home.model.AppInfo
import app.home.model.MiddleConfigEntity
import app.home.model.ProductAttribute
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.ui.callbacks.QidReadyListener
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.module.base.BaseObserver
import com.qb.report.DeviceConfigure
import com.yimo.qbxja.R

/**
 * The launcher. Until the privacy policy is agreed it only shows the agreement dialog (declining closes the
 * app); then it loads the app's config and waits for the device QID (QidReadyListener calls goNext, or the
 * fallback after two seconds) and goes on: the guide on first launch (it leads to the start paywall), later
 * the flyer paywall BuyVipActivity for a user the stored record shows as no VIP (its close leads to the main
 * screen), else the main screen.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Main looper, so the delayed goNext runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Nothing else runs until the privacy policy is agreed.
        if (AbTestHelper.privacyAgreed) waitForQid() else showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_privacy_policy)
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tvPolicyContent).text = getString(R.string.privacy_policy_dialog_hint_begin) +
            getString(R.string.privacy_policy_dialog_hint_user_agreement) + getString(R.string.privacy_policy_dialog_hint_and) +
            getString(R.string.privacy_policy_dialog_hint_policy) + getString(R.string.privacy_policy_dialog_hint_end)
        dialog.findViewById<View>(R.id.tvAgree).setOnClickListener {
            // Stored and set in memory, so this launch and later ones skip the dialog.
            KvHolder.put(KvHolder.PRIVACY_AGREED_KEY, true)
            AbTestHelper.privacyAgreed = true
            dialog.dismiss()
            waitForQid()
        }
        dialog.findViewById<View>(R.id.tvNotAgree).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    private fun waitForQid() {
        // Fallback after 2000 ms in case the QID never arrives. goNext can then run twice, and the
        // second call returns on isFinishing.
        handler.postDelayed({ goNext() }, 2000)
        DeviceConfigure.get("qid", QidReadyListener(handler, this))
        // Runs alongside the wait; goNext does not wait for it.
        loadAppConfig()
    }

    /**
     * GET config/loadAppConfig: its "app" entry (contact email, customer service) and "attribute" entry (VIP for
     * all, trial, login, free uses) come as JSON texts, "showPayRule" as a flag; the attribute clears vipCheckDisabled.
     */
    private fun loadAppConfig() {
        RetrofitClient.SingletonHolder.instance.api.loadAppConfig().applySchedulers()
            .subscribe(object : BaseObserver<RepoEntity<Map<String, String>?>>() {
                override fun onNext(t: RepoEntity<Map<String, String>?>) {
                    // Missing data, or a missing "app" or "attribute" entry, drops the whole
                    // update and changes nothing.
                    val map = t.data ?: return
                    val config = MiddleConfigEntity(JsonUtils.fromJson(map["app"] ?: return, AppInfo::class.java),
                        JsonUtils.fromJson(map["attribute"] ?: return, ProductAttribute::class.java))
                    AbTestHelper.email = config.app.email
                    AbTestHelper.customerService = config.app.customerService
                    // A missing flag gives false; only "true", in any case, gives true.
                    AbTestHelper.showPayRule = map["showPayRule"].toBoolean()
                    AbTestHelper.vipInfo = config.attribute
                    AbTestHelper.vipCheckDisabled = false
                }
            })
    }

    fun goNext() {
        if (isFinishing) return
        val next = when {
            // The guide shows until GUIDE_KEY is stored as true.
            !KvHolder.getBoolean("GUIDE_KEY") -> GuideActivity::class.java
            AbTestHelper.isPremiumUser() -> MainActivity::class.java
            else -> BuyVipActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }

    override fun onDestroy() {
        // Drops the pending fallback so goNext cannot run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
