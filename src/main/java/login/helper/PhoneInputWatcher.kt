package login.helper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.dravidor.login.LoginDialog
import com.yimo.qbxja.R

/**
 * Phone input: the clear button shows while there is text, and the get-code button is enabled
 * once 11 digits are typed (unless a countdown is running).
 */
class PhoneInputWatcher(private val dialog: LoginDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val phone = s?.toString() ?: ""
        dialog.binding.clearPhoneIv.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
        // While a countdown runs, the get-code button keeps its disabled state whatever is typed.
        if (dialog.countDown?.running != true) {
            // Only the length counts, so any 11 characters enable it, digits or not.
            val ready = phone.length == 11
            dialog.binding.getVerificationCodeTv.isEnabled = ready
            // The grey here is the same color_b2b2b2 that SendCodeAction sets for the countdown.
            dialog.binding.getVerificationCodeTv.setTextColor(ContextCompat.getColor(dialog, if (ready) R.color.color_027aff else R.color.color_b2b2b2))
        }
    }
}
