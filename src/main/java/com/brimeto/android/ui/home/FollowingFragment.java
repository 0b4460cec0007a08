/*
 * Shows followed shops in a three-column grid. When no more followed pages remain, it appends
 * recommended shops, loading further pages as scrolling nears the end. Both loaders share the
 * loading flag and one footerItem that is re-added at the end as batches arrive. Each newly
 * visible type 2 row adds its ctm strings once to shownCtms and pendingCtms, and reportTrace sends
 * pendingCtms in batches through ExposureTracker. Setup follows the lifecycle: onAttach registers
 * the receiver, onCreate subscribes to the shared view model, and onActivityCreated builds the
 * views before the first refresh.
 */
package com.brimeto.android.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.FollowingShopAdapter;
import com.brimeto.android.api.ExposureTracker;
import com.brimeto.android.api.ShopApi;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.BroadcastHub;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopDataWrapper;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.Navigator;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.ShopPageItemDecoration;
import com.brimeto.android.viewmodel.home.FollowingViewModel;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment extends BaseFragment {
    public static final String TAG = "FollowingFragment";
    private static final int PAGE_SIZE = 20;
    private static final String PAGE_URL = "exampleapp://shop_following";

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;

    FollowingShopAdapter adapter;
    FollowingViewModel viewModel;
    GridLayoutManager layoutManager;

    /**
     * This list is handed to the adapter at creation. loadItems replaces or extends it in place
     * and then notifies the adapter.
     */
    ArrayList<CommonItem> items;
    /**
     * Last followed page whose response was accepted; 0 before the first one.
     */
    int page;
    /**
     * True while a page request is in flight. The scroll listener starts no new load until
     * onFinish clears it.
     */
    boolean loading;
    /**
     * True when the last accepted followed page held at least one type 3 row. Scrolling then asks
     * for the next followed page.
     */
    private boolean hasMoreItems;
    int shopPage;
    boolean hasMoreShops;

    /**
     * 已经展示过的 ctm 列表, 包括 shops, items
     */
    public ArrayList<String> shownCtms = new ArrayList<>();

    /**
     * 待上报的 ctm 列表，包括 shops, items
     */
    public ArrayList<String> pendingCtms = new ArrayList<>();

    /**
     * Last value given to setUserVisibleHint. Reports and returnTop act only while it is true.
     */
    private boolean visible;

    /**
     * Rows from the first followed page that are held back rather than shown directly. This is
     * either a single type 100 row for an empty response, or the whole page when it has no type 3
     * rows. loadShops places them ahead of the recommended shops.
     */
    private List<CommonItem> emptyItems = new ArrayList<>();
    /**
     * One shared footer row of type 99 whose object holds a flag. Loads remove it and add it back
     * at the end, so it stays the last row.
     */
    private CommonItem footerItem;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_following;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views, adapter and items must exist before refresh, because its callbacks write to
        // them.
        initViews();
        // Created before refresh, because a successful first load writes footerItem.object. It
        // starts with hasMoreShops, which is false on a new fragment.
        footerItem = new CommonItem(99, hasMoreShops);
        refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BroadcastHub.getInstance().register(receiver, "FOLLOW_UNFOLLOW_SHOP");
    }


    /**
     * Any FOLLOW_UNFOLLOW_SHOP broadcast reloads the list from the first page. The registration in
     * onAttach and removal in onDetach limit this to while the fragment is attached.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "FOLLOW_UNFOLLOW_SHOP":{
                    refresh();
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the activity and its other fragments share this instance and
        // its return-top and page-change events.
        viewModel = ViewModelProviders.of(mActivity).get(FollowingViewModel.class);
        viewModel.returnTopEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (FollowingFragment.this.visible) {
                    returnTop();
                }
            }
        });
        viewModel.pageChangeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // 2 is also the page value that canReportTrace requires. So moving to any other
                // page flushes pending exposures if this page was showing.
                if (integer != 2) { // 不是切到本页就上报
                    if (FollowingFragment.this.visible) {
                        reportTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHub.getInstance().unregister(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible) {
            reportTrace();
        }
    }

    public void returnTop() {
        if (this.items != null && this.items.size() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports only on a change from true to false. The new value is stored afterwards, so this
        // check sees the previous state.
        if (visible) {
            if (!isVisibleToUser) { // visible -> invisible
                reportTrace();
            }
        }
        visible = isVisibleToUser;
    }

    private void reportTrace() {
        if (pendingCtms.size() == 0) {
            return;
        }
        // Copies then clears, so the report gets a fixed batch and later ctms start the next one.
        // shownCtms still holds the sent ctms, so they are not queued again.
        ArrayList<String> ctms = new ArrayList<>(pendingCtms);
        pendingCtms.clear();
        ExposureTracker.report(ctms, PAGE_URL, mActivity.mCustomerTrace, mActivity.mCtime);
    }

    private void initViews() {
        mEmptyView.showWaiting();
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        items = new ArrayList<>();
        adapter = new FollowingShopAdapter(mActivity, items);
        layoutManager = new GridLayoutManager(mActivity, 3);   //spanCount = 3
        // Rows of view type 4 take one of the three columns, so three sit side by side. Every
        // other row spans the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 3;
                switch (adapter.getItemViewType(position)) {
                    case 4: {
                        spanSize = 1;
                        break;
                    }
                }
                return spanSize;
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ShopPageItemDecoration(DensityUtil.dp2px(4.0f), DensityUtil.dp2px(20.0f)));
        adapter.setOnShopClickListener(new FollowingShopAdapter.ShopClickListener() {
            @Override
            public void onUrlClick(ArrayList<String> urls) {
                Navigator.openUrls(mActivity, urls);
            }

            @Override
            public void onShopClick(ItemInfo info) {
                Navigator.openUrl(mActivity, info.native_url);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Both positions are -1 when nothing is visible; then only the load-more check
                // below runs.
                if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
                    int pos = firstVisibleItemPosition;
                    while (pos <= lastVisibleItemPosition) {
                        CommonItem item = adapter.getData().get(pos);
                        // Type 2 rows are cast to ShopInfo. The shop's ctm and each of its items'
                        // ctms are queued once, because shownCtms filters out repeats across
                        // scrolls.
                        if (item.type == 2) {
                            // shop in app trace
                            ShopInfo shop = (ShopInfo) item.object;
                            if (!shownCtms.contains(shop.ctm)) {
                                shownCtms.add(shop.ctm);
                                pendingCtms.add(shop.ctm);
                            }
                            // item in app trace，shop下的item
                            for (ItemInfo itemInfo : shop.items) {
                                if (!shownCtms.contains(itemInfo.ctm)) {
                                    shownCtms.add(itemInfo.ctm);
                                    pendingCtms.add(itemInfo.ctm);
                                }
                            }
                        }
                        pos += 1;
                    }

                    // 达到 42 条上报一次
                    if (pendingCtms.size() >= 42) {
                        // The batch is sent here only while canReportTrace holds. Otherwise it
                        // keeps growing until a pause, hiding, a page change or a refresh sends
                        // it.
                        if (canReportTrace()) {
                            reportTrace();
                        }
                    }
                }

                // Followed pages come first, and recommended pages are requested only when no
                // followed page remains. Example: with 30 rows, a last visible position of 25 or
                // more triggers the next page.
                if (!loading && hasMoreItems && lastVisibleItemPosition >= adapter.getItemCount() - 5) {
                    loadItems(page + 1);
                } else if (!loading && hasMoreShops && lastVisibleItemPosition >= adapter.getItemCount() - 5) {
                    loadShops(shopPage + 1, false);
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

    private boolean canReportTrace() {
        if (viewModel == null) {
            return false;
        }
        // Reporting during a scroll needs the fragment resumed, marked visible, and the shared
        // view model's current page at 2. Without a view model it is refused.
        return this.isResumed() && visible == true && viewModel.getCurrentPage() == 2;
    }

    private void refresh() {
        // Pending exposures are sent before shownCtms is cleared, so shops shown again after the
        // reload are queued anew.
        reportTrace();
        shownCtms.clear();
        // While page is 0, any in-flight response for page 2 or higher drops itself in onSuccess.
        page = 0;
        loadItems(page + 1);
    }

    private void loadItems(final int pageNumber) {
        loading = true;
        startTask(ShopApi.followingShops(pageNumber).setCallback(new ApiCallbacks.ApiCallback<List<CommonItem>>() {
            private boolean shopsStarted;

            @Override
            public void onSuccess(List<CommonItem> shopInfos) {
                boolean shouldAppend = pageNumber > 1;
                // Drops an appended page that skips ahead of the last accepted one. Example: after
                // refresh resets page to 0, a late page 3 response gives 3 - 0 = 2 and is ignored.
                if (shouldAppend == true && pageNumber - page > 1) {
                    return;
                }
                // Counts type 3 rows. Any such row means another followed page will be requested;
                // none means the followed list is done and recommended shops come next.
                int mLoadCount = 0;
                for (CommonItem item : shopInfos) {
                    if (item.type == 3) {
                        mLoadCount += 1;
                    }
                }
                page = pageNumber;
                hasMoreItems = mLoadCount > 0;

                // The footer flag is forced to true here; loadShops later overwrites it with
                // hasMoreShops.
                footerItem.object = true;
                // Stays true unless this response put rows on screen. In that case loadShops
                // clears the adapter data before adding its rows.
                boolean emptyShop = true;
                // On the first page, an empty response queues a type 100 row. A page with type 3
                // rows replaces the list, and any other page is held in emptyItems for loadShops.
                if (!shouldAppend) {
                    emptyItems.clear();
                    if (shopInfos.size() == 0) {
                        emptyItems.add(new CommonItem(100, 0));
                    } else {
                        if (hasMoreItems) {
                            items.clear();
                            shopInfos.add(footerItem);
                            items.addAll(shopInfos);
                            adapter.notifyDataSetChanged();
                            mEmptyView.hide();
                            emptyShop = false;
                        } else {
                            emptyItems.addAll(shopInfos);
                        }
                    }
                } else {
                    // When appending, the footer is taken out, the new rows plus the footer go
                    // after the existing rows, and only that range is reported to the adapter.
                    adapter.removeItem(footerItem);
                    int startPos = items.size();
                    shopInfos.add(footerItem);
                    items.addAll(shopInfos);
                    if (shopInfos.size() > 0) {
                        adapter.notifyItemRangeInserted(startPos, shopInfos.size());
                    }
                    emptyShop = false;
                }

                // With no type 3 rows the followed list is finished, so recommended shops load
                // from page 1 into the same list.
                if (!hasMoreItems) {
                    shopsStarted = true;
                    loadShopsFromStart(emptyShop);
                }
                // The one-pixel scroll makes onScrolled record the visible ctms and run the
                // load-more check without waiting for the user.
                if (pageNumber == 1) {
                    //触发onScroll
                    mRecyclerView.scrollBy(0, 1);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                Toaster.show(apiError.message);
                // The retry view appears only when the first load fails with nothing listed; later
                // failures only show the message.
                if (pageNumber == 1 && items.size() == 0) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onFinish() {
                // Clears loading so scrolling can trigger the next page, unless a shop load was
                // started and still holds it, and stops the refresh spinner.
                if (!shopsStarted) {
                    loading = false;
                }
                mRefreshLayout.completeRefresh();
            }
        }));
    }

    private void loadShops(final int pageNumber, final boolean emptyShop) {
        loading = true;
        startTask(ShopApi.recommendShops(pageNumber).setCallback(new ApiCallbacks.ApiCallback<ShopDataWrapper>() {
            @Override
            public void onSuccess(ShopDataWrapper wrapper) {
                List<CommonItem> data = wrapper.mData;
                // isEnd stops further recommend pages, and the footer's flag is updated to match.
                hasMoreShops = !wrapper.isEnd;
                footerItem.object = hasMoreShops;
                shopPage = pageNumber;
                boolean shouldAppend = shopPage > 1;

                if (wrapper.mData.size() > 0) {
                    if (!shouldAppend) {
                        // If loadItems put nothing on screen, any old rows are dropped first.
                        // Otherwise the followed rows stay and only the footer is removed.
                        if (emptyShop) {
                            adapter.getData().clear();
                        }
                        adapter.removeItem(footerItem);
                        data.add(0, new CommonItem(101, 0));
                        // Inserted at index 0 after the type 101 row, so emptyItems end up before
                        // it. Example: emptyItems [A, B] and shops [S1, S2] become A, B, 101, S1,
                        // S2, footer.
                        data.addAll(0, emptyItems);
                        data.add(footerItem);
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.removeItem(footerItem);
                        int startPos = adapter.getData().size();
                        data.add(footerItem);
                        adapter.getData().addAll(data);
                        adapter.notifyItemRangeInserted(startPos, data.size());
                    }
                } else if (!shouldAppend) {
                    // An empty first recommend page still shows the held-back followed rows and
                    // the footer.
                    if (emptyShop) {
                        adapter.getData().clear();
                    }
                    adapter.removeItem(footerItem);
                    adapter.getData().addAll(emptyItems);
                    adapter.getData().add(footerItem);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page adds nothing. It only redraws the last row so that row
                    // reflects the footer flag just updated.
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }

                if (!shouldAppend) {
                    mEmptyView.hide();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                Toaster.show(apiError.message);
                // When the first recommend page fails and nothing is listed, the held-back
                // followed rows are shown instead.
                if (pageNumber == 1 && adapter.getData().size() == 0) {
                    mEmptyView.hide();
                    adapter.getData().addAll(emptyItems);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the loading flag that has stayed set since loadItems handed over, which
                // allows the next scroll-triggered load.
                loading = false;
                mRefreshLayout.completeRefresh();
            }
        }));
    }

    private void loadShopsFromStart(boolean emptyShop) {
        // Starting from 0 makes the request page 1, so loadShops rebuilds the recommended section
        // instead of appending to it.
        shopPage = 0;
        loadShops(shopPage + 1, emptyShop);
    }
}
