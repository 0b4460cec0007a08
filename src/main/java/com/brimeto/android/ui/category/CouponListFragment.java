/*
 * Shows one category of coupons as a paged, pull-to-refresh list. onCreate reads the category from
 * the arguments. onActivityCreated builds the views and then loads page one, and requestCoupons
 * fetches further pages when scrolling reaches loadTriggerPosition. The request callbacks, the
 * scroll listener and refresh all share the fields page, hasMore, loading and loadTriggerPosition,
 * and each accepted reply is applied on top of whatever couponList holds at that moment. Tapping a
 * coupon's use button closes the host activity, first reopening the main screen when the list was
 * reached from the account page.
 */
package com.brimeto.android.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.adapter.CouponListAdapter;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.callback.ApiCallback;
import com.brimeto.android.trace.CouponApi;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.account.AccountFragment;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.trade.model.CouponInfo;
import com.brimeto.android.ui.trade.model.CouponResp;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CouponListDecoration;

import java.util.ArrayList;
import java.util.Collection;

public class CouponListFragment extends BaseFragment {

    /**
     * First page number; a reply for this page replaces the list instead of appending to it.
     */
    private static final int INITIAL_PAGE = 1;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;

    LinearLayoutManager layoutManager;
    CouponListAdapter adapter;
    ArrayList<CouponInfo> couponList;

    /**
     * Coupon category sent to the API and used to pick the empty-state text; it stays null when
     * the fragment has no arguments.
     */
    String type;
    // 页数
    int page = INITIAL_PAGE;
    // 是否有下一页
    boolean hasMore = false;
    // 是否正在请求数据
    boolean loading = false;
    // 当 RecyclerView 滑动到 loadTriggerPosition 位置时才触发加载
    int loadTriggerPosition = Integer.MAX_VALUE;

    private void requestCoupons() {
        loading = true;
        // Captures the page this request is for, so the reply can be compared with page when it
        // returns. For example, a page 3 reply that arrives after refresh has set page back to 1
        // is dropped.
        final int requestPage = page;
        startTask(CouponApi.getCouponList(type, page).setCallback(new ApiCallback<CouponResp>() {

            @Override
            public void onSuccess(CouponResp resp) {
                // A response for a page other than the current one was overtaken by a refresh.
                if (requestPage != page) {
                    return;
                }
                // 处理数据集合
                if (page == INITIAL_PAGE) {
                    // Old items are removed before the trigger position is taken, so a first-page
                    // reply counts from an empty list.
                    couponList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Taken before appending, so it is the index of the last item from before this
                // reply. For example, 20 adapter items gives 19, which is both where the new rows
                // are reported inserted and the row whose visibility triggers the next page.
                loadTriggerPosition = adapter.getItemCount() - 1;
                // An empty page ends paging and resets page to the first page. Any non-empty page
                // advances page, even if the filter below removes all of its items.
                if (resp.dataList.size() < 1) {
                    page = INITIAL_PAGE;
                    hasMore = false;
                } else {
                    page++;
                    hasMore = true;
                }
                // Drops null coupons and coupons with no amount entries, so fewer items than the
                // page returned can be added.
                Collection<CouponInfo> newItemList = CollectionUtils.filter(resp.dataList, info -> {
                    return info != null && !CollectionUtils.isEmpty(info.curAmountDtoList);
                });
                // When the filter yields null, nothing is appended and the load-more footer state
                // is left as it was.
                if (newItemList != null) {
                    couponList.addAll(newItemList);
                    adapter.setLoadMoreAvailable(hasMore);
                    if (newItemList.size() > 0) {
                        adapter.notifyItemRangeInserted(loadTriggerPosition, newItemList.size());
                    } else {
                        // No rows were added, so only the row at the trigger position is redrawn.
                        adapter.notifyItemChanged(loadTriggerPosition);
                    }
                }
                // The empty state is judged on the whole list, not on this page alone.
                if (couponList.size() == 0) {
                    mEmptyView.showEmpty();
                } else {
                    mEmptyView.hide();
                }
            }

            @Override
            public void onError(ApiError error) {
                // A failed page keeps the items already loaded. Only an empty view that is still
                // showing switches to its retry state, whose listener calls refresh.
                Toaster.show(error.message);
                adapter.hideLoading();
                if (mEmptyView.isShow()) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onFinish() {
                // Lets the scroll listener request again and stops the pull-to-refresh indicator.
                loading = false;
                mRefreshLayout.completeRefresh();
            }
        }));
    }

    /**
     * Must run before the first refresh, since the request callbacks use adapter, couponList and
     * mEmptyView as set up here.
     */
    private void initViews() {
        mEmptyView.showWaiting();
        // Values other than the three below keep the empty view's default text.
        switch (type) {
            case "wait":
                mEmptyView.setEmptyText(ColorUtils.getString(R.string.no_unused_coupon));
                break;
            case "used":
                mEmptyView.setEmptyText(ColorUtils.getString(R.string.no_used_coupon));
                break;
            case "invalid":
                mEmptyView.setEmptyText(ColorUtils.getString(R.string.no_ineffective_coupon));
                break;
        }
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CouponListDecoration(RtlUtil.isRtl(activity)));

        couponList = new ArrayList<>();
        adapter = new CouponListAdapter(activity, couponList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new CouponListAdapter.OnCouponActionListener() {
            @Override
            public void onItemClick(int position) {//点击
            }

            @Override
            public void onUseClick() {//点击使用

                // MainActivity is started at position 0 only when the list was opened from
                // AccountFragment; in every case the host activity is then finished.
                String from = null;
                if (getArguments() != null) {
                    from = getArguments().getString("from");
                }
                if (!TextUtils.isEmpty(from) && from.equals(AccountFragment.class.getName())) {
                    //表示从个人中心页面跳转过来的
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("POSITION", 0);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Loads the next page only on a real scroll (dy not zero), when no request is
                // running, the last reply said more exist, and the last visible row has reached
                // loadTriggerPosition.
                if (dy != 0 && !loading && hasMore && lastVisibleItem >= loadTriggerPosition) { // 加载下一页
                    // The footer is shown on a later frame rather than inside the scroll callback.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.showLoading();
                        }
                    });
                    requestCoupons();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Resets paging so the next reply replaces the list. The MAX_VALUE trigger keeps the
        // scroll listener from loading more until that reply sets a real position. A request still
        // running for a later page is discarded when it returns, by the page check in onSuccess.
        page = INITIAL_PAGE;
        hasMore = false;
        loadTriggerPosition = Integer.MAX_VALUE;
        requestCoupons();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onActivityCreated(@NonNull Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come first, because the callbacks started by refresh touch the adapter
        // and list it creates.
        initViews();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        type = arguments.getString("TYPE");
    }

    /**
     * The keys match those read in onCreate (TYPE) and onUseClick (from).
     */
    public static CouponListFragment newInstance(String type, String from) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}
