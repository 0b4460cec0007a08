/*
 * Wires the waiting row's image view into the holder's field. Unbind clears that field and the
 * stored target reference, and a repeated unbind throws IllegalStateException because target is
 * already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ShopGoodsAdapter$WaitingHolder_ViewBinding implements Unbinder {
  private ShopGoodsAdapter.WaitingHolder target;

  @UiThread
  public ShopGoodsAdapter$WaitingHolder_ViewBinding(ShopGoodsAdapter.WaitingHolder target,
      View source) {
    this.target = target;

    target.mWaitingIv = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mWaitingIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAdapter.WaitingHolder target = this.target;
    // Null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingIv = null;
  }
}
