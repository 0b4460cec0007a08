/*
 * Wires the seven views of a ValueAdapter.UnValueHolder row and releases them. The constructor
 * finds each view by id with a type check, so the layout must hold all seven ids. unbind then
 * clears the holder link and every field.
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

public class ValueAdapter$UnValueHolder_ViewBinding implements Unbinder {
    private ValueAdapter.UnValueHolder target;

    @UiThread
    public ValueAdapter$UnValueHolder_ViewBinding(ValueAdapter.UnValueHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mImage'", ImageView.class);
        // mGoodsDesc is looked up under iv_goods_desc and cast to TextView. The id and the field
        // name differ, so changing either means the layout and this lookup must change together.
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mSkuInfo'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mCount'", TextView.class);
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentBtn'", TextView.class);
        target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cash_back, "field 'tvCashBack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAdapter.UnValueHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the link before the fields makes a second unbind call fail at the check above.
        this.target = null;

        target.mImage = null;
        target.mGoodsDesc = null;
        target.mSkuInfo = null;
        target.mPrice = null;
        target.mCount = null;
        target.commentBtn = null;
        target.tvCashBack = null;
    }
}
