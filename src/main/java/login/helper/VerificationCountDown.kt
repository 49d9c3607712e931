/*
 * Countdown that drives the login dialog's get-code button. Each tick shows the remaining seconds
 * while the dialog is open. Once the dialog is finished, it cancels the dialog's stored countdown
 * instead. On finish, it re-enables the button and restores its color, background and hint text.
 * The UI is touched only while the dialog is not finished.
 */
package login.helper

import androidx.core.content.ContextCompat
import com.qb.camera.App
import com.dravidor.login.LoginDialog
import com.yimo.qbxja.R

class VerificationCountDown(
    private val dialog: LoginDialog,
    millisInFuture: Long
) : CountDown(millisInFuture) {

    override fun onTick(millisUntilFinished: Long) {
        if (!dialog.finished) {
            val text = App.instance.resources.getString(R.string.login_get_verification_code_count_down_text)
            // Adding 1 rounds the seconds up: 4500 ms shows 5, and anything under 1000 ms shows 1,
            // so 0 is never displayed.
            dialog.binding.getVerificationCodeTv.text = String.format(text, (millisUntilFinished / 1000) + 1)
        } else {
            // Dialog already closed: stop the running countdown
            val countDown = dialog.countDown
            if (countDown != null) {
                // Both the canceled flag and the removal of pending message 1 happen while holding
                // the countdown's monitor.
                synchronized(countDown) {
                    countDown.canceled = true
                    countDown.handler.removeMessages(1)
                }
            }
        }
    }

    override fun onFinish() {
        // The finished check is skipped views of a closed dialog.
        if (!dialog.finished) {
            dialog.binding.getVerificationCodeTv.isEnabled = true
            dialog.binding.getVerificationCodeTv.setTextColor(ContextCompat.getColor(dialog, R.color.color_027aff))
            dialog.binding.getVerificationCodeTv.setBackgroundResource(R.drawable.bg_get_verification_code)
            dialog.binding.getVerificationCodeTv.text = App.instance.resources.getString(R.string.login_get_verification_code_hint_text)
        }
    }
}
