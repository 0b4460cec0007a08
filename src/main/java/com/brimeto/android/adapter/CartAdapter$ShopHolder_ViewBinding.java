/*
 * Connects a ShopHolder to its shop header row by finding the check icon, name text, expected-time
 * text and arrow under source and assigning them to the holder. unbind drops the target and nulls
 * all four fields, and a second call throws because the target is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$ShopHolder_ViewBinding implements Unbinder {
  private CartAdapter.ShopHolder target;

  @UiThread
  public CartAdapter$ShopHolder_ViewBinding(CartAdapter.ShopHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is of
    // another class.
    target.mCheckIv = Utils.findRequiredViewAsType(source, 2131427811, "field 'mCheckIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, 2131428410, "field 'mNameTv'", TextView.class);
    target.mExpectTimeTv = Utils.findRequiredViewAsType(source, 2131428354, "field 'mExpectTimeTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, 2131427782, "field 'mArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckIv = null;
    target.mNameTv = null;
    target.mExpectTimeTv = null;
    target.mArrowIv = null;
  }
}
