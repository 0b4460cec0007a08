/*
 * Wires the five views of one goods row in the outgoing cart message (image, description, SKU,
 * price and count) into its GoodsHolder, and nulls them all again on unbind.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OutComingCartSelectHolder$OutComingInnerGoodsSelectAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private OutComingCartSelectHolder.OutComingInnerGoodsSelectAdapter.GoodsHolder target;

  @UiThread
  public OutComingCartSelectHolder$OutComingInnerGoodsSelectAdapter$GoodsHolder_ViewBinding(
      OutComingCartSelectHolder.OutComingInnerGoodsSelectAdapter.GoodsHolder target, View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids, or with another view type
    // there, throws naming the field, so the holder's bind never receives a null view.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.ivGoodsDesc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'ivGoodsDesc'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutComingCartSelectHolder.OutComingInnerGoodsSelectAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than clearing twice.
    this.target = null;

    target.ivGoods = null;
    target.ivGoodsDesc = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvGoodsCount = null;
  }
}
