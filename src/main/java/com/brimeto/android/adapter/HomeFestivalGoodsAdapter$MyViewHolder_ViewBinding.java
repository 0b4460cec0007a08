/*
 * Looks up the original price, discount price and display image views of one festival card under
 * the given root and stores them in HomeFestivalGoodsAdapter.MyViewHolder. unbind() clears those
 * fields and throws if it is called again.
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

public class HomeFestivalGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeFestivalGoodsAdapter.MyViewHolder target;

  @UiThread
  public HomeFestivalGoodsAdapter$MyViewHolder_ViewBinding(HomeFestivalGoodsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws with the quoted field description when the id is missing or the view is
    // not of the requested type.
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFestivalGoodsAdapter.MyViewHolder target = this.target;
    // The first unbind() nulls target, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginPriceTv = null;
    target.mDiscountPriceTv = null;
    target.mDisplayIv = null;
  }
}
