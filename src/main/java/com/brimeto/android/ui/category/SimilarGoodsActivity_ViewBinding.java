/*
 * ButterKnife binding for SimilarGoodsActivity. The constructor assigns the title, return-top
 * layout, refresh layout and grid to their fields. It wires the return-top and back views to
 * returnTop() and back() through debouncing click listeners. unbind nulls the fields and detaches
 * both listeners, and throws if called again.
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
import com.brimeto.android.view.RefreshLayout;

public class SimilarGoodsActivity_ViewBinding implements Unbinder {
  private SimilarGoodsActivity target;

  private View returnTopView;

  private View backView;

  @UiThread
  public SimilarGoodsActivity_ViewBinding(SimilarGoodsActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarGoodsActivity_ViewBinding(final SimilarGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the mReturnTopCl field and its click handler, so the cast and the
    // listener apply to the same view.
    view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'mReturnTopCl' and method 'returnTop'");
    target.mReturnTopCl = Utils.castView(view, R.id.cl_return_top, "field 'mReturnTopCl'", ConstraintLayout.class);
    returnTopView = view;
    // The debouncing listener ignores rapid repeat taps before calling returnTop().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnTop();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is not kept in a field, only here to attach and later remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    SimilarGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mReturnTopCl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing both listeners drops their references to the activity before the view fields are
    // cleared.
    returnTopView.setOnClickListener(null);
    returnTopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
