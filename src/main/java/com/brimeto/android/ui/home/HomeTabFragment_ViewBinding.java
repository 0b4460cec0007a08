/*
 * Binds HomeTabFragment's view fields to the inflated layout and clears them in unbind. The
 * return-top view is looked up once and used twice: cast to ConstraintLayout for mReturnTopCl, and
 * given the click listener that calls returnTop. unbind nulls the fields and detaches that
 * listener. It throws if the bindings were already cleared.
 */
package com.brimeto.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  private View returnTopView;

  @UiThread
  public HomeTabFragment_ViewBinding(final HomeTabFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'mReturnTopCl' and method 'returnTop'");
    target.mReturnTopCl = Utils.castView(view, R.id.cl_return_top, "field 'mReturnTopCl'", ConstraintLayout.class);
    returnTopView = view;
    // Butter Knife's debouncing listener collapses rapid repeat taps into a single returnTop call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnTop();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind call throw.
    this.target = null;

    target.mEmptyView = null;
    target.mReturnTopCl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    returnTopView.setOnClickListener(null);
    returnTopView = null;
  }
}
