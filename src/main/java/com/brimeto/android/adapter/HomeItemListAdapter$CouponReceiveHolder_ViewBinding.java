/*
 * Binds the title, text, grab-button and background views of
 * HomeItemListAdapter.CouponReceiveHolder from its item view, and nulls them again on unbind.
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

public class HomeItemListAdapter$CouponReceiveHolder_ViewBinding implements Unbinder {
  /**
   * The holder to fill and later clear; it is null once unbind has run.
   */
  private HomeItemListAdapter.CouponReceiveHolder target;

  @UiThread
  public HomeItemListAdapter$CouponReceiveHolder_ViewBinding(
      HomeItemListAdapter.CouponReceiveHolder target, View source) {
    this.target = target;

    // Missing ids throw with the field name in the message. The background image comes from
    // iv_coupon_bg, not the iv_bg id used by the coupon and notice rows.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
    target.mGrabTv = Utils.findRequiredViewAsType(source, R.id.tv_grab, "field 'mGrabTv'", TextView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg, "field 'mBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled before the views are released. A repeated
    // unbind then throws.
    HomeItemListAdapter.CouponReceiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTextTv = null;
    target.mGrabTv = null;
    target.mBgIv = null;
  }
}
