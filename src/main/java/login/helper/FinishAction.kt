package login.helper

import com.dravidor.login.LoginDialog

/** The close button: leaves the login dialog. */
class FinishAction(private val dialog: LoginDialog) : () -> Unit {
    /**
     * Closes the login dialog screen without logging in.
     */
    override fun invoke() = dialog.finish()
}
