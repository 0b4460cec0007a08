/*
 * Shows three sort tabs (all, sales, date) and keeps one sort key as the current choice,
 * highlighting its tab by selecting its text and showing its indicator. A tap on any of the three
 * click areas goes to clickAll, clickSales or clickDate. Each one skips a repeat of the current
 * key and otherwise calls onClickSort, which resets the tabs, highlights the match and reports the
 * key to the registered ViewInterface. The constructor applies the synthetical key without
 * reporting it, so mSortString is set before any tap arrives.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.R;

public class SortTabView extends ConstraintLayout {

    public SortTabView(Context context) {
        this(context, null);
    }

    public SortTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_sort_tab_view, this);
        mAllTv = findViewById(R.id.tv_all);
        mAllIndicator = findViewById(R.id.indicator_all);
        mSalesTv = findViewById(R.id.tv_sales);
        mSalesIndicator = findViewById(R.id.indicator_sales);
        mDateTv = findViewById(R.id.tv_date);
        mDateIndicator = findViewById(R.id.indicator_date);
        findViewById(R.id.v_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAll();
            }
        });
        findViewById(R.id.v_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSales();
            }
        });
        findViewById(R.id.v_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDate();
            }
        });
        // Sets the starting highlight without a callback, and gives mSortString the non-null value
        // the click methods need when they call equals on it.
        onClickSort(SORT_SYNTHETICAL, false);
    }

    public static final String SORT_SYNTHETICAL = "score_20";

    public static final String SORT_SALES = "score_25";

    public static final String SORT_DATE = "onsale_at";

    TextView mAllTv;

    View mAllIndicator;

    TextView mSalesTv;

    View mSalesIndicator;

    TextView mDateTv;

    View mDateIndicator;

    /**
     * Key of the tab now highlighted, compared with the constants to drop repeated taps.
     */
    String mSortString;
    public void clickAll() {
        // Tapping the tab already shown does nothing, so the listener hears only real changes,
        // such as Sales to Date.
        if (mSortString.equals(SORT_SYNTHETICAL)) return;
        onClickSort(SORT_SYNTHETICAL, true);
    }

    public void clickSales() {
        if (mSortString.equals(SORT_SALES)) return;
        onClickSort(SORT_SALES, true);
    }

    public void clickDate() {
        if (mSortString.equals(SORT_DATE)) return;
        onClickSort(SORT_DATE, true);
    }

    /**
     * The animate flag only decides whether the listener is told. A string matching none of the
     * three constants is still stored and reported, but leaves every tab unselected.
     */
    public void onClickSort(String sort, boolean animate) {
        this.mSortString = sort;
        // Clearing all three first keeps at most one tab highlighted, whatever was selected
        // before.
        mAllTv.setSelected(false);
        mAllIndicator.setVisibility(View.GONE);
        mSalesTv.setSelected(false);
        mSalesIndicator.setVisibility(View.GONE);
        mDateTv.setSelected(false);
        mDateIndicator.setVisibility(View.GONE);
        switch (sort) {
            case SORT_DATE:
                mDateTv.setSelected(true);
                mDateIndicator.setVisibility(View.VISIBLE);
                break;
            case SORT_SYNTHETICAL:
                mAllTv.setSelected(true);
                mAllIndicator.setVisibility(View.VISIBLE);
                break;
            case SORT_SALES:
                mSalesTv.setSelected(true);
                mSalesIndicator.setVisibility(View.VISIBLE);
                break;
        }

        if (animate) {
            if (mInterface != null) {
                mInterface.onSortChange(sort);
            }
        }
    }

    ViewInterface mInterface;

    public void setInterface(ViewInterface anInterface) {
        this.mInterface = anInterface;
    }

    public interface ViewInterface {
        void onSortChange(String sortString);
    }
}
