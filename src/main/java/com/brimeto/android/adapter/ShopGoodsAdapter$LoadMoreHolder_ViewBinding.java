/*
 * Attaches the load-more row's text view and progress bar to the holder's fields when the binding
 * is built, and detaches them in unbind. The target field also marks whether the binding is live:
 * unbind reads it, clears it, then nulls the views.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ShopGoodsAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private ShopGoodsAdapter.LoadMoreHolder target;

  @UiThread
  public ShopGoodsAdapter$LoadMoreHolder_ViewBinding(ShopGoodsAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAdapter.LoadMoreHolder target = this.target;
    // Any later unbind call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
