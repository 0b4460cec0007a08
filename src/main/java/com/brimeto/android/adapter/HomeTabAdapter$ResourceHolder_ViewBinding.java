/*
 * Binds and later releases the single image view of a HomeTabAdapter resource row, so
 * ResourceHolder.bind can size and load its picture.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeTabAdapter$ResourceHolder_ViewBinding implements Unbinder {

    private HomeTabAdapter.ResourceHolder holder;

    @androidx.annotation.UiThread
    public HomeTabAdapter$ResourceHolder_ViewBinding(HomeTabAdapter.ResourceHolder holder, View source) {
        this.holder = holder;

        // Throws if iv_gif is absent under source or is not an ImageView.
        holder.mGifIv = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mGifIv'", ImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeTabAdapter.ResourceHolder holder = this.holder;
        // unbind works once; a repeat throws because the holder link was already cleared.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mGifIv = null;
    }
}
