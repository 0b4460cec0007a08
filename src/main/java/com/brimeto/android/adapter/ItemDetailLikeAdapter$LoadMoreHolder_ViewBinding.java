/*
 * Finds the text and progress bar of a LoadMoreHolder by id under source and stores them on the
 * holder, then clears both in unbind(). A missing id or a wrong view class throws while the holder
 * is constructed, and a second unbind() throws because target is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ItemDetailLikeAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.LoadMoreHolder target;

    @UiThread
    public ItemDetailLikeAdapter$LoadMoreHolder_ViewBinding(ItemDetailLikeAdapter.LoadMoreHolder target, View source) {
        this.target = target;
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.LoadMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTv = null;
        target.mPb = null;
    }
}
