/*
 * Looks up the six child views of a coupon row by id and stores each in the matching field of
 * CheckoutCouponAdapter.ItemHolder, so the holder can use them without lookups of its own. The
 * constructor fills the fields and unbind sets them back to null.
 */
package com.brimeto.android.ui.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public final class CheckoutCouponAdapter$ItemHolder_ViewBinding implements Unbinder {
    private CheckoutCouponAdapter.ItemHolder target;

    @UiThread
    public CheckoutCouponAdapter$ItemHolder_ViewBinding(CheckoutCouponAdapter.ItemHolder target, View view) {
        this.target = target;
        // Each lookup fails at once if the id is absent or the view has the wrong class, and the
        // quoted field name shows up in the error.
        target.mAmountTv = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTime'", TextView.class);
        // This field is declared as a plain View, so no type check is needed.
        target.mStartView = Utils.findRequiredView(view, R.id.v_start, "field 'mStartView'");
        target.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CheckoutCouponAdapter.ItemHolder target = this.target;
        if (target == null) {
            // The first call nulls target, so a second unbind on the same binding ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mAmountTv = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mTime = null;
        target.mStartView = null;
        target.mCheckIv = null;
    }
}
