package login.helper

import android.text.Editable
import android.text.TextWatcher
import com.dravidor.login.LoginDialog

/** Code input: the login button is enabled while a code is typed. */
class CodeInputWatcher(private val dialog: LoginDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Only emptiness is checked, so a single character already enables the login button.
        dialog.binding.loginVerificationCodeBtn.isEnabled = !s.isNullOrEmpty()
    }
}
