/*
 * Fills the holder's four view fields from the row view when the binding is made, and clears them
 * on unbind; a missing id or a view of the wrong type makes findRequiredViewAsType throw, with the
 * field's name in the message.
 */
package com.brimeto.android.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.brimeto.android.R;
import com.brimeto.android.view.ItemTagLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds the four views of GoodViewHolder; the card holders' bindings extend it. */
public class GoodViewHolder_ViewBinding implements Unbinder {
    private GoodViewHolder target;

    @UiThread
    public GoodViewHolder_ViewBinding(GoodViewHolder target, View source) {
        this.target = target;
        target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
    }

    /**
     * Subclass bindings that override unbind must call this one, so that these four fields are
     * cleared too.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mDisplayIv = null;
        target.mTagLayout = null;
        target.mPriceTv = null;
        target.mWishCountTv = null;
    }
}
