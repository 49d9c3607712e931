package app.effect.ui;

import com.qb.effect.base.BaseBarGLActivity;

/**
 * Makes the top and bottom bars visible, and the extra bar only when showExtraBar is set.
 */
public final class ShowBarsTask implements Runnable {
    public final BaseBarGLActivity activity;

    @Override
    public final void run() {
        // 0 is View.VISIBLE.
        this.activity.topBar.setVisibility(0);
        this.activity.bottomBar.setVisibility(0);
        if (this.activity.showExtraBar) {
            this.activity.extraBar.setVisibility(0);
        }
        this.activity.onBarsShown();
    }

    public ShowBarsTask(BaseBarGLActivity baseBarGLActivity) {
        this.activity = baseBarGLActivity;
    }
}
