/*
 * Shows a paged list of comment or review entries in a RecyclerView, and the type argument picks
 * the source: pending and finished go to CommentApi, and any other type goes to the order-review
 * endpoint. Refresh, retry, scrolling to the end and a comment-success broadcast all go through
 * loadPage, and each result callback rebuilds or extends the adapter list. Those paths coordinate
 * through currentPage, loading and hasMore. onAttach registers the broadcast receiver and picks up
 * the count listener before onActivityCreated configures the views and requests page 1.
 */
package com.brimeto.android.ui.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.ValueAdapter;
import com.brimeto.android.api.CommentApi;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.model.CommentInfo;
import com.brimeto.android.model.CommentSkuData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.trade.api.CancelOrderApi;
import com.brimeto.android.ui.trade.model.order.OrderReviewResDTO;
import com.brimeto.android.ui.trade.model.order.OrderReviewsResp;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;

import java.util.ArrayList;
import java.util.List;

public class ValueFragment extends BaseFragment {
    private static final String ARG_TYPE = "type";

    public static final int TYPE_PENDING = 0;
    public static final int TYPE_FINISHED = 1;

    public static final int TYPE_VALUATION = 2;

    /**
     * Requested page size, and also the threshold for guessing whether another page exists: a full
     * page of 10 sets hasMore, while 7 clears it.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page whose result was accepted; 0 means nothing is loaded yet, so the next request is
     * always currentPage + 1.
     */
    private int currentPage;
    /**
     * Set by loadPage and cleared only in onFinish, so the scroll listener cannot fire a second
     * request while one is in flight.
     */
    private boolean loading;
    private boolean hasMore;

    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private ValueAdapter adapter;
    private int type;
    private String orderId = "";

