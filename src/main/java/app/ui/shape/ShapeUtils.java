/*
 * Static helpers for shape code. One maps an integer type to a corner treatment. The others act on
 * a view only when its background is a MaterialShapeDrawable, setting a radius or copying the
 * view's elevation into the drawable's state. Views with any other background are left unchanged.
 */
package app.ui.shape;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.internal.o_2;
import com.google.android.material.shape.MaterialShapeDrawable;

import elevation.ElevationOverlay;

public final class ShapeUtils {
    @NonNull
    public static CornerTreatment createCornerTreatment(int type) {
        switch(type) {
        // Every type other than 1, including unknown values, yields RoundedCornerTreatment.
        case 0:
        default:
            return new RoundedCornerTreatment();
        case 1:
            return new InverseRoundedCornerTreatment();
        }
    }

    public static void setCornerRadius(@NonNull View view, float radius) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).o(radius);
        }

    }

    /**
     * Only calls syncElevation; no radius value is changed here.
     */
    public static void refreshCornerRadius(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            syncElevation(view, (MaterialShapeDrawable)background);
        }

    }

    public static void syncElevation(@NonNull View view, @NonNull MaterialShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.a.b;
        boolean enabled;
        // Work proceeds only when the drawable's state holds a non-null overlay whose enabled flag
        // is set.
        if (overlay != null && overlay.enabled) {
            enabled = true;
        } else {
            enabled = false;
        }

        if (enabled) {
            float elevation = o_2.f(view);
            MaterialShapeDrawable.b_2 state = drawable.a;
            // state.m is written and drawable.B() called only when the value differs, so a repeat
            // call with unchanged elevation is skipped.
            if (state.m != elevation) {
                state.m = elevation;
                drawable.B();
            }
        }

    }
}
