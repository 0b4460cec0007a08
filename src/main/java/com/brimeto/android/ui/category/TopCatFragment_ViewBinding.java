/*
 * ButterKnife binding for TopCatFragment. The constructor assigns the rv view to mRecyclerView and
 * makes taps on the cover view call clickCover() through a debouncing listener. unbind nulls the
 * field and detaches the listener, and throws on a second call.
 */
package com.brimeto.android.ui.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class TopCatFragment_ViewBinding implements Unbinder {
  private TopCatFragment target;

  private View coverView;

  @UiThread
  public TopCatFragment_ViewBinding(final TopCatFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The cover view is looked up only to attach its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.v_cover, "method 'clickCover'");
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCover();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the fragment; coverView is kept for this step
    // alone.
    coverView.setOnClickListener(null);
    coverView = null;
  }
}
