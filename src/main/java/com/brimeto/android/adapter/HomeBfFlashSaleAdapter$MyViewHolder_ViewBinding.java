/*
 * Looks up the six views of one flash sale card under the given root view and stores them in the
 * fields of HomeBfFlashSaleAdapter.MyViewHolder. Those views are the two prices, the discount, the
 * display image, the logo and the authentic badge. unbind() nulls the same six fields so the
 * holder keeps no references to them, and it refuses to run twice.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeBfFlashSaleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeBfFlashSaleAdapter.MyViewHolder target;

  @UiThread
  public HomeBfFlashSaleAdapter$MyViewHolder_ViewBinding(HomeBfFlashSaleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view is not the requested class, so the layout must contain all six ids.
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscountTv'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mAuthentic = Utils.findRequiredViewAsType(source, R.id.iv_authentic, "field 'mAuthentic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBfFlashSaleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind() hit the check above instead of
    // nulling fields twice.
    this.target = null;

    target.mOriginPriceTv = null;
    target.mDiscountPriceTv = null;
    target.mDisplayIv = null;
    target.mDiscountTv = null;
    target.mLogo = null;
    target.mAuthentic = null;
  }
}
