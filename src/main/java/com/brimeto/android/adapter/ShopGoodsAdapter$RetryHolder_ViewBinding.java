/*
 * Looks up the retry row's refresh text view when the binding is built and stores it in the
 * holder. Unbind nulls that field and the target, and throws if it is called again after the
 * bindings were cleared.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ShopGoodsAdapter$RetryHolder_ViewBinding implements Unbinder {
  private ShopGoodsAdapter.RetryHolder target;

  @UiThread
  public ShopGoodsAdapter$RetryHolder_ViewBinding(ShopGoodsAdapter.RetryHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here.
    target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefreshTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAdapter.RetryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshTv = null;
  }
}
