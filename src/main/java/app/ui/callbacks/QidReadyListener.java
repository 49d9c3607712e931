/*
 * Moves the splash screen on when the identifier callback fires.
 */
package app.ui.callbacks;

import android.os.Handler;

import com.qb.camera.module.home.ui.SplashActivity;
import com.qb.report.DeviceConfigure;
import com.qb.report.OnGetListener;

import app.camera.DebugLog;

public final class QidReadyListener implements OnGetListener {
    public final Handler handler;
    public final SplashActivity splashActivity;

    @Override
    public final void onGet(String value) {
        // A null token removes every pending callback and message on this handler, so none of them
        // runs after the screen moves on.
        this.handler.removeCallbacksAndMessages(null);
        // The logged QID is read from DeviceConfigure, not taken from the value argument.
        DebugLog.debug("qid:" + DeviceConfigure.getQID());
        this.splashActivity.goNext();
    }

    public QidReadyListener(Handler handler, SplashActivity splashActivity) {
        this.handler = handler;
        this.splashActivity = splashActivity;
    }
}
