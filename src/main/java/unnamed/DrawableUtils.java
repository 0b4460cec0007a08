package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawables of the app's resources, themed by the given context. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A new drawable of the resource on each call, so that two callers never share one's state. */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
