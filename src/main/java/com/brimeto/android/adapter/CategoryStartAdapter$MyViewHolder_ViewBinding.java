/*
 * Binds the name TextView of CategoryStartAdapter.MyViewHolder and nulls it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CategoryStartAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CategoryStartAdapter.MyViewHolder target;

    @UiThread
    public CategoryStartAdapter$MyViewHolder_ViewBinding(CategoryStartAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The lookup throws if tv_name is missing or is not a TextView. The holder's bind sets
        // text, selection state and typeface on this field.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryStartAdapter.MyViewHolder target = this.target;
        // A null target means unbind already ran, so the repeat call throws below.
        if (target != null) {
            this.target = null;
            target.mNameTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
