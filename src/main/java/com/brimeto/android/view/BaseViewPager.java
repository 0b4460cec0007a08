/*
 * A ViewPager that shows every touch event reaching its dispatchTouchEvent to an optional listener
 * before normal handling. The listener cannot consume events or change the dispatch result.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import unnamed.Nullable2;

public class BaseViewPager extends ViewPager {

    private OnViewPagerTouchListener onViewPagerTouchListener;

    public BaseViewPager(@NonNull Context context) {
        super(context);
    }

    public BaseViewPager(@NonNull Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the listener also sees events that child views go on to consume.
        // Passing null to the setter stops the notifications.
        if (null != onViewPagerTouchListener) {
            onViewPagerTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnViewPagerTouchListener(OnViewPagerTouchListener onViewPagerTouchListener) {
        this.onViewPagerTouchListener = onViewPagerTouchListener;
    }

    public interface OnViewPagerTouchListener {
        public void onTouch(MotionEvent event);
    }
}
