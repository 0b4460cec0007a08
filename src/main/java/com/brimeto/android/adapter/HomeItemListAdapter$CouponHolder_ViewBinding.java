/*
 * Fills the five view fields of HomeItemListAdapter.CouponHolder from its item view and empties
 * them again on unbind. The holder reference lives in target between those two calls.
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
import com.brimeto.android.view.CountdownView;

public class HomeItemListAdapter$CouponHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is the only guard against
   * unbinding twice.
   */
  private HomeItemListAdapter.CouponHolder target;

  @UiThread
  public HomeItemListAdapter$CouponHolder_ViewBinding(HomeItemListAdapter.CouponHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw with the quoted field name. Here countdown_view must
    // hold a CountdownView, not the CountdownTimeView the sale holder expects at the same id.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mCurTv = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'mCurTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountdownView'", CountdownView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.CouponHolder target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mCurTv = null;
    target.mTextTv = null;
    target.mCountdownView = null;
    target.mBgIv = null;
  }
}
