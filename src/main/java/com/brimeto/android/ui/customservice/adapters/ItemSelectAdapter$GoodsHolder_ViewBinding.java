/*
 * Looks up the check image, the product image and four text views of a goods-selection row, stores
 * them on its holder and nulls them on unbind. The view under iv_goods_desc must be a TextView,
 * and each lookup throws if its view is missing or of another type.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ItemSelectAdapter$GoodsHolder_ViewBinding implements Unbinder {
    private ItemSelectAdapter.GoodsHolder target;

    @UiThread
    public ItemSelectAdapter$GoodsHolder_ViewBinding(ItemSelectAdapter.GoodsHolder target, View source) {
        this.target = target;

        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.ivGoodsDesc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'ivGoodsDesc'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemSelectAdapter.GoodsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds target null and throws.
        this.target = null;

        target.ivCheck = null;
        target.ivGoods = null;
        target.ivGoodsDesc = null;
        target.tvSku = null;
        target.tvPrice = null;
        target.tvGoodsCount = null;
    }
}
