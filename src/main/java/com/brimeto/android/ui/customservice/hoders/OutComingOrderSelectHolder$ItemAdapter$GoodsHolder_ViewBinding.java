/*
 * Binds the single goods image view of an order's goods cell into its holder and clears it on
 * unbind. A layout without iv_goods, or with something other than an ImageView there, throws
 * naming the field.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OutComingOrderSelectHolder$ItemAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private OutComingOrderSelectHolder.ItemAdapter.GoodsHolder target;

  @UiThread
  public OutComingOrderSelectHolder$ItemAdapter$GoodsHolder_ViewBinding(
      OutComingOrderSelectHolder.ItemAdapter.GoodsHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutComingOrderSelectHolder.ItemAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.image = null;
  }
}