    private CommentCountListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_value;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mEmptyView.showWaiting();
        mEmptyView.setActionButton(ColorUtils.getString(R.string.goshopping), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("POSITION", 0);
                startActivity(intent);
            }
        });
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 0;
                loadPage(currentPage + 1);
            }
        });

        // Without arguments, type stays 0 (TYPE_PENDING) and orderId keeps its empty default.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
            orderId = getArguments().getString("ORDER_ID");
            if (type == TYPE_PENDING || type == TYPE_FINISHED) {
                mEmptyView.setEmptyText(getResources().getString(R.string.no_to_reviewed));
            }
        }
        adapter = new ValueAdapter(mContext, new ArrayList<Object>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // View types 0–2 get 12dp left, top and right offsets, and 100 and 101 get none. A
        // negative position means the view is no longer bound to an adapter item, so it is
        // skipped.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int padding = DensityUtil.dp2px(12.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) {
                    return;
                }
                int itemType = parent.getAdapter().getItemViewType(pos);
                if (itemType == 0
                        || itemType == 1
                        || itemType == 2) {
                    outRect.set(padding, padding, padding, 0);
                } else if (itemType == 100
                        || itemType == 101) {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        //请求数据
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                loadPage(currentPage + 1);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lasVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();

                // Paging triggers once the last adapter position is visible. With 10 entries plus
                // the trailing type-100 item, itemCount is 11, so reaching position 10 requests
                // currentPage + 1, but only if the previous page was full.
                if (!loading && hasMore && lasVisibleItemPos >= adapter.getItemCount() - 1) {
                    loadPage(currentPage + 1);
                }
            }
        });

        currentPage = 0;
        loadPage(currentPage + 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach so the receiver is only subscribed while the
        // fragment is attached.
        EventBus.getInstance().register(commentReceiver, "COMMEN_SUCCESS");
        // The listener is set only when the host context implements CommentCountListener;
        // otherwise count updates are dropped.
        if (context instanceof CommentCountListener) {
            listener = (CommentCountListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(commentReceiver);
    }

    /**
     * Marks a load as running, then routes by type. Pending maps to comment type 0 and finished to
     * 1; any other type ignores commentType and uses the order-review request.
     */
    private void loadPage(final int page) {
        loading = true;
        int commentType = 0;
        if (type == ValueFragment.TYPE_PENDING) {
            commentType = 0;
        } else if (type == ValueFragment.TYPE_FINISHED) {
            commentType = 1;
        }
        if (type == ValueFragment.TYPE_PENDING || type == ValueFragment.TYPE_FINISHED) {
            loadComments(page, commentType);
        } else {
            loadOrderReviews(page);
        }
    }

    /**
     * 接收评论成功通知，刷新页面
     */
    private BroadcastReceiver commentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "COMMEN_SUCCESS": //刷新评论
                    try {
                        reload();
                        Logger.debug("receive comment success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unlike refresh, this also puts the empty view back into its waiting state before
     * re-requesting page 1.
     */
    private void reload() {
        mEmptyView.showWaiting();
        currentPage = 0;
        loadPage(currentPage + 1);
    }

    private void loadComments(final int page, int type) {
        startTask(CommentApi.getComments(orderId, type, PAGE_SIZE, page)
                .setCallback(new ApiCallbacks.ApiCallback<CommentInfo>() {
                    @Override
                    public void onSuccess(CommentInfo commentInfo) {
                        // Reports the server's total count, not the size of this page, tagged with
                        // the fragment's own type.
                        Logger.debug("count:" + commentInfo.count);
                        if (listener != null) {
                            listener.onCountChanged(ValueFragment.this.type, commentInfo.count);
                        }
                        final List<CommonItem> items = new ArrayList<>();
                        for (CommentSkuData s : commentInfo.details) {
                            items.add(new CommonItem(ValueFragment.this.type, s));
                        }

                        // Later pages are appended. The guard drops stale responses: with
                        // currentPage 2, page 3 is accepted (3 - 2 = 1), but if a refresh reset
                        // currentPage to 0 while page 3 was pending, 3 - 0 = 3 and the result is
                        // ignored.
                        if (page > 1) {
                            if (page - currentPage <= 1) {
                                currentPage = page;
                                // Drops the previous trailing type-100 item before appending, so
                                // the new trailing item built with hasMore ends up last.
                                adapter.removeLoadMoreItem();
                                hasMore = items.size() >= PAGE_SIZE;
                                items.add(new CommonItem(100, hasMore));
                                adapter.appendItems(items);
                            }
                        } else {
                            currentPage = page;
                            adapter.getData().clear();
                            if (ValueFragment.this.type == TYPE_VALUATION && !TextUtils.isEmpty(commentInfo.valuationText)) {
                                items.add(0, new CommonItem(101, commentInfo.valuationText));
                            }
                            adapter.getData().addAll(items);
                            hasMore = items.size() >= PAGE_SIZE;
                            adapter.getData().add(new CommonItem(100, hasMore));
                            adapter.notifyDataSetChanged();
                        }
                        // The empty state depends on the adapter's normal-item count, so the extra
                        // type-100 and type-101 items do not keep the empty view hidden; server
                        // text, when present, replaces the empty message.
                        if (adapter.getNormalItemCount() == 0) {
                            if (!TextUtils.isEmpty(commentInfo.valuationText)) {
                                mEmptyView.setEmptyText(commentInfo.valuationText);
                            }
                            mEmptyView.showEmpty();
                        } else {
                            mEmptyView.hide();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                        // Only a failed first page switches to the retry view; a failed later page
                        // leaves the loaded list in place, and the toast is the only sign.
                        if (page == 1) {
                            mEmptyView.showRetry();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                        if (page == 1) {
                            mRefreshLayout.completeRefresh();
                        }
                    }
                }));
    }

    private void loadOrderReviews(final int page) {
        startTask(CancelOrderApi.getOrderReviews(page)
                .setCallback(new ApiCallbacks.ApiCallback<OrderReviewsResp>() {
                    @Override
                    public void onSuccess(OrderReviewsResp object) {
                        List<OrderReviewResDTO> datas = object.getData();
                        // A null data list is treated as an empty page, so the result still resets
                        // or appends the trailing item.
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        final List<CommonItem> items = new ArrayList<>();
                        for (OrderReviewResDTO s : datas) {
                            items.add(new CommonItem(type, s));
                        }

                        if (page > 1) {
                            if (page - currentPage <= 1) {
                                currentPage = page;
                                adapter.removeLoadMoreItem();
                                // For later review pages, any non-empty page keeps paging on,
                                // whereas page 1 uses the PAGE_SIZE threshold.
                                hasMore = items.size() > 0;
                                items.add(new CommonItem(100, hasMore));
                                adapter.appendItems(items);
                            }
                        } else {
                            currentPage = page;
                            adapter.getData().clear();
                            // The server message becomes a type-101 item at the top of the first
                            // page.
                            if (!TextUtils.isEmpty(object.getMsg())) {
                                items.add(0, new CommonItem(101, object.getMsg()));
                            }
                            adapter.getData().addAll(items);
                            // The message item, if added, is counted here, so 9 reviews plus a
                            // message give 10 items and hasMore becomes true.
                            hasMore = items.size() >= PAGE_SIZE;
                            adapter.getData().add(new CommonItem(100, hasMore));
                            adapter.notifyDataSetChanged();
                        }
                        if (adapter.getNormalItemCount() == 0) {
                            if (!TextUtils.isEmpty(object.getMsg())) {
                                mEmptyView.setEmptyText(object.getMsg());
                            }
                            mEmptyView.showEmpty();
                        } else {
                            mEmptyView.hide();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                        if (page == 1) {
                            mEmptyView.showRetry();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                        if (page == 1) {
                            mRefreshLayout.completeRefresh();
                        }
                    }
                }));
    }

    /**
     * 获取实例
     */
    public static ValueFragment newInstance(int type, String orderId) {
        // The type and order id are read back from these arguments in onActivityCreated.
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString("ORDER_ID", orderId);
        ValueFragment fragment = new ValueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host activity to receive each comment page's total count, keyed by the
     * fragment type.
     */
    interface CommentCountListener {
        void onCountChanged(int type, int count);
    }
}
