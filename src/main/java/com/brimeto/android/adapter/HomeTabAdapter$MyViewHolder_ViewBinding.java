/*
 * Attaches the six views of a HomeTabAdapter goods row to MyViewHolder's fields and releases them
 * again. The constructor resolves each id inside the row's root view with a type check, and unbind
 * nulls the same six fields together with the holder link. Construction must come before the
 * holder binds, because bind writes to every one of these fields; unbind is allowed once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.ItemTagLayout;

public class HomeTabAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private HomeTabAdapter.MyViewHolder holder;

    @androidx.annotation.UiThread
    public HomeTabAdapter$MyViewHolder_ViewBinding(HomeTabAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        // A missing id, or a view that is not an ItemTagLayout, makes this call throw with the
        // field name in the message; the lines below behave the same for their own types.
        holder.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
        holder.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
        holder.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        holder.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
        holder.mTagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mTagIv'", ImageView.class);
        holder.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscountTv'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeTabAdapter.MyViewHolder holder = this.holder;
        // Guards against a second unbind: the first call clears this.holder, so a repeat finds
        // null here and throws IllegalStateException.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTagLayout = null;
        holder.mWishCountTv = null;
        holder.mPriceTv = null;
        holder.mDisplayIv = null;
        holder.mTagIv = null;
        holder.mDiscountTv = null;
    }
}
