/*
 * Corner treatment that passes a radius scaled by interpolation to the path object's g and a
 * calls.
 */
package app.ui.shape;

import androidx.annotation.NonNull;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void drawCorner(@NonNull com.google.android.material.shape.d_2 path, float interpolation, float radius) {
        path.g(0.0F, radius * interpolation, 180.0F, 90.0F);
        // Passes a square from (0,0) to (diameter, diameter) with angles 180 and 90; radius 10 at
        // interpolation 1 gives a 20-unit square.
        float diameter = 2.0F * radius * interpolation;
        path.a(0.0F, 0.0F, diameter, diameter, 180.0F, 90.0F);
    }
}
