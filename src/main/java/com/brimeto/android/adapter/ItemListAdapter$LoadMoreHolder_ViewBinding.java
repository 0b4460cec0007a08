/*
 * Binds ItemListAdapter's load-more row. The constructor finds the text and progress views in
 * source with type checks, and unbind clears both fields once, throwing on a second call.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ItemListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {

    private ItemListAdapter.LoadMoreHolder holder;

    @androidx.annotation.UiThread
    public ItemListAdapter$LoadMoreHolder_ViewBinding(ItemListAdapter.LoadMoreHolder holder, View source) {
        this.holder = holder;

        // A missing tv or pb id, or a view of another type, makes this constructor throw before
        // the holder is used.
        holder.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        holder.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        ItemListAdapter.LoadMoreHolder holder = this.holder;
        // The holder link is cleared on the first unbind, so any later call stops here with
        // IllegalStateException.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTv = null;
        holder.mPb = null;
    }
}
