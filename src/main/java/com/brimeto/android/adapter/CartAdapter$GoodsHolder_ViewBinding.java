/*
 * Connects a GoodsHolder to its product row. The constructor finds six required views by id under
 * source and assigns them to the holder's tag, wish-count, price, image, badge and discount
 * fields, and unbind drops the target and nulls the same six fields.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.view.ItemTagLayout;

public class CartAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private CartAdapter.GoodsHolder target;

  @UiThread
  public CartAdapter$GoodsHolder_ViewBinding(CartAdapter.GoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws an error that names the field when the id is absent from source or the
    // view found is not of the requested class.
    target.mTagLayout = Utils.findRequiredViewAsType(source, 2131428173, "field 'mTagLayout'", ItemTagLayout.class);
    target.mWishCountTv = Utils.findRequiredViewAsType(source, 2131428605, "field 'mWishCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, 2131428456, "field 'mPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, 2131427836, "field 'mDisplayIv'", ImageView.class);
    target.mTagIv = Utils.findRequiredViewAsType(source, 2131427907, "field 'mTagIv'", ImageView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, 2131428340, "field 'mDiscountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.GoodsHolder target = this.target;
    // Reading and then clearing target before nulling the fields makes a second unbind throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.mWishCountTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;
    target.mTagIv = null;
    target.mDiscountTv = null;
  }
}
