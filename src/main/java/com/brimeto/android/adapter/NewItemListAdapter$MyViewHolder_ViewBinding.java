/*
 * Binds the product card's views onto a MyViewHolder and nulls them all on unbind. Every lookup is
 * required, so the card layout must contain each id with the matching view type, or construction
 * throws IllegalStateException naming the field.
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

public class NewItemListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.MyViewHolder target;

  @UiThread
  public NewItemListAdapter$MyViewHolder_ViewBinding(NewItemListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ItemTagLayout is a custom view class; the view at this id must be an instance of it for the
    // type check to pass.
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
    NewItemListAdapter.MyViewHolder target = this.target;
    // Throws if unbind already ran for this binding.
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
