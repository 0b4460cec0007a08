/*
 * Connects the description dialog's ok view to its clickOk method through a debounced listener and
 * disconnects it on unbind. No fields of the dialog are assigned.
 */
package com.brimeto.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class DescriptionDialog_ViewBinding implements Unbinder {
  private DescriptionDialog target;

  private View okView;

  @UiThread
  public DescriptionDialog_ViewBinding(final DescriptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_ok view, and the message names clickOk.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks this binding as used, so a repeated unbind throws above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
