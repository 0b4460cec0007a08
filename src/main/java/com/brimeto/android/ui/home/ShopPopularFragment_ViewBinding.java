/*
 * Fills ShopPopularFragment's return-top container, refresh layout and recycler view from views
 * found by id under source. Clicking the container calls target.returnTop() through a
 * DebouncingOnClickListener. The container is also stored in returnTopView, so unbind can remove
 * that listener after nulling the three fields. A second unbind throws IllegalStateException.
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
import com.brimeto.android.view.RefreshLayout;

public class ShopPopularFragment_ViewBinding implements Unbinder {
  private ShopPopularFragment target;

  private View returnTopView;

  @UiThread
  public ShopPopularFragment_ViewBinding(final ShopPopularFragment target, View source) {
    this.target = target;

    View view;
    target.mReturnTopCl = Utils.castView(view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'mReturnTopCl' and method 'returnTop'"), R.id.cl_return_top, "field 'mReturnTopCl'", ConstraintLayout.class);
    // Stored so the click listener, which captures target, can be removed in unbind.
    returnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnTop();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnTopCl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Dropping the listener removes the view's reference to the fragment held by the anonymous
    // class.
    returnTopView.setOnClickListener(null);
    returnTopView = null;
  }
}
