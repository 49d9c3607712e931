package app.camera

import android.app.Activity
import com.dravidor.login.LoginDialog

/**
 * Login entry (from: 0 trial, 1 paid, 2 mine page, 3 settings): opens the SMS code login dialog. The app
 * names no call that starts the OneLogin SDK's carrier one-click login, so that login is never offered.
 */
object OneClickLogin {

    @JvmStatic
    fun showLoginDialog(from: Int, activity: Activity?) {
        // activity may be null and is passed on as it is.
        LoginDialog.starter.start(from, activity, null)
    }

    /**
     * Same as showLoginDialog.
     */
    @JvmStatic
    fun launch(from: Int, activity: Activity?) = showLoginDialog(from, activity)
}
