/*
 * Looks up the title text, description text and image views in a category row's view and stores
 * them on the holder, failing on any missing or mistyped view; unbind later clears those
 * references, and may do so only once.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class FestivalSessionView$InnerAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private FestivalSessionView.InnerAdapter.CategoryHolder target;

  @UiThread
  public FestivalSessionView$InnerAdapter$CategoryHolder_ViewBinding(FestivalSessionView.InnerAdapter.CategoryHolder target,
      View source) {
    // The holder is kept so unbind can tell whether it has already run.
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FestivalSessionView.InnerAdapter.CategoryHolder target = this.target;
    // A second unbind call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.iv = null;
  }
}
