/*
 * Binds the goods tile's product image and its three overlay images, and clears them on unbind.
 * The holder shows or hides each overlay for every item it binds.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class FollowingShopAdapter$ShopGoodsHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.ShopGoodsHolder target;

  @UiThread
  public FollowingShopAdapter$ShopGoodsHolder_ViewBinding(FollowingShopAdapter.ShopGoodsHolder target,
      View source) {
    this.target = target;

    target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mGoodsIv'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mAuthentic = Utils.findRequiredViewAsType(source, R.id.iv_authentic, "field 'mAuthentic'", ImageView.class);
    // The tv_discount_tag view is fetched as an ImageView, so the layout must declare it as one or
    // as a subclass; otherwise the lookup throws with mTv_discount_tag named.
    target.mTv_discount_tag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'mTv_discount_tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.ShopGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means a repeat unbind throws instead of
    // passing silently.
    this.target = null;

    target.mGoodsIv = null;
    target.mLogo = null;
    target.mAuthentic = null;
    target.mTv_discount_tag = null;
  }
}
