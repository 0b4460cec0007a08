/*
 * Wires the empty-state text view and the action text view of a SimilarGoodsAdapter.EmptyHolder
 * into its fields when the holder is built, and clears them on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SimilarGoodsAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.EmptyHolder target;

  @UiThread
  public SimilarGoodsAdapter$EmptyHolder_ViewBinding(SimilarGoodsAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item view has no view with that id or the view is not a TextView.
    // The quoted field name appears in that error message.
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.mActionTv = null;
  }
}
