/*
 * Finds the footer's text and progress bar by ID for the receive screen's load-more holder, and
 * unbind() nulls them and the stored target. A second unbind() throws.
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

public class CouponReceiveAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private CouponReceiveAdapter.LoadMoreHolder target;

  @UiThread
  public CouponReceiveAdapter$LoadMoreHolder_ViewBinding(CouponReceiveAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject repeated calls.
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
