/*
 * Binds a SimilarGoodsAdapter.LoadMoreHolder to its text view and its progress bar, whose
 * visibility the holder later swaps, and releases both on unbind.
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

public class SimilarGoodsAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.LoadMoreHolder target;

  @UiThread
  public SimilarGoodsAdapter$LoadMoreHolder_ViewBinding(SimilarGoodsAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.LoadMoreHolder target = this.target;
    // Because target is cleared before the fields, any later unbind call reaches this check and
    // throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
