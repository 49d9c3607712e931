package app.ui.shape;

import androidx.annotation.NonNull;

/**
 * Edge treatment that passes three points around the given center to the path object's f and e
 * calls.
 */
public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float size;

    public TriangleEdgeTreatment(float size) {
        // The stored size is 0.001 less than the size given.
        this.size = size - 0.001F;
    }

    @Override
    public final void drawEdge(float length, float center, float interpolation, @NonNull com.google.android.material.shape.d_2 path) {
        // With stored size s, halfSide is s·√2/2 and height is √(s² − halfSide²), which is the
        // same value, about 0.707s. The apex y, −(√2·s − s), is about −0.414s. The three points
        // have x values center − halfSide, center and center + halfSide.
        float halfSide = (float)(Math.sqrt(2.0D) * (double)size / 2.0D);
        float height = (float)Math.sqrt(Math.pow((double)size, 2.0D) - Math.pow((double)halfSide, 2.0D));
        path.f(center - halfSide, (float)(-(Math.sqrt(2.0D) * (double)size - (double)size)) + height);
        path.e(center, (float)(-(Math.sqrt(2.0D) * (double)size - (double)size)));
        path.e(halfSide + center, (float)(-(Math.sqrt(2.0D) * (double)size - (double)size)) + height);
    }
}
