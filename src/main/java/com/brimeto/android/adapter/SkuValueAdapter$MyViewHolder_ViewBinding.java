/*
 * Binds the single text view of a SkuValueAdapter.MyViewHolder, whose enabled and selected states
 * show each value's availability, and nulls it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SkuValueAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SkuValueAdapter.MyViewHolder target;

  @UiThread
  public SkuValueAdapter$MyViewHolder_ViewBinding(SkuValueAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuValueAdapter.MyViewHolder target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
