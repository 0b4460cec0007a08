/*
 * Attaches the title, price and image views of a SimilarGoodsAdapter.CartHolder to the holder's
 * fields, and detaches them again later. The constructor looks up each view by id inside the
 * holder's item view. unbind nulls the same fields and can succeed only once per binding.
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

public class SimilarGoodsAdapter$CartHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.CartHolder target;

  @UiThread
  public SimilarGoodsAdapter$CartHolder_ViewBinding(SimilarGoodsAdapter.CartHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.CartHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;
  }
}
