/*
 * Wires a product card holder: a tag layout, wish count, price, display image, tag image and
 * discount label are found by ID and cast on construction. unbind() nulls each field and the
 * stored target, and a second call throws. All six IDs must exist in the inflated layout.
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
import com.brimeto.android.view.ItemTagLayout;

public class CouponReceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponReceiveAdapter.MyViewHolder target;

  @UiThread
  public CouponReceiveAdapter$MyViewHolder_ViewBinding(CouponReceiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ItemTagLayout is a custom view class, so the layout must declare exactly that type at this
    // ID.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
    target.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mTagIv'", ImageView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes the check above fail on a repeated call.
    this.target = null;

    target.mTagLayout = null;
    target.mWishCountTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;
    target.mTagIv = null;
    target.mDiscountTv = null;
  }
}
