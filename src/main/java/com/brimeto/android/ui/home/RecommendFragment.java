/*
 * Shows a tab with a grid of shop categories followed by pages of recommended shops, loaded from
 * ShopApi and merged into one list that FollowingShopAdapter renders. refresh first fetches
 * categories into categoryItems, then loadFirstPage resets paging and requests page 1, which
 * replaces the list; the scroll listener requests further pages near the end, and those are
 * appended. While scrolling, each visible category, shop and shop item has its ctm recorded once
 * per refresh and queued for ExposureTracker. The queues are sent in batches, on pause, when the
 * tab is hidden, when the view model state changes away from 2, and at each refresh.
 */
package com.brimeto.android.ui.home;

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
import com.brimeto.android.component.ApiCallbacks.ApiCallback;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopCategoryInfo;
import com.brimeto.android.model.ShopDataWrapper;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.trace.ShopApi;
import com.brimeto.android.ui.category.ShopCategoryActivity;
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

/**
 * All fields are read and written from lifecycle callbacks, the scroll listener and API callbacks,
 * with paging guarded only by loading and pageGeneration.
 */
public class RecommendFragment extends BaseFragment {
    /**
     * Passed as the page identifier in every ExposureTracker.track call made here.
     */
    private static final String SHOP_RECOMMEND_URL = "exampleapp://shop_recommend";

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;

    /**
     * One footer item is reused for the whole list: its object carries hasMore, and loadPage
     * removes it and re-appends it after each page so it stays last.
     */
    private CommonItem footerItem;
    /**
     * Last value given to setUserVisibleHint; returnTop requests, exposure flushes and
     * canTrackExposure all depend on it.
     */
    private boolean userVisible;
    int currentPage;
    /**
     * Incremented by each loadFirstPage; loadPage captures it so that a response belonging to an
     * earlier first-page cycle is ignored.
     */
    int pageGeneration;
    /**
     * Set by loadPage and cleared in its onFinish, so the scroll listener never starts a second
     * page request while one is pending.
     */
    boolean loading;
    boolean hasMore;

    /**
     * The same list instance is handed to the adapter in initViews, so every change below is
     * followed by a notify call on the adapter.
     */
    ArrayList<CommonItem> items;
    /**
     * Category rows from the last successful getCategories call, placed ahead of the shops
     * whenever page 1 arrives.
     */
    private List<CommonItem> categoryItems = new ArrayList<>();
    FollowingShopAdapter adapter;
    GridLayoutManager layoutManager;
    FollowingViewModel viewModel;

    /**
     * Every ctm queued since the last refresh, checked before queueing so the same ctm is never
     * queued twice in that span.
     */
    public ArrayList<String> trackedCtms = new ArrayList<>();
    /**
     * Shop and shop-item ctms waiting to be sent; the list is copied and cleared on each send.
     */
    public ArrayList<String> pendingItemCtms = new ArrayList<>();
    /**
     * Category ctms waiting to be sent, flushed separately from the shop queue.
     */
    public ArrayList<String> pendingCategoryCtms = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // At this point hasMore is still false; loadPage overwrites the object before the footer
        // is shown. The footer must exist before refresh, because loadPage appends it.
        footerItem = new CommonItem(99, hasMore);

