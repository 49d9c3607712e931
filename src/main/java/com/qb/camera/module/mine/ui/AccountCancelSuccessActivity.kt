/*
 * Shows the screen confirming that account cancellation went through, with a title and a white
 * status bar. Its one button closes the screen and broadcasts an AccountCancelEvent on the default
 * EventBus so that subscribed screens can respond.
 */
package com.qb.camera.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityAccountCancelSuccessBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R
import event.AccountCancelEvent
import org.greenrobot.eventbus.EventBus
import app.util.AbTestHelper

class AccountCancelSuccessActivity : BaseActivity(), BaseView {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras or flags.
         */
        @JvmStatic
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, AccountCancelSuccessActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityAccountCancelSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.settings_account_cancel_title))

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentNavigationBar()
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        // The binding is cast because the base class exposes a plain ViewBinding. The screen
        // finishes before the event is posted, so subscribers receive it while this screen is
        // closing.
        AbTestHelper.setClickAction((binding as ActivityAccountCancelSuccessBinding).agreeTv) {
            finish()
            EventBus.getDefault().post(AccountCancelEvent())
        }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    /**
     * Nothing on this screen starts loading or reports errors, so these view callbacks stay empty.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError() {

    }
}
