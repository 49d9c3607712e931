/*
 * Ease-out curve (x-1)^5+1: 0 maps to 0, 0.5 to 0.96875 and 1 to 1, so motion is fast early and
 * slows sharply near the end.
 */
package app.ui.callbacks;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public static final EaseOutQuintInterpolator INSTANCE = new EaseOutQuintInterpolator();

    @Override
    public final float getInterpolation(float input) {
        float t = input - 1.0f;
        return (t * t * t * t * t) + 1.0f;
    }
}
