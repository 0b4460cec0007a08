/*
 * ButterKnife binding for ShopCategoryActivity. The constructor finds the list, title, refresh
 * layout and empty view, and assigns each to its field. It also wires the back view to call back()
 * through a debouncing click listener. unbind clears those fields and detaches the listener, and
 * may run only once.
 */
package com.brimeto.android.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
  private ShopCategoryActivity target;

  private View backView;

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target) {
    // With no source given, views are looked up from the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryActivity_ViewBinding(final ShopCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps before calling back().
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
    ShopCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the activity; backView is kept for this step
    // alone.
    backView.setOnClickListener(null);
    backView = null;
  }
}
