/*
 * Binds the loading image view of GifWaittingDialog into its mLoading field and clears it again on
 * unbind. There are no click handlers, so only the target reference is tracked.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class GifWaittingDialog_ViewBinding implements Unbinder {
  private GifWaittingDialog target;

  @UiThread
  public GifWaittingDialog_ViewBinding(GifWaittingDialog target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading_gif, "field 'mLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifWaittingDialog target = this.target;
    // A second call fails here with a clear message rather than a NullPointerException on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
  }
}
