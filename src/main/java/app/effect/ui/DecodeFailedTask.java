/*
 * Runnable that shows a short fixed-text toast using the activity's stored context and then
 * finishes that same activity.
 */
package app.effect.ui;

import android.widget.Toast;

import com.qb.effect.base.BaseGLActivity;

public final class DecodeFailedTask implements Runnable {
    public final BaseGLActivity activity;

    @Override
    public final void run() {
        Toast.makeText(this.activity.activityContext, "\u56fe\u7247\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    public DecodeFailedTask(BaseGLActivity baseGLActivity) {
        this.activity = baseGLActivity;
    }
}
