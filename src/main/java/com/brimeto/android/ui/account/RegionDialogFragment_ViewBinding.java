/*
 * Connects RegionDialogFragment to its view tree: it sets the content text field and routes the no
 * and yes buttons to the fragment's methods through debouncing click listeners. unbind reverses
 * this and can be called only once.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class RegionDialogFragment_ViewBinding implements Unbinder {
  private RegionDialogFragment target;

  private View viewNo;

  private View viewYes;

  @UiThread
  public RegionDialogFragment_ViewBinding(final RegionDialogFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception if the layout lacks this id or the view is not a TextView.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'no'");
    viewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.no();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'yes'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionDialogFragment target = this.target;
    // The target is nulled first, so a second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
