/*
 * Binds the single product image view of HomeItemListAdapter.ShopHolder and clears it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeItemListAdapter$ShopHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private HomeItemListAdapter.ShopHolder target;

  @UiThread
  public HomeItemListAdapter$ShopHolder_ViewBinding(HomeItemListAdapter.ShopHolder target,
      View source) {
    this.target = target;

    // Throws if iv_goods is absent from the shop item layout or is not an ImageView.
    target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mGoodsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.ShopHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsIv = null;
  }
}
