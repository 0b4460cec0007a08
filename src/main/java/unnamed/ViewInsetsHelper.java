package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * ViewCompat (window insets, insets animations, background tint, invalidation) under the name that
 * the views use, with the inset paddings that the pages apply.
 */
public final class ViewInsetsHelper extends ViewCompat {

    private ViewInsetsHelper() {
    }

    public static WindowInsetsCompat getRootInsets(View view) {
        return ViewCompat.getRootWindowInsets(view);
    }

    public static void setInsetsAnimationCallback(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }

    public static void invalidateOnAnimation(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    /** Pads the top of view by the status bar's height, keeping its own top padding. */
    public static void applyTopInset(View view) {
        final int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Pads view by the system bars: always at the bottom, and at the top too when includeTop is set,
     * keeping its own padding.
     */
    public static void applyWindowInsets(View view, boolean includeTop) {
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), includeTop ? top + bars.top : top, v.getPaddingRight(), bottom + bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
