/*
 * Looks up the six views a HomeItemListAdapter.MyViewHolder uses to render an item card and nulls
 * them on unbind. The target field carries the holder between the two calls.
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

public class HomeItemListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and is null afterwards, which is what makes a repeated unbind throw.
   */
  private HomeItemListAdapter.MyViewHolder target;

  @UiThread
  public HomeItemListAdapter$MyViewHolder_ViewBinding(HomeItemListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id is required. A missing one throws with the field name, and a view of another class
    // at the id fails the class check of findRequiredViewAsType.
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
    HomeItemListAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views once the binding is released.
    target.mTagLayout = null;
    target.mWishCountTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;
    target.mTagIv = null;
    target.mDiscountTv = null;
  }
}
