/*
 * Fills the search history row holder's text field from the row view by id and clears it on
 * unbind. A second unbind throws because the holder reference is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SearchHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.MyViewHolder target;

    @UiThread
    public SearchHistoryAdapter$MyViewHolder_ViewBinding(SearchHistoryAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.MyViewHolder myViewHolder = this.target;
        // A null target means unbind already ran, so a repeated call fails.
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.mTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
