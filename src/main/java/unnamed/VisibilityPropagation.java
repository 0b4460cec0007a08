/*
 * Records each view's visibility and on-screen center in transition values, and reads them back
 * with defaults when they are missing: -1 for a coordinate and GONE for visibility.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class VisibilityPropagation extends Transition2 {

    public static final String PROPAGATION_VISIBILITY = "android:visibilityPropagation:visibility";

    public static final String PROPAGATION_CENTER = "android:visibilityPropagation:center";

    public static final String[] PROPAGATION_PROPERTIES = {
            PROPAGATION_VISIBILITY,
            PROPAGATION_CENTER
    };

    public static int getCenterValue(@Nullable TransitionValues values, int index) {
        if (values == null) {
            return -1;
        }
        int[] center = (int[]) values.values.get(PROPAGATION_CENTER);
        if (center == null) {
            return -1;
        }
        // index 0 gives x and index 1 gives y, as stored by captureValues.
        return center[index];
    }

    @Override
    public void captureValues(@NonNull TransitionValues values) {
        View v = values.view;
        // Prefers a visibility already stored under android:visibility:visibility, and falls back
        // to the view's current visibility.
        Integer visibility = (Integer) values.values.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = v.getVisibility();
        }
        values.values.put(PROPAGATION_VISIBILITY, visibility);

        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // Center in screen pixels is location plus rounded translation plus half the size.
        // Example: x 100, translationX 10.4 and width 50 give 100 + 10 + 25 = 135.
        loc[0] += Math.round(v.getTranslationX());
        // Integer halving, so a width of 51 adds 25.
        loc[0] += v.getWidth() / 2;
        loc[1] += Math.round(v.getTranslationY());
        loc[1] += v.getHeight() / 2;
        values.values.put(PROPAGATION_CENTER, loc);
    }

    @Nullable
    @Override
    public String[] getTransitionProperties() {
        return PROPAGATION_PROPERTIES;
    }

    public int getViewVisibility(@Nullable TransitionValues values) {
        if (values == null) {
            return View.GONE;
        }
        Integer visibility = (Integer) values.values.get(PROPAGATION_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    public int getViewX(@Nullable TransitionValues values) {
        return getCenterValue(values, 0);
    }

    public int getViewY(@Nullable TransitionValues values) {
        return getCenterValue(values, 1);
    }
}
