package com.brimeto.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;

/**
 * Connects SwitchRegionActivity to its views. It stores the empty view and the list in fields and
 * routes taps on the back icon to back through a debouncing listener. unbind clears both fields
 * and the listener, and throws if called again.
 */
public class SwitchRegionActivity_ViewBinding implements Unbinder {
  private SwitchRegionActivity target;

  private View viewBack;

  @UiThread
  public SwitchRegionActivity_ViewBinding(SwitchRegionActivity target) {
    // Uses the activity's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchRegionActivity_ViewBinding(final SwitchRegionActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id or holds a view of another type.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchRegionActivity target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the back icon from holding a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
