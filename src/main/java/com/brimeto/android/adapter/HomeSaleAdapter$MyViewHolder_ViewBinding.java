/*
 * Looks up the original price, discount price, display image and discount label views of one sale
 * card under the given root and stores them in HomeSaleAdapter.MyViewHolder. unbind() nulls the
 * same four fields and fails if it runs a second time.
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

public class HomeSaleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeSaleAdapter.MyViewHolder target;

  @UiThread
  public HomeSaleAdapter$MyViewHolder_ViewBinding(HomeSaleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not under source or the
    // view is not the requested class, so the layout must have all four.
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSaleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind() into the exception above.
    this.target = null;

    target.mOriginPriceTv = null;
    target.mDiscountPriceTv = null;
    target.mDisplayIv = null;
    target.mDiscountTv = null;
  }
}
