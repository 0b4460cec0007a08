/*
 * Attaches the TextView with id tv to a SearchHotTagAdapter.FireHolder, and on unbind drops that
 * reference so the holder no longer points at a row view.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SearchHotTagAdapter$FireHolder_ViewBinding implements Unbinder {
  private SearchHotTagAdapter.FireHolder target;

  @UiThread
  public SearchHotTagAdapter$FireHolder_ViewBinding(SearchHotTagAdapter.FireHolder target,
      View source) {
    this.target = target;

    // The lookup must find a view with id tv that is a TextView; the quoted text names the field
    // in Butterknife's error.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotTagAdapter.FireHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
