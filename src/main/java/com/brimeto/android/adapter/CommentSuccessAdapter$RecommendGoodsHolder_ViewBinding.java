/*
 * Fills the four view fields of a RecommendGoodsHolder from its row view with Butter Knife's
 * required-view lookup, and releases them on unbind. The holder's bind in CommentSuccessAdapter
 * reads all four, so they must be set before it runs.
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

public class CommentSuccessAdapter$RecommendGoodsHolder_ViewBinding implements Unbinder {
  private CommentSuccessAdapter.RecommendGoodsHolder holder;

  @UiThread
  public CommentSuccessAdapter$RecommendGoodsHolder_ViewBinding(
      CommentSuccessAdapter.RecommendGoodsHolder holder, View view) {
    this.holder = holder;
    // Each lookup throws if the layout has no view with that id or the view has another class; the
    // quoted string names the field in that error.
    holder.mTagLayout = Utils.findRequiredViewAsType(view, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
    holder.mWishCountTv = Utils.findRequiredViewAsType(view, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
    holder.mPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    holder.mDisplayIv = Utils.findRequiredViewAsType(view, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessAdapter.RecommendGoodsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any later unbind fail at once instead of nulling the
    // fields twice.
    this.holder = null;

    holder.mTagLayout = null;
    holder.mWishCountTv = null;
    holder.mPriceTv = null;
    holder.mDisplayIv = null;
  }
}
