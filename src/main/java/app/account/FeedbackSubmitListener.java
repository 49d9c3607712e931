package app.account;

import android.content.DialogInterface;

import com.qb.camera.module.mine.ui.FeedbackActivity;

public final class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;
    public final String content;
    public final String phone;
    public final String key;

    /**
     * str is stored as phone and str2 as key, and they reach submitFeedback in that order.
     */
    public FeedbackSubmitListener(FeedbackActivity feedbackActivity, String str, String str2) {
        this.activity = feedbackActivity;
        this.content = "";
        this.phone = str;
        this.key = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FeedbackActivity feedbackActivity = this.activity;
        String str = this.content;
        String str2 = this.phone;
        String str3 = this.key;
        int i2 = FeedbackActivity.DEFAULT_POSITION;
        // Values captured at construction are sent; none are read again at click time.
        feedbackActivity.submitFeedback(str, str2, str3);
    }
}
