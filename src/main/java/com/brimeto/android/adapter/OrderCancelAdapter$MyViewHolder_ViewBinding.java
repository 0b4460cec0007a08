/*
 * Binds the single text view of an order-cancel row into MyViewHolder.mTv and nulls it again on
 * unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderCancelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderCancelAdapter.MyViewHolder target;

  @UiThread
  public OrderCancelAdapter$MyViewHolder_ViewBinding(OrderCancelAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, and throwing here reports a double unbind instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
