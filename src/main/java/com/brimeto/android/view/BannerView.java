/*
 * Shows banners in a horizontal RecyclerView that pages one item at a time and seems to loop
 * without end. For two or more banners, setData fills the adapter's list with three copies and
 * starts in the middle copy. As scrolling nears either end, another copy is prepended or appended
 * on a later frame. The host gets callbacks through BannerViewInterface: the item count, the
 * visible position on each scroll, the settled banner when scrolling stops, clicks, and whether an
 * outer pager may scroll while a finger is down. setInterface must be called before setData for
 * the host to receive the initial count and position.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.brimeto.android.adapter.BannerAdapter;
import com.brimeto.android.model.Banner;
import com.brimeto.android.util.ViewUtils;

import java.util.ArrayList;

public class BannerView extends RecyclerView {
    BannerAdapter mAdapter;
    /**
     * One copy of the banners from the last setData call with two or more items; each added page
     * repeats this list.
     */
    ArrayList<Banner> mImageList;
    /**
     * Passed to the adapter at construction and changed in place, so this list is the one the
     * adapter shows; it holds the repeated copies.
     */
    ArrayList<Banner> mImageData;

    LinearLayoutManager mLayoutManager;
    /**
     * Set while a page insertion is posted but has not yet run, so further onScrolled calls in
     * that window queue no second insertion.
     */
    boolean mLoadingMore = false;

    /**
     * A copy is prepended when the first visible position drops to this value or below; MIN_VALUE
     * turns this off because no position is that low.
     */
    int mFirstPageStartPosition = Integer.MIN_VALUE;
    //因为mLastPageStartPosition == Integer.MAX_VALUE永远都不会成立，所以在setData之前不会加载下一页
    int mLastPageStartPosition = Integer.MAX_VALUE;

    PagerSnapHelper snapHelper;
    /**
     * Last position sent through maybeNotifySnapPositionChange, -1 before any; it stops the same
     * page from being reported twice.
     */
    int snapPosition = -1;
    BannerViewInterface mInterface;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setLayoutDirection(ViewUtils.isRtl(getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        setHasFixedSize(true);
        setLayoutManager(mLayoutManager);


        //将SnapHelper attach 到RecyclerView
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each drag or fling settle on exactly one item, which is what makes
        // the list behave as pages.
        snapHelper.attachToRecyclerView(this);

        mImageList = new ArrayList<>();
        mImageData = new ArrayList<>();
        mAdapter = new BannerAdapter(getContext(), mImageData);
        setAdapter(mAdapter);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The settled page is reported only once scrolling is idle, so positions passed
                // mid-swipe are not sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    maybeNotifySnapPositionChange();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (!mLoadingMore) {
                    if (firstVisibleItem <= mFirstPageStartPosition) {
                        addFirstData();
                    } else if (lastVisibleItem >= mLastPageStartPosition) {
                        addLastData();
                    }
                }
                if (mImageList.size() > 0 && mInterface != null) {
                    // Sends the raw position in the repeated list, which grows beyond the banner
                    // count as copies are added.
                    mInterface.scrollToPosition(firstVisibleItem);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
                if (mInterface != null) {
                    // Only the banner's client_url reaches the host, not the Banner itself.
                    mInterface.onBannerClick(banner.client_url);
                }
            }
        });


        addOnItemTouchListener(new OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView,
                                                 MotionEvent event) {
                // On touch-down the host is told to stop its own scrolling, so a horizontal swipe
                // on the banner does not also move an enclosing pager; up or cancel allows it
                // again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //禁止ViewPager滑动
                        if (mInterface != null) {
                            mInterface.setCanScroll(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //允许ViewPager滑动
                        if (mInterface != null) {
                            mInterface.setCanScroll(true);
                        }
                        break;
                }

                // Returning false never claims the gesture, so RecyclerView still handles the drag
                // itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    public void setData(ArrayList<Banner> imageList) {
        //重置首尾页的位置
        mFirstPageStartPosition = Integer.MIN_VALUE;
        mLastPageStartPosition = Integer.MAX_VALUE;

        // Null or empty input clears the list and reports a count of zero; the reset thresholds
        // cannot fire because the first visible position is then -1.
        if (imageList == null || imageList.size() == 0) {
            if (mInterface != null) {
                mInterface.setCanScroll(false);
            }
            mImageData.clear();
            mAdapter.notifyDataSetChanged();

            if (mInterface != null) {
                mInterface.setCount(0);
            }
            return;
        }

        // A single banner is shown once, with no copies and disabled thresholds, so it cannot
        // loop; the host's count and scroll permission are left as they were.
        if (imageList.size() == 1) {
            // 只有一条数据直接加入banner列表，也就是说不再执行滚动banner
            mImageData.clear();
            mImageData.addAll(imageList);
            mAdapter.notifyDataSetChanged();
            return;
        }

        this.mImageList = imageList;
        //回调总数量
        if (mInterface != null) {
            mInterface.setCount(mImageList.size());
        }
        // Worked case for 3 banners: this threshold is 2, the list grows to 9 entries, and the
        // view starts at position 3, the first entry of the middle copy, leaving one full copy on
        // each side.
        mFirstPageStartPosition =  mImageList.size()-1;
        mImageData.clear();
        mImageData.addAll(mImageList);
        mImageData.addAll(mImageList);
        //到达最后一页
        mLastPageStartPosition = mAdapter.getItemCount();
        mImageData.addAll(mImageList);
        mAdapter.notifyDataSetChanged();
        scrollToPosition(mImageList.size());

        if (mInterface != null) {
            mInterface.scrollToPosition(0);
            mInterface.onSnapPositionChange(0, imageList.get(0));
        }

        if (mInterface != null) {
            mInterface.setCanScroll(true);
        }
    }

    /**
     * Advances one page with animation from the first visible item. It does nothing at the last
     * item or with no items (-1 + 1 >= 0), and any exception is only printed.
     */
    public void scrollNext() {
        try {
            int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            int itemCount = mAdapter.getItemCount();
            if (firstItemPosition + 1 >= itemCount) {
                return;
            }
            smoothScrollToPosition(firstItemPosition + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * post defers the change, because RecyclerView does not allow its adapter to be changed inside
     * onScrolled during a scroll pass.
     */
    private void addFirstData() {
        //设置mLoading为loading状态
        mLoadingMore = true;
        BannerView.this.post(new Runnable() {
            @Override
            public void run() {
                //在列表头部增加数据
                mImageData.addAll(0, mImageList);
                // Prepending n items moves every existing position up by n; the range notice tells
                // RecyclerView exactly which items are new.
                mAdapter.notifyItemRangeInserted(0, mImageList.size());
                mLoadingMore = false;
            }
        });
    }

    private void addLastData() {
        //设置mLoading为loading状态
        mLoadingMore = true;
        BannerView.this.post(new Runnable() {
            @Override
            public void run() {
                //在列表尾部增加数据
                mLastPageStartPosition = mAdapter.getItemCount();
                mImageData.addAll( mImageList);
                mAdapter.notifyItemRangeInserted(mLastPageStartPosition , mImageList.size());
                mLoadingMore = false;
            }
        });
    }



    private void maybeNotifySnapPositionChange() {
        int position = getSnapPosition();
        // Only changes are reported, and only for positions inside the list; -1 is stored but
        // never sent.
        if (snapPosition != position) {
            snapPosition = position;
            if (mInterface != null) {
                if (snapPosition >= 0 && snapPosition < mImageData.size()) {
                    mInterface.onSnapPositionChange(snapPosition, mImageData.get(snapPosition));
                }
            }
        }
    }


    private int getSnapPosition() {
        // findSnapView returns null when there is no child to snap to, which is returned here as
        // -1.
        View v = snapHelper.findSnapView(mLayoutManager);
        if (v == null) {
            return -1;
        }
        int position = mLayoutManager.getPosition(v);
        return position;
    }

    public void setInterface(BannerViewInterface aInterface) {
        mInterface = aInterface;
    }

    public interface BannerViewInterface {
        void scrollToPosition(int position);

        void onSnapPositionChange(int position, Banner banner);

        void setCount(int count);

        void setCanScroll(boolean isCanScroll);

        void onBannerClick(String url);
    }
}
