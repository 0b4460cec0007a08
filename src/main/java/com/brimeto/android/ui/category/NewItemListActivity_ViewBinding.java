/*
 * Connects NewItemListActivity to its title text and empty view by id, failing if either is
 * missing or of the wrong type, and makes the back view call back through a debounced click
 * listener. The one-argument constructor uses the window's decor view as source. unbind nulls both
 * fields, removes the back listener and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.brimeto.android.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

public class NewItemListActivity_ViewBinding implements Unbinder {
  private NewItemListActivity target;

  private View backView;

  @UiThread
  public NewItemListActivity_ViewBinding(NewItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewItemListActivity_ViewBinding(final NewItemListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // The back view is needed only for its click handler, so it is held in backView rather than on
    // the activity.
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
    NewItemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mEmptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
