package app.camera

import android.app.Activity
import com.dravidor.login.LoginDialog
import com.geetest.onelogin.OneLoginHelper

/**
 * Login entry (from: 0 trial, 1 paid, 2 mine page, 3 settings): carrier one-click login when the
 * OneLogin SDK offers it, else the SMS code login dialog.
 */
object OneClickLogin {

    @JvmStatic
    fun showLoginDialog(from: Int, activity: Activity?) {
        if (!OneLoginHelper.with().isAvailable) {
            LoginDialog.starter.start(from, activity, null)
        }
    }

    @JvmStatic
    fun launch(from: Int, activity: Activity?) = showLoginDialog(from, activity)
}
