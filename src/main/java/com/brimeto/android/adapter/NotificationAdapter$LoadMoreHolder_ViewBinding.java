/*
 * Binds the load-more row's text and progress views into the holder's fields and nulls them on
 * unbind. Each instance serves one holder, and unbind may run only once.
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

public class NotificationAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.LoadMoreHolder target;

  @UiThread
  public NotificationAdapter$LoadMoreHolder_ViewBinding(NotificationAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type, so a bad
    // layout fails here.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.LoadMoreHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
