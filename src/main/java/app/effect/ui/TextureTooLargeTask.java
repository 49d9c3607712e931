/*
 * Runnable that shows a short fixed-text toast on the activity's context and then finishes the
 * activity, the same flow as the decode task with another message.
 */
package app.effect.ui;

import android.widget.Toast;

import com.qb.effect.base.BaseGLActivity;

public final class TextureTooLargeTask implements Runnable {
    public final BaseGLActivity activity;

    @Override
    public final void run() {
        Toast.makeText(this.activity.activityContext,
                "\u56fe\u7247\u8d85\u8fc7OPENGL\u7eb9\u7406\u652f\u6301\u7684\u6700\u5927\u5c3a\u5bf8", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    public TextureTooLargeTask(BaseGLActivity baseGLActivity) {
        this.activity = baseGLActivity;
    }
}
