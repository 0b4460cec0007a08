/*
 * Binds the logo, name, follower-count and follow-button views of
 * HomeItemListAdapter.ShopHeaderHolder, and nulls them again on unbind. target holds the holder in
 * between.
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

public class HomeItemListAdapter$ShopHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Null once released; a later unbind throws.
   */
  private HomeItemListAdapter.ShopHeaderHolder target;

  @UiThread
  public HomeItemListAdapter$ShopHeaderHolder_ViewBinding(
      HomeItemListAdapter.ShopHeaderHolder target, View source) {
    this.target = target;

    // Each id is required in the shop header layout. A missing view or a view of the wrong class
    // raises an exception naming the field.
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mFollowNumTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNumTv'", TextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.ShopHeaderHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no references to its views.
    target.mLogoIv = null;
    target.mNameTv = null;
    target.mFollowNumTv = null;
    target.mFollowTv = null;
  }
}
