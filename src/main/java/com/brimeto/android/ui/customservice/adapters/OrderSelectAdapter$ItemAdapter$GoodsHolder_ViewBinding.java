/*
 * Binds the single product image of an order's goods thumbnail row and clears it on unbind, which
 * may run only once.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderSelectAdapter$ItemAdapter$GoodsHolder_ViewBinding implements Unbinder {
    private OrderSelectAdapter.ItemAdapter.GoodsHolder target;

    @UiThread
    public OrderSelectAdapter$ItemAdapter$GoodsHolder_ViewBinding(OrderSelectAdapter.ItemAdapter.GoodsHolder target, View source) {
        this.target = target;

        // The layout id is iv_goods, and the view there must be an ImageView or the constructor
        // throws.
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSelectAdapter.ItemAdapter.GoodsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
    }
}
