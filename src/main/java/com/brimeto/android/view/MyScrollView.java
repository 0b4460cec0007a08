/*
 * ScrollView that forwards each scroll change to a single optional listener.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives the new and old scroll positions, not distances; with no listener
        // set, nothing is forwarded.
        if (onScrollListener != null) onScrollListener.onScrolled(l, t, oldl, oldt);
    }

    /**
     * Setting a listener replaces the previous one, and null turns forwarding off.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int dx, int dy, int oldX, int oldY);
    }
}
