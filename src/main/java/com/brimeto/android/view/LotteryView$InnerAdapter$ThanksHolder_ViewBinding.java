/*
 * Connects a LotteryView thanks cell holder to its ImageView through ButterKnife: the constructor
 * finds it by id in source and assigns it, and unbind drops the reference once.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class LotteryView$InnerAdapter$ThanksHolder_ViewBinding implements Unbinder {
    private LotteryView.InnerAdapter.ThanksHolder target;

    @UiThread
    public LotteryView$InnerAdapter$ThanksHolder_ViewBinding(LotteryView.InnerAdapter.ThanksHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryView.InnerAdapter.ThanksHolder target = this.target;
        // Because target is cleared below, any repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
