/*
 * Binds the title and view-all TextViews of CategoryEndAdapter.SectionHolder and clears them on
 * unbind. The holder toggles the visibility of both views in bind, so both must be set.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CategoryEndAdapter$SectionHolder_ViewBinding implements Unbinder {
    private CategoryEndAdapter.SectionHolder target;

    @UiThread
    public CategoryEndAdapter$SectionHolder_ViewBinding(CategoryEndAdapter.SectionHolder target, View source) {
        this.target = target;
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        // tv_all must be a TextView in the section layout; a missing or differently typed view
        // makes construction throw.
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mAllTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryEndAdapter.SectionHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target != null) {
            this.target = null;
            target.mNameTv = null;
            target.mAllTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
