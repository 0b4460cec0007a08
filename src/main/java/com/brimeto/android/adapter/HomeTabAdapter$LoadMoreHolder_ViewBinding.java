/*
 * Looks up the text and progress views of HomeTabAdapter.LoadMoreHolder when the binding is built,
 * and sets them back to null on unbind, which works only once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeTabAdapter$LoadMoreHolder_ViewBinding implements Unbinder {

    private HomeTabAdapter.LoadMoreHolder holder;

    @androidx.annotation.UiThread
    public HomeTabAdapter$LoadMoreHolder_ViewBinding(HomeTabAdapter.LoadMoreHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if source lacks the id or the view has another type.
        holder.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        holder.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeTabAdapter.LoadMoreHolder holder = this.holder;
        // A repeated unbind finds the holder already cleared and throws IllegalStateException.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTv = null;
        holder.mPb = null;
    }
}
