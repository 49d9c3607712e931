package login.helper

import com.dravidor.login.LoginDialog

/** The clear button: empties the phone input. */
class ClearPhoneAction(private val dialog: LoginDialog) : () -> Unit {
    /**
     * The cleared text passes through the input's text watchers like typed input.
     */
    override fun invoke() = dialog.binding.phoneEt.setText("")
}
