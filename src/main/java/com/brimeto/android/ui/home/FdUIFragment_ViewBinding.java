/*
 * Connects an FdUIFragment to its layout. The constructor assigns the refresh layout, empty view,
 * return-to-top view and title into the fragment's fields, and makes taps on the return-to-top
 * view call goTop. unbind reverses this only once: it nulls the fields and removes the click
 * listener.
 */
package com.brimeto.android.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FdUIFragment_ViewBinding implements Unbinder {
    private FdUIFragment target;

    /**
     * This binding keeps its own reference to the return-to-top view. That way unbind can still
     * remove the listener after the fragment's field has been nulled.
     */
    private View goTopView;

    @UiThread
    public FdUIFragment_ViewBinding(final FdUIFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        View view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'goTopView' and method 'goTop'");
        target.goTopView = view;
        goTopView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that land right after one it has
        // accepted, so a quick double tap runs goTop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goTop();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FdUIFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.goTopView = null;
        target.tvTitle = null;

        // Detaching the listener releases the anonymous class, which holds the fragment.
        goTopView.setOnClickListener(null);
        goTopView = null;
    }
}
