/*
 * Extends RefreshLayout so that pull-to-refresh is judged by a second content view, found by id
 * after inflation.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.brimeto.android.R;

public class CategoryRefreshLayout extends RefreshLayout {
    protected View mSecondContentView;

    public CategoryRefreshLayout(Context context) {
        super(context);
    }

    public CategoryRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean onCheckCanRefresh() {
        // Refresh is allowed only while enabled and while the second content view cannot scroll
        // further up, that is, while it is at its top.
        return mRefreshEnabled && !ViewCompat.canScrollVertically(mSecondContentView, -1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSecondContentView = findViewById(R.id.second_content_view);
    }
}
