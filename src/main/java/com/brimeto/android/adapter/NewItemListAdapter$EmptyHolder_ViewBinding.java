/*
 * Puts the empty-placeholder row's message and action text views onto an EmptyHolder and clears
 * them on unbind, so the holder no longer references the views.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class NewItemListAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.EmptyHolder target;

  @UiThread
  public NewItemListAdapter$EmptyHolder_ViewBinding(NewItemListAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view is not a TextView.
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.EmptyHolder target = this.target;
    // A second unbind call lands here, because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.mActionTv = null;
  }
}
