/*
 * Clickable text span that opens HtmlWebActivity with the privacy policy title ("隐私政策") and page
 * URL as extras, launched from the login dialog. It draws in color_0b81f9 with no underline,
 * unlike PrivacyPolicySpan, which draws in black.
 */
package login.helper

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.dravidor.login.LoginDialog
import com.yimo.qbxja.R

class PrivacyPolicyDialogSpan(private val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(dialog, HtmlWebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "https://www.vendor.example/protocol/app/privacy.html")
        dialog.startActivity(intent)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // super applies the default link color and underline; both are then overridden.
        super.updateDrawState(textPaint)
        textPaint.color = ContextCompat.getColor(dialog, R.color.color_0b81f9)
        textPaint.isUnderlineText = false
    }
}
