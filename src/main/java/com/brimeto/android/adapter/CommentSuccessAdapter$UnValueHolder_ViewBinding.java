/*
 * Binds the seven views of an UnValueHolder row, from the product image and price to the comment
 * button and the rebate label, and clears them on unbind. The adapter inflates item_unvalue for
 * this holder, so that layout must hold every id looked up here.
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

public class CommentSuccessAdapter$UnValueHolder_ViewBinding implements Unbinder {
  private CommentSuccessAdapter.UnValueHolder holder;

  @UiThread
  public CommentSuccessAdapter$UnValueHolder_ViewBinding(CommentSuccessAdapter.UnValueHolder holder,
      View view) {
    this.holder = holder;
    // Each lookup throws if the layout has no view with that id or the view is not of the given
    // class; the quoted string names the failing field.
    holder.mImage = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'mImage'", ImageView.class);
    holder.mGoodsDesc = Utils.findRequiredViewAsType(view, R.id.iv_goods_desc, "field 'mGoodsDesc'", TextView.class);
    holder.mSkuInfo = Utils.findRequiredViewAsType(view, R.id.tv_sku, "field 'mSkuInfo'", TextView.class);
    holder.mPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mPrice'", TextView.class);
    holder.mCount = Utils.findRequiredViewAsType(view, R.id.tv_goods_count, "field 'mCount'", TextView.class);
    holder.mBtnComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'mBtnComment'", TextView.class);
    holder.tvCashBack = Utils.findRequiredViewAsType(view, R.id.tv_cash_back, "field 'tvCashBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessAdapter.UnValueHolder holder = this.holder;
    // A second unbind throws, since the first call already cleared the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mImage = null;
    holder.mGoodsDesc = null;
    holder.mSkuInfo = null;
    holder.mPrice = null;
    holder.mCount = null;
    holder.mBtnComment = null;
    holder.tvCashBack = null;
  }
}
