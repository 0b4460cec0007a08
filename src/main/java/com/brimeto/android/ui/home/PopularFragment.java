/*
 * Shows the home feed as a paged list in a 12-column grid and reports which entries the user has
 * seen. Its list state lives in a CommonListModel held by the activity-scoped FollowingViewModel,
 * so loaded rows, page counters and exposure lists outlive this fragment's views. onCreate wires
 * the observers and may start the first load. onActivityCreated then builds the adapter over
 * model.data, and each page response mutates that list. Scrolling collects exposure values,
 * reported in batches only while the page is resumed, user-visible and on tab 0. A main-looper
 * handler advances a top banner every 8 seconds, and broadcast events either refresh the list or
 * update a shop's follow state.
 */
package com.brimeto.android.ui.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.adapter.HomeItemListAdapter;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.component.PagedRequest;
import com.brimeto.android.component.ResultCallback;
import com.brimeto.android.component.StickyState;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.model.Banner;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.CommonListModel;
import com.brimeto.android.model.HomeData;
import com.brimeto.android.model.HomePopInfo;
import com.brimeto.android.model.HomeResourceInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ItemPageData;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.trace.ApiRequest;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.trace.ShopApi;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.home.presenter.HomePopPresenter;
import com.brimeto.android.ui.trade.model.order.IndexOrder;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.BetterRecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.HomeFloatButton;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.HomeListDecoration;
import com.brimeto.android.viewmodel.home.FollowingViewModel;
import com.brimeto.lib.image.ImageRequestBuilder;

import java.util.ArrayList;

public class PopularFragment extends BaseFragment {
    public static final String TAG = "PopularFragment";

