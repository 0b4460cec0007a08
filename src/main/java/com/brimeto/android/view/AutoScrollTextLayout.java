/*
 * Runs a text ticker: copies of one string slide across the layout, a copy is appended once the
 * newest has moved past its own width, and the front copy is removed once it leaves the screen.
 * init(content) stores the text; start() clears the children and then ticks only if text is
 * stored, so init must come first. Each tick comes from a ScrollThread on the main looper roughly
 * every 16 ms and runs scrollImpl, which shifts every child one pixel, left in LTR and right in
 * RTL. Detaching from the window stops ticking.
 */
package com.brimeto.android.view;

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

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.util.DensityUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class AutoScrollTextLayout extends FrameLayout {
    ScrollThread mScrollThread;
    int mMargin = DensityUtil.dp(60);
    LayoutInflater mLayoutInflater;
    private static final int SPEED = 1;
    private String mContent;

    public AutoScrollTextLayout(Context context) {
        this(context, null);
    }

    public AutoScrollTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = LayoutInflater.from(context);
    }


    private void appendView() {
        if (TextUtils.isEmpty(mContent)) return;

        TextView v = (TextView) mLayoutInflater.inflate(R.layout.item_auto_scroll_text, this, false);
        v.setId(View.generateViewId());
        v.setText(mContent);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = v.getMeasuredWidth();

        // The child is its text width plus mMargin wide, which leaves a gap before the next copy;
        // e.g. 200px of text with a 180px margin gives a 380px child.
        addView(v, new ViewGroup.LayoutParams(width + mMargin, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int nextStart = 0;

    private void scrollImpl() {
        int count = getChildCount();
        if (count == 0) {
            appendView();
            return;
        }

        boolean changeFront = false;
        boolean changeRear = false;

        boolean isRtl = RtlUtil.isRtl(getContext());
        int width = getWidth();

        for (int i = 0; i < count; ++i) {
            View v = getChildAt(i);
            int childWidth = v.getWidth();
            float translationX = v.getTranslationX();

            if (isRtl) {
                v.setTranslationX(translationX + SPEED);
            } else {
                v.setTranslationX(translationX - SPEED);
            }

            // This test uses the translation read before this tick's shift, so for a 380px child
            // the next copy is appended on the tick after its translation passes 380.
            if (i == count - 1) {
                if (Math.abs(translationX) > childWidth) {
                    changeRear = true;
                }
            }

            // getX() includes the translation, so in LTR the front copy is gone once its right end
            // is left of 0, and in RTL once its left end passes the layout's width.
            if (i == 0) {
                float itemEnd;
                if (isRtl) {
                    itemEnd = v.getX();
                    if (itemEnd > width) {
                        changeFront = true;
                    }
                } else {
                    itemEnd = v.getX() + childWidth;
                    if (itemEnd < 0) {
                        changeFront = true;
                    }
                }

            }
        }

        if (changeFront) {
            if (isRtl) {
                nextStart = -(getChildAt(0).getWidth() - mMargin);
            } else {
                // Records the removed child's width less the margin, e.g. 380 - 180 = 200, as the
                // left coordinate for the next laid-out child; RTL stores the negated value.
                nextStart = getChildAt(0).getWidth() - mMargin;
            }
            removeViewAt(0);
        }

        if (changeRear) {
            appendView();
        }
    }

    public void init(String content) {
        mContent = content;
        if (getChildCount() == 0) {
            appendView();
        }

        TextView view = (TextView) getChildAt(0);
        if (view != null) {
            view.setText(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the last child is laid out here; earlier children keep their previous bounds and
        // move only by translation.
        View child = getChildAt(getChildCount() - 1);
        if (child == null) return;

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int y = (getHeight() - childHeight) / 2;

        if (RtlUtil.isRtl(getContext())) {
            child.layout(nextStart, y, nextStart + childWidth, y + childHeight);
        } else {
            child.layout(nextStart, y, nextStart + childWidth, y + childHeight);
        }

    }

    /**
     * A stopped ScrollThread keeps its flag false for good, so a new one is created here after the
     * old one is stopped.
     */
    public void start() {
        removeAllViews();
        if (null != mScrollThread) {
            mScrollThread.stopScroll();
            mScrollThread = null;
        }

        if (TextUtils.isEmpty(mContent)) return;

        mScrollThread = new ScrollThread(new ScrollThread.ThreadInterface() {
            @Override
            public void onScroll() {
                scrollImpl();
            }
        });
        mScrollThread.start();
    }

    public void stop() {
        if (null != mScrollThread) {
            mScrollThread.stopScroll();
        }
    }

    public static class ScrollThread implements Runnable {
        Handler mHandler;
        static final long INTERVAL = 16;
        AtomicBoolean mGoing = new AtomicBoolean(true);
        private ThreadInterface mInterface;

        public interface ThreadInterface {
            void onScroll();
        }

        public ScrollThread(ThreadInterface i) {
            mHandler = new Handler(Looper.getMainLooper());
            mInterface = i;
        }

        @Override
        public void run() {
            // Timing the callback keeps a 16 ms period: a 5 ms callback schedules the next run at
            // now + 11 ms, while one taking 16 ms or more reposts at once.
            long t = SystemClock.uptimeMillis();

            if (null != mInterface) {
                mInterface.onScroll();
            }

            // After stopScroll() a run that is already queued still executes once and calls
            // onScroll, then stops reposting.
            if (mGoing.get()) {
                long now = SystemClock.uptimeMillis();
                long d = now - t;
                if (d >= INTERVAL) {
                    mHandler.post(this);
                } else {
                    mHandler.postAtTime(this, now + (INTERVAL - d));
                }
            }
        }

        public void start() {
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 0);
        }

        public void stopScroll() {
            mGoing.set(false);
        }
    }
}
