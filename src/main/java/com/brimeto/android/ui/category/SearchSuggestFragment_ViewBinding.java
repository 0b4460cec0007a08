/*
 * ButterKnife binding for SearchSuggestFragment. The constructor finds the required rv view in the
 * source view and assigns it to mRecyclerView. unbind nulls that field and drops the target, so a
 * second unbind throws.
 */
package com.brimeto.android.ui.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SearchSuggestFragment_ViewBinding implements Unbinder {
  private SearchSuggestFragment target;

  @UiThread
  public SearchSuggestFragment_ViewBinding(SearchSuggestFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuggestFragment target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
