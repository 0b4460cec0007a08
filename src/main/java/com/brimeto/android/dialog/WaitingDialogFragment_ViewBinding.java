/*
 * Butter Knife binder for WaitingDialogFragment. It finds the required image view under the given
 * root and stores it in mIv. unbind() nulls it, and a second unbind() call throws.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class WaitingDialogFragment_ViewBinding implements Unbinder {
  private WaitingDialogFragment target;

  @UiThread
  public WaitingDialogFragment_ViewBinding(WaitingDialogFragment target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing the field turns a repeated unbind() into an
    // IllegalStateException.
    this.target = null;

    target.mIv = null;
  }
}
