/*
 * Connects the empty-state holder to its layout: the constructor finds two required text views in
 * the row and stores them in the holder's fields, and unbind later clears those fields and drops
 * the holder reference.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ShopGoodsAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private ShopGoodsAdapter.EmptyHolder target;

  @UiThread
  public ShopGoodsAdapter$EmptyHolder_ViewBinding(ShopGoodsAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAdapter.EmptyHolder target = this.target;
    // Clearing target first means a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.mActionTv = null;
  }
}
