/*
 * A RecyclerView that is more reluctant to take a gesture from its children for scrolling. It
 * records the tracked pointer and start point on down and pointer-down, and always passes those
 * events to the base class so it can keep its own state. While not yet dragging, a move is offered
 * to RecyclerView's interception only once the pointer has passed mTouchSlop on a scrollable axis.
 * That axis must also dominate, unless both axes scroll. setScrollingTouchSlop keeps mTouchSlop in
 * step with the slop constant given to RecyclerView.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.MotionEventHelper;
import unnamed.Nullable2;
import unnamed.ViewConfigurationHelper;

public class BetterRecyclerView extends RecyclerView{
    private static final int INVALID_POINTER = -1;
    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;

    public BetterRecyclerView(Context context) {
        this(context,null);
    }

    public BetterRecyclerView(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable2 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts with the platform's default scaled slop, matching TOUCH_SLOP_DEFAULT.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

        @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
            final int action = MotionEventHelper.getActionMasked(e);
            final int actionIndex = MotionEventHelper.getActionIndex(e);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mScrollPointerId = MotionEventHelper.getPointerId(e, 0);
                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel.
                    mInitialTouchX = (int) (e.getX() + 0.5f);
                    mInitialTouchY = (int) (e.getY() + 0.5f);
                        return super.onInterceptTouchEvent(e);

                case MotionEvent.ACTION_POINTER_DOWN:
                    // A new finger becomes the tracked pointer, and distances are then measured
                    // from where it landed.
                    mScrollPointerId = MotionEventHelper.getPointerId(e, actionIndex);
                    mInitialTouchX = (int) (MotionEventHelper.getX(e, actionIndex) + 0.5f);
                    mInitialTouchY = (int) (MotionEventHelper.getY(e, actionIndex) + 0.5f);
                    return super.onInterceptTouchEvent(e);
                case MotionEvent.ACTION_MOVE: {
                    final int index = MotionEventHelper.findPointerIndex(e, mScrollPointerId);
                    // If the tracked pointer is absent from this event, for example after that
                    // finger lifted, the move is not intercepted.
                    if (index < 0) {
                        return false;
                    }
                    final int x = (int) (MotionEventHelper.getX(e, index) + 0.5f);
                    final int y = (int) (MotionEventHelper.getY(e, index) + 0.5f);

                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - mInitialTouchX;
                        final int dy = y - mInitialTouchY;
                        final boolean canScrollHorizontally =
                                getLayoutManager().canScrollHorizontally();
                        final boolean canScrollVertically =
                                getLayoutManager().canScrollVertically();
                        boolean startScroll = false;
                        if (canScrollHorizontally && Math.abs(dx) > mTouchSlop
                                && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                            startScroll = true;
                        }
                        if (canScrollVertically && Math.abs(dy) > mTouchSlop
                                && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                            startScroll = true;
                        }
                        // The && means super is not consulted until the threshold here is met.
                        // Example: in a vertical-only list with slop 8, dx 20 and dy 5 pass
                        // neither test, so this returns false and the child keeps the gesture.
                        return startScroll && super.onInterceptTouchEvent(e);
                    }
                        // Once already dragging, RecyclerView's own logic decides.
                        return super.onInterceptTouchEvent(e);
                    }
                default:
                        return super.onInterceptTouchEvent(e);
            }

    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other constants leave mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationHelper.getScaledPagingTouchSlop(vc);
                break;
        }
    }
}
