/*
 * Connects CouponReceiveActivity to its views. Each required view is looked up by id in source,
 * cast and stored on the activity, and the return-to-top and back views get debounced click
 * listeners that call returnTop and back. The one-argument constructor uses the window's decor
 * view as source. The two clickable views are kept in fields so that unbind can remove their
 * listeners as well as null the activity's fields. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.brimeto.android.ui.category;

import android.view.View;
import android.widget.TextView;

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

public class CouponReceiveActivity_ViewBinding implements Unbinder {
  private CouponReceiveActivity target;

  private View returnTopView;

  private View backView;

  @UiThread
  public CouponReceiveActivity_ViewBinding(CouponReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponReceiveActivity_ViewBinding(final CouponReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // cl_return_top is both the mReturnTopCl field and the returnTop click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'mReturnTopCl' and method 'returnTop'");
    target.mReturnTopCl = Utils.castView(view, R.id.cl_return_top, "field 'mReturnTopCl'", ConstraintLayout.class);
    returnTopView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnTop();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    // iv_back has no field on the activity, only a click handler, so it is kept only in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mReturnTopCl = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    returnTopView.setOnClickListener(null);
    returnTopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
