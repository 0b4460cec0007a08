/*
 * Wires the five footer views of an order row (the action, comment, logistics, contact and cancel
 * texts) into OrderListTemp.OrderFooter by resource id, and unbind sets them back to null. One
 * binding object serves one holder, and a second unbind throws IllegalStateException.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderListTemp$OrderFooter_ViewBinding implements Unbinder {
  private OrderListTemp.OrderFooter target;

  @UiThread
  public OrderListTemp$OrderFooter_ViewBinding(OrderListTemp.OrderFooter target, View source) {
    this.target = target;

    // Every id here must exist in the footer layout as a TextView, or construction fails with an
    // exception.
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mActionTv'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
    target.mLogisticsTv = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mLogisticsTv'", TextView.class);
    target.mContactTv = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mContactTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListTemp.OrderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionTv = null;
    target.mComment = null;
    target.mLogisticsTv = null;
    target.mContactTv = null;
    target.mCancelTv = null;
  }
}
