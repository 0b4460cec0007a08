/*
 * Connects the three view fields of ValueFragment to views in the inflated layout by id and clears
 * them again on unbind. findRequiredViewAsType checks that each view exists with the expected
 * class.
 */
package com.brimeto.android.ui.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

public class ValueFragment_ViewBinding implements Unbinder {
    private ValueFragment target;

    @UiThread
    public ValueFragment_ViewBinding(ValueFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target before the fragment's view
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
    }
}
