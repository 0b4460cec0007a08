/*
 * Connects an EmptyHolder to its row by finding the required action TextView by id under source
 * and assigning it. unbind then drops the target and nulls that field, and a repeated unbind
 * throws IllegalStateException.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private CartAdapter.EmptyHolder target;

  @UiThread
  public CartAdapter$EmptyHolder_ViewBinding(CartAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.mActionTv = Utils.findRequiredViewAsType(source, 2131428225, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionTv = null;
  }
}
