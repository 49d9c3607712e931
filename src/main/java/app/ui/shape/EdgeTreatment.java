/*
 * Base edge treatment that subclasses override to shape an edge.
 */
package app.ui.shape;

import androidx.annotation.NonNull;

public class EdgeTreatment {
    public boolean isEdgeTreatment() {
        return this instanceof TriangleEdgeTreatment;
    }

    public void drawEdge(float length, float center, float interpolation, @NonNull com.google.android.material.shape.d_2 path) {
        // Default: hands path.e the point (length, 0) and ignores center and interpolation.
        path.e(length, 0.0F);
    }
}
