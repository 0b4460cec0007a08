/*
 * Horizontal, centered row of 6 dp dot views, one per item, in which the dot for the current
 * position is marked selected so its drawable can change its look.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brimeto.android.R;

import unnamed.DensityUtils2;
import unnamed.Nullable2;

public class IndicatorLayout extends LinearLayout {

    int mCount;
    /**
     * -1 means no dot is selected yet, so the first scrollToPosition always applies.
     */
    int mPosition = -1;
    int mSize;
    int mMargin;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLayout(Context context, @Nullable2 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        mSize = DensityUtils2.dpToPx(6f);
        mMargin = DensityUtils2.dpToPx(5f);
    }

    private void populateTabStrip() {
        for (int i = 0; i < mCount; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.slt_banner_indicator);
            LinearLayout.LayoutParams params = new LayoutParams(mSize, mSize);
            // Only dots after the first get a 5 dp start margin, so the row has no leading gap.
            if (i > 0) {
                params.setMarginStart(mMargin);
            }
            addView(view, params);
        }
    }

    private void unselectAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(false);
        }
    }

    public void scrollToPosition(int position) {
        if (position == this.mPosition) return;

        this.mPosition = position;
        unselectAllView();

        // Position wraps by the count: with 3 dots, position 7 selects the dot at index 1.
        // setCount must have set a positive count first.
        View view = getChildAt(position % mCount);
        view.setSelected(true);
    }

    /**
     * Rebuilds every dot from scratch and clears the selection.
     */
    public void setCount(int count) {
        mPosition = -1;
        removeAllViews();
        this.mCount = count;
        populateTabStrip();
    }
}
