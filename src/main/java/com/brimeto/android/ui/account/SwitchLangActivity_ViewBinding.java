/*
 * Connects SwitchLangActivity to its views. It stores the list in a field and attaches debouncing
 * click listeners that call back when the back icon is tapped and open when the title is tapped.
 * unbind clears the field and detaches both listeners, and throws if called twice.
 */
package com.brimeto.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SwitchLangActivity_ViewBinding implements Unbinder {
  private SwitchLangActivity target;

  private View viewBack;

  private View viewTitle;

  @UiThread
  public SwitchLangActivity_ViewBinding(SwitchLangActivity target) {
    // The decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLangActivity_ViewBinding(final SwitchLangActivity target, View source) {
    this.target = target;

    View view;
    // The list is a field only, and the lookup throws if the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The title view serves only as a click target that calls open. It is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'open'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.open();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLangActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
