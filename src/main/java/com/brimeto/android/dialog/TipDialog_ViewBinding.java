/*
 * Butter Knife binder for TipDialog. It finds the tip and OK text views and routes a debounced
 * click on OK to clickOk(). unbind() clears the fields and the listener, and a second call throws.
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

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View okView;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    View view;
    // The OK view is found once and serves both as the mOkTv field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mOkTv' and method 'clickOk'");
    target.mOkTv = Utils.castView(view, R.id.tv_ok, "field 'mOkTv'", TextView.class);
    okView = view;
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
    TipDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a repeated unbind() fail with IllegalStateException instead
    // of clearing the fields twice.
    this.target = null;

    target.mTipTv = null;
    target.mOkTv = null;

    // The listener refers to the dialog, so it is detached here along with the field references.
    okView.setOnClickListener(null);
    okView = null;
  }
}
