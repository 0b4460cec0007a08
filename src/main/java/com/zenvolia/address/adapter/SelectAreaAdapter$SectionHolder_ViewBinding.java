/*
 * Connects a SelectAreaAdapter.SectionHolder to its header row with ButterKnife, filling the
 * holder's single TextView field from the view with id tv and nulling it on unbind.
 */
package com.zenvolia.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectAreaAdapter$SectionHolder_ViewBinding implements Unbinder {
  private SelectAreaAdapter.SectionHolder target;

  @UiThread
  public SelectAreaAdapter$SectionHolder_ViewBinding(SelectAreaAdapter.SectionHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAdapter.SectionHolder target = this.target;
    // Target is cleared before the field, so a later unbind finds null and fails instead of
    // quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
