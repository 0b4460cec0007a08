/*
 * Binds the retry row's refresh text view onto a RetryHolder, whose constructor attaches the retry
 * click handler to it, and drops the reference on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class NewItemListAdapter$RetryHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.RetryHolder target;

  @UiThread
  public NewItemListAdapter$RetryHolder_ViewBinding(NewItemListAdapter.RetryHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or it is not a TextView.
    target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefreshTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.RetryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshTv = null;
  }
}
