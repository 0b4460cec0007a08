/*
 * Looks up the single category label by resource id and stores it in
 * PaymentCouponAdapter.CategoryHolder. unbind sets it back to null, and a second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class PaymentCouponAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private PaymentCouponAdapter.CategoryHolder target;

  @UiThread
  public PaymentCouponAdapter$CategoryHolder_ViewBinding(PaymentCouponAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if tv_category is missing from the layout or is not a TextView.
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCouponAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryTv = null;
  }
}
