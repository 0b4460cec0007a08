/*
 * Fills the order dialog's list field and routes the cancel icon to close(); unbind reverses both
 * and may run only once. Taps on orders are not wired here; they go through the adapter listener
 * that the dialog installs.
 */
package com.brimeto.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectOrderDialog_ViewBinding implements Unbinder {
  private SelectOrderDialog target;

  private View cancelView;

  @UiThread
  public SelectOrderDialog_ViewBinding(final SelectOrderDialog target, View source) {
    this.target = target;

    target.mRvOrder = Utils.c(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local reference keeps the dialog reachable so mRvOrder can be nulled after this.target is
    // cleared.
    SelectOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
