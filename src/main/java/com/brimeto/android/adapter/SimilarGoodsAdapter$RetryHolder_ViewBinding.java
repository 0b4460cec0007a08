/*
 * Attaches the single refresh text view of a SimilarGoodsAdapter.RetryHolder, which the holder
 * then gives a click listener, and nulls it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SimilarGoodsAdapter$RetryHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.RetryHolder target;

  @UiThread
  public SimilarGoodsAdapter$RetryHolder_ViewBinding(SimilarGoodsAdapter.RetryHolder target,
      View source) {
    this.target = target;

    // The holder's constructor uses mRefreshTv right after super(v), so this lookup has to have
    // run by then.
    target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefreshTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.RetryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshTv = null;
  }
}
