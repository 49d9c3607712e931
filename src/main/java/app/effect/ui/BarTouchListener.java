/*
 * Forwards every touch on the view it is attached to into the activity's onBarTouched hook.
 */
package app.effect.ui;

import android.view.MotionEvent;
import android.view.View;

import com.qb.effect.base.BaseBarGLActivity;

public final class BarTouchListener implements View.OnTouchListener {
    public final BaseBarGLActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.onBarTouched();
        // Returning false leaves the event unconsumed, so the view and any later handlers still
        // process it normally.
        return false;
    }

    public BarTouchListener(BaseBarGLActivity baseBarGLActivity) {
        this.activity = baseBarGLActivity;
    }
}
