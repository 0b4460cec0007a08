/*
 * Fills the load-more row holder's text and progress bar fields from the row view by id, and
 * unbind clears them again. A second unbind throws because the holder reference is already null.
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

public class ProductCommentAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private ProductCommentAdapter.LoadMoreHolder target;

    @UiThread
    public ProductCommentAdapter$LoadMoreHolder_ViewBinding(ProductCommentAdapter.LoadMoreHolder loadMoreHolder, View view) {
        this.target = loadMoreHolder;
        loadMoreHolder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
        loadMoreHolder.mPb = Utils.findRequiredViewAsType(view, R.id.pb, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentAdapter.LoadMoreHolder loadMoreHolder = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (loadMoreHolder != null) {
            this.target = null;
            loadMoreHolder.mTv = null;
            loadMoreHolder.mPb = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
