/*
 * Binds the load-more row's text and progress bar to their views; the holder switches between
 * these two. Unbind clears both, and after that it refuses to run again.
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

public class FollowingShopAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.LoadMoreHolder target;

  @UiThread
  public FollowingShopAdapter$LoadMoreHolder_ViewBinding(FollowingShopAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // The pb view must be a ProgressBar, or the lookup throws with mPb named in the message.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
