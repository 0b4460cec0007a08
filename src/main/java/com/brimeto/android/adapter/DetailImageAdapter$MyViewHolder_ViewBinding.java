/*
 * Binds the authentic badge, logo, main image and discount tag views of a gallery row into the
 * holder's fields by id, and clears them again on unbind. Unbind works once only, because the
 * holder reference is nulled and a second call throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class DetailImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DetailImageAdapter.MyViewHolder holder;

    @UiThread
    public DetailImageAdapter$MyViewHolder_ViewBinding(DetailImageAdapter.MyViewHolder holder, View view) {
        this.holder = holder;
        holder.mIvAuthentic = Utils.findRequiredViewAsType(view, R.id.iv_authentic, "field 'mIvAuthentic'", ImageView.class);
        holder.mIvLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        holder.mIv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'mIv'", ImageView.class);
        // The discount tag is bound as an ImageView, so the lookup throws if the view under this
        // id has another type.
        holder.mTv_discount_tag = Utils.findRequiredViewAsType(view, R.id.tv_discount_tag, "field 'mTv_discount_tag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailImageAdapter.MyViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this reference first makes a repeated unbind fail with the exception above.
            this.holder = null;
            holder.mIvAuthentic = null;
            holder.mIvLogo = null;
            holder.mIv = null;
            holder.mTv_discount_tag = null;
        }
    }
}
