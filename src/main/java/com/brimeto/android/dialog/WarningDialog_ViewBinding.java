/*
 * Butter Knife binder for WarningDialog. It finds the title, message and button-row views under
 * the root and assigns them to the dialog's fields. unbind() nulls them, and a second unbind()
 * call throws.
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

public class WarningDialog_ViewBinding implements Unbinder {
  private WarningDialog target;

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target) {
    // The dialog's own decor view is used as the root. setContentView must already have run,
    // because all three lookups are required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTv'", TextView.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the fields are cleared, so any later unbind() call fails with
    // IllegalStateException.
    this.target = null;

    target.mTitleTv = null;
    target.mMsgTv = null;
    target.mBtnLayout = null;
  }
}
