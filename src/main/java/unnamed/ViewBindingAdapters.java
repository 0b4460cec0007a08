/*
 * Data binding adapters for View attributes. The class-level mapping lets layouts set the listed
 * attributes through the named View setters, while the static adapters cover cases that need more:
 * float padding that roundToPixels turns into pixel counts, listener-plus-flag pairs set in a
 * fixed order, attach-state and layout-change listeners swapped without stacking, and a
 * fading-edge bit mask split into two flags.
 */
package unnamed;


import androidx.databinding.BindingMethods;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        // Each entry makes the attribute call the named setter directly, so the attribute value
        // must match that setter's parameter type.
        @BindingMethod(attribute = "android:backgroundTint", method = "setBackgroundTintList", type = android.view.View.class),
        @BindingMethod(attribute = "android:fadeScrollbars", method = "setScrollbarFadingEnabled", type = android.view.View.class),
        @BindingMethod(attribute = "android:getOutline", method = "setOutlineProvider", type = android.view.View.class),
        @BindingMethod(attribute = "android:nextFocusForward", method = "setNextFocusForwardId", type = android.view.View.class),
        @BindingMethod(attribute = "android:nextFocusLeft", method = "setNextFocusLeftId", type = android.view.View.class),
        @BindingMethod(attribute = "android:nextFocusRight", method = "setNextFocusRightId", type = android.view.View.class),
        @BindingMethod(attribute = "android:nextFocusUp", method = "setNextFocusUpId", type = android.view.View.class),
        @BindingMethod(attribute = "android:nextFocusDown", method = "setNextFocusDownId", type = android.view.View.class),
        @BindingMethod(attribute = "android:requiresFadingEdge", method = "setVerticalFadingEdgeEnabled", type = android.view.View.class),
        @BindingMethod(attribute = "android:scrollbarDefaultDelayBeforeFade", method = "setScrollBarDefaultDelayBeforeFade", type = android.view.View.class),
        @BindingMethod(attribute = "android:scrollbarFadeDuration", method = "setScrollBarFadeDuration", type = android.view.View.class),
        @BindingMethod(attribute = "android:scrollbarSize", method = "setScrollBarSize", type = android.view.View.class),
        @BindingMethod(attribute = "android:scrollbarStyle", method = "setScrollBarStyle", type = android.view.View.class),
        @BindingMethod(attribute = "android:transformPivotX", method = "setPivotX", type = android.view.View.class),
        @BindingMethod(attribute = "android:transformPivotY", method = "setPivotY", type = android.view.View.class),
        @BindingMethod(attribute = "android:onDrag", method = "setOnDragListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onClick", method = "setOnClickListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onApplyWindowInsets", method = "setOnApplyWindowInsetsListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onCreateContextMenu", method = "setOnCreateContextMenuListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onFocusChange", method = "setOnFocusChangeListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onGenericMotion", method = "setOnGenericMotionListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onHover", method = "setOnHoverListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onKey", method = "setOnKeyListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onLongClick", method = "setOnLongClickListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onSystemUiVisibilityChange", method = "setOnSystemUiVisibilityChangeListener", type = android.view.View.class),
        @BindingMethod(attribute = "android:onTouch", method = "setOnTouchListener", type = android.view.View.class)
})
public class ViewBindingAdapters {
    // FADING_EDGE_HORIZONTAL and FADING_EDGE_VERTICAL are the bits that setRequiresFadingEdge
    // reads, and FADING_EDGE_NONE means neither bit is set.
    public static final int FADING_EDGE_HORIZONTAL = 1;
    public static final int FADING_EDGE_NONE = 0;
    public static final int FADING_EDGE_VERTICAL = 2;

    // Rounds to the nearest pixel, but never turns a non-zero value into 0.
    public static int roundToPixels(float value) {
        // The cast truncates toward zero: 2.6 gives (int) 3.1 = 3, 0.3 gives (int) 0.8 = 0, and
        // -1.7 gives (int) (-1.2) = -1.
        int rounded = (int) (value + 0.5f);
        if (rounded != 0) {
            return rounded;
        }
        // Only reached when rounding gave 0: a true zero stays 0, while 0.3 becomes 1 and -0.3
        // becomes -1.
        return value == 0.0f ? 0 : value > 0.0f ? 1 : -1;
    }

