/*
 * Floating badge that folds by sliding half its width plus its end margin off the side, and opens
 * by sliding back. A handler task polls a Scroller until the scroll ends and copies each step into
 * translationX. The state changes only when a slide finishes: a finished open arms a five-second
 * auto-fold, and a finished fold cancels it. Callers can queue delayed open or fold messages, feed
 * vertical deltas through onScroll, and pass data that sets the image and starts a per-second
 * hh:mm:ss countdown. Detaching clears every pending handler callback and message.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.brimeto.android.model.HomePopInfo;

import java.lang.ref.WeakReference;
import java.util.Locale;

import unnamed.AppTrackingUtils;
import unnamed.LayoutHomeFloatingBinding;

public class HomeFloatButton extends FrameLayout {

    /** 打开按钮*/
    public static final int STATE_OPEN = 0;
    /** 折叠按钮*/
    public static final int STATE_FOLD = 1;
    public static final int DISMISS_IN_TIME = 5000;// 超过5秒 自动折叠
    private static final int MESSAGE_OPEN = 100;
    private static final int MESSAGE_FOLD = 200;

    private static final int ANIMATION_DURATION = 700;

    private int mState = STATE_OPEN;
    private int mWidth;

    /**
     * Set while updateTask is still moving the view; open and fold start no new slide while it is
     * true.
     */
    private boolean isAnim;
    final int scaledTouchSlop;

    private LayoutHomeFloatingBinding binding;
    private boolean isRtl;
    private int marginEnd;
    private long mCountDown = 0;

    private Scroller mScroller;
    private Handler mHandler;
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Advances the time-based scroll; while it is unfinished the task reposts itself at
            // once, moving the view one step per run.
            boolean more = mScroller.computeScrollOffset();
            if (more) {
                int newWidth = mScroller.getCurrX();
                setTranslationX(newWidth);
                mHandler.post(this);
                isAnim = true;
                return;
            }
            isAnim = false;
            int oldState = mState;
            // Resting exactly at zero means open, and any other offset means folded.
            mState =  (getTranslationX() == 0) ? STATE_OPEN : STATE_FOLD;

            // Chosen by the state before the slide: leaving open cancels the auto-fold timer, and
            // leaving fold arms it.
            if (oldState == STATE_OPEN) {
                onFold();
            } else {
                onOpen();
            }
        }
    };

    private Runnable foldRunnable = new Runnable() {
        @Override
        public void run() {
            fold();
        }
    };

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // 计算hh:mm:ss
            long countDown = mCountDown;
            // Example: 3725 seconds gives 1 hour with 125 left, then 2 minutes, then 5 seconds,
            // shown as 01:02:05.
            int hours = (int)countDown / 3600;
            countDown = countDown - hours * 3600;
            int minutes = (int) countDown / 60;
            countDown -= minutes * 60;
            int seconds = (int) countDown;
            if (hours < 0) hours = 0;
            if (minutes < 0) minutes = 0;
            if (seconds < 0) seconds = 0;
	        binding.countDownText.setText(String.format(Locale.ENGLISH,
			        "%02d:%02d:%02d", hours, minutes, seconds));
            // Decremented after display, so starting at N shows N down to 00:00:00, then stops
            // once the value is below zero.
            --mCountDown;
            if (mCountDown >= 0) {
                mHandler.postDelayed(countDownRunnable, 1000);
            }
        }
    };

    private void onFold() {
        removeDismissTimer();
    }


    private void onOpen() {
        startDismissTimer();
    }

    public HomeFloatButton(Context context) {
        this(context, null);
    }

    public HomeFloatButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mHandler = new InnerHandler(this);
        isRtl = AppTrackingUtils.isRtl(context);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        binding = LayoutHomeFloatingBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Clearing both message kinds first lets only the latest delayed request run.
     */
    public void open(int delayTimeMillis) {
        mHandler.removeMessages(MESSAGE_OPEN);
        mHandler.removeMessages(MESSAGE_FOLD);
        mHandler.sendEmptyMessageDelayed(MESSAGE_OPEN, delayTimeMillis);
    }

    public void fold(int delayTimeMillis) {
        mHandler.removeMessages(MESSAGE_OPEN);
        mHandler.removeMessages(MESSAGE_FOLD);
        mHandler.sendEmptyMessageDelayed(MESSAGE_FOLD, delayTimeMillis);
    }

    /**
     * 半些 按钮 动画
     */
    public void fold() {
        if (isAnim) return;

        // Only an open button folds, so the slide starts from zero.
        if (mState != STATE_OPEN) return;

        int startX = 0;
        int endX;
        if (isRtl) {
            // startScroll takes a distance, not an end point. Example: width 200 and margin 16
            // give 116 px, rightward in left-to-right layouts and leftward in right-to-left ones.
            endX = -marginEnd - mWidth / 2;
        } else {
            endX = mWidth / 2 + marginEnd;
        }
        mScroller.startScroll(startX, 0, endX, 0, ANIMATION_DURATION);
        mHandler.removeCallbacks(updateTask);
        mHandler.post(updateTask);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending slides, open and fold messages, the auto-fold timer and the countdown
        // together.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isAnim stays set when detaching removed the update loop, so an interrupted slide is
        // restarted here.
        if (isAnim) {
            mHandler.removeCallbacks(updateTask);
            mHandler.post(updateTask);
        }
    }

    public void open() {
        if (isAnim) return;

        if (mState != STATE_FOLD) return;

        // Moves back by the distance fold used, so it ends at zero, for example 116 back to 0.
        int startX = (int) getTranslationX();

        int endX;

        if (isRtl) {
            endX = marginEnd + mWidth / 2;
        } else {
            endX = -marginEnd - mWidth / 2;
        }

        // startX 起始坐标
        mScroller.startScroll(startX, 0, endX, 0, ANIMATION_DURATION);
        mHandler.removeCallbacks(updateTask);
        mHandler.post(updateTask);
    }


    /**
     * A negative delY restarts the auto-fold timer on every call and opens once past the touch
     * slop; any other delY folds once past the slop.
     */
    public void onScroll(int delX, int delY) {
        if (delY < 0) {
            startDismissTimer();
            if (Math.abs(delY) > scaledTouchSlop) {
                open();
            }
        } else {
            if (Math.abs(delY) > scaledTouchSlop) {
                fold();
            }
        }
    }


    /**
     * Holds the button only weakly, so a queued open or fold is ignored once the button has been
     * collected.
     */
    public static class InnerHandler extends Handler {

        WeakReference<HomeFloatButton> btnReference;

        public InnerHandler(HomeFloatButton view) {
            this.btnReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFloatButton button =  btnReference.get();
            switch (msg.what) {
                case MESSAGE_OPEN:
                    if (button != null)
                        button. open();
                    break;
                case MESSAGE_FOLD:
                    if (button != null)
                        button.fold();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Caches the width and end margin used for slide distances; no layout params means a zero
     * margin.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        marginEnd = (layoutParams == null) ? 0 : layoutParams.getMarginEnd();
    }

    private void startDismissTimer() {
        mHandler.removeCallbacks(foldRunnable);
        mHandler.postDelayed(foldRunnable, DISMISS_IN_TIME);
    }

    private void startCountDown() {
        mHandler.removeCallbacks(countDownRunnable);
        mHandler.post(countDownRunnable);
    }

    private void removeDismissTimer() {
        mHandler.removeCallbacks(foldRunnable);
    }

    /**
     * Null hides the view. A countdown starts only for a positive remaining time, replacing any
     * earlier tick.
     */
    public void setData(HomePopInfo data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        Glide.with(this)
                .load(data.img)
                .into(binding.image);

        long leftTimeSec = data.leftTimeSec;
        if (leftTimeSec > 0) {
            mCountDown = leftTimeSec;
            startCountDown();
        }
    }

}
