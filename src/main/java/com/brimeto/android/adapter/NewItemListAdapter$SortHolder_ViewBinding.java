/*
 * Binds the SortTabView of the sort row onto a SortHolder and clears it on unbind; the holder
 * hooks its sort-change callback onto this view in its constructor.
 */
package com.brimeto.android.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.SortTabView;

public class NewItemListAdapter$SortHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.SortHolder target;

  @UiThread
  public NewItemListAdapter$SortHolder_ViewBinding(NewItemListAdapter.SortHolder target,
      View source) {
    this.target = target;

    // The lookup throws IllegalStateException unless the view with this id is a SortTabView.
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.sort_tab_view, "field 'mSortView'", SortTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.SortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortView = null;
  }
}
