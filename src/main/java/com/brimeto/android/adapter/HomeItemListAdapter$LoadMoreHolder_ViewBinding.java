/*
 * Binds the text view and progress view that HomeItemListAdapter.LoadMoreHolder switches between,
 * and nulls them on unbind.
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

public class HomeItemListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second call.
   */
  private HomeItemListAdapter.LoadMoreHolder target;

  @UiThread
  public HomeItemListAdapter$LoadMoreHolder_ViewBinding(HomeItemListAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    // The ids tv and pb must exist in the inflated load-more layout as a TextView and a
    // ProgressBar, or the lookup throws.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.LoadMoreHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
