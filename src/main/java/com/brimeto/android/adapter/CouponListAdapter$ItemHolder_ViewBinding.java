/*
 * Wires a coupon row holder to its layout: the constructor finds each required child view by ID in
 * the source view, casts it, and stores it in the holder's fields, and unbind() later clears them.
 * The holder's fields must be set here before its bind() runs. Utils reports a missing or wrongly
 * typed view with an exception naming the field in the description string.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CouponListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ItemHolder target;

  @UiThread
  public CouponListAdapter$ItemHolder_ViewBinding(CouponListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain every one of these IDs with a
    // matching view type.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mCurTv = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'mCurTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mTimev = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimev'", TextView.class);
    target.mStartView = Utils.findRequiredView(source, R.id.v_start, "field 'mStartView'");
    target.mUseTv = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mUseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ItemHolder target = this.target;
    // A second unbind() throws because target was already nulled, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mCurTv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mTimev = null;
    target.mStartView = null;
    target.mUseTv = null;
  }
}
