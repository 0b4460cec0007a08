/*
 * Extends the GoodViewHolder binding with the one extra image view a ProductHolder adds: the super
 * constructor binds the inherited fields first, then iv_display is looked up. unbind() reverses
 * that order, nulling mDisplayIv before super.unbind() clears the inherited ones; a repeat call
 * throws here before reaching super.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder_ViewBinding;

public class ItemDetailLikeAdapter$ProductHolder_ViewBinding extends GoodViewHolder_ViewBinding {
    private ItemDetailLikeAdapter.ProductHolder target;

    @UiThread
    public ItemDetailLikeAdapter$ProductHolder_ViewBinding(ItemDetailLikeAdapter.ProductHolder target, View source) {
        super(target, source);
        this.target = target;
        target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemDetailLikeAdapter.ProductHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mDisplayIv = null;
        super.unbind();
    }
}
