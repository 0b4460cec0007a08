/*
 * Assigns the tab layout and ViewPager of a FollowFragment from its inflated view by id, and nulls
 * both fields on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.brimeto.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.SmartTabLayout;

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    @UiThread
    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails right here if the layout lacks the id or holds a different
        // view class, instead of leaving the field null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
