package app.camera

import android.graphics.drawable.GradientDrawable

/** GradientDrawable shapes by name. */
enum class ShapeType(val typeValue: Int) {
    /**
     * typeValue is the GradientDrawable constant, as GradientDrawable.setShape takes it.
     */
    RECTANGLE(GradientDrawable.RECTANGLE)
}
