/*
 * Runnable that writes a measured time and the current image size into the activity's text views.
 */
package app.effect.ui;

import com.qb.effect.base.BaseBarGLActivity;

public final class TimingDisplayTask implements Runnable {
    public final BaseBarGLActivity activity;
    public final long elapsedMs;

    @Override
    public final void run() {
        // An elapsedMs of 42 shows 42ms; width and height are read when the task runs, not when it
        // is built, giving text such as 1920*1080.
        this.activity.renderTimeText.setText(this.elapsedMs + "ms");
        this.activity.imageSizeText.setText(this.activity.imageWidth + "*" + this.activity.imageHeight);
    }

    public TimingDisplayTask(BaseBarGLActivity baseBarGLActivity, long elapsedMs) {
        this.activity = baseBarGLActivity;
        this.elapsedMs = elapsedMs;
    }
}
