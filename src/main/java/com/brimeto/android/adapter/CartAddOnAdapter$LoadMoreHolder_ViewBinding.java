/*
 * Assigns the text view and progress bar of CartAddOnAdapter.LoadMoreHolder from an inflated row
 * and keeps the holder in target so unbind can null both fields later. A second unbind throws
 * because target is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CartAddOnAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private CartAddOnAdapter.LoadMoreHolder target;

    @UiThread
    public CartAddOnAdapter$LoadMoreHolder_ViewBinding(CartAddOnAdapter.LoadMoreHolder target, View source) {
        this.target = target;
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        // The pb view must be a ProgressBar; a missing id or any other view type makes the lookup
        // throw before the holder is usable.
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAddOnAdapter.LoadMoreHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mTv = null;
            target.mPb = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
