/*
 * Fills the tag layout, wish count, price and image fields of a SimilarGoodsAdapter.MyViewHolder
 * from its item view, and nulls them on unbind. The tag layout is looked up as the app's own
 * ItemTagLayout, so the view with id tag_layout must be that custom view.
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

public class SimilarGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.MyViewHolder target;

  @UiThread
  public SimilarGoodsAdapter$MyViewHolder_ViewBinding(SimilarGoodsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
    target.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
    // tv_price and iv_display are the same ids the cart holder uses. Each lookup is scoped to this
    // holder's own item view, so the two holders do not collide.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.mWishCountTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;
  }
}
