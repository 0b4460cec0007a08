/*
 * Looks up the "view all" cell's icon view and stores it on the holder. unbind nulls it, and a
 * second call throws because the target is already cleared.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ZeroBuyAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private ZeroBuyAdapter.LoadMoreHolder target;

  @UiThread
  public ZeroBuyAdapter$LoadMoreHolder_ViewBinding(ZeroBuyAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroBuyAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field, so the check above guards every repeated call.
    this.target = null;

    target.mIcon = null;
  }
}
