/*
 * Attaches the logo, name, follower count and follow button of a ShopHeaderHolder by looking each
 * id up under source with ButterKnife, and clears them in unbind(). A missing id or a view of
 * another class throws during construction.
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

public class ItemDetailLikeAdapter$ShopHeaderHolder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.ShopHeaderHolder target;

    @UiThread
    public ItemDetailLikeAdapter$ShopHeaderHolder_ViewBinding(ItemDetailLikeAdapter.ShopHeaderHolder target, View source) {
        this.target = target;
        target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mFollowNumTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNumTv'", TextView.class);
        // mTvViewAll is bound to the tv_follow view, so the adapter's view-all click handler ends
        // up on that view.
        target.mTvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvViewAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.ShopHeaderHolder target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLogoIv = null;
        target.mNameTv = null;
        target.mFollowNumTv = null;
        target.mTvViewAll = null;
    }
}
