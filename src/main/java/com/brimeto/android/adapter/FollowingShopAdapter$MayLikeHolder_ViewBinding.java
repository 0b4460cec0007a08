/*
 * Binds the single text view of the may-like row, whose text the holder sets once in its
 * constructor, and clears it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class FollowingShopAdapter$MayLikeHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.MayLikeHolder target;

  @UiThread
  public FollowingShopAdapter$MayLikeHolder_ViewBinding(FollowingShopAdapter.MayLikeHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.MayLikeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw instead of running again.
    this.target = null;

    target.tv = null;
  }
}
