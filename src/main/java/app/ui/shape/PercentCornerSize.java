/*
 * A corner size given as a fraction of the bounds, compared by that fraction.
 */
package app.ui.shape;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    /**
     * The 0 to 1 range is only a lint annotation; the constructor stores any value as given.
     */
    public PercentCornerSize(@FloatRange(from = 0.0D,to = 1.0D) float percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PercentCornerSize)) {
            return false;
        } else {
            return percent == ((PercentCornerSize)obj).percent;
        }
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        // Uses the rectangle's height only. For example, 0.5 on a 200-wide, 80-high rect gives 40,
        // whatever the width.
        return percent * rectF.height();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{percent});
    }
}
