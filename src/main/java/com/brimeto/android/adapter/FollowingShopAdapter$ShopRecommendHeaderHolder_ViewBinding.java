/*
 * Binds the recommended-shop header's logo, name, follower count and follow label, and clears them
 * on unbind. The adapter inflates the same header layout for this holder and for the followed-shop
 * header, so both bindings look up the same four ids.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class FollowingShopAdapter$ShopRecommendHeaderHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.ShopRecommendHeaderHolder target;

  @UiThread
  public FollowingShopAdapter$ShopRecommendHeaderHolder_ViewBinding(
      FollowingShopAdapter.ShopRecommendHeaderHolder target, View source) {
    this.target = target;

    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mFollowNumTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNumTv'", TextView.class);
    // The holder's constructor sets this label's text right after super(view) and so dereferences
    // it, which means it must be bound by then.
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.ShopRecommendHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoIv = null;
    target.mNameTv = null;
    target.mFollowNumTv = null;
    target.mFollowTv = null;
  }
}
