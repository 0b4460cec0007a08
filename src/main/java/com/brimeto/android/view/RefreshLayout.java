/*
 * A frame layout that intercepts a downward drag once it passes the touch slop while the content
 * cannot scroll up, then moves content and header together by half the finger's travel. Releasing
 * at or beyond the trigger height (the header's height, or 56 dp) starts a refresh and holds the
 * offset there until completeRefresh animates it back to zero; a shorter pull springs back.
 */
package com.brimeto.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container. Its content is the first child that is not a RefreshHeaderView;
 * pulling the content down while it is scrolled to the top reveals the header, and releasing it
 * past the header's height starts a refresh that lasts until completeRefresh().
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    protected boolean mRefreshEnabled = true;
    protected View mContentView;
    protected RefreshHeaderView mHeaderView;
    private OnRefreshListener mListener;
    private final int mTouchSlop;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mStartY;
    private int mOffset;
    private ValueAnimator mAnimator;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refresh in progress and hides the header. */
    public void completeRefresh() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setStatus(0);
        }
        animateOffsetTo(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    /**
     * Runs on inflation and on every added child: the first RefreshHeaderView becomes the header
     * and the first other child the content; reapplying the offset places a newly found header
     * above the content.
     */
    private void findChildren() {
        mHeaderView = null;
        mContentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeaderView) {
                if (mHeaderView == null) {
                    mHeaderView = (RefreshHeaderView) child;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        setOffset(mOffset);
    }

    /** Whether a pull may start now: enabled, and the content is scrolled to its top. */
    protected boolean onCheckCanRefresh() {
        return mRefreshEnabled && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // No new pull starts while refreshing; moving mStartY forward by the slop makes
                // the offset begin at zero instead of jumping by the slop.
                if (!mRefreshing && ev.getY() - mStartY > mTouchSlop && onCheckCanRefresh()) {
                    mDragging = true;
                    mStartY += mTouchSlop;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, never negative: with a 24 px slop, a finger 124 px
                // below the down point gives (124 - 24) / 2 = 50.
                setOffset((int) Math.max(0, (ev.getY() - mStartY) / 2));
                if (mHeaderView != null) {
                    mHeaderView.setStatus(1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // At a density of 2 with no measured header, the trigger is 112 px of offset, so
                // 224 px of finger travel past the slop.
                if (mOffset >= triggerHeight()) {
                    startRefresh();
                } else {
                    // Here completeRefresh only resets the header to idle and animates back; no
                    // listener is called.
                    completeRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setStatus(2);
        }
        animateOffsetTo(triggerHeight());
        // The listener is told after the animation starts, so it may call completeRefresh at once;
        // that cancels this animation and slides back to zero.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private int triggerHeight() {
        if (mHeaderView != null && mHeaderView.getHeight() > 0) {
            return mHeaderView.getHeight();
        }
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    private void animateOffsetTo(int target) {
        // Cancelling the running animation keeps two animators from fighting; the new one starts
        // from the current offset, so a refresh ended mid-animation slides back smoothly.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (mContentView != null) {
            mContentView.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            // The header sits its trigger height above the content's top: at offset 0 it lies
            // wholly above the layout's top edge, and at the trigger height it fills the gap.
            mHeaderView.setTranslationY(offset - triggerHeight());
        }
    }
}
