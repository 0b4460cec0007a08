/*
 * Fills the two view fields of a HomeTabAdapter category row from its inflated layout, checking
 * each view's type, and later clears them so the row holds no view references.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeTabAdapter$CategoryHolder_ViewBinding implements Unbinder {

    private HomeTabAdapter.CategoryHolder holder;

    @androidx.annotation.UiThread
    public HomeTabAdapter$CategoryHolder_ViewBinding(HomeTabAdapter.CategoryHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws if source has no view with this id or the view is not an
        // ImageView, naming mImgIv in the message.
        holder.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
        holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeTabAdapter.CategoryHolder holder = this.holder;
        // The holder link is nulled before the fields, so a second unbind reaches this check and
        // throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mImgIv = null;
        holder.mNameTv = null;
    }
}
