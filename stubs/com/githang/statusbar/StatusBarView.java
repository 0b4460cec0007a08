// A small replacement for status-bar-compat (com.githang:status-bar-compat), which no registry serves.
package com.githang.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view as tall as the status bar, placed where content must start below it. */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarCompat.getStatusBarHeight(getContext()));
    }
}
