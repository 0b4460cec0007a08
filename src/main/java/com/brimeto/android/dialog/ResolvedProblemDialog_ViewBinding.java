/*
 * Connects the dialog's yes and no buttons to its yes() and no() methods for one inflated view,
 * and unbind removes those click listeners again. Clicks pass through DebouncingOnClickListener,
 * which filters rapid repeat taps.
 */
package com.brimeto.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ResolvedProblemDialog_ViewBinding implements Unbinder {
  private ResolvedProblemDialog target;

  private View noView;

  private View yesView;

  @UiThread
  public ResolvedProblemDialog_ViewBinding(final ResolvedProblemDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the bound method if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'yes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'no'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.no();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
