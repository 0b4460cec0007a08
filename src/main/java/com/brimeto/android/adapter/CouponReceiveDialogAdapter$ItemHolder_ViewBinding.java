/*
 * Binds the four text views of a coupon row into the holder's fields by looking each one up by id
 * in the row view, and clears them again on unbind. The constructor fills the fields first, and
 * unbind works once only: a second call finds the holder reference already null and throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CouponReceiveDialogAdapter$ItemHolder_ViewBinding implements Unbinder {
    private CouponReceiveDialogAdapter.ItemHolder holder;

    @UiThread
    public CouponReceiveDialogAdapter$ItemHolder_ViewBinding(CouponReceiveDialogAdapter.ItemHolder holder, View view) {
        this.holder = holder;
        // Throws if the id is missing or the view is not a TextView; the quoted field name only
        // labels that error.
        holder.mAmountTv = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
        holder.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        holder.mDescTv = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        holder.mTimev = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTimev'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponReceiveDialogAdapter.ItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the holder reference first marks the binding as cleared, so a repeated
            // unbind hits the exception above.
            this.holder = null;
            holder.mAmountTv = null;
            holder.mTitleTv = null;
            holder.mDescTv = null;
            holder.mTimev = null;
        }
    }
}
