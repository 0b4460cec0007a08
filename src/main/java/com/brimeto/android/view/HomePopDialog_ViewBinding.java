/*
 * Binds HomePopDialog's image view and root layout and wires two debounced click listeners: the
 * image calls onClickImage and the close view calls close. unbind, allowed once, nulls the
 * dialog's fields and removes both listeners.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomePopDialog_ViewBinding implements Unbinder {
  private HomePopDialog target;

  private View ivClickView;
  private View closeView;

  @UiThread
  public HomePopDialog_ViewBinding(HomePopDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClickImage'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    // The close view is needed only for its listener, so it is stored here but assigned to no
    // dialog field.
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
    HomePopDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.mRoot = null;

    // Both stored views lose their listeners so they no longer reach the dialog.
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
