/*
 * Clickable text span that opens HtmlWebActivity with the user agreement title and page URL as
 * extras. It works from any Context, and LoginAgreeAction attaches it to its hint text. It draws
 * in black with no underline.
 */
package login.helper

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.yimo.qbxja.R

class UserAgreementSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(context, HtmlWebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "https://www.vendor.example/protocol/app/user.html")
        context.startActivity(intent)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // super's link color and underline are replaced right after.
        super.updateDrawState(textPaint)
        textPaint.color = ContextCompat.getColor(context, R.color.black)
        textPaint.isUnderlineText = false
    }
}
