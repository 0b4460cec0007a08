/*
 * Binds an OkDialog to its layout by setting its content and OK text fields and sending OK taps to
 * clickOk. unbind clears both fields and the listener, and works only once.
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

public class OkDialog_ViewBinding implements Unbinder {
  private OkDialog target;

  private View okView;

  @UiThread
  public OkDialog_ViewBinding(OkDialog target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    View view;
    // The OK view serves both as mOkTv and as the tap target, so it is fetched once and kept in
    // okView so that unbind can detach its listener.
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
    final OkDialog target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mOkTv = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
