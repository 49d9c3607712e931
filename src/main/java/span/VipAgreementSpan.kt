/*
 * A clickable text span that opens the VIP service agreement in HtmlWebActivity, passing a title
 * string and the agreement url as extras.
 */
package span

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.yimo.qbxja.R
import common.VipPages

/**
 * The start paywall's agreement link: opens the VIP service agreement in HtmlWebActivity.
 */
class VipAgreementSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, HtmlWebActivity::class.java)
        intent.putExtra("title", activity.getString(R.string.buy_vip_privacy_text3))
        // The url is fetched from VipPages on each click rather than fixed when the span is built.
        intent.putExtra("url", VipPages.vipAgreementUrl())
        activity.startActivity(intent)
    }
}
