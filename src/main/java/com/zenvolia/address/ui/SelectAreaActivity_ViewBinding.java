/*
 * Binds SelectAreaActivity's four view fields and its back-icon click to views found by ID, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the other searches any given root. Every lookup is required, so a layout that lacks one of
 * these IDs, or holds a view of another type there, fails during construction with the quoted
 * field or method name in the error.
 */
package com.zenvolia.address.ui;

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
import com.zenvolia.address.view.AreaSectionTextView;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View backView;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionTv'", AreaSectionTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before they reach back().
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
    SelectAreaActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mSectionTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
