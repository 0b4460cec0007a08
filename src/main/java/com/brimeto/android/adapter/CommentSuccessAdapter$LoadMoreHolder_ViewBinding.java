/*
 * Connects a LoadMoreHolder to its row views: the constructor looks up the text view and the
 * progress bar by id and stores them in the holder's fields, and unbind clears them again.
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

public class CommentSuccessAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private CommentSuccessAdapter.LoadMoreHolder holder;

  @UiThread
  public CommentSuccessAdapter$LoadMoreHolder_ViewBinding(CommentSuccessAdapter.LoadMoreHolder holder,
      View view) {
    this.holder = holder;
    holder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
    holder.mPb = Utils.findRequiredViewAsType(view, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessAdapter.LoadMoreHolder holder = this.holder;
    // A second unbind throws, because the first call already set the stored holder to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTv = null;
    holder.mPb = null;
  }
}
