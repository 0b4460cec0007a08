/*
 * Connects a LotteryView prize cell holder to its inflated view through ButterKnife. The
 * constructor finds the amount and currency TextViews by id in source and stores them on the
 * holder, and unbind clears those fields once.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class LotteryView$InnerAdapter$PrizeHolder_ViewBinding implements Unbinder {
    private LotteryView.InnerAdapter.PrizeHolder target;

    @UiThread
    public LotteryView$InnerAdapter$PrizeHolder_ViewBinding(LotteryView.InnerAdapter.PrizeHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.curTv = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'curTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryView.InnerAdapter.PrizeHolder target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountTv = null;
        target.curTv = null;
    }
}
