/*
 * Blank view whose height tracks the status bar. It starts from the platform status_bar_height
 * dimension and grows to the top inset of the system bars or display cutout when insets arrive,
 * asking for a new layout whenever that value changes.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewInsetsHelper;
import androidx.core.view.WindowInsetsCompat;
import unnamed.Nullable2;

public class StatusBar extends View {
    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int statusBarHeightResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResId > 0) {
            height = context.getResources().getDimensionPixelSize(statusBarHeightResId);
        }
        // Captured as a floor so insets never shrink the view below the resource height; it is 0
        // if the lookup fails.
        int miniHeight = height;
        // Use the largest of the resource height and the reported top insets
        ViewInsetsHelper.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int systemTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int cutoutTop = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top;
            int h = Math.max(miniHeight, Math.max(systemTop, cutoutTop));
            // Relayout only on a real change: a floor of 63 with a cutout top of 80 gives 80 once,
            // and a repeat pass does nothing.
            if (height != h) {
                height = h;
                requestLayout();
            }
            return insets;
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewInsetsHelper.requestApplyInsets(this);
    }

    /**
     * Runs right after super(), before the constructor's resource lookup, so it does not undo that
     * assignment.
     */
    private int height = 0;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored and the stored height is used as it is.
        setMeasuredDimension(
            getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            height
        );
    }
}
