/*
 * Holds the three views of the link card, found by id once in the constructor; inflate creates the
 * layout's root and this binding together.
 */
package com.fd.mod.itemdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

import unnamed.LayoutOnlyBinding;

/** The card of a note's link that is not a product (note_products_card_only_link_item): title, domain, open button. */
public class OnlyLinkProductCardBinding extends LayoutOnlyBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDomain;
    @NonNull public final View btnOutsideBuy;

    /**
     * findViewById yields null for an id the layout lacks, so tv_title, tv_domain and
     * btn_outside_buy must exist in the inflated layout for these non-null fields to hold.
     */
    public OnlyLinkProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDomain = root.findViewById(R.id.tv_domain);
        btnOutsideBuy = root.findViewById(R.id.btn_outside_buy);
    }

    @NonNull
    public static OnlyLinkProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. When attachToParent
        // is true and parent exists, the root is added by hand. A null parent just leaves the root
        // detached, and the binding wraps the root in every case.
        View root = inflater.inflate(R.layout.note_products_card_only_link_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new OnlyLinkProductCardBinding(null, root);
    }
}
