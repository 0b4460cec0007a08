/*
 * Connects ProductCommentActivity's grid field to the rv view under a root view, and routes clicks
 * on the back icon to the activity's back(). unbind() clears the field and the listener and may
 * run only once per binding.
 */
package com.brimeto.android.ui.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ProductCommentActivity_ViewBinding implements Unbinder {
    private ProductCommentActivity target;

    private View backView;

    @UiThread
    public ProductCommentActivity_ViewBinding(ProductCommentActivity target) {
        // The window's decor view is the root, so rv and iv_back must both be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCommentActivity_ViewBinding(final ProductCommentActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // A required lookup, so a layout without iv_back fails here; the debouncing listener drops
        // rapid repeat taps.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentActivity target = this.target;
        // target is nulled right after this check, so calling unbind() twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