        // Views and the items list must exist before refresh, since its callbacks touch items,
        // adapter, mEmptyView and mRefreshLayout.
        initViews();
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained per activity, so the same FollowingViewModel is shared with
        // anything else that asks with this activity.
        viewModel = ViewModelProviders.of(activity).get(FollowingViewModel.class);
        // A return-to-top event only scrolls this list while the tab is the visible one.
        viewModel.returnTopEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (userVisible) {
                    returnTop();
                }
            }
        });
        // Whenever the state becomes anything other than 2, queued shop exposures are sent.
        // canTrackExposure allows batching only in state 2.
        viewModel.stateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != 2 && userVisible) {
                    trackItemExposure();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (userVisible) {
            trackItemExposure();
        }
    }

    public void returnTop() {
        // Scrolling an empty list is skipped.
        if (items != null && items.size() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible-to-hidden transition flushes; becoming visible just updates the flag.
        if (userVisible && !isVisibleToUser) {
            trackItemExposure();
        }
        userVisible = isVisibleToUser;
    }

    @Override
    protected void reload() {
        // The reset from BaseFragment runs first, then the same category-then-page-1 sequence as a
        // pull to refresh.
        prepareReload();
        refresh();
    }

    private void refresh() {
        // Pending exposures are sent before trackedCtms is cleared, so rows seen again after the
        // refresh are counted again.
        trackItemExposure();
        trackedCtms.clear();
        startTask(
                ShopApi.getCategories()
                        .a(new ApiCallback<List<ShopCategoryInfo>>() {
                            @Override
                            public void onSuccess(List<ShopCategoryInfo> result) {
                                // Three categories give five rows: a CommonItem(1000, 6), the
                                // three category items, and another CommonItem(1000, 6).
                                List<CommonItem> list = new ArrayList<>();
                                categoryItems.clear();
                                // With no categories, categoryItems ends up empty and page 1 still
                                // loads without a category block.
                                if (result.size() > 0) {
                                    list.add(0, new CommonItem(1000, 6));
                                    for (ShopCategoryInfo category : result) {
                                        list.add(new CommonItem(103, category));
                                    }
                                    list.add(new CommonItem(1000, 6));
                                }
                                categoryItems.addAll(list);
                                // Page 1 is requested only after categories succeed; on a category
                                // error no page load starts.
                                loadFirstPage();
                            }

                            @Override
                            public void onError(ApiError error) {
                                Toaster.show(error.message);
                                // Existing content stays on screen after a failed refresh; the
                                // retry view appears only when nothing is loaded.
                                if (items.size() == 0) {
                                    mEmptyView.showRetry();
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // On success, loadPage's own onFinish calls completeRefresh again
                                // later.
                                mRefreshLayout.completeRefresh();
                            }
                        })
        );
    }

    private void initViews() {
        mEmptyView.showWaiting();
        // Retry reruns the whole category-then-page sequence.
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        items = new ArrayList<>();
        adapter = new FollowingShopAdapter(activity, items);
        adapter.setOnCategoryClickListener(new FollowingShopAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(String category_id, String ctm, String title) {
                ShopCategoryActivity.start(title, category_id, ctm, activity);
            }
        });
        adapter.setOnShopClickListener(new FollowingShopAdapter.ShopClickListener() {
            @Override
            public void onUrlClick(ArrayList<String> urlList) {
                Navigator.open(activity, urlList);
            }

            @Override
            public void onShopClick(ItemInfo item) {
                Navigator.open(activity, item.native_url);
            }
        });
        // The grid has 15 spans: type 103 takes 3 (five per row), type 4 takes 5 (three per row),
        // and every other type fills a full row.
        layoutManager = new GridLayoutManager(activity, 15);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                switch (type) {
                    case 103:
                        return 3;
                    case 4:
                        return 5;
                    default:
                        return 15;
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ShopPageItemDecoration(
                DensityUtil.dpToPx(4.0F),
                DensityUtil.dpToPx(20.0F)
        ));
        // Each scroll event walks every visible position, queues new ctms, flushes queues when
        // allowed, and may start the next page.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager.findFirstVisibleItemPosition();
                int bottom = layoutManager.findLastVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION && bottom != RecyclerView.NO_POSITION) {
                    while (position <= bottom) {
                        // Position indexes adapter.getData(), so the visible range must match that
                        // list.
                        CommonItem item = adapter.getData().get(position);
                        int type = item.type;
                        switch (type) {
                            case 103: {
                                // Type 103 items carry a ShopCategoryInfo, as built in refresh.
                                ShopCategoryInfo category = (ShopCategoryInfo) item.object;
                                if (!trackedCtms.contains(category.ctm)) {
                                    trackedCtms.add(category.ctm);
                                    pendingCategoryCtms.add(category.ctm);
                                }
                            }
                            break;
                            case 2: {
                                // Type 2 items carry a ShopInfo; both the shop's ctm and the ctm
                                // of each of its items are queued.
                                ShopInfo shopInfo = (ShopInfo) item.object;
                                if (!trackedCtms.contains(shopInfo.ctm)) {
                                    trackedCtms.add(shopInfo.ctm);
                                    pendingItemCtms.add(shopInfo.ctm);
                                }
                                for (ItemInfo itemInfo : shopInfo.items) {
                                    if (!trackedCtms.contains(itemInfo.ctm)) {
                                        trackedCtms.add(itemInfo.ctm);
                                        pendingItemCtms.add(itemInfo.ctm);
                                    }
                                }
                            }
                            break;
                            default:
                        }
                        position++;
                    }
                    // Category ctms are sent as soon as any are pending, but shop ctms wait until
                    // at least 42 have accumulated; both need canTrackExposure.
                    if (pendingCategoryCtms.size() > 0 && canTrackExposure()) {
                        trackCategoryExposure();
                    }
                    if (pendingItemCtms.size() >= 42 && canTrackExposure()) {
                        trackItemExposure();
                    }
                }
                // The next page loads once the last visible position is within five of the end:
                // with 30 adapter items, bottom 25 triggers it because 25 >= 25.
                if (!loading && hasMore && bottom >= adapter.getItemCount() - 5) {
                    loadPage(currentPage + 1);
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

    private void loadPage(final int page) {
        // The generation is captured when the request is made and compared when it returns.
        loading = true;
        final int generation = pageGeneration;

        startTask(
                ShopApi.getShopRecommend(page)
                        .a(new ApiCallback<ShopDataWrapper>() {
                            @Override
                            public void onSuccess(ShopDataWrapper result) {
                                // The response list itself is modified below (categories and
                                // footer added) before being copied into items.
                                List<CommonItem> data = result.mData;
                                // A response requested before the latest first-page load, or more
                                // than one page ahead of currentPage, is dropped, e.g.
                                // currentPage 1 with a response for page 3.
                                if (generation != pageGeneration || page - currentPage > 1) {
                                    return;
                                }
                                currentPage = page;
                                // Page 1 replaces the whole list; any later page is appended.
                                boolean update = currentPage > 1;
                                hasMore = !result.isEnd;
                                // The footer object already in the list is updated in place, so
                                // the adapter sees the new hasMore state when it rebinds.
                                footerItem.object = hasMore;
                                if (update) {
                                    // The old footer goes before the new page is added, so one
                                    // footer stays at the end: ten shops plus the footer notify 11
                                    // inserted positions, starting at the size taken after
                                    // removal.
                                    adapter.removeItem(footerItem);
                                    int last = items.size();
                                    data.add(footerItem);
                                    items.addAll(data);

                                    adapter.notifyItemRangeInserted(last, data.size());
                                } else {
                                    // Page 1 rebuilds as categories, shops, footer: five category
                                    // rows and 20 shops give 26 items.
                                    items.clear();
                                    data.addAll(0, categoryItems);
                                    data.add(footerItem);
                                    items.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                                if (items.size() == 0) {
                                    mEmptyView.showEmpty();
                                } else {
                                    mEmptyView.hide();
                                    if (page == 1) {
                                        // A one-pixel scroll makes RecyclerView call onScrolled,
                                        // so the rows shown first are queued for exposure without
                                        // a user scroll.
                                        mRecyclerView.scrollBy(0, 1);
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiError error) {
                                Toaster.show(error.message);
                                // Only a failed first page with nothing shown offers retry; a
                                // failed later page just shows the toast and can be retried by
                                // scrolling.
                                if (page == 1 && items.size() == 0) {
                                    mEmptyView.showRetry();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Runs on success and on error, so paging can continue after a
                                // failure.
                                loading = false;
                                mRefreshLayout.completeRefresh();
                            }
                        })
        );
    }

    /**
     * Batched sending needs all three: the fragment resumed, the tab visible, and the view model
     * state equal to 2.
     */
    private boolean canTrackExposure() {
        if (viewModel == null) {
            return false;
        }
        return isResumed() && userVisible && viewModel.getState() == 2;
    }

    private void trackCategoryExposure() {
        if (pendingCategoryCtms.size() == 0) {
            return;
        }
        // The queue is copied before clearing, so the tracker gets its own list and new ctms go
        // into the emptied one.
        ArrayList<String> dataList = new ArrayList<>(pendingCategoryCtms);
        pendingCategoryCtms.clear();
        ExposureTracker.track(
                dataList,
                SHOP_RECOMMEND_URL,
                activity.mCustomerTrace,
                activity.mCtime
        );
    }

    /**
     * 统计shop页推荐Tab的shop曝光
     */
    private void trackItemExposure() {
        // With nothing queued nothing is sent, so the many callers (pause, hide, state change,
        // refresh, scroll) can call this without checking first.
        if (pendingItemCtms.size() == 0) {
            return;
        }
        ArrayList<String> dataList = new ArrayList<>(pendingItemCtms);
        pendingItemCtms.clear();
        ExposureTracker.track(
                dataList,
                SHOP_RECOMMEND_URL,
                activity.mCustomerTrace,
                activity.mCtime
        );
    }

    private void loadFirstPage() {
        // Resetting to 0 lets the page 1 response pass the check page - currentPage > 1.
        // Incrementing the generation drops any response still in flight: a page 4 request made
        // before a refresh returns with an old generation and is ignored.
        currentPage = 0;
        pageGeneration++;
        loadPage(currentPage + 1);
    }
}
