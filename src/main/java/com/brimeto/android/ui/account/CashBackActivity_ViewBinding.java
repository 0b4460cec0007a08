/*
 * Binds CashBackActivity's title and description text views and forwards debounced taps on the
 * back icon to its back method. unbind clears these references and the listener, and throws if it
 * is run a second time.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CashBackActivity_ViewBinding implements Unbinder {
    private CashBackActivity target;
    private View viewIvBack;

    /**
     * The window's decor view is the search root, so this form needs the activity's content view
     * to be set first.
     */
    @UiThread
    public CashBackActivity_ViewBinding(CashBackActivity cashBackActivity) {
        this(cashBackActivity, cashBackActivity.getWindow().getDecorView());
    }

    @UiThread
    public CashBackActivity_ViewBinding(final CashBackActivity cashBackActivity, View view) {
        this.target = cashBackActivity;
        cashBackActivity.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        cashBackActivity.desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'desc'", TextView.class);
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.viewIvBack = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cashBackActivity.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashBackActivity cashBackActivity = this.target;
        if (cashBackActivity == null) {
            // target is null only after an earlier unbind, so a repeat call stops here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cashBackActivity.mTitleTv = null;
        cashBackActivity.desc = null;
        // Removing the listener releases the anonymous object that holds cashBackActivity.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
