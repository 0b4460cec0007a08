/*
 * Wires the views of a ValueAdapter.ValueHOlder comment row, including two FlexboxLayout
 * containers, and releases them. The constructor resolves all eight ids from the row before bind
 * runs. unbind clears the holder link, throwing if it is already gone, and then nulls each field.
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
import com.google.android.flexbox.FlexboxLayout;

public class ValueAdapter$ValueHOlder_ViewBinding implements Unbinder {
    private ValueAdapter.ValueHOlder target;

    @UiThread
    public ValueAdapter$ValueHOlder_ViewBinding(ValueAdapter.ValueHOlder target, View source) {
        this.target = target;

        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
        target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
        // The tag and image containers are looked up as FlexboxLayout, so the layout must declare
        // those ids with that class or the lookup throws.
        target.containerTag = Utils.findRequiredViewAsType(source, R.id.fl_container_tag, "field 'containerTag'", FlexboxLayout.class);
        target.tvCommentMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
        target.containerImage = Utils.findRequiredViewAsType(source, R.id.container_image, "field 'containerImage'", FlexboxLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // skuLink is kept as a plain View and is found without a type check, because the holder
        // only sets a click listener on it.
        target.skuLink = Utils.findRequiredView(source, R.id.sku_link, "field 'skuLink'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAdapter.ValueHOlder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvSkuName = null;
        target.tvSkuInfo = null;
        target.containerTag = null;
        target.tvCommentMsg = null;
        target.containerImage = null;
        target.tvTime = null;
        target.skuLink = null;
    }
}
