/*
 * Shows a ticker of winner announcements built from a WinnerInfo. A background thread sends
 * message 0 to a main-looper Handler about every 32 ms; each message shifts all children by 2
 * pixels, appends the next announcement once the newest has moved past its own width, and removes
 * the front one once it is off screen. onLayout places each new child just outside the visible
 * area so it scrolls in. setData supplies the list, and detaching ends the thread and drops queued
 * ticks.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.HomeActivityData;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AwardsListView extends FrameLayout {
    private static final String STRING_USER = "{%user%}";
    private static final String STRING_PRIZE = "{%prize%}";
    int mPosition = -1;
    LayoutInflater mLayoutInflater;
    AtomicBoolean mGoing = new AtomicBoolean(true);
    private volatile Thread mThread;
    HomeActivityData.WinnerInfo mWinnerInfo;
    Runnable mViewThread = new Runnable() {
        @Override
        public void run() {
            // The thread starts in the constructor and again on reattach. mGoing is never reset, so
            // after stop() this instance never scrolls again.
            while (mGoing.get() && Thread.currentThread() == mThread) {
                Message.obtain(mHandler, 0).sendToTarget();
                try {
                    // An interrupt from onDetachedFromWindow cuts this sleep short; the exception
                    // is caught and the loop check, now failing because mThread was cleared, ends
                    // the thread.
                    Thread.sleep(32);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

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

                if (i == count - 1) {
                    if (Math.abs(translationX) > childWidth) {
                        changeRear = true;
                    }
                }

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
                removeViewAt(0);
            }

            if (changeRear) {
                appendView();
            }
        }
    };
    private static final int SPEED = 2;

    private void appendView() {
        if (mWinnerInfo == null || mWinnerInfo.winner_list == null ||
                mWinnerInfo.winner_list.size() == 0) {
            return;
        }
        int size = mWinnerInfo.winner_list.size();
        // Cycles through the list: starting from -1 the first call takes index 0, and with 3
        // winners the indices run 0, 1, 2, 0.
        mPosition = mPosition + 1 < size ? (mPosition + 1) : 0;
        HomeActivityData.Winner winner = mWinnerInfo.winner_list.get(mPosition);
        String result = mWinnerInfo.winner_notice.replace(STRING_USER, winner.user)
                .replace(STRING_PRIZE, winner.prize);
        // Inflated with no parent, so the layout params passed to addView below are the ones the
        // child gets.
        TextView v = (TextView) mLayoutInflater.inflate(R.layout.item_awards_list, null);
        v.setText(result);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    public AwardsListView(Context context) {
        this(context, null);
    }

    public AwardsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwardsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = LayoutInflater.from(context);
        mThread = new Thread(mViewThread);
        mThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already starts a thread, so the first attach finds mThread set and
        // starts nothing; a new thread is made here only after a detach cleared mThread and while
        // stop() has not been called.
        if (mGoing.get() && mThread == null) {
            mThread = new Thread(mViewThread);
            mThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mThread is cleared before the interrupt so the loop's identity check fails and the old
        // thread exits.
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(getChildCount() - 1);
        if (child == null) return;

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int y = (getHeight() - childHeight) / 2;

        if (RtlUtil.isRtl(getContext())) {
            // New children start fully outside the view, spanning -childWidth to 0 in RTL or
            // starting at the layout's width in LTR, and scroll in from there.
            child.layout(-childWidth, y, 0, y + childHeight);
        } else {
            int width = getWidth();
            child.layout(width, y, width + childWidth, y + childHeight);
        }

    }

    public void setData(HomeActivityData.WinnerInfo info) {
        // Children are cleared before the check, so empty info leaves no views but keeps the
        // previous mWinnerInfo for later ticks.
        removeAllViews();
        if (info == null || info.winner_list == null ||
                info.winner_list.size() == 0) {
            return;
        }

        mWinnerInfo = info;
        mPosition = -1;
    }

    public void stop() {
        mGoing.set(false);
    }
}
