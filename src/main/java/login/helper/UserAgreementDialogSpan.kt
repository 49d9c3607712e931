/*
 * Clickable text span that opens HtmlWebActivity with the user agreement title ("用户协议") and page
 * URL as extras, launched from the login dialog. It draws in color_0b81f9 without underline,
 * unlike UserAgreementSpan, which draws in black.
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

class UserAgreementDialogSpan(private val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(dialog, HtmlWebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "https://www.vendor.example/protocol/app/user.html")
        dialog.startActivity(intent)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The default link styling from super is overridden by the next two lines.
        super.updateDrawState(textPaint)
        textPaint.color = ContextCompat.getColor(dialog, R.color.color_0b81f9)
        textPaint.isUnderlineText = false
    }
}
