/*
 * Puts the coupon dialog's title and button views into the dialog's fields and sends button clicks
 * to onClickBtn. unbind undoes all of this and may run only once.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CouponTextDialog_ViewBinding implements Unbinder {
  private CouponTextDialog target;

  /**
   * Kept so that unbind can remove the click listener from the button after the dialog's own field
   * has been cleared.
   */
  private View btnView;

  @UiThread
  public CouponTextDialog_ViewBinding(CouponTextDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mBtnTv' and method 'onClickBtn'");
    target.mBtnTv = Utils.castView(view, R.id.tv_btn, "field 'mBtnTv'", TextView.class);
    btnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClickBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTextDialog target = this.target;
    // A second unbind fails here with a clear message instead of running on against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBtnTv = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
