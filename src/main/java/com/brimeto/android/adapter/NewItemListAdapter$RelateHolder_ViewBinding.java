/*
 * Binds the nested RecyclerView of the related-categories row onto a RelateHolder and clears it on
 * unbind; the holder's constructor configures this view right after binding, so the lookup must
 * succeed first.
 */
package com.brimeto.android.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class NewItemListAdapter$RelateHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.RelateHolder target;

  @UiThread
  public NewItemListAdapter$RelateHolder_ViewBinding(NewItemListAdapter.RelateHolder target,
      View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.RelateHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
