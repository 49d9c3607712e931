/*
 * Clickable span for the account-cancel agreement text. A tap marks the activity as agreed and
 * shows the agreement dialog. The link is drawn in the color_0b81f9 resource color with no
 * underline.
 */
package app.account

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.camera.DialogUtils
import com.qb.camera.module.mine.ui.AccountCancelActivity
import com.yimo.qbxja.R

/**
 * 注销协议的可点击文字
 */
class PrivacyClickableSpan(private val activity: AccountCancelActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Agreement is recorded as soon as the span is tapped, before the dialog is shown or
        // closed.
        activity.agreed = true
        val content = activity.getString(R.string.settings_account_cancel_privacy_content).run {
            String.format(this, activity.getString(R.string.app_name))//把app_name格式化进去
        }
        DialogUtils.showResultDialog(
            activity,
            arrayOf("账号注销协议", content, "", "我知道了"),
            AccountCancelDialogListener.instance,
            AccountCancelDialogListener.instance
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.color_0b81f9)
        // Clearing the underline after calling super overrides the default link styling that
        // ClickableSpan applies.
        ds.isUnderlineText = false
    }
}
