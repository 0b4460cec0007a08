/*
 * Fills the zero-buy item holder's rounded image view and its two price text views from an
 * inflated cell, and nulls them on unbind. As with the other bindings, a second unbind throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.RoundImageView;

public class ZeroBuyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZeroBuyAdapter.MyViewHolder target;

  @UiThread
  public ZeroBuyAdapter$MyViewHolder_ViewBinding(ZeroBuyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The image must be a RoundImageView, matching the field type that loadRoundImage draws into.
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", RoundImageView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPriceTv'", TextView.class);
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroBuyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayIv = null;
    target.mDiscountPriceTv = null;
    target.mOriginPriceTv = null;
  }
}
