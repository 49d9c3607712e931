/*
 * Dialog click handler that closes the feedback screen it was built with, whichever button is
 * pressed; that activity is its only state.
 */
package app.account;

import android.content.DialogInterface;

import com.qb.camera.module.mine.ui.FeedbackActivity;

/**
 * 反馈页弹窗的点击监听，点击后关闭页面
 */
public final class FeedbackFinishListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackFinishListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
