/*
 * Connects an OrderListTemp.GoodsViewHolder to the six views of one goods row: the constructor
 * finds each view in the row by resource id and stores it in the matching holder field, and unbind
 * later sets those same fields back to null. Each binding object serves one holder, and unbind may
 * run only once for it.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OrderListTemp$GoodsViewHolder_ViewBinding implements Unbinder {
  private OrderListTemp.GoodsViewHolder target;

  @UiThread
  public OrderListTemp$GoodsViewHolder_ViewBinding(OrderListTemp.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named type, so
    // the layout and the holder fields must agree.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'mTitleTv'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.mStockOutTv = Utils.findRequiredViewAsType(source, R.id.tv_stock_out, "field 'mStockOutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListTemp.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.mTitleTv = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvGoodsCount = null;
    target.mStockOutTv = null;
  }
}
