/*
 * Decorator that moves the center of another edge treatment and forwards everything else to it.
 */
package app.ui.shape;

import androidx.annotation.NonNull;

public final class OffsetEdgeTreatment extends EdgeTreatment {
    public final EdgeTreatment wrapped;
    public final float offset;

    public OffsetEdgeTreatment(@NonNull EdgeTreatment wrapped, float offset) {
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public final boolean isEdgeTreatment() {
        // Forwards to the wrapped treatment, so a wrapped triangle still reports true.
        return wrapped.isEdgeTreatment();
    }

    @Override
    public final void drawEdge(float length, float center, float interpolation, @NonNull com.google.android.material.shape.d_2 path) {
        // Subtracts offset from the center. For example, center 50 with offset 10 draws the
        // wrapped edge at 40, while length and interpolation pass unchanged.
        wrapped.drawEdge(length, center - offset, interpolation, path);
    }
}
