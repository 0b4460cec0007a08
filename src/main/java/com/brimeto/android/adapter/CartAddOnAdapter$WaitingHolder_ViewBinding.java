/*
 * Binds the waiting ImageView of CartAddOnAdapter.WaitingHolder and nulls it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CartAddOnAdapter$WaitingHolder_ViewBinding implements Unbinder {
    private CartAddOnAdapter.WaitingHolder target;

    @UiThread
    public CartAddOnAdapter$WaitingHolder_ViewBinding(CartAddOnAdapter.WaitingHolder target, View source) {
        this.target = target;
        // WaitingHolder reads this view's drawable as an AnimationDrawable in its constructor, so
        // iv_waiting must exist in the row and be an ImageView.
        target.mWaitingIv = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mWaitingIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAddOnAdapter.WaitingHolder target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind call hit the exception below.
            this.target = null;
            target.mWaitingIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
