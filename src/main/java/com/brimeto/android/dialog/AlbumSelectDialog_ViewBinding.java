/*
 * Connects the three album-dialog buttons to AlbumSelectDialog.onViewClicked and removes that
 * wiring on unbind. The constructor looks up each required view under source and attaches a click
 * listener. It also keeps each view in a field so unbind can later detach its listener. unbind
 * clears target first, so it is allowed only once.
 */
package com.brimeto.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class AlbumSelectDialog_ViewBinding implements Unbinder {
  private AlbumSelectDialog target;

  private View view2131428562;

  private View view2131428237;

  private View view2131428264;

  @UiThread
  public AlbumSelectDialog_ViewBinding(final AlbumSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    view2131428562 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    view2131428237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131428264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's hold on the dialog, then the view
    // reference itself is released.
    view2131428562.setOnClickListener(null);
    view2131428562 = null;
    view2131428237.setOnClickListener(null);
    view2131428237 = null;
    view2131428264.setOnClickListener(null);
    view2131428264 = null;
  }
}
