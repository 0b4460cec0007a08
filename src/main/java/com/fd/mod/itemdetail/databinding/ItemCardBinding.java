package com.fd.mod.itemdetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

import unnamed.LayoutOnlyBinding;

/**
 * The product card of a note's product list (image, price, title, buy buttons, SKU thumbnails): the views that
 * ViewBindingEx's bindItemCard fills, found by id in the layout of the binding that extends this one.
 */
public abstract class ItemCardBinding extends LayoutOnlyBinding {
    @NonNull public final ConstraintLayout clSku;
    @NonNull public final ImageView ivDisplay;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvBuyNow;
    @NonNull public final View btnOutsideBuy;
    @NonNull public final TextView tvOutsideBuy;

    protected ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        clSku = root.findViewById(R.id.cl_sku);
        ivDisplay = root.findViewById(R.id.iv_display);
        tvPrice = root.findViewById(R.id.tv_price);
        tvTitle = root.findViewById(R.id.tv_title);
        tvBuyNow = root.findViewById(R.id.tv_buy_now);
        btnOutsideBuy = root.findViewById(R.id.btn_outside_buy);
        tvOutsideBuy = root.findViewById(R.id.tv_outside_buy);
    }
}
