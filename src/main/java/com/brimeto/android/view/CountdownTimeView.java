/*
 * Shows a countdown as a horizontal row of fixed-size text cells joined by separator text views.
 * The constructor reads styled attributes, then adds hour, minute, second and millisecond cells,
 * reversing the order under a right-to-left configuration. start() replaces any running
 * CustomCountDownTimer. Each tick goes through updateShow, reSetTime and setTimes, but only while
 * the view is attached, which mFreshUi tracks. On finish the cells reset to zero and the
 * ViewInterface listener is told. Tags on the children let the colour and background setters find
 * cells and separators.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.fd.lib.common.CommonResources;

import unnamed.ActivityObserver;
import androidx.annotation.ColorRes;
import unnamed.ColorResolver;
import unnamed.DensityUtils2;

public class CountdownTimeView extends LinearLayoutCompat implements ActivityObserver {
    public static final int UI_STYLE_D_H_M_S = 0;
    public static final int UI_STYLE_H_M_S_MS = 1;

    /**
     * Marks separator children, while TAG_TIME marks digit cells, so the setters and setTimes can
     * tell the two apart when walking the children.
     */
    private static final String TAG_DOT = "CountdownTimeView_TAG_DOT";

    private static final String TAG_TIME = "CountdownTimeView_TAG_TIME";
    int mTextColor;
    float mTextSize;
    int mDotColor;
    float mDotSize;
    int mDotMargin;
    boolean mShowMinute;
    boolean mShowSecond;
    boolean mShowMillisecond;
    int mTimeWidth;
    int mTimeHeight;
    /**
     * In UI_STYLE_D_H_M_S every cell shifts one unit up: mHourTv shows days, mMinuteTv hours,
     * mSecondTv minutes and mMillisecond seconds.
     */
    private int mUiStyle = UI_STYLE_H_M_S_MS;

    Drawable mTimeBg;
    CustomCountDownTimer mCustomCountDownTimer;
    TextView mHourTv, mMinuteTv, mSecondTv, mMillisecond;

    /**
     * Chooses the tick interval in start(); it is separate from mShowMillisecond, which only
     * decides whether the millisecond cell is added.
     */
    boolean isShowMillisecond = true;
    private ViewInterface mInterface;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; ticks while it is false leave
     * the text untouched, but the timer keeps running.
     */
    boolean mFreshUi;

    public CountdownTimeView(Context context) {
        this(context, null);
    }

    public CountdownTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        // Defaults when an attribute is absent: 17dp square cells, 12sp text and separators, 4dp
        // separator margins, white text and black separators.
        TypedArray a = context.obtainStyledAttributes(attrs, CommonResources.Styleable.CountdownTimeView, defStyleAttr, 0);
        mTimeWidth = a.getDimensionPixelSize(CommonResources.Styleable.CountdownTimeView_timeWidth, DensityUtils2.dp2px(17.0F));
        mTimeHeight = a.getDimensionPixelSize(CommonResources.Styleable.CountdownTimeView_timeHeight, DensityUtils2.dp2px(17.0F));
        mTimeBg = a.getDrawable(CommonResources.Styleable.CountdownTimeView_timeBg);
        mUiStyle = a.getInt(CommonResources.Styleable.CountdownTimeView_uiStyle, UI_STYLE_H_M_S_MS);
        mTextColor = a.getColor(CommonResources.Styleable.CountdownTimeView_textColor, ColorResolver.getColor(CommonResources.Color.f_white));
        mTextSize = a.getDimension(CommonResources.Styleable.CountdownTimeView_textSize, DensityUtils2.sp2px(12.0F));
        mDotColor = a.getColor(CommonResources.Styleable.CountdownTimeView_dotColor, ColorResolver.getColor(CommonResources.Color.f_black));
        mDotSize = a.getDimension(CommonResources.Styleable.CountdownTimeView_dotSize, DensityUtils2.sp2px(12.0F));
        mDotMargin = a.getDimensionPixelSize(CommonResources.Styleable.CountdownTimeView_dotMargin, DensityUtils2.dp2px(4.0F));
        mShowMinute = a.getBoolean(CommonResources.Styleable.CountdownTimeView_showMinute, true);
        mShowSecond = a.getBoolean(CommonResources.Styleable.CountdownTimeView_showSecond, true);
        mShowMillisecond = a.getBoolean(CommonResources.Styleable.CountdownTimeView_showMillisecond, true);
        a.recycle();
        // All four cells are created even when flags keep some out of the layout, so setTimes can
        // write to every field without null checks.
        mHourTv = new AppCompatTextView(context);
        mMinuteTv = new AppCompatTextView(context);
        mSecondTv = new AppCompatTextView(context);
        mMillisecond = new AppCompatTextView(context);
        // Right to left, cells are added milliseconds first and hours last, with each separator
        // placed after its cell instead of before it.
        if (isRtl(context)) {
            if (mShowMillisecond) {
                initTimeView(mMillisecond);
                addGapView(context, ":");
            }
            if (mShowSecond) {
                initTimeView(mSecondTv);
                addGapView(context, ":");
            }
            if (mShowMinute) {
                initTimeView(mMinuteTv);
                // In day style this separator reads "d"; setTimes finds it by that text to hide it
                // when there are no days.
                addGapView(context, mUiStyle == UI_STYLE_D_H_M_S ? "d" : ":");
            }
            initTimeView(mHourTv);
        } else {
            initTimeView(mHourTv);
            if (mShowMinute) {
                addGapView(context, mUiStyle == UI_STYLE_D_H_M_S ? "d" : ":");
                initTimeView(mMinuteTv);
            }
            if (mShowSecond) {
                addGapView(context, ":");
                initTimeView(mSecondTv);
            }
            if (mShowMillisecond) {
                addGapView(context, ":");
                initTimeView(mMillisecond);
            }
        }
        // Ensures the cells read zero before start() or setTimes is ever called.
        allShowZero();
    }

    /**
     * Adds a wrap-content separator with mDotMargin on both sides, sized in pixels from mDotSize,
     * and tags it TAG_DOT.
     */
    private void addGapView(Context context, String gap) {
        TextView dotView = new TextView(context);
        dotView.setText(gap);
        dotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDotSize);
        dotView.setTextColor(mDotColor);
        dotView.setIncludeFontPadding(false);
        final LayoutParams dotViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotViewLayoutParams.setMargins(mDotMargin, 0, mDotMargin, 0);
        addView(dotView, dotViewLayoutParams);
        dotView.setTag(TAG_DOT);
    }

    /**
     * Gives the cell a fixed mTimeWidth by mTimeHeight size; every cell receives the same mTimeBg
     * drawable instance.
     */
    private void initTimeView(TextView tv) {
        tv.setBackgroundDrawable(mTimeBg);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        addView(tv, new LayoutParams(mTimeWidth, mTimeHeight));
        tv.setTag(TAG_TIME);
    }

    /**
     * Whether the context's configuration lays out right to left.
     */
    private Boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 重置显示时间
     *
     * @param time time 毫秒为单位
     */
    private void reSetTime(long time) {

        // Example: 93784005 ms gives day 1, hour 2 in day style (26 hours otherwise), minute 3,
        // second 4, millisecond 5.
        int tempHour, tempMinute, tempSecond, tempMillisecond, tempDay;

        if (mUiStyle == UI_STYLE_D_H_M_S) {
            //时间为天的毫秒数
            tempDay = (int) (time / (1000 * 60 * 60 * 24));
            // Hours come from the remainder left after whole days, so they stay within 0 to 23.
            tempHour = (int) (time % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        } else {
            // Without a day cell, all whole hours go to the hour field, so it can exceed 23.
            tempDay = 0;
            //时间为小时的毫秒数
            tempHour = (int) (time / (1000 * 60 * 60));
        }

        //时间为分钟的毫秒数
        tempMinute = (int) ((time % (1000 * 60 * 60)) / (1000 * 60));

        //时间为秒数的毫秒数
        tempSecond = (int) ((time % (1000 * 60)) / 1000);

        //毫秒数
        tempMillisecond = (int) ((time % 1000));

        setTimes(tempDay, tempHour, tempMinute, tempSecond, tempMillisecond);
    }

    /**
     * Used at construction and from the timer's onFinish.
     */
    public void allShowZero() {

        setTimes(0, 0, 0, 0, 0);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFreshUi = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFreshUi = false;
    }

    public void setDotColor(@ColorRes int dotColor) {
        // The value is passed straight to setTextColor on every TAG_DOT child and stored for
        // nothing else here.
        mDotColor = dotColor;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                if (TAG_DOT.equals(v.getTag())) {
                    ((TextView) v).setTextColor(dotColor);
                }
            }
        }
    }

    public void setInterface(ViewInterface anInterface) {
        mInterface = anInterface;
    }

    public void setTextColor(int textColor) {
        // Only TAG_TIME cells change; separators keep their dot colour.
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                if (TAG_TIME.equals(v.getTag())) {
                    ((TextView) v).setTextColor(textColor);
                }
            }
        }
    }

    public void setTimeBg(Drawable timeBg) {
        // One drawable instance is shared as the background of every time cell.
        mTimeBg = timeBg;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                if (TAG_TIME.equals(v.getTag())) {
                    ((TextView) v).setBackground(timeBg);
                }
            }
        }
    }

    public void setTimes(int day, int hour, int minute, int second, int millisecond) {
        // Days are capped at 99, and seconds go into the last cell as a plain number without
        // formatNum.
        if (mUiStyle == UI_STYLE_D_H_M_S) {
            mHourTv.setText(Utils.formatNum(Math.min(day, 99)));
            mMinuteTv.setText(Utils.formatNum(hour));
            mSecondTv.setText(Utils.formatNum(minute));
            mMillisecond.setText(second + "");
            // With zero days the day cell and its "d" separator are both set GONE, so the row
            // collapses to hours, minutes and seconds; the loop stops at the first "d".
            mHourTv.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v instanceof TextView) {
                    if (v.getTag() == TAG_DOT) {
                        if (((TextView) v).getText().equals("d")) {
                            v.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
                            break;
                        }
                    }
                }
            }
        } else if (mUiStyle == UI_STYLE_H_M_S_MS) {
            // Hours above 99 show as 99, so 26 stays 26 and 150 shows 99.
            hour = hour > 99 ? 99 : hour;
            mHourTv.setText(Utils.formatNum(hour));
            mMinuteTv.setText(Utils.formatNum(minute));
            mSecondTv.setText(Utils.formatNum(second));
            mMillisecond.setText(Utils.formatMillisecond(millisecond));
        }
    }

    /**
     * 启动倒计时
     */
    public void start(long mmTime) {
        // A non-positive duration returns before any existing timer is touched, so a running
        // countdown carries on.
        if (mmTime <= 0)
            return;
        // Stops the previous timer so two timers never write to the same cells.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
        // Ticks every second unless isShowMillisecond is set; then it ticks every 10 ms and draws
        // the starting value at once instead of waiting for the first tick.
        long interval = 1000L;
        if (isShowMillisecond) {
            interval = 10L;
            //initial show
            updateShow(mmTime);
        }
        mCustomCountDownTimer = new CustomCountDownTimer(mmTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips redrawing while detached; the next attached tick shows the current value.
                if (mFreshUi) {
                    updateShow(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Zeroes the display and notifies the listener, if one is set, whether or not the
                // view is attached.
                allShowZero();
                if (mInterface != null) {
                    mInterface.onCountdownEnd();
                }
            }
        };
        mCustomCountDownTimer.start();
    }

    /**
     * Bound to ON_DESTROY through the generated lifecycle adapter; the timer field is not cleared,
     * and a later start() replaces it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        if (mCustomCountDownTimer != null)
            mCustomCountDownTimer.stop();
    }

    /**
     * Public entry that renders a given remaining time directly, without a timer.
     */
    public void updateShow(long millisUntilFinished) {
        reSetTime(millisUntilFinished);
    }

    /**
     * Callback that the timer's onFinish runs once the countdown reaches its end.
     */
    public interface ViewInterface {
        void onCountdownEnd();
    }
}
