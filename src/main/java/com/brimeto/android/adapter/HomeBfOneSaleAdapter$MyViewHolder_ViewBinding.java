/*
 * Looks up the title, discount price and display image views of one sale card under the given root
 * and stores them in HomeBfOneSaleAdapter.MyViewHolder. unbind() nulls those three fields and
 * fails if it is called a second time.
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

public class HomeBfOneSaleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeBfOneSaleAdapter.MyViewHolder target;

  @UiThread
  public HomeBfOneSaleAdapter$MyViewHolder_ViewBinding(HomeBfOneSaleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws with the quoted field description if the id is absent under source or the
    // view has a different class.
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBfOneSaleAdapter.MyViewHolder target = this.target;
    // target was nulled by the first unbind(), so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountPriceTv = null;
    target.mDisplayIv = null;
    target.mTitleTv = null;
  }
}
