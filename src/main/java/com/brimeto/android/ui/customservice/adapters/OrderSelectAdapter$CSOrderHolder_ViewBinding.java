/*
 * Looks up an order row's time, pay status, select and total price text views and its nested goods
 * RecyclerView, stores them on the CSOrderHolder and nulls them in unbind. Each lookup throws when
 * its id is missing or holds a view of another type.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderSelectAdapter$CSOrderHolder_ViewBinding implements Unbinder {
    private OrderSelectAdapter.CSOrderHolder target;

    @UiThread
    public OrderSelectAdapter$CSOrderHolder_ViewBinding(OrderSelectAdapter.CSOrderHolder target, View source) {
        this.target = target;

        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        // The view under rv_items must be a RecyclerView, since the holder sets a layout manager
        // and an adapter on it.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvOrderSelect = Utils.findRequiredViewAsType(source, R.id.tv_order_select, "field 'tvOrderSelect'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSelectAdapter.CSOrderHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared first, calling unbind again throws.
        this.target = null;

        target.tvOrderTime = null;
        target.tvPayStatus = null;
        target.rvItems = null;
        target.tvOrderSelect = null;
        target.tvTotalPrice = null;
    }
}
