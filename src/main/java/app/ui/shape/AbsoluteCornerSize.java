/*
 * A corner size fixed at one value, whatever bounds it is asked about, and equal to any other
 * instance with the same size.
 */
package app.ui.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        } else {
            return size == ((AbsoluteCornerSize)obj).size;
        }
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        return size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {size});
    }
}
