/*
 * Attaches the text and progress views of the load-more row to an OrderListTemp.LoadMoreHolder by
 * resource id, and unbind sets both fields back to null.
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

public class OrderListTemp$LoadMoreHolder_ViewBinding implements Unbinder {
  private OrderListTemp.LoadMoreHolder target;

  @UiThread
  public OrderListTemp$LoadMoreHolder_ViewBinding(OrderListTemp.LoadMoreHolder target, View source
      ) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListTemp.LoadMoreHolder target = this.target;
    // A null target means unbind already ran; clearing target before the fields makes a second
    // call throw here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
