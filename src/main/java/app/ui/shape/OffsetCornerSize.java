/*
 * A corner size that adds a signed offset to another corner size and never returns less than zero.
 */
package app.ui.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {
    public final CornerSize next;
    public final float offset;

    public OffsetCornerSize(float adjustment, @NonNull CornerSize cornerSize) {
        // Flatten nested offsets into a single one around the innermost size
        while (cornerSize instanceof OffsetCornerSize) {
            adjustment += ((OffsetCornerSize)cornerSize).offset;
            cornerSize = ((OffsetCornerSize)cornerSize).next;
        }
        next = cornerSize;
        offset = adjustment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OffsetCornerSize)) {
            return false;
        } else {
            OffsetCornerSize offsetCornerSize = (OffsetCornerSize)obj;
            return !next.equals(offsetCornerSize.next) ? false : offset == offsetCornerSize.offset;
        }
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        // Clamped at zero. For example, an inner size of 4 with offset -6 yields 0, not -2.
        return Math.max(0.0F, next.getCornerSize(rectF) + offset);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {next, offset});
    }
}
