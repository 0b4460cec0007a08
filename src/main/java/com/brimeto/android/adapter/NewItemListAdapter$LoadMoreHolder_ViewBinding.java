/*
 * Binds the load-more row's text view and progress bar to a LoadMoreHolder, whose bind toggles
 * between them, and releases both on unbind.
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

public class NewItemListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.LoadMoreHolder target;

  @UiThread
  public NewItemListAdapter$LoadMoreHolder_ViewBinding(NewItemListAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // The view with this id must be a ProgressBar; any other type makes the lookup throw
    // IllegalStateException.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so a later call hits the check above.
    this.target = null;

    target.mTv = null;
    target.mPb = null;
  }
}
