/*
 * Binds the refresh layout, empty view and RecyclerView of a FollowingFragment into its fields by
 * id, and releases them in unbind. unbind may be called only once, because it nulls target before
 * clearing the fields.
 */
package com.brimeto.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

public class FollowingFragment_ViewBinding implements Unbinder {
    private FollowingFragment target;

    @UiThread
    public FollowingFragment_ViewBinding(FollowingFragment target, View source) {
        this.target = target;

        // RefreshLayout here is the app's own com.brimeto.android.view class, matching the type of
        // the fragment's field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
    }
}
