/*
 * A swipe-to-reveal row in which the second child, the front view, slides horizontally over the
 * first child, the back view, by up to the back view's width. Drags go through ViewDragHelper and
 * are clamped between closed (left 0) and open (minus range, or plus range in RTL). Each position
 * change works out mState and reports transitions to an optional LayoutInterface. On release the
 * row settles open or closed based on velocity or on whether it is past half, and computeScroll
 * keeps that settling going frame by frame. The row needs at least two children, otherwise the
 * front and back views are never assigned.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import unnamed.AppContext;
import unnamed.ViewInsetsHelper;

public class CartItemLayout extends ConstraintLayout {

    /**
     * Values for mState. STATE_DRAGING covers any position strictly between closed and open.
     */
    public final static int STATE_CLOSE = 0;
    public final static int STATE_OPEN = 1;
    public final static int STATE_DRAGING = 2;

    int mState;
    View mFrontView;
    View mBackView;
    LayoutInterface mInterface;
    int range;
    boolean mRtl;
    private boolean openToggle = true;

    public CartItemLayout(Context context) {
        this(context, null);
    }

    public CartItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Direction is read once here, so the open side and the clamp bounds use this value for
        // the life of the view.
        mRtl = AppContext.isRtl(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            return;
        }
        // Child order carries meaning: index 0 is the revealed back view and index 1 is the
        // draggable front view.
        mBackView = getChildAt(0);
        mFrontView = getChildAt(1);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInterface != null) {
            mInterface.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mInterface != null) {
            mInterface.onDetachedFromWindow();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // range is the back view's measured width, taken whenever this layout's size changes. It
        // bounds both the drag and the open position.
        range = mBackView.getMeasuredWidth();
    }

    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View view, int i) {
            // Only the front view can be captured, so the back view never moves.
            return mFrontView == view;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Once horizontal movement happens, the parent and grandparent are asked not to
            // intercept, so an enclosing scrolling list does not take over the swipe.
            if (dx != 0) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    ViewParent pParent = parent.getParent();
                    if (pParent != null) {
                        pParent.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            // temp keeps the previous state, so callbacks fire only on a change. Example: LTR with
            // range 200 gives left 0 as CLOSE, -200 as OPEN and -80 as DRAGING.
            int temp = mState;
            if (mRtl) {
                if (left == 0) {
                    mState = STATE_CLOSE;
                } else if (left == range) {
                    mState = STATE_OPEN;
                } else {
                    mState = STATE_DRAGING;
                }
            } else {
                if (left == 0) {
                    mState = STATE_CLOSE;
                } else if (left == -range) {
                    mState = STATE_OPEN;
                } else {
                    mState = STATE_DRAGING;
                }
            }
            if (mState != temp && mInterface != null) {
                switch (mState) {
                    case STATE_CLOSE:
                        mInterface.onClose(CartItemLayout.this);
                        break;
                    case STATE_OPEN:
                        mInterface.onOpen(CartItemLayout.this);
                        break;
                    case STATE_DRAGING:
                        // Start callbacks fire only when leaving a resting state. Moving within
                        // the dragging range changes nothing, so nothing is reported.
                        if (temp == STATE_CLOSE) {
                            mInterface.onStartOpen(CartItemLayout.this);
                        } else if (temp == STATE_OPEN) {
                            mInterface.onStartClose(CartItemLayout.this);
                        }
                        break;
                }
            }

        }


        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (child == mFrontView) {
                if (mRtl) {
                    // Example: LTR with range 200 turns left -250 into -200 and left 30 into 0.
                    // Any other child is returned unclamped.
                    if (left > range) {
                        return range;
                    } else if (left < 0) {
                        return 0;
                    }
                } else {
                    if (left > 0) {
                        return 0;
                    } else if (left < -range) {
                        return -range;
                    }
                }
            }
            return left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // A release with no horizontal velocity opens the row if it is past half of range.
            // Otherwise the velocity direction decides, and zero velocity closes it. Example: LTR
            // with range 200 opens when stopped at -120 (below -100), closes when stopped at -60,
            // and opens on a leftward fling.
            if (mRtl) {
                if (xvel == 0) {
                    if (mFrontView.getLeft() > range * 0.5f) {
                        open();
                        return;
                    }
                }
                if (xvel > 0) {
                    open();
                } else {
                    close();
                }
            } else {
                if (xvel == 0) {
                    if (mFrontView.getLeft() < -range * 0.5f) {
                        open();
                        return;
                    }
                }
                if (xvel < 0) {
                    open();
                } else {
                    close();
                }
            }
        }
    };
    /**
     * Created after dragCallback in field order, so the callback it is given has already been
     * assigned.
     */
    ViewDragHelper dragHelper = ViewDragHelper.create(this, dragCallback);

    public void setInterface(LayoutInterface i) {
        this.mInterface = i;
    }

    public void close() {
        // smoothSlideViewTo returns true if the view must move. The invalidate then drives
        // computeScroll, which continues the slide.
        if (dragHelper.smoothSlideViewTo(mFrontView, 0, 0)) {
            ViewInsetsHelper.invalidateOnAnimation(CartItemLayout.this);
        }
    }

    public void open() {
        int x = mRtl ? range : -range;
        if (dragHelper.smoothSlideViewTo(mFrontView, x, 0)) {
            ViewInsetsHelper.invalidateOnAnimation(CartItemLayout.this);
        }
    }

    /**
     * True only at the fully open position. A row still dragging or settling counts as not open.
     */
    public boolean isOpen() {
        return mState == STATE_OPEN;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation and invalidates again until it reports
        // completion.
        if (dragHelper.continueSettling(true)) {
            ViewInsetsHelper.invalidateOnAnimation(CartItemLayout.this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (openToggle) {
            // With openToggle off, touches are handled as in a plain ConstraintLayout and the row
            // cannot be swiped.
            return dragHelper.shouldInterceptTouchEvent(event);
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (openToggle) {
            dragHelper.processTouchEvent(event);
            // Returns true so this view keeps receiving the rest of the gesture for the drag
            // helper.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setOpenToggle(boolean toggle) {
        openToggle = toggle;
    }

    /**
     * The attach and detach methods mirror this view's window attachment. The open, close and
     * start methods fire from position changes during drags and settles.
     */
    public interface LayoutInterface {
        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onOpen(CartItemLayout view);

        void onStartOpen(CartItemLayout view);

        void onStartClose(CartItemLayout view);

        void onClose(CartItemLayout view);
    }
}
