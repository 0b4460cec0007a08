/*
 * Attaches the text and progress views of the load-more row to a
 * SearchResultAdapter.LoadMoreHolder, and on unbind clears both references.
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

public class SearchResultAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.LoadMoreHolder target;

  @UiThread
  public SearchResultAdapter$LoadMoreHolder_ViewBinding(SearchResultAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // Both ids, tv and pb, must be present in the load-more layout, or binding fails at holder
    // creation.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws.
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
