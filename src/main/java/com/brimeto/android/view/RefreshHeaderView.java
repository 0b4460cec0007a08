package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The header that a RefreshLayout reveals while it is pulled down. Status 0 is idle, 1 is being
 * pulled, 2 is refreshing: the spinner turns only while refreshing.
 */
public class RefreshHeaderView extends FrameLayout {
    private final ProgressBar mProgress;
    private int mStatus;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        int padding = size / 4;
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        setStatus(0);
    }

    public void setStatus(int status) {
        mStatus = status;
        mProgress.setIndeterminate(status == 2);
        mProgress.setVisibility(status == 0 ? INVISIBLE : VISIBLE);
    }

    public int getStatus() {
        return mStatus;
    }
}
