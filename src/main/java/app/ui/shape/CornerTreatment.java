package app.ui.shape;

import androidx.annotation.NonNull;

public class CornerTreatment {
    // Concrete treatments override this to draw the corner
    public void drawCorner(@NonNull com.google.android.material.shape.d_2 path, float interpolation, float radius) {
        // throw null raises NullPointerException, so drawing with the base class fails on first
        // use.
        throw null;
    }
}
