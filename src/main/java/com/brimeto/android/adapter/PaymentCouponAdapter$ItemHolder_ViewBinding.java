/*
 * Connects the eight views of a coupon row to PaymentCouponAdapter.ItemHolder: the constructor
 * resolves each one by resource id inside the row and writes it into the holder, and unbind later
 * sets every one of those fields to null. The target reference is dropped at the start of unbind,
 * so calling it twice throws IllegalStateException.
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

public class PaymentCouponAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaymentCouponAdapter.ItemHolder target;

  @UiThread
  public PaymentCouponAdapter$ItemHolder_ViewBinding(PaymentCouponAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mCurTv = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'mCurTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mTimev = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimev'", TextView.class);
    // mStartView is declared as a plain View, so it is looked up without a type check; the other
    // views are checked against TextView or ImageView and fail with an exception on a mismatch.
    target.mStartView = Utils.findRequiredView(source, R.id.v_start, "field 'mStartView'");
    target.mUseIv = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mUseIv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCouponAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mCurTv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mTimev = null;
    target.mStartView = null;
    target.mUseIv = null;
    target.mCheckIv = null;
  }
}
