/*
 * Holds the ten views of the product card, looked up by id once in the constructor from the root
 * that inflate creates. The field names match ItemCardBinding's and add flowSku, ivBgCover and
 * tvSubTitle. This class extends LayoutOnlyBinding directly, though, so it cannot be passed where
 * an ItemCardBinding is expected.
 */
package com.fd.mod.itemdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

import unnamed.LayoutOnlyBinding;

/** The product card of a note's detail (note_products_card_item), as ViewBindingEx binds it. */
public class ProductCardBinding extends LayoutOnlyBinding {
    @NonNull public final ConstraintLayout clSku;
    @NonNull public final Flow flowSku;
    @NonNull public final ImageView ivDisplay;
    @NonNull public final ImageView ivBgCover;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvSubTitle;
    @NonNull public final TextView tvBuyNow;
    @NonNull public final View btnOutsideBuy;
    @NonNull public final TextView tvOutsideBuy;

    /**
     * findViewById returns null for an id the layout lacks, so each of the ten ids must be in the
     * inflated layout for these non-null fields to hold.
     */
    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        clSku = root.findViewById(R.id.cl_sku);
        flowSku = root.findViewById(R.id.flow_sku);
        ivDisplay = root.findViewById(R.id.iv_display);
        ivBgCover = root.findViewById(R.id.iv_bg_cover);
        tvTitle = root.findViewById(R.id.tv_title);
        tvPrice = root.findViewById(R.id.tv_price);
        tvSubTitle = root.findViewById(R.id.tv_sub_title);
        tvBuyNow = root.findViewById(R.id.tv_buy_now);
        btnOutsideBuy = root.findViewById(R.id.btn_outside_buy);
        tvOutsideBuy = root.findViewById(R.id.tv_outside_buy);
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added by hand when attachToParent
        // is true and parent is non-null, so the binding always wraps the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.note_products_card_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ProductCardBinding(null, root);
    }
}
