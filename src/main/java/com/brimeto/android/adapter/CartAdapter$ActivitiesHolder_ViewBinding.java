/*
 * Connects an ActivitiesHolder to its row. The constructor looks up the required container
 * LinearLayout by id under source and stores it in the holder, and unbind later nulls that field
 * so the holder stops referencing the view.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$ActivitiesHolder_ViewBinding implements Unbinder {
  private CartAdapter.ActivitiesHolder target;

  @UiThread
  public CartAdapter$ActivitiesHolder_ViewBinding(CartAdapter.ActivitiesHolder target, View source) {
    this.target = target;

    target.mContainerLayout = Utils.findRequiredViewAsType(source, 2131427926, "field 'mContainerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ActivitiesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind fails the check above and throws.
    this.target = null;

    target.mContainerLayout = null;
  }
}
