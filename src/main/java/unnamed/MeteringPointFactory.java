package unnamed;

import android.graphics.PointF;
import android.util.Rational;

import androidx.annotation.RestrictTo;

/**
 * Creates {@link i8c} points from x,y coordinates, which are first converted by
 * {@link #convertToPoint(float, float)}.
 */
public abstract class MeteringPointFactory {

    /**
     * The default size of the {@link i8c} created by every call to
     * {@link #createPoint(float, float)}.
     */
    public static float getDefaultSize() {
        return 0.15f;
    }

    public Rational mDefaultAspectRatio;

    /**
     * Constructs a factory with a given default aspect ratio.
     *
     * @param aspectRatio default aspect ratio passed to every {@link i8c} this factory creates.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MeteringPointFactory(Rational aspectRatio) {
        this.mDefaultAspectRatio = aspectRatio;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MeteringPointFactory() {
        // The aspect ratio stays null until setDefaultAspectRatio is called, so points created
        // before then carry null.
        this(null);
    }

    /**
     * Converts x,y coordinates to the point used for the created {@link i8c}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract PointF convertToPoint(float x, float y);

    /**
     * Creates a {@link i8c} from a x,y coordinate with the size from
     * {@link #getDefaultSize()}.
     *
     * @param x x coordinate.
     * @param y y coordinate.
     */
    public final i8c createPoint(float x, float y) {
        // getDefaultSize is static, so a subclass cannot override the size used here.
        return createPointWithSize(x, y, getDefaultSize());
    }

    /**
     * Creates a {@link i8c} from a x,y coordinate.
     *
     * @param x    x coordinate.
     * @param y    y coordinate.
     * @param size size of the created point.
     */
    public final i8c createPointWithSize(float x, float y, float size) {
        PointF pointF = convertToPoint(x, y);
        // The ratio is read at creation time. Later calls to setDefaultAspectRatio do not change
        // points already created.
        return new i8c(pointF.x, pointF.y, size, mDefaultAspectRatio);
    }

    /**
     * Set default aspect ratio for {@link i8c} created by this factory.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setDefaultAspectRatio(Rational aspectRatio) {
        this.mDefaultAspectRatio = aspectRatio;
    }
}
