/*
 * Fills the related category row holder's text field from the row view by id and clears it on
 * unbind. Calling unbind twice throws because the holder reference is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class RelateCategoryAdapter$ItemHolder_ViewBinding implements Unbinder {
    private RelateCategoryAdapter.ItemHolder target;

    @UiThread
    public RelateCategoryAdapter$ItemHolder_ViewBinding(RelateCategoryAdapter.ItemHolder itemHolder, View view) {
        this.target = itemHolder;
        itemHolder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelateCategoryAdapter.ItemHolder itemHolder = this.target;
        // The null target left by the first unbind makes a second call throw.
        if (itemHolder != null) {
            this.target = null;
            itemHolder.mTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
