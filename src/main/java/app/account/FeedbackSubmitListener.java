/*
 * Dialog click handler that keeps feedback values captured at construction and passes them to the
 * feedback screen's submitFeedback on each click, whichever button was pressed.
 */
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
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Repeated clicks call submitFeedback again with the same three values, since all of them
        // are final.
        this.activity.submitFeedback(this.content, this.phone, this.key);
    }
}
