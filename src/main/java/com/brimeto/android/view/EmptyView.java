/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments straight to
 * the matching constructor of the library view, for code and XML inflation alike.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The empty/loading/retry view (com.brimeto.lib.view.EmptyView) under the view package's name. */
public class EmptyView extends com.brimeto.lib.view.EmptyView {
    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
