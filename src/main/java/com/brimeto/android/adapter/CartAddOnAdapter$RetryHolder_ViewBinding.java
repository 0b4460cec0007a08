/*
 * Binds the single refresh TextView of CartAddOnAdapter.RetryHolder and releases it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CartAddOnAdapter$RetryHolder_ViewBinding implements Unbinder {
    private CartAddOnAdapter.RetryHolder target;

    @UiThread
    public CartAddOnAdapter$RetryHolder_ViewBinding(CartAddOnAdapter.RetryHolder target, View source) {
        this.target = target;
        // RetryHolder attaches its click listener to this field right after construction, so this
        // lookup must succeed or the row cannot be created.
        target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefreshTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAddOnAdapter.RetryHolder target = this.target;
        // A null target means unbind already ran, so the second call throws instead of passing
        // silently.
        if (target != null) {
            this.target = null;
            target.mRefreshTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
