/*
 * Finds the ship-from and status texts of an order header row by resource id and assigns them to
 * OrderListTemp.OrderHeader; unbind sets both fields to null and may run only once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderListTemp$OrderHeader_ViewBinding implements Unbinder {
  private OrderListTemp.OrderHeader target;

  @UiThread
  public OrderListTemp$OrderHeader_ViewBinding(OrderListTemp.OrderHeader target, View source) {
    this.target = target;

    target.mShipFrom = Utils.findRequiredViewAsType(source, R.id.tv_ship_from, "field 'mShipFrom'", TextView.class);
    // The status field is filled from the tv_pay_status id, so renaming that id in the layout
    // requires changing it here as well.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListTemp.OrderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShipFrom = null;
    target.mStatusTv = null;
  }
}
