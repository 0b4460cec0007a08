/*
 * Binds the name TextView of CategoryEndAdapter.FirstSectionHolder from a row view and clears it
 * on unbind, which may run only once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CategoryEndAdapter$FirstSectionHolder_ViewBinding implements Unbinder {
    private CategoryEndAdapter.FirstSectionHolder target;

    @UiThread
    public CategoryEndAdapter$FirstSectionHolder_ViewBinding(CategoryEndAdapter.FirstSectionHolder target, View source) {
        this.target = target;
        // This lookup throws if tv_name is missing from the row or is not a TextView, so the
        // first-section layout must contain it.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryEndAdapter.FirstSectionHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mNameTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
