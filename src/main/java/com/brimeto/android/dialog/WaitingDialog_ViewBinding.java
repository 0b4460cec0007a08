/*
 * Butter Knife binder for WaitingDialog. It locates the required animated image view and stores it
 * in mIv. unbind() releases it, and calling unbind() twice throws.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class WaitingDialog_ViewBinding implements Unbinder {
  private WaitingDialog target;

  @UiThread
  public WaitingDialog_ViewBinding(WaitingDialog target) {
    // The dialog's window decor view is used as the root. The layout must already be set, or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingDialog_ViewBinding(WaitingDialog target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This cleared target is the marker that makes a second unbind() throw.
    this.target = null;

    target.mIv = null;
  }
}
