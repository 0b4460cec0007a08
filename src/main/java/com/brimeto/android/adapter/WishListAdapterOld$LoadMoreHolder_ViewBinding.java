/*
 * Looks up the footer's text and progress views in an inflated row and stores them on the holder
 * at construction. unbind clears both fields and can run only once, because it nulls the target
 * first and a second call throws.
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

public class WishListAdapterOld$LoadMoreHolder_ViewBinding implements Unbinder {
  private WishListAdapterOld.LoadMoreHolder target;

  @UiThread
  public WishListAdapterOld$LoadMoreHolder_ViewBinding(WishListAdapterOld.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapterOld.LoadMoreHolder target = this.target;
    // The target is dropped before its fields are cleared, so every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
