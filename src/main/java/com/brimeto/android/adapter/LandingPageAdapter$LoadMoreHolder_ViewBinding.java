/*
 * Finds the load-more row's text and progress views, stores them on the holder, and nulls them on
 * unbind. Binding has to happen before unbinding, and a second unbind throws because the target
 * reference is already gone.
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

public class LandingPageAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private LandingPageAdapter.LoadMoreHolder target;

    @UiThread
    public LandingPageAdapter$LoadMoreHolder_ViewBinding(LandingPageAdapter.LoadMoreHolder target, View source) {
        this.target = target;
        // Both lookups fail at once if the inflated row lacks the id or holds a view of another
        // type, so the holder never sees a half-filled state.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingPageAdapter.LoadMoreHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTv = null;
        target.mPb = null;
    }
}
