/*
 * Fills the wish-list item holder's image, price and title views from an inflated row at
 * construction, and nulls them on unbind. unbind can be called only once per binding.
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

public class WishListAdapterOld$MyViewHolder_ViewBinding implements Unbinder {
  private WishListAdapterOld.MyViewHolder target;

  @UiThread
  public WishListAdapterOld$MyViewHolder_ViewBinding(WishListAdapterOld.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present in source as a view of the given class, so the row
    // layout must contain all three ids.
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapterOld.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws before it touches the holder again.
    this.target = null;

    target.mDisplayIv = null;
    target.mPriceTv = null;
    target.mTitleTv = null;
  }
}
