/*
 * Gives the outgoing cart holder its goods RecyclerView, which the holder's constructor configures
 * right after this lookup, and clears the reference on unbind. A missing rv_items, or a view there
 * that is not a RecyclerView, throws with the field name.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OutComingCartSelectHolder_ViewBinding implements Unbinder {
  private OutComingCartSelectHolder target;

  @UiThread
  public OutComingCartSelectHolder_ViewBinding(OutComingCartSelectHolder target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutComingCartSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds; later calls throw.
    this.target = null;

    target.rvItems = null;
  }
}
