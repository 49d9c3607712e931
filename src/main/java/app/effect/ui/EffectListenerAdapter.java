/*
 * Adapts the effect manager's listener to an activity: event codes and frame-info callbacks are
 * ignored, and only completion is forwarded.
 */
package app.effect.ui;

import com.qb.effect.base.BaseGLActivity;

import render.EffectManager;

public final class EffectListenerAdapter implements EffectManager.EffectListener {
    public final BaseGLActivity activity;

    @Override
    public final void onEvent(int code) {
    }

    @Override
    public final void onFrameInfo(int first, int second, int third) {
    }

    public EffectListenerAdapter(BaseGLActivity baseGLActivity) {
        this.activity = baseGLActivity;
    }

    @Override
    public final void onComplete() {
        // runOnUiThread calls onEffectInitialized directly if this is already the UI thread,
        // otherwise posts it there, so the hook can touch views.
        this.activity.runOnUiThread(this.activity::onEffectInitialized);
    }
}
