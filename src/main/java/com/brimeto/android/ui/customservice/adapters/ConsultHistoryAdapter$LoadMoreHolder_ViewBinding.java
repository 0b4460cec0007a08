/*
 * Binds the load-more row holder's text view and progress bar from its item view and nulls them on
 * unbind, which throws if called a second time.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ConsultHistoryAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private ConsultHistoryAdapter.LoadMoreHolder target;

    @UiThread
    public ConsultHistoryAdapter$LoadMoreHolder_ViewBinding(ConsultHistoryAdapter.LoadMoreHolder target, View source) {
        this.target = target;

        // The text is looked up as a TextView and the spinner as a ProgressBar, and a view of
        // another type under either id makes the constructor throw.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultHistoryAdapter.LoadMoreHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTv = null;
        target.mPb = null;
    }
}
