/*
 * Wires the text and progress views of a ValueAdapter.LoadMoreHolder to its row view and releases
 * them. The constructor looks up both views by id before any bind uses them. unbind may run only
 * once, because it nulls the holder link and throws when called again.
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

public class ValueAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private ValueAdapter.LoadMoreHolder target;

    @UiThread
    public ValueAdapter$LoadMoreHolder_ViewBinding(ValueAdapter.LoadMoreHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAdapter.LoadMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv = null;
        target.mPb = null;
    }
}
