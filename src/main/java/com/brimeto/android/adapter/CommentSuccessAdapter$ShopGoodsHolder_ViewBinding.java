/*
 * Binds the single image view of a ShopGoodsHolder from its row view and clears it on unbind, so
 * the holder keeps no view reference afterwards.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CommentSuccessAdapter$ShopGoodsHolder_ViewBinding implements Unbinder {
  private CommentSuccessAdapter.ShopGoodsHolder holder;

  @UiThread
  public CommentSuccessAdapter$ShopGoodsHolder_ViewBinding(CommentSuccessAdapter.ShopGoodsHolder holder, View view) {
    this.holder = holder;
    holder.mGoodsIv = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'mGoodsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessAdapter.ShopGoodsHolder holder = this.holder;
    // Unbind may run only once; a second call finds the holder already null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mGoodsIv = null;
  }
}
