/*
 * Runnable that makes the activity's bars visible and then notifies the activity.
 */
package app.effect.ui;

import android.view.View;

import com.qb.effect.base.BaseBarGLActivity;

public final class ShowBarsTask implements Runnable {
    public final BaseBarGLActivity activity;

    @Override
    public final void run() {
        this.activity.topBar.setVisibility(View.VISIBLE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
        // The extra bar is shown only when showExtraBar is set; otherwise its visibility is left
        // unchanged.
        if (this.activity.showExtraBar) {
            this.activity.extraBar.setVisibility(View.VISIBLE);
        }
        // Called after the visibility changes, so the hook sees the bars already visible.
        this.activity.onBarsShown();
    }

    public ShowBarsTask(BaseBarGLActivity baseBarGLActivity) {
        this.activity = baseBarGLActivity;
    }
}
