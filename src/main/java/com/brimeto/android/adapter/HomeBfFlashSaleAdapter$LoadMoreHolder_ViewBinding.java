/*
 * Wires the icon view of HomeBfFlashSaleAdapter.LoadMoreHolder through ButterKnife's Unbinder. The
 * constructor looks the view up under the given root and stores it in the holder, and unbind()
 * clears that field again.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeBfFlashSaleAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private HomeBfFlashSaleAdapter.LoadMoreHolder target;

  @UiThread
  public HomeBfFlashSaleAdapter$LoadMoreHolder_ViewBinding(HomeBfFlashSaleAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    // The lookup throws an exception carrying the quoted field description if no view with that id
    // exists under source or it is not an ImageView.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBfFlashSaleAdapter.LoadMoreHolder target = this.target;
    // Because target is nulled just below, a second unbind() call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
  }
}
