/*
 * Wires the tip TextView of a ValueAdapter.CashTipHeader to its row view and releases it again.
 * The constructor fills mTip from the view with id tv_tip. unbind clears the holder link first,
 * then the field, and a second unbind call throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ValueAdapter$CashTipHeader_ViewBinding implements Unbinder {
    private ValueAdapter.CashTipHeader target;

    @UiThread
    public ValueAdapter$CashTipHeader_ViewBinding(ValueAdapter.CashTipHeader target, View source) {
        this.target = target;

        target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAdapter.CashTipHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTip = null;
    }
}
