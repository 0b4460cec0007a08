/*
 * Binds the image and name views of CategoryEndAdapter.MyViewHolder from an inflated row. Unbind
 * nulls both views and the holder reference, and a repeated unbind throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CategoryEndAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CategoryEndAdapter.MyViewHolder target;

    @UiThread
    public CategoryEndAdapter$MyViewHolder_ViewBinding(CategoryEndAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup throws on a missing id or a wrong view type, so the item layout needs an
        // ImageView iv_img and a TextView tv_name.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryEndAdapter.MyViewHolder target = this.target;
        if (target != null) {
            // Dropping target first marks this binding as spent.
            this.target = null;
            target.mImgIv = null;
            target.mNameTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
