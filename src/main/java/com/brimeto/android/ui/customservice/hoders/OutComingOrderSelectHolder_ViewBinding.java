/*
 * Connects an OutComingOrderSelectHolder to the views in its item layout and later releases them.
 * The constructor finds the order time text, pay status text, items RecyclerView and total price
 * text by id and stores them in the holder's fields. unbind nulls those fields and may run only
 * once.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OutComingOrderSelectHolder_ViewBinding implements Unbinder {
    private OutComingOrderSelectHolder target;

    @UiThread
    public OutComingOrderSelectHolder_ViewBinding(OutComingOrderSelectHolder target, View source) {
        this.target = target;

        // Each lookup fails during binding if the layout lacks the id or the view is not of the
        // given class. The quoted field name goes into that error message.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutComingOrderSelectHolder target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderTime = null;
        target.tvPayStatus = null;
        target.rvItems = null;
        target.tvTotalPrice = null;
    }
}
