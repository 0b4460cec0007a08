// A small replacement for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.Marker;

/**
 * Pull-to-refresh and load-more container. Its content is its first child; a header set with
 * setRefreshHeader is shown above it while the content is pulled down from its top, and releasing
 * it past the header's height starts a refresh that lasts until finishRefresh(). Scrolling the
 * content to its end starts a load-more when that is enabled, until finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    private Marker mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private final int mTouchSlop;
    private float mStartY;
    private boolean mDragging;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public SmartRefreshLayout setRefreshHeader(Marker header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setTranslationY(-Integer.MAX_VALUE / 2f);
        return this;
    }

    /** Load-more progress is not drawn; the footer is kept for its callers only. */
    public SmartRefreshLayout setRefreshFooter(Object footer) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * Goes straight to None and starts closing at once, whatever the state was; SmartRefreshLayout
     * passes through RefreshFinish first.
     */
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing && mHeader != null) {
            mHeader.onFinish(null, true);
        }
        mState = RefreshState.None;
        animateOffsetTo(0);
        return this;
    }

    /** Starts a refresh as a release past the header would: the header shows and the listener runs. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == RefreshState.Refreshing) {
            return false;
        }
        mState = RefreshState.Refreshing;
        animateOffsetTo(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    public SmartRefreshLayout finishLoadMore() {
        mState = RefreshState.None;
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == RefreshState.None) {
            float dy = ev.getY() - mStartY;
            if (dy > mTouchSlop && mEnableRefresh && (mContent == null || !mContent.canScrollVertically(-1))) {
                mDragging = true;
                mStartY += mTouchSlop;
            } else if (-dy > mTouchSlop && mEnableLoadMore && mEnableAutoLoadMore && !mNoMoreData
                    && mContent != null && !mContent.canScrollVertically(1) && mLoadMoreListener != null) {
                // Load-more starts here only on an upward drag at the content's end with auto
                // load-more on; no footer is pulled, and with auto load-more off nothing ever
                // loads, whereas SmartRefreshLayout then loads when its footer is pulled up.
                mState = RefreshState.Loading;
                mLoadMoreListener.onLoadMore(this);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setOffset((int) Math.max(0, (ev.getY() - mStartY) / 2));
            mState = mOffset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mState == RefreshState.ReleaseToRefresh) {
                mState = RefreshState.Refreshing;
                animateOffsetTo(headerHeight());
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            } else {
                mState = RefreshState.None;
                animateOffsetTo(0);
            }
        }
        return true;
    }

    private int headerHeight() {
        View view = mHeader == null ? null : mHeader.getView();
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    private void animateOffsetTo(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        int height = headerHeight();
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(offset - height);
            mHeader.onMoving(mDragging, offset / (float) height, offset, height, height * 2);
        }
    }
}
