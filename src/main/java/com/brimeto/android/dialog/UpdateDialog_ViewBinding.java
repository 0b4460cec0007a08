/*
 * Butter Knife binder for UpdateDialog. It fills the title, message and button row fields from a
 * root view, and unbind() nulls them. A second unbind() call throws.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // This uses the dialog window's decor view as the root. The content view must already be set,
    // because every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTv'", TextView.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The cleared target marks the binding as used, so a repeated unbind() throws instead of
    // running again.
    this.target = null;

    target.mTitleTv = null;
    target.mMsgTv = null;
    target.mBtnLayout = null;
  }
}