    @BindingAdapter("android:background")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        // setBackground accepts null, which removes the background.
        view.setBackground(drawable);
    }

    @BindingAdapter({"android:onClickListener", "android:clickable"})
    public static void setOnClickWithClickable(View view, View.OnClickListener onClickListener, boolean clickable) {
        // setOnClickListener makes the view clickable. setClickable must come after it, or a false
        // clickable would be overridden.
        view.setOnClickListener(onClickListener);
        view.setClickable(clickable);
    }

    @BindingAdapter(requireAll = false, value = {"android:onViewDetachedFromWindow", "android:onViewAttachedToWindow"})
    public static void setAttachStateListeners(View view, final OnViewDetachedListener onViewDetachedListener, final OnViewAttachedListener onViewAttachedListener) {
        View.OnAttachStateChangeListener onAttachStateChangeListener;
        // With both null no wrapper is made, so the code below only removes whatever listener was
        // tracked before.
        if (onViewDetachedListener == null && onViewAttachedListener == null) {
            onAttachStateChangeListener = null;
        } else {
            // The wrapper captures both listeners at creation, so changing either one yields a new
            // wrapper that replaces this one.
            onAttachStateChangeListener = new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {
                    OnViewAttachedListener listener = onViewAttachedListener;
                    if (listener != null) {
                        listener.onViewAttachedToWindow(view);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    OnViewDetachedListener listener = onViewDetachedListener;
                    if (listener != null) {
                        listener.onViewDetachedFromWindow(view);
                    }
                }
            };
        }
        // trackListener stores the new wrapper in a view tag under that id and returns the one
        // stored before; removing that old wrapper keeps repeated bindings from adding a second
        // listener.
        View.OnAttachStateChangeListener oldListener = ListenerUtil.trackListener(view, onAttachStateChangeListener, androidx.databinding.library.baseAdapters.R.id.onAttachStateChangeListener);
        if (oldListener != null) {
            view.removeOnAttachStateChangeListener(oldListener);
        }
        if (onAttachStateChangeListener != null) {
            // Added only when a wrapper exists, so a binding with both listeners null leaves none
            // registered.
            view.addOnAttachStateChangeListener(onAttachStateChangeListener);
        }
    }

    @BindingAdapter({"android:onClick", "android:clickable"})
    public static void setOnClickListenerClickable(View view, View.OnClickListener onClickListener, boolean clickable) {
        // Same order as above: setClickable follows setOnClickListener so that clickable decides
        // the final state.
        view.setOnClickListener(onClickListener);
        view.setClickable(clickable);
    }

    @BindingAdapter("android:onLayoutChange")
    public static void setOnLayoutChangeListeners(View view, View.OnLayoutChangeListener oldValue, View.OnLayoutChangeListener newValue) {
        if (oldValue != null) {
            view.removeOnLayoutChangeListener(oldValue);
        }
        if (newValue != null) {
            view.addOnLayoutChangeListener(newValue);
        }
    }

    @BindingAdapter({"android:onLongClick", "android:longClickable"})
    public static void setOnLongClickWithLongClickable(View view, View.OnLongClickListener onLongClickListener, boolean longClickable) {
        // setOnLongClickListener makes the view long-clickable, so setLongClickable must follow
        // for longClickable to take effect.
        view.setOnLongClickListener(onLongClickListener);
        view.setLongClickable(longClickable);
    }

    @BindingAdapter({"android:onLongClickListener", "android:longClickable"})
    public static void setOnLongClickListenerWithLongClickable(View view, View.OnLongClickListener onLongClickListener, boolean longClickable) {
        // Same as setOnLongClickWithLongClickable under the other attribute name; the order again
        // lets longClickable decide the final state.
        view.setOnLongClickListener(onLongClickListener);
        view.setLongClickable(longClickable);
    }

    @BindingAdapter("android:padding")
    public static void setPadding(View view, float padding) {
        // One value for all four sides, e.g. 7.6 becomes 8 pixels on each edge.
        int pixels = roundToPixels(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    @BindingAdapter("android:paddingBottom")
    public static void setPaddingBottom(View view, float padding) {
        // Reads the other three sides back from the view so only the bottom changes.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), roundToPixels(padding));
    }

    @BindingAdapter("android:paddingEnd")
    public static void setPaddingEnd(View view, float padding) {
        // Uses the relative setter so the value lands on the end side in either layout direction;
        // start, top and bottom are read back unchanged.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), roundToPixels(padding), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingLeft")
    public static void setPaddingLeft(View view, float padding) {
        view.setPadding(roundToPixels(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingRight")
    public static void setPaddingRight(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), roundToPixels(padding), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingStart")
    public static void setPaddingStart(View view, float padding) {
        // Like setPaddingEnd, keeping the current end, top and bottom.
        view.setPaddingRelative(roundToPixels(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingTop")
    public static void setPaddingTop(View view, float padding) {
        // Only the top changes; like the other single-side setters it rounds with roundToPixels,
        // so 0.2 gives 1 pixel.
        view.setPadding(view.getPaddingLeft(), roundToPixels(padding), view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter("android:requiresFadingEdge")
    public static void setRequiresFadingEdge(View view, int value) {
        // Each bit is tested alone, so 3 enables both edges, 1 only horizontal, 2 only vertical
        // and 0 neither.
        boolean horizontal = (value & FADING_EDGE_HORIZONTAL) != 0;
        boolean vertical = (value & FADING_EDGE_VERTICAL) != 0;
        view.setVerticalFadingEdgeEnabled(vertical);
        view.setHorizontalFadingEdgeEnabled(horizontal);
    }

    @TargetApi(12)
    public interface OnViewAttachedListener {
        void onViewAttachedToWindow(View view);
    }

    @TargetApi(12)
    public interface OnViewDetachedListener {
        void onViewDetachedFromWindow(View view);
    }
}
