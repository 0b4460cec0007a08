/*
 * Connects a LandingCouponDialog to its inflated layout by filling the title, text and button
 * fields from the source view. Taps on the button go to clickBtn and taps on the close icon go to
 * close. unbind reverses this once, clearing the fields and click listeners so the views no longer
 * refer to the dialog.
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

public class LandingCouponDialog_ViewBinding implements Unbinder {
  private LandingCouponDialog target;

  private View btnView;

  private View closeView;

  @UiThread
  public LandingCouponDialog_ViewBinding(LandingCouponDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
    View view;
    // The button view is both the mBtnTv field and the click target, so it is fetched once and
    // kept in btnView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mBtnTv' and method 'clickBtn'");
    target.mBtnTv = Utils.castView(view, R.id.tv_btn, "field 'mBtnTv'", TextView.class);
    btnView = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, which keeps a
    // double tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final LandingCouponDialog target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTextTv = null;
    target.mBtnTv = null;

    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
