/*
 * Attaches the title TextView to a SearchResultAdapter.NoResultHolder, and on unbind clears it so
 * the holder drops the row view.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SearchResultAdapter$NoResultHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.NoResultHolder target;

  @UiThread
  public SearchResultAdapter$NoResultHolder_ViewBinding(SearchResultAdapter.NoResultHolder target,
      View source) {
    this.target = target;

    // The view with id tv_title must exist in the no-result layout and be a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.NoResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, a later unbind finds null and throws.
    this.target = null;

    target.mTitleTv = null;
  }
}
