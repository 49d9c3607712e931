/*
 * Reads the login state from AbTestHelper.getUserEntity each time, and a missing or empty phone
 * counts as logged out. onResume refreshes the login row, so a login finished elsewhere shows on
 * return. The login row opens one-click login only while logged out, and logout refuses without a
 * phone before sending any request. The remaining rows open the agreements, AboutUsActivity and
 * AccountCancelActivity.
 */
package com.qb.camera.module.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.account.LogoutObserver
import app.camera.OneClickLogin
import app.network.RetrofitClient
import app.network.applySchedulers
import app.util.AbTestHelper
import com.qb.camera.databinding.ActivitySettingBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R
import device.id.ToastUtils
import login.helper.PrivacyPolicySpan
import login.helper.UserAgreementSpan

/**
 * Settings: the login state (tap to log in), agreement links, about us, account cancel and logout.
 */
class SettingActivity : BaseActivity(), BaseView {

    override fun getViewBinding(): ViewBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.main_setting_text))
        val binding = binding as ActivitySettingBinding
        // This row shows a fixed label from resources, not a version number, and leads to the
        // about screen.
        binding.settingAppVersionTv.text = getString(R.string.about_us_login_text)
        AbTestHelper.setClickAction(binding.settingLoginTv) {
            // Taps while logged in do nothing; 3 is passed to the login dialog unchanged.
            if (AbTestHelper.getUserEntity()?.phone.isNullOrEmpty()) {
                OneClickLogin.showLoginDialog(3, this)
            }
        }
        AbTestHelper.setClickAction(binding.settingUserPrivateTv) { UserAgreementSpan(this).onClick(binding.settingUserPrivateTv) }
        AbTestHelper.setClickAction(binding.settingPrivateTv) { PrivacyPolicySpan(this).onClick(binding.settingPrivateTv) }
        AbTestHelper.setClickAction(binding.settingAppVersionTv) { startActivity(Intent(this, AboutUsActivity::class.java)) }
        AbTestHelper.setClickAction(binding.settingAccountCancelTv) { startActivity(Intent(this, AccountCancelActivity::class.java)) }
        AbTestHelper.setClickAction(binding.settingLogout) { logout() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the row is also correct after returning from the login
        // dialog or another screen.
        refreshUserState()
    }

    /** Shows the logged-in phone, or the login prompt. */
    fun refreshUserState() {
        // Null when there is no user entity, which reads as logged out.
        val phone = AbTestHelper.getUserEntity()?.phone
        (binding as ActivitySettingBinding).settingLoginTv.text =
            if (phone.isNullOrEmpty()) getString(R.string.login_btn_text) else getString(R.string.settings_login_user, phone)
    }

    /** POST login/halt; the device's guest user it answers is stored by LogoutObserver. */
    private fun logout() {
        // Without a phone there is no session to end, so no request is sent.
        if (AbTestHelper.getUserEntity()?.phone.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.settings_not_login_text))
            return
        }
        // The server's answer goes to LogoutObserver, which receives this activity.
        RetrofitClient.SingletonHolder.instance.api.logout()
            .applySchedulers()
            .subscribe(LogoutObserver(this))
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError() {}
}
