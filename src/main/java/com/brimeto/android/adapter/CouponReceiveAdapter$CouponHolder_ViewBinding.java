/*
 * Wires the coupon header holder to its layout: background images, title, text, grid and "see"
 * text are found by ID and typed on construction, and unbind() clears each field. The grid must be
 * the androidx GridLayout, because the header later adds coupon cells to it. Unbinding twice
 * throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CouponReceiveAdapter$CouponHolder_ViewBinding implements Unbinder {
  private CouponReceiveAdapter.CouponHolder target;

  @UiThread
  public CouponReceiveAdapter$CouponHolder_ViewBinding(CouponReceiveAdapter.CouponHolder target,
      View source) {
    this.target = target;

    target.mTopBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mTopBgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
    // The cast uses the androidx GridLayout class, so the layout must declare that widget and not
    // the framework one.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
    target.mSeeTv = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'mSeeTv'", TextView.class);
    target.mBottomBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_bottom, "field 'mBottomBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveAdapter.CouponHolder target = this.target;
    // The target is cleared before its fields, so any later unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBgIv = null;
    target.mTitleTv = null;
    target.mTextTv = null;
    target.mGridLayout = null;
    target.mSeeTv = null;
    target.mBottomBgIv = null;
  }
}
