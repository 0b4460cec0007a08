/*
 * Corner size that is never larger than half the shorter side of the bounds, the largest radius a
 * rounded corner can take there.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaxCornerSize implements CornerSize
{
    public final float size;
    public MaxCornerSize(float size)
    {
        this.size = size;
    }

    @NonNull
    public static MaxCornerSize create(@NonNull DimensionSource size)
    {
        // The size is read once from the DimensionSource and fixed from then on.
        return new MaxCornerSize(size.getSize());
    }


    public static float getHalfSmallestSide(@NonNull RectF rect) {
        return Math.min(rect.width() / 2f, rect.height() / 2f);
    }

    /** {@inheritDoc} */
    @Override
    public float getCornerSize(@NonNull RectF rect)
    {
        // Example: size 40 on a 60 by 100 rect gives min(40, 30) = 30.
        return Math.min(size, getHalfSmallestSide(rect));
    }
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaxCornerSize)) {
            return false;
        }

        MaxCornerSize that = (MaxCornerSize) o;
        // Uses exact float equality. hashCode hashes the same boxed value, so equal instances hash
        // alike.
        return (size == that.size);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { size });
    }
}
