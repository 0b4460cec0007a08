/*
 * Binds the four views of the followed-shop header row and releases them on unbind. The adapter
 * inflates the same layout for the recommend header, so this binding looks up the same ids as that
 * one. Only the field names differ.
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

public class FollowingShopAdapter$ShopFollowHeaderHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.ShopFollowHeaderHolder target;

  @UiThread
  public FollowingShopAdapter$ShopFollowHeaderHolder_ViewBinding(
      FollowingShopAdapter.ShopFollowHeaderHolder target, View source) {
    this.target = target;

    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    // mArrivedAt is bound to the tv_follow_num view, which the recommend header uses for its
    // follower count, so in this row that slot shows the arrival text.
    target.mArrivedAt = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mArrivedAt'", TextView.class);
    // The holder's constructor sets this view's text right after super(view), so this binding must
    // already have run by then.
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.ShopFollowHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoIv = null;
    target.mNameTv = null;
    target.mArrivedAt = null;
    target.mFollowTv = null;
  }
}
