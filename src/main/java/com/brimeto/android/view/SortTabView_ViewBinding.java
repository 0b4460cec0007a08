/*
 * Binds a SortTabView to its layout with ButterKnife. The constructor looks up six views into the
 * target's text and indicator fields, and gives three tappable views debounced click listeners
 * that call clickAll, clickSales or clickDate on the target. Those three views are also kept here
 * so unbind can detach their listeners before nulling every reference it set. unbind may run only
 * once, after construction.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SortTabView_ViewBinding implements Unbinder {
    private SortTabView target;

    private View vAll;

    private View vSales;

    private View vDate;


    @UiThread
    public SortTabView_ViewBinding(SortTabView target) {
        // Using the target as its own source means every lookup searches the SortTabView's own
        // view tree.
        this(target, target);
    }

    @UiThread
    public SortTabView_ViewBinding(final SortTabView target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from
        // source, so a layout missing any of these ids fails here at bind time instead of with a
        // later null.
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mAllTv'", TextView.class);
        target.mAllIndicator = Utils.findRequiredView(source, R.id.indicator_all, "field 'mAllIndicator'");
        target.mSalesTv = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mSalesTv'", TextView.class);
        target.mSalesIndicator = Utils.findRequiredView(source, R.id.indicator_sales, "field 'mSalesIndicator'");
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mDateIndicator = Utils.findRequiredView(source, R.id.indicator_date, "field 'mDateIndicator'");

        View view;
        view = Utils.findRequiredView(source, R.id.v_all, "method 'clickAll'");
        vAll = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable has run,
        // so rapid repeated taps call clickAll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAll();
            }
        });

        view = Utils.findRequiredView(source, R.id.v_sales, "method 'clickSales'");
        vSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSales();
            }
        });


        view = Utils.findRequiredView(source, R.id.v_date, "method 'clickDate'");
        vDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDate();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        SortTabView target = this.target;
        // Nulling this.target first makes a second unbind throw here, instead of failing on the
        // already nulled vAll below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAllTv = null;
        target.mAllIndicator = null;
        target.mSalesTv = null;
        target.mSalesIndicator = null;
        target.mDateTv = null;
        target.mDateIndicator = null;

        // Removing the listeners also releases the anonymous classes' hold on the old target,
        // which they capture from the final constructor parameter.
        vAll.setOnClickListener(null);
        vAll = null;

        vSales.setOnClickListener(null);
        vSales = null;

        vDate.setOnClickListener(null);
        vDate = null;
    }
}
