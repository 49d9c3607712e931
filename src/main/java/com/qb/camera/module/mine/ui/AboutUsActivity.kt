/*
 * Fills the about screen from resources and the installed version name, and routes each row's
 * click through AbTestHelper.setClickAction. Nothing is loaded, so the presenter is a plain
 * BasePresenter and the BaseView hooks do nothing.
 */
package com.qb.camera.module.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util.AbTestHelper
import com.qb.camera.databinding.ActivityAboutUsBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R
import common.AppInfo
import login.helper.PrivacyPolicySpan
import login.helper.UserAgreementSpan

/** About us: app name and version, the agreement links and account cancel. */
class AboutUsActivity : BaseActivity(), BaseView {

    override fun getViewBinding(): ViewBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.mine_about_us_text))
        // Narrowed locally; the cast holds only while getViewBinding inflates
        // ActivityAboutUsBinding.
        val binding = binding as ActivityAboutUsBinding
        binding.aboutUsAppNameTv.text = getString(R.string.app_name)
        // The version name is put into the version string resource as its format argument.
        binding.aboutUsAppVersionTv.text = getString(R.string.about_us_app_version_text, AppInfo.versionName(this))
        // The agreement rows reuse the link spans' click handling, with the row as the clicked
        // view.
        AbTestHelper.setClickAction(binding.aboutUsUserPrivateTv) { UserAgreementSpan(this).onClick(binding.aboutUsUserPrivateTv) }
        AbTestHelper.setClickAction(binding.aboutUsPrivateTv) { PrivacyPolicySpan(this).onClick(binding.aboutUsPrivateTv) }
        AbTestHelper.setClickAction(binding.aboutUsAccountCancelTv) { startActivity(Intent(this, AccountCancelActivity::class.java)) }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError() {}
}
