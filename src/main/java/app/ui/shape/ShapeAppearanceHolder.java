package app.ui.shape;

import androidx.annotation.NonNull;

/**
 * Interface for objects that expose a shape appearance model for reading and replacing.
 */
public interface ShapeAppearanceHolder {
    @NonNull
    com.google.android.material.shape.b_2 getShapeAppearanceModel();

    void setShapeAppearanceModel(@NonNull com.google.android.material.shape.b_2 shapeAppearanceModel);
}
