/*
 * Corner treatment that passes the corner radius, scaled by interpolation, to the path object's g
 * and e calls.
 */
package app.ui.shape;

import androidx.annotation.NonNull;

public final class InverseRoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void drawCorner(@NonNull com.google.android.material.shape.d_2 path, float interpolation, float radius) {
        path.g(0.0F, radius * interpolation, 180.0F, 90.0F);
        // sin(90°) is 1 and sin(0°) is 0, so the end point is (radius*interpolation, 0). For
        // example, radius 10 and interpolation 0.5 give (5, 0).
        float endX = (float)(Math.sin(Math.toRadians(90.0F)) * (double)radius * (double)interpolation);
        float endY = (float)(Math.sin(Math.toRadians(0.0F)) * (double)radius * (double)interpolation);
        path.e(endX, endY);
    }
}
