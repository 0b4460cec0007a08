/*
 * Wires the ten views of a ValueAdapter.OrderSkuUnValue row to its fields and later releases them.
 * The constructor resolves each view by id and type from the row, so the row layout must contain
 * every one of these ids. unbind drops the holder reference and then nulls each field in the same
 * order.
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

public class ValueAdapter$OrderSkuUnValue_ViewBinding implements Unbinder {
    private ValueAdapter.OrderSkuUnValue target;

    @UiThread
    public ValueAdapter$OrderSkuUnValue_ViewBinding(ValueAdapter.OrderSkuUnValue target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view is not of the given class, so a layout mismatch shows up as soon as the holder is
        // built.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cash_back, "field 'tvCashBack'", TextView.class);
        target.mReduceTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_tip, "field 'mReduceTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAdapter.OrderSkuUnValue target = this.target;
        // A null target means unbind already ran. The binding keeps no other state, so a repeat
        // call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvPayStatus = null;
        target.ivGoods = null;
        target.tvGoodsDesc = null;
        target.tvSku = null;
        target.tvPrice = null;
        target.tvGoodsCount = null;
        target.tvComment = null;
        target.tvCashBack = null;
        target.mReduceTip = null;
    }
}
