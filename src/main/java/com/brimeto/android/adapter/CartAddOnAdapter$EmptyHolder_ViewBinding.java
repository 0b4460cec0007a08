/*
 * Wires the two TextViews of CartAddOnAdapter.EmptyHolder to views found in an inflated row and
 * clears them again on unbind. The constructor must run first, and unbind may run only once after
 * it.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CartAddOnAdapter$EmptyHolder_ViewBinding implements Unbinder {
    private CartAddOnAdapter.EmptyHolder target;

    @UiThread
    public CartAddOnAdapter$EmptyHolder_ViewBinding(CartAddOnAdapter.EmptyHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if tv_empty is absent from source or is not a TextView;
        // the quoted text names the field in that error.
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
        target.mActionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mActionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAddOnAdapter.EmptyHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mEmptyTv = null;
            target.mActionTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
