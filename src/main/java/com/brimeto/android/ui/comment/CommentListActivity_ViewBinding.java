/*
 * Connects CommentListActivity's title, tab layout and pager fields to views found by id under a
 * root view, and routes clicks on the back icon to the activity's back(). unbind() clears the
 * fields and the listener and may run only once per binding.
 */
package com.brimeto.android.ui.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.RtlViewPager;
import com.brimeto.android.view.SmartTabLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    private View backView;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        // Uses the window's decor view as the root, so every id below must be present in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RtlViewPager.class);
        // A required lookup, so a layout without iv_back fails here instead of leaving the back
        // action unwired.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        // The debouncing listener drops rapid repeat clicks before they reach back().
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListActivity target = this.target;
        // Because target is nulled just below, a second unbind() call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