    public static final String PAGE_NAME = "home";

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.content_view)
    BetterRecyclerView mRecyclerView;
    @BindView(R.id.iv_float_btn)
    HomeFloatButton mFloatBtn;
    @BindView(R.id.root)
    ConstraintLayout mRoot;

    /**
     * Taken from the view model under PAGE_NAME, so its data, page numbers and exposure lists are
     * reused when the fragment's views are recreated; the adapter wraps model.data directly, so
     * every change to that list must be followed by a notify call.
     */
    CommonListModel model;
    HomeItemListAdapter adapter;
    GridLayoutManager layoutManager;

    // region fragment state
    boolean active;
    /**
     * Holds the last value passed to setUserVisibleHint; it gates exposure flushes, return-to-top
     * and canTrackExposure.
     */
    private boolean userVisible;
    // endregion

    private HomePopPresenter presenter;
    FollowingViewModel viewModel;

    /**
     * Registered in onAttach and unregistered in onDetach; a follow broadcast patches one visible
     * shop row, while the other four actions reload the list from page 1.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "FOLLOW_UNFOLLOW_SHOP":
                    onFollowStateChanged(intent);
                    break;
                case "GET_REFUND_SUCCESS":
                case "REFRESH_HOMEPAGE":
                case "SELECT_GENDER":
                case "FdWebReceiveCoupon":
                    refreshList();
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_popular;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the model set up in onCreate and the bound views, so it runs here rather than in
        // onCreate.
        setupRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These action strings must match the cases in actionReceiver, or the receiver is never
        // called for them.
        EventBus.getInstance().register(actionReceiver,
                "FOLLOW_UNFOLLOW_SHOP", "GET_REFUND_SUCCESS",
                "REFRESH_HOMEPAGE", "SELECT_GENDER",
                "FdWebReceiveCoupon"
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate");

        presenter = new HomePopPresenter(activity);
        // Scoped to the activity, so this fragment shares the view model and its events with
        // anything else using the same activity.
        viewModel = ViewModelProviders.of(activity).get(FollowingViewModel.class);
        viewModel.returnTopEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void value) {
                if (userVisible){
                    returnTop();
                }
            }
        });
        viewModel.refreshEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                // A non-zero refresh event only flushes pending exposure, and only while this page
                // is the one the user sees.
                if (value != 0 && userVisible){
                    flushCtmList();
                    flushOtherCtmList();
                }
            }
        });

        model = viewModel.getListModel(PAGE_NAME);
        // Type 1 marks the footer row: the exposure collector skips it and the span lookup gives
        // it the full 12 columns.
        model.footerItem.type = 1;
        // Only the first fragment to use this model creates the request and starts page 1; a
        // recreated fragment keeps the cached rows.
        if (model.getItemList == null) {
            model.getItemList = new PagedRequest<>();
            refreshList();
        }

        model.getItemList.observe(this, new ResultCallback<ItemPageData>() {
            @Override
            public void onSuccess(ItemPageData data) {
                mEmptyView.hide();

                // Both the model and the response at page 1 means a fresh load, so old ids, data
                // and the resource position are replaced; any other page is appended after taking
                // the old footer off.
                if (model.page == 1 && data.page == 1) {
                    model.idList.clear();
                    model.oneMore = null;
                    model.lastResPosition = data.lastResPosition;
                    model.data.clear();
                } else {
                    model.data.remove(model.footerItem);
                }

                // Tells the adapter about the clear or footer removal before the range insert
                // below, so positions stay consistent.
                adapter.notifyDataSetChanged();

                model.idList.addAll(data.idList);
                model.oneMore = data.oneMore;

                model.hasMore = data.hasMore;
                // The page counter only advances when the server reports more; the footer's object
                // carries that flag to the adapter.
                if (model.hasMore) {
                    model.page += 1;
                    model.footerItem.setObject(true);
                } else {
                    model.footerItem.setObject(false);
                }
                // Marks where this page's rows begin, and the scroll listener loads the next page
                // once the last visible row reaches it. Example: 20 rows plus footer, footer
                // removed gives size 20; 20 new rows fill 20..39, the footer lands at 40 and the
                // insert covers 21 items from 20.
                model.lastPageStartPosition = model.data.size();

                model.data.addAll(data.list);
                model.data.add(model.footerItem);

                adapter.notifyItemRangeInserted(model.lastPageStartPosition, data.list.size() + 1);
            }

            @Override
            public void onError(ApiError error) {
                Toaster.show(error.message);

                // The retry prompt appears only while the empty view is still up, i.e. nothing is
                // listed; a failed later page just shows the toast.
                if (mEmptyView.isShow()) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so paging is unblocked and the
                // pull-to-refresh spinner stops either way.
                model.loadingMore = false;
                mRefreshLayout.completeRefresh();
            }
        });

        // 强拉气泡
        viewModel.stickyPopInfo.observe(this, new ResultCallback<HomePopInfo>() {
            @Override
            public void onSuccess(HomePopInfo popInfo) {
                // A null popup hides the floating button instead of keeping a stale one.
                if (popInfo == null) {
                    mFloatBtn.setVisibility(View.GONE);
                    return;
                }
                ConstraintSet constraint = new ConstraintSet();
                constraint.clone(mRoot);

                // Width is taken as a share of a 375-wide base and capped at the full parent
                // width, and the "H,w:h" ratio derives height from width. Example: width 150,
                // height 60 gives 0.4 of the parent width and a height of 0.4 of that width.
                if (popInfo.width > 0 && popInfo.height > 0) {
                    constraint.constrainPercentWidth(R.id.iv_float_btn, Math.min(1f, popInfo.width / 375f));
                    constraint.setDimensionRatio(R.id.iv_float_btn,
                            "H," + popInfo.width + ":" + popInfo.height);
                    constraint.applyTo(mRoot);
                }
                ImageRequestBuilder.load(mFloatBtn).url(popInfo.img)
                        .into(mFloatBtn);
                mFloatBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openClientUrl(activity, popInfo.client_url);
                    }
                });
                mFloatBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiError error) {
            }
        });

        viewModel.popInfo.observe(this, new ResultCallback<HomePopInfo>() {
            @SuppressLint("CommitTransaction")
            @Override
            public void onSuccess(HomePopInfo info) {
                // Popup info that arrives while the fragment is not visible is dropped here and
                // not shown later by this observer.
                if (!isVisible()) {
                    return;
                }
                presenter.show(info);
            }

            @Override
            public void onError(ApiError error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler re-posts itself forever, so its pending message must be removed or it keeps
        // running after the fragment is gone.
        autoCheckHandler.removeMessages(0);
    }

    @Override
    public void onDestroyView() {
        // Called before super so the adapter's countdowns stop while its views still exist.
        adapter.stopCountdowns();
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(actionReceiver);

        autoCheckHandler.removeMessages(0);
    }


    // region activity监听 resume pause状态
    public void setActive(boolean active) {
        // True restarts the 8-second banner timer, false cancels it; the adapter also drives this
        // through setCanScroll.
        this.active = active;
        if (this.active) {
            rescheduleExposureCheck();
        } else {
            autoCheckHandler.removeMessages(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setActive(false);
        // Pending exposure is reported when leaving the foreground, but only if this page was the
        // user-visible one.
        if (userVisible){
            flushCtmList();
            flushOtherCtmList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setActive(true);
    }
    // endregion

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (userVisible && !isVisibleToUser){
            //由可见到不可见
            flushCtmList();
            flushOtherCtmList();
        }
        // Updated after the comparison so the check above sees the previous visibility.
        userVisible = isVisibleToUser;
    }

    // region ctm list


    private void flushCtmList() {
        // An empty queue returns without calling the tracker.
        if (model.ctmList.size() == 0) {
            return;
        }

        // The batch is copied before clearing so the tracker gets these values while the model's
        // queue starts empty for new ones.
        ArrayList<String> ctms = new ArrayList<>(model.ctmList);
        model.ctmList.clear();
        ExposureTracker.track(ctms, activity.getPageUrl(),
                activity.mCustomerTrace, activity.mCtime);
    }

    /**
     * Same batching as flushCtmList, for the shop, promotion and resource values collected into
     * otherCtmList.
     */
    private void flushOtherCtmList() {
        if (model.otherCtmList.size() == 0) {
            return;
        }

        ArrayList<String> ctms = new ArrayList<>(model.otherCtmList);
        model.otherCtmList.clear();
        ExposureTracker.track(ctms, activity.getPageUrl(),
                activity.mCustomerTrace, activity.mCtime);
    }

    // endregion

    private void returnTop() {
        if (adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private void loadNextPage() {
        // Set before the request so the scroll listener and setupRecyclerView do not start a
        // second load of the same page.
        this.model.loadingMore = true;

        PagedRequest<ItemPageData> getItemList = this.model.getItemList;
        // Sends a snapshot of the ids already loaded, with oneMore and the page number; the result
        // comes back through the getItemList observer set in onCreate.
        ArrayList<String> idList = new ArrayList<>(this.model.idList);
        ExposureTracker.loadItems(getItemList, idList,
                this.model.oneMore, "all",
                this.model.page, "");
    }

    /**
     * 重新发送已缓存的气泡数据，没有缓存时请求接口
     */
    private void restoreStickyData() {
        // Added on every call, which happens once per setupRecyclerView, so each new RecyclerView
        // forwards its scroll deltas to the float button.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mFloatBtn.onScroll(dx, dy);
            }
        });

        // No cached sticky popup, so it is requested from the server.
        if (viewModel.stickyPopInfo.getValue() == null) {
            clearStickyPopInfo(viewModel.stickyPopInfo);

        } else {
            // A cached value is posted again as a new StickyState with the same value and
            // timestamp, so the observers from onCreate get the popup again for the new views.
            StickyState<HomePopInfo> backupValue = viewModel.stickyPopInfo.getValue();
            StickyState<HomePopInfo> stickyState = new StickyState<>(backupValue.value);
            stickyState.timestamp = backupValue.timestamp;
            viewModel.stickyPopInfo.setValue(stickyState);
        }

        // Same restore-or-request step for the non-sticky popup, which the presenter shows.
        if (viewModel.popInfo.getValue() == null) {
            ApiRequest.requestPopInfo(viewModel.popInfo);

        } else {
            StickyState<HomePopInfo> backupValue = viewModel.popInfo.getValue();
            StickyState<HomePopInfo> stickyState = new StickyState<>(backupValue.value);
            stickyState.timestamp = backupValue.timestamp;
            viewModel.popInfo.setValue(stickyState);
        }
    }

    // region ui

    private void setupRecyclerView() {
        // An empty list shows the waiting state, and a load starts only if none is already in
        // flight.
        if (model.data.size() == 0) {
            mEmptyView.showWaiting();
            if (!model.loadingMore) {
                refreshList();
            }
        }

        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
        // A 12-column grid: view types 6 and 27 take 4 columns (three per row), 0 and 24 take 6
        // (two per row), 28 takes 3 (four per row), and any other type takes the whole row.
        layoutManager = new GridLayoutManager(activity, 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    default:
                        return 12;

                    case 6:
                        // fall through
                    case 27:
                        return 4;

                    case 0:
                        return 6;

                    case 24:
                        return 6;

                    case 28:
                        return 3;
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HomeListDecoration(RtlUtil.getSpacing(activity)));
        // Assigned before any layout pass, which the span lookup above needs because it reads this
        // field.
        adapter = new HomeItemListAdapter(activity, model.data);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new HomeItemListAdapter.AdapterListener() {
            @Override
            public void onItemClick(ItemInfo info) {
                Navigator.open(activity, info.native_url);
            }

            @Override
            public void onSaleUrlsClick(ArrayList<String> urls) {
                Navigator.open(activity, urls);
            }

            @Override
            public void onResourceUrlsClick(ArrayList<String> urls) {
                Navigator.open(activity, urls);
            }

            @Override
            public void onBannerClick(ArrayList<String> urls) {
                Navigator.open(activity, urls);
            }

            @Override
            public void setCanScroll(boolean canScroll) {
                // The adapter's scroll permission is mapped onto active, so disabling scroll also
                // pauses the banner timer.
                setActive(canScroll);
            }

            @Override
            public void onShopFollow(ShopInfo info, int position) {
                followShop(info, position);
            }

            @Override
            public void onNativeUrlClick(String nativeUrl) {
                Navigator.openClientUrl(activity, nativeUrl);
            }

            @Override
            public void onOrderClick(IndexOrder order) {
                // The rebate amount is used only when the flag is set and an amount exists;
                // otherwise the default order page arguments are used.
                if (order.showRebate && order.rebateAmount != null) {
                    Navigator.open(activity, order.rebateAmount.getDisplay(), order.rebateAmount.getCurrency(), null);
                } else {
                    Navigator.open(activity, 0, false);
                }
            }

            @Override
            public void onUrlListClick(ArrayList<String> clickUri) {
                Navigator.open(activity, clickUri);
            }

            @Override
            public void onBannersLoaded() {
                // Restarts the 8-second countdown once the banners are available.
                rescheduleExposureCheck();
            }

            @Override
            public void onBannerSnap(int index, Banner banner) {
                // Each banner value is reported at most once per list load, because refreshList
                // clears exposuredCtmList. It is sent at once as a single-item batch, without the
                // canTrackExposure check.
                if (!model.exposuredCtmList.contains(banner.ctm)) {
                    model.exposuredCtmList.add(banner.ctm);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(banner.ctm);
                    ExposureTracker.track(list, activity.getPageUrl(),
                            activity.mCustomerTrace, activity.mCtime);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

                // 在滚动监听里面收集可见item的曝光
                if (firstVisiblePos != RecyclerView.NO_POSITION && lastVisiblePos != RecyclerView.NO_POSITION) {
                    boolean updateOtherCtm = false;
                    // Walks every visible row and queues values not seen since the last refresh;
                    // products are deduplicated by id, everything else by its ctm value.
                    for (int position = firstVisiblePos; position <= lastVisiblePos; position++) {
                        CommonItem item = model.data.get(position);
                        switch (item.type) {

                            case 1:
                                // 底部加载提示item
                                break;

                            case 0:
                                ItemInfo info = (ItemInfo) item.object;
                                // Product values are flushed in batches once 20 are queued and
                                // tracking is allowed; otherwise they stay queued, and each later
                                // new product retries the flush.
                                if (!model.exposuredIdList.contains(info.id)) {
                                    model.exposuredIdList.add(info.id);
                                    model.ctmList.add(info.ctm);

                                    if (model.ctmList.size() >= 20) {
                                        if (canTrackExposure()) {
                                            flushCtmList();
                                        }
                                    }
                                }
                                break;

                            case 2:
                                break;

                            // A shop row queues its own value and those of its promoted items;
                            // updateOtherCtm makes the flush below happen right away.
                            case 5: {
                                ShopInfo shopInfo = (ShopInfo) item.object;
                                if (!model.exposuredCtmList.contains(shopInfo.ctm)) {
                                    model.exposuredCtmList.add(shopInfo.ctm);
                                    model.otherCtmList.add(shopInfo.ctm);
                                    updateOtherCtm = true;
                                }

                                for (ItemInfo promoItem : shopInfo.items) {
                                    if (!model.exposuredCtmList.contains(promoItem.ctm)) {
                                        model.exposuredCtmList.add(promoItem.ctm);
                                        model.otherCtmList.add(promoItem.ctm);
                                        updateOtherCtm = true;
                                    }
                                }
                                break;
                            }

                            // Flash-sale values are queued without setting updateOtherCtm, so they
                            // go out with a later flush rather than immediately.
                            case 17:
                                HomeData homeData = (HomeData) item.object;
                                for (HomeData.FlashSaleItem promoItem : homeData.promotion.list) {
                                    if (!model.exposuredCtmList.contains(promoItem.ctm)) {
                                        model.exposuredCtmList.add(promoItem.ctm);
                                        model.otherCtmList.add(promoItem.ctm);
                                    }
                                }
                                break;

                            case 22:
                            case 24:
                            case 27:
                            case 28:
                                HomeResourceInfo resInfo = (HomeResourceInfo) item.object;
                                if (!model.exposuredCtmList.contains(resInfo.ctm)) {
                                    model.exposuredCtmList.add(resInfo.ctm);
                                    model.otherCtmList.add(resInfo.ctm);
                                }
                                break;

                            case 26:
                                HomeData carousel = (HomeData) item.object;
                                // The items come from the adapter rather than from the row's own
                                // object.
                                for (HomeData.FlashSaleItem promoItem : adapter.getFlashSaleItems()) {
                                    if (!model.exposuredCtmList.contains(promoItem.ctm)) {
                                        model.exposuredCtmList.add(promoItem.ctm);
                                        model.otherCtmList.add(promoItem.ctm);
                                    }
                                }
                                break;
                        }
                    }

                    // Reaching the resource boundary given by the first page flushes whatever
                    // other values are queued.
                    if (lastVisiblePos == model.lastResPosition && model.otherCtmList.size() > 0) {
                        if (canTrackExposure()) {
                            flushOtherCtmList();
                        }
                    }

                    if (updateOtherCtm && model.otherCtmList.size() > 0) {
                        if (canTrackExposure()) {
                            flushOtherCtmList();
                        }

                    }
                }

                // Loads the next page when none is in flight, more exist, and the last visible row
                // has reached the current page's first row; refreshList sets that start to
                // Integer.MAX_VALUE, so paging waits for page 1.
                if (!model.loadingMore && model.hasMore && lastVisiblePos >= model.lastPageStartPosition) {
                    loadNextPage();
                }
            }
        });

        restoreStickyData();
    }

    // endregion

    // region 曝光上报

    private boolean canTrackExposure() {
        // Exposure is reported only with a view model present, while resumed, user-visible and on
        // tab 0; a false result leaves values queued.
        FollowingViewModel temp = viewModel;
        if (temp == null) {
            return false;
        }

        // 是否resume状态
        boolean isResumed = isResumed();

        // 是否是当前用户看到的页面
        boolean isCurrentPage = userVisible;

        // 是否是当前显示的tab
        boolean isCurrentTab = (viewModel.getCurrentTab() == 0);

        return isResumed && isCurrentPage && isCurrentTab;
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Pending exposure of the current list is reported before the seen-lists are cleared, so
        // nothing queued is lost.
        flushCtmList();
        flushOtherCtmList();

        model.exposuredIdList.clear();
        model.exposuredCtmList.clear();
        // Resetting the request and using page 1 makes onSuccess replace the old rows; hasMore
        // false blocks scroll-triggered paging until that response arrives.
        model.getItemList.reset();

        model.page = 1;
        model.hasMore = false;
        model.lastPageStartPosition = Integer.MAX_VALUE;
        loadNextPage();
    }

    /**
     * Each message scrolls the banner only if the fragment is active, visible and trackable and
     * the first visible row is a banner (type 2). It then always schedules the next message in
     * 8000 ms, so the loop runs until message 0 is removed.
     */
    public Handler autoCheckHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (active && isVisible() && canTrackExposure()
                    && firstVisibleItemPosition > -1
                    && firstVisibleItemPosition < adapter.getItemCount()
                    && adapter.getItemViewType(firstVisibleItemPosition) == 2) {
                adapter.scrollBanner();
            }

            autoCheckHandler.sendEmptyMessageDelayed(0, 8000);
        }
    };

    /**
     * Removing first leaves at most one pending message, so each call restarts the full 8-second
     * wait.
     */
    public void rescheduleExposureCheck() {
        autoCheckHandler.removeMessages(0);
        autoCheckHandler.sendEmptyMessageDelayed(0, 8000);
    }

    // endregion

    // region 切换sticky state

    private void clearStickyPopInfo(PagedRequest<HomePopInfo> request) {
        // Fetches sticky popup info from the server into the given request, whose observer then
        // updates the float button.
        ApiRequest.requestStickyPopInfo(request);
    }
