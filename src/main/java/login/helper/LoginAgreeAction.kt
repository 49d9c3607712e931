/*
 * When invoked, checks whether the login dialog's privacy checkbox is ticked. If it is, the phone
 * and verification code text go straight to LoginDialog.requestLogin. If not, it builds and shows
 * an AlertDialog asking the user to accept the terms. That prompt's close and agree buttons both
 * route into one DialogActionListener bound to the same login dialog, and its hint text holds two
 * clickable spans that open the agreement and policy pages. Being a () -> Unit lets it be passed
 * wherever a plain callback is expected.
 */
package login.helper

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.DialogActionListener
import com.dravidor.login.LoginDialog
import com.yimo.qbxja.R
import app.util.AbTestHelper

class LoginAgreeAction(private val dialog: LoginDialog) : () -> Unit {

   override fun invoke() {
        val checked = dialog.binding.verificationCodeLoginCb.isChecked
        val hashMap = HashMap<String, String>()
        hashMap["check"] = if (checked) "勾选" else "未勾选"
        if (checked) {
            val phone = dialog.binding.phoneEt.text.toString()
            val verification = dialog.binding.verificationCodeEt.text.toString()
            // Raw field text is passed unchanged; no trimming or format check happens here.
            LoginDialog.requestLogin(dialog, phone, verification)
        } else {
            // Privacy terms not accepted yet: ask the user to accept them first
            // The close button dismisses the prompt; agree ticks the box and logs in.
            val listener = DialogActionListener(dialog, 1)
            // With a null parent the layout root's own width and height are not applied, so the
            // window sizing below decides the dialog's size.
            val view = LayoutInflater.from(dialog).inflate(R.layout.dialog_phone_login_not_agree_privacy, null)
            val alertDialog = AlertDialog.Builder(dialog, R.style.DialogTheme)
                .setView(view)
                .create()
            // getDimension returns pixels as a float; toInt drops the fraction.
            val margin = dialog.resources.getDimension(R.dimen.dp_20).toInt()
            alertDialog.window?.decorView?.setPadding(margin, 0, margin, 0)
            // Combined with the decor padding this gives a full-width dialog inset by dp_20 on each
            // side.
            alertDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // The !! throws at once if the inflated layout lacks this id.
            val closeButton = view.findViewById<ImageView>(R.id.closeIv)!!
            AbTestHelper.setClickAction(closeButton) {
                listener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE)
            }
            val agreeButton = view.findViewById<TextView>(R.id.agreeTv)!!
            AbTestHelper.setClickAction(agreeButton) {
                listener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
            }
            val hintTextView = view.findViewById<TextView>(R.id.hintTv)!!
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(dialog.getString(R.string.login_not_agree_privacy_hint_text0))
            // Offsets are taken before and after each append so each span covers exactly one
            // segment: if text0 is 5 chars and text1 is 4, the agreement span is [5, 9).
            val agreementStart = stringBuilder.length
            stringBuilder.append(dialog.getString(R.string.login_not_agree_privacy_hint_text1))
            val agreementEnd = stringBuilder.length
            stringBuilder.append(dialog.getString(R.string.login_not_agree_privacy_hint_text2))
            val policyStart = stringBuilder.length
            stringBuilder.append(dialog.getString(R.string.login_not_agree_privacy_hint_text3))
            val policyEnd = stringBuilder.length
            // Without LinkMovementMethod, taps on the ClickableSpans below are never delivered to
            // their onClick.
            hintTextView.movementMethod = LinkMovementMethod.getInstance()
            val userAgreementSpan = UserAgreementSpan(dialog)
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            stringBuilder.setSpan(userAgreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val privacyPolicySpan = PrivacyPolicySpan(dialog)
            stringBuilder.setSpan(privacyPolicySpan, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            hintTextView.text = stringBuilder
            alertDialog.show()
        }
    }

}
