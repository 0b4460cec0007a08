/*
 * Builds one TextView per tab inside a horizontal strip that scrolls sideways, and draws a
 * coloured bar under the selected tab. The tab count and titles come from the title array when one
 * is set, else from the pager's adapter, and each call of setTitleArray or setViewPager throws the
 * tabs away and builds them again. Selection flows one way: a tab tap moves the pager, the pager's
 * page-change listener calls select, and select marks the tab and asks for a redraw.
 * selectedPosition is the state that select, the rebuild and onDraw share.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager: the page's tab is selected and underlined, a tap on a tab
 * shows its page. Titles come from setTitleArray, else from the adapter's page titles.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /** Makes the view of one tab. */
    public interface TabProvider {
        /**
         * populateTabs does not use this: every tab here is a TextView that it builds itself.
         */
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    public interface OnTabClickListener {
        /**
         * Called on a tab tap, before the pager is moved to that page.
         */
        void onTabClicked(int position);
    }

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness in pixels, 2dp converted once at construction: at density 3 it is 6.
     */
    private final int indicatorHeight;
    /**
     * Colours of the bar, picked by selected position modulo the array length, so a single colour
     * serves every tab.
     */
    private int[] indicatorColors = {0xFFFFC700};
    private ColorStateList tabTextColor;
    /**
     * When non-null it decides both the tab count and each tab's text, even if the pager has an
     * adapter; the array passed in is stored as is, so updateTabTitle writes into the caller's
     * array.
     */
    private String[] titles;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    /**
     * Index of the selected tab; onDraw places the bar from it, and an index with no tab draws no
     * bar.
     */
    private int selectedPosition;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs together are narrower than it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the bar is never painted.
        setWillNotDraw(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitleArray(String[] titles) {
        this.titles = titles;
        populateTabs();
    }

    /**
     * Changes one tab's text without a rebuild. An out-of-range position leaves the array alone
     * and getChildAt gives null, so nothing happens; with no title array the new text lasts only
     * until the tabs are rebuilt from the adapter.
     */
    public void updateTabTitle(String title, int position) {
        if (titles != null && position >= 0 && position < titles.length) {
            titles[position] = title;
        }
        View tab = tabStrip.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(title);
        }
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        // Redraws so the bar takes the new colour at once; an empty array hides the bar, since
        // onDraw returns early.
        invalidate();
    }

    public void setDefaultTabTextColor(ColorStateList colors) {
        tabTextColor = colors;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            // A null list changes no existing tab but is still stored, so tabs built later keep
            // the TextView default colour.
            if (tab instanceof TextView && colors != null) {
                ((TextView) tab).setTextColor(colors);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager != null) {
            // Swipes and setCurrentItem calls both arrive here, which keeps the marked tab in step
            // with the page.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
            // Read before populateTabs, so the rebuilt tabs open on the page the pager already
            // shows.
            selectedPosition = pager.getCurrentItem();
        }
        populateTabs();
    }

    private int tabCount() {
        if (titles != null) {
            return titles.length;
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With neither a title array nor an adapter there are zero tabs.
        return adapter == null ? 0 : adapter.getCount();
    }

    private CharSequence titleOf(int position) {
        if (titles != null) {
            return titles[position];
        }
        // Reached only when the count came from the adapter, so the pager and its adapter are
        // non-null here.
        return viewPager.getAdapter().getPageTitle(position);
    }

    private void populateTabs() {
        tabStrip.removeAllViews();
        int count = tabCount();
        // 12dp of side padding per tab, for example 36px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(titleOf(i));
            if (tabTextColor != null) {
                tab.setTextColor(tabTextColor);
            }
            final int position = i;
            // Listener first, then the pager. The tab itself is marked only when the pager's
            // callback calls select, so without a pager a tap changes no selection.
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClicked(position);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Clamps the kept selection to the new tab count: with 3 tabs and selectedPosition 5 it
        // selects 2, and with no tabs it stores 0.
        select(Math.min(selectedPosition, Math.max(count - 1, 0)));
    }

    private void select(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // setSelected switches each tab into or out of the selected state, which a
            // ColorStateList text colour follows.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null || indicatorColors.length == 0) {
            return;
        }
        // With colours {A, B}, tab 3 uses index 3 % 2 = 1, so B.
        indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
        // Tab bounds are relative to the strip, which sits at the origin of the scrolled content,
        // so the bar moves with its tab as the row scrolls; it covers the bottom indicatorHeight
        // pixels.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
