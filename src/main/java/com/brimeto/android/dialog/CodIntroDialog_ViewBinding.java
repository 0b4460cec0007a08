/*
 * Binds CodIntroDialog's content text and its OK button. The constructor fills mContentTv and
 * mOkTv under source and routes OK taps to clickOk. unbind nulls both fields and the listener, and
 * it throws if bindings were already cleared.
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

public class CodIntroDialog_ViewBinding implements Unbinder {
  private CodIntroDialog target;

  private View view2131428426;

  @UiThread
  public CodIntroDialog_ViewBinding(final CodIntroDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    // tv_ok is looked up once and used for both the mOkTv field and the clickOk listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mOkTv' and method 'clickOk'");
    // Throws if the OK view is not a TextView.
    target.mOkTv = Utils.castView(view, R.id.tv_ok, "field 'mOkTv'", TextView.class);
    view2131428426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the dialog reachable for clearing its fields after this.target is set to
    // null.
    CodIntroDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mOkTv = null;

    view2131428426.setOnClickListener(null);
    view2131428426 = null;
  }
}
