package app.account;

import android.content.DialogInterface;

import com.qb.camera.module.mine.ui.FeedbackActivity;

public final class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;
    public final String content;
    public final String phone;
    public final String key;

    /**
     * phone and key reach submitFeedback in that order, after an always empty content.
     */
    public FeedbackSubmitListener(FeedbackActivity feedbackActivity, String phone, String key) {
        this.activity = feedbackActivity;
        this.content = "";
        this.phone = phone;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FeedbackActivity feedbackActivity = this.activity;
        String content = this.content;
        String phone = this.phone;
        String key = this.key;
        int i2 = FeedbackActivity.DEFAULT_POSITION;
        // Values captured at construction are sent; none are read again at click time.
        feedbackActivity.submitFeedback(content, phone, key);
    }
}
