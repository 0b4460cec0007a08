/*
 * Shrinks an activity's content view while the hidden part of the window exceeds a quarter of the
 * root height, and restores the view otherwise. The constructor takes the first child of
 * android.R.id.content and registers a global-layout listener that calls adjustHeight on each
 * layout pass. The first pass records the original height; later passes react only when the
 * visible height changes. attach creates an instance and prints any failure instead of throwing
 * it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brimeto.android.util.ViewUtils;

public class SoftKeyboardResizer {
    public FrameLayout.LayoutParams contentLayoutParams;
    public View contentView;
    public int lastVisibleHeight;
    public int originalHeight;

    public SoftKeyboardResizer(Activity activity) {
        // If content has no child, the next line throws NullPointerException; attach catches it.
        View childAt = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView = childAt;
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    SoftKeyboardResizer.this.adjustHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The cast holds because the view's parent is the content FrameLayout.
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        try {
            // The instance is not kept here; the registered listener holds on to it.
            new SoftKeyboardResizer(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void adjustHeight() {
        int visibleHeight = getVisibleHeight();
        int previousHeight = this.lastVisibleHeight;
        // A lastVisibleHeight of 0 marks the first call, which records the heights and does not
        // resize.
        if (previousHeight == 0) {
            this.originalHeight = this.contentView.getHeight();
            this.lastVisibleHeight = visibleHeight;
        } else {
            if (visibleHeight == previousHeight) {
                return;
            }
            int height = this.contentView.getRootView().getHeight();
            int hiddenHeight = height - visibleHeight;
            int keyboardThreshold = height / 4;
            // A hidden area larger than a quarter of the screen is taken as the soft keyboard.
            if (hiddenHeight > keyboardThreshold) {
                // The new height equals visibleHeight. For example, with a root of 2000 and a
                // visible height of 1200, the hidden 800 exceeds 500, so the height becomes 1200.
                // With a visible height of 1800, the hidden 200 does not exceed 500, so the
                // original height is restored.
                this.contentLayoutParams.height = height - hiddenHeight;
            } else {
                this.contentLayoutParams.height = this.originalHeight;
            }
            // requestLayout starts another layout pass. The check that returns early on an
            // unchanged height keeps that pass from resizing again.
            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        // Adds the status bar height to the visible frame's height before it is compared with the
        // root view height.
        return (rect.bottom - rect.top) + ViewUtils.getStatusBarHeight(AppContext.getApplication());
    }
}
