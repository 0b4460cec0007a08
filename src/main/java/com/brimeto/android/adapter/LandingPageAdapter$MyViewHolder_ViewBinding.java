/*
 * Fills the product row holder's four view fields from the row view and clears them on unbind. The
 * tag layout is looked up as the project's own ItemTagLayout type, so the row's layout must hold
 * that view type under the tag id. The target is dropped before the fields are cleared, so only
 * the first unbind succeeds and any later call throws.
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
import com.brimeto.android.view.ItemTagLayout;

public class LandingPageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LandingPageAdapter.MyViewHolder target;

    @UiThread
    public LandingPageAdapter$MyViewHolder_ViewBinding(LandingPageAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The lookups run in order, and the first missing or mistyped view throws before the
        // remaining fields are set.
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
        target.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingPageAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first lets the null check above catch repeated calls.
        this.target = null;
        target.mTagLayout = null;
        target.mWishCountTv = null;
        target.mPriceTv = null;
        target.mDisplayIv = null;
    }
}
