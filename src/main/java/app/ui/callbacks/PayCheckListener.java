/*
 * Reports an analytics event the first time a checkbox on the pay screen becomes checked. The
 * event name depends on the page the screen was opened from, and nothing is sent without privacy
 * consent.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.qb.camera.App;
import com.qb.camera.module.home.ui.ChoosePayActivity;
import com.umeng.analytics.MobclickAgent;

import app.util.AbTestHelper;
import app.camera.DebugLog;

public final class PayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChoosePayActivity payActivity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChoosePayActivity activity = this.payActivity;
        // The flag is set before the consent check, so a report skipped here is not retried when
        // the box is checked again.
        if (isChecked && !activity.vipCheckReported) {
            activity.vipCheckReported = true;
            // fromPage 0 sends the start_ event; any other value sends the other_ event.
            if (activity.fromPage == 0) {
                // Report only once analytics is initialized and an app key is set.
                if (AbTestHelper.privacyAgreed
                        && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                    MobclickAgent.onEvent(App.instance, "start_vip_checkbox_checked");
                    DebugLog.info("um eventId\uff1astart_vip_checkbox_checked");
                }
            } else if (AbTestHelper.privacyAgreed
                    && !(TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && TextUtils.isEmpty("YOUR_UMENG_APP_KEY"))) {
                MobclickAgent.onEvent(App.instance, "other_vip_checkbox_checked");
                DebugLog.info("um eventId\uff1aother_vip_checkbox_checked");
            }
        }
    }

    public PayCheckListener(ChoosePayActivity payActivity) {
        this.payActivity = payActivity;
    }
}
