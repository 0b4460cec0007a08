/*
 * Scrolls one line of text across the view as a marquee made of repeated copies. startScrolling
 * clears the children and starts an AutoScroller. About every 16 ms on the main thread, that
 * scroller calls scrollChildren, which shifts every copy 1 px (left, or right in RTL), appends a
 * copy once the last one has moved past its own width, and removes the first copy once it has left
 * the visible area. onLayout then positions only the newest child, at scrollOffset, centered
 * vertically. The loop stops on stopScrolling or when the view is detached.
 */
package com.fd.mod.trade.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fd.mod.trade.TradeResIds;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppContext;
import unnamed.DensityUtils;

public class AutoScrollTextLayout extends FrameLayout {
    public static final int DEFAULT_MODE = 1;
    /**
     * Extra width added to each copy beyond its text, which is what spaces consecutive copies
     * apart while they scroll.
     */
    public int itemGap = DensityUtils.dpToPx(60.0F);

    public LayoutInflater inflater;
    public AutoScroller scroller;
    public int scrollOffset = 0; // 滚动偏移，

    public String text;

    public AutoScrollTextLayout(Context context) {
        this(context, null);
    }

    public AutoScrollTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates one copy of the text, measures it unconstrained to get its natural width, and adds
     * it with that width plus itemGap; does nothing while text is empty, so no copy exists for
     * empty text.
     */
    public final void addTextView() {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        //noinspection ConstantConditions
        TextView tv = (TextView) inflater.inflate(TradeResIds.LayoutRes.item_auto_scroll_text, this, false);
        tv.setId(View.generateViewId());
        tv.setText(text);
        tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int w = tv.getMeasuredWidth();
        addView(tv, new ViewGroup.LayoutParams(w + itemGap, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Stores the text and shows it in the first copy, creating that copy if there is none; copies
     * added later pick up the new text through addTextView.
     */
    public void setText2(String text) {
        this.text = text;
        if (getChildCount() == 0) {
            addTextView();
        }
        TextView first = (TextView) getChildAt(0);
        if (first != null) {
            first.setText(text);
        }
    }

    /**
     * One animation step, run on every tick. With no children it only adds the first copy and
     * returns, so movement starts on the following tick.
     */
    public final void scrollChildren() {
        final int childCount = getChildCount();
        if (childCount == 0) {
            addTextView();
            return;
        }
        boolean isRtl = AppContext.isRtl(getContext());
        final int width = getWidth();
        boolean addNext = false;
        boolean removeFirst = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getWidth();
            // x is read before the shift, so the checks below use the position from the previous
            // tick.
            float x = child.getTranslationX();

            if (isRtl) {
                child.setTranslationX(x + 1);
            } else {
                child.setTranslationX(x - 1);
            }

            // Example: 240 px of text plus a 60 px gap gives a copy 300 px wide; once its
            // translation passes 300 px in magnitude, the next copy is appended. Only the last
            // child is checked, so at most one copy is added per tick.
            if (i == childCount - 1) {
                // last item
                if (Math.abs(x) > childWidth) {
                    addNext = true;
                }
            }
            if (i == 0) {
                // first one
                float left = child.getX();
                if (isRtl) {
                    // rtl
                    if (left > width) {
                        removeFirst = true;
                    }
                } else {
                    // ltr
                    if (left + childWidth < 0) {
                        removeFirst = true;
                    }
                }
            }
        }

        // The removed copy's width minus the gap becomes scrollOffset, the left position onLayout
        // gives the newest child; the value is negated in RTL.
        if (removeFirst) {
            if (isRtl) {
                // rtl
                int width0 = getChildAt(0).getWidth();
                scrollOffset = -(width0 - itemGap);
            } else {
                // ltr
                int width0 = getChildAt(0).getWidth();
                scrollOffset = width0 - itemGap;
            }
            removeViewAt(0);
        }
        if (addNext) {
            addTextView();
        }
    }

    /**
     * Starts from a fresh state: clears all copies and discards any existing scroller, because a
     * stopped AutoScroller cannot run again. With empty text nothing is started.
     */
    public void startScrolling() {
        removeAllViews();
        if (scroller != null) {
            scroller.stop();
            scroller = null;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }
        scroller = new AutoScroller(new AutoScroller.OnTickListener() {
            @Override
            public void onTick() {
                scrollChildren();
            }
        });
        scroller.start();
    }

    public void stopScrolling() {
        if (scroller != null) {
            scroller.stop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Ends the tick loop so the main-thread handler does not keep calling into a detached
        // view.
        stopScrolling();
    }

    /**
     * Only the last child is laid out here; earlier copies keep the bounds they were last given
     * and move only through translation. Both direction branches place the child at scrollOffset.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        View child = getChildAt(getChildCount() - 1);
        if (child == null) {
            return;
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();

        int childTop = (getHeight() - height) / 2;

        boolean isRtl = AppContext.isRtl(getContext());
        final int offset = scrollOffset;
        if (isRtl) {
            child.layout(offset, childTop,
                    offset + width, childTop + height);
        } else {
            child.layout(offset, childTop,
                    offset + width, childTop + height);
        }
    }

    /**
     * Self-rescheduling Runnable on a main-looper Handler that calls its listener roughly every
     * FRAME_DELAY_MS.
     */
    public static class AutoScroller implements Runnable {

        public OnTickListener listener;
        public Handler handler;
        /**
         * Starts true and nothing sets it back, so stop ends this instance for good.
         */
        public AtomicBoolean running = new AtomicBoolean(true);

        /**
         * Integer division, so the period is 16 ms rather than 16.67.
         */
        public static final long FRAME_DELAY_MS = 1000 / 60; // 16ms

        public AutoScroller(OnTickListener listener) {
            this.listener = listener;
            handler = new Handler(Looper.getMainLooper());
        }

        public void start() {
            handler.removeCallbacks(this);
            // Removing first keeps repeated start calls from queueing more than one loop.
            handler.postDelayed(this, 0);
        }

        /**
         * Only clears the flag; a run already posted still executes once and calls onTick, then
         * skips rescheduling.
         */
        public void stop() {
            running.set(false);
        }

        @Override
        public void run() {
            long startMs = SystemClock.uptimeMillis();
            OnTickListener listener = this.listener;
            if (listener != null) {
                listener.onTick();
            }

            if (running.get()) {
                long endMs = SystemClock.uptimeMillis();
                long duration = endMs - startMs;
                // The tick's own time is subtracted from the period: a 5 ms tick is followed by a
                // run 11 ms after it ends, while a tick of 16 ms or more is reposted at once.
                if (duration >= FRAME_DELAY_MS) {
                    handler.post(this);
                } else {
                    handler.postAtTime(this, endMs + (FRAME_DELAY_MS - duration));
                }
            }
        }

        public interface OnTickListener {
            void onTick();
        }
    }
}