// endregion

    // region 关注店铺

    private void followShop(ShopInfo info, int index) {
        // The waiting dialog stays up until onFinish, after either success or error.
        WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        startTask(ShopApi.followShop(info.id)
                .enqueue(new ApiCallbacks.ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Toaster.show(R.string.suc);
                        // The server's answer becomes the shop's follow state, and only the row at
                        // the index the adapter reported is redrawn.
                        info.is_follow = result;
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                }));
    }
// endregion

    // region follow广播

    // 收到通知 更新可见范围内第一个相同id的shop状态
    private void onFollowStateChanged(Intent intent) {
        String shopId = intent.getStringExtra("ID");
        boolean isFollow = intent.getBooleanExtra("IS_FOLLOW", false);
        // Only rows on screen are checked; off-screen shops with the same id keep their old state
        // here.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Stops if the visible range reaches past the adapter's items, so get(i) below stays in
        // range.
        if (lastPosition >= adapter.getItemCount()){
            return;
        }
        for (int i = firstPosition; i <= lastPosition; i++) {
            if (adapter.getItemViewType(i) == 5) {
                ShopInfo shopInfo = (ShopInfo) adapter.getData().get(i).object;
                if (shopInfo.id.equals(shopId)) {
                    shopInfo.is_follow = isFollow;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

// endregion
}
