/*
 * Binds an OrderCancelDialog to its views: it assigns the list to mRecyclerView and the confirm
 * view to mYesTv. Taps on the confirm view are routed to yes() and taps on the tv_no view to no().
 * unbind undoes this, and only once.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderCancelDialog_ViewBinding implements Unbinder {
  private OrderCancelDialog target;

  private View yesView;

  private View noView;

  @UiThread
  public OrderCancelDialog_ViewBinding(OrderCancelDialog dialog) {
    // When only the dialog is given, its window's decor view is passed on as the source view for
    // the two-argument constructor.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelDialog_ViewBinding(OrderCancelDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.c(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The confirm view is both the mYesTv field and the tap target, and is kept in yesView so that
    // unbind can detach its listener.
    view = Utils.a(source, R.id.tv_yes, "field 'mYesTv' and method 'yes'");
    target.mYesTv = Utils.a(view, R.id.tv_yes, "field 'mYesTv'", TextView.class);
    yesView = view;
    // Debouncing keeps a rapid double tap from calling yes() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yes();
      }
    });
    view = Utils.a(source, R.id.tv_no, "method 'no'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final OrderCancelDialog target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mYesTv = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
