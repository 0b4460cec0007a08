/*
 * Shows followed shops in a three-column grid, loading them page by page through loadFollowing.
 * When a followed page has no shop entries, it falls back to pages of recommended shops through
 * loadShopData. Items from an empty or shopless first followed page are kept in extraItems and
 * placed above the recommendations, and one footer item holding a boolean sits at the end of the
 * list. While scrolling, ctm values of visible shops and their items are collected once each and
 * reported in batches, on pause, on a tab change and before a refresh. Pull-to-refresh, the retry
 * button and a follow/unfollow broadcast all restart from the first followed page.
 */
package unnamed;


import androidx.annotation.Nullable;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopDataWrapper;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.ShopPageItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopFollowingFragment extends BaseFragment {
    public static final String TAG = "FollowingFragment";

    public static final String ARG_TITLE_RES_ID = "title_res_id";
    public static final int PAGE_SIZE = 20;

    /**
     * Last followed page accepted; reset to 0 before page 1 is requested, and used to drop
     * responses that skip pages.
     */
    public int currentPage;
    /**
     * Type 99 item whose object is a boolean; it is removed before a page is appended and added
     * back at the end.
     */
    public CommonItem footerItem;
    /**
     * Set from the latest accepted followed page: true when it held any item of type 3.
     */
    public boolean hasShopItems;
    /**
     * Holds the items of a shopless first followed page, or a type 100 item when that page was
     * empty; they lead the recommended list.
     */
    public List<CommonItem> extraItems = new ArrayList<>();

    public HostViewModel viewModel;

    /**
     * Every ctm collected since the last reset, so each is queued only once.
     */
    public ArrayList<String> seenCtms = new ArrayList<>();
    /**
     * Collected ctms not yet reported.
     */
    public ArrayList<String> pendingCtms = new ArrayList<>();

    /**
     * Built once when the class loads, from the service's scheme, and passed with every ctm
     * report.
     */
    public static final String PAGE_URL = BoxStoreProvider.getService().getScheme() + "://shop_following";

    public RefreshLayout refreshLayout;
    public EmptyView emptyView;
    public RecyclerView recyclerView;


    public TextView titleView;
    public ArrayList<CommonItem> shopItems;
    public ShopHomeAdapter adapter;
    public GridLayoutManager layoutManager;

    public boolean isLoading;
    /**
     * Last recommended page loaded; 0 before the fallback starts.
     */
    public int nextPage;
    /**
     * Set from the inverse of the recommended response's isEnd flag.
     */
    public boolean hasMore;

    /**
     * These static helpers let the anonymous listeners and callbacks reach fields and private
     * methods through the fragment they are handed.
     */
    public static boolean isHasShopItems(ShopFollowingFragment fragment) {
        return fragment.hasShopItems;
    }

    public static List getExtraItems(ShopFollowingFragment fragment) {
        return fragment.extraItems;
    }

    public static CommonItem getFooterItem(ShopFollowingFragment fragment) {
        return fragment.footerItem;
    }

    public static void setHasShopItems(ShopFollowingFragment fragment, boolean value) {
        fragment.hasShopItems = value;
    }

    public static void flushPendingCtms(ShopFollowingFragment fragment) {
        fragment.trackPendingCtms();
    }

    public static void requestFollowingPage(ShopFollowingFragment fragment, int pageIdx) {
        fragment.loadFollowing(pageIdx);
    }

    public static void requestShopPage(ShopFollowingFragment fragment, int pageIdx, boolean flag) {
        fragment.loadShopData(pageIdx, flag);
    }

    public static boolean isShopTabReady(ShopFollowingFragment fragment) {
        return fragment.isTabSelected();
    }

    public static void refreshData(ShopFollowingFragment fragment) {
        fragment.resetAndLoad();
    }

    public static void reloadShopData(ShopFollowingFragment fragment, boolean isFirst) {
        fragment.reloadWithFlag(isFirst);
    }

    public static FordealBaseActivity getActivityOfFragment(ShopFollowingFragment fragment) {
        return fragment.mActivity;
    }

    public static FordealBaseActivity getActivityForToast(ShopFollowingFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * The title resource travels in the arguments and is applied in onViewCreated; 0 leaves the
     * layout's own text.
     */
    @NonNull
    public static ShopFollowingFragment newInstance(int titleRes) {

        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES_ID, titleRes);
        ShopFollowingFragment fragment = new ShopFollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_following;
    }

    @NotNull
    @Override
    public String getPageName() {
        return "shopFollow";
    }

    @Override
    public String getPageUrl() {
        return PAGE_URL;
    }

    /**
     * The queue is copied and cleared before reporting, so ctms collected later start a new batch
     * and none is sent twice from this queue.
     */
    private void trackPendingCtms() {
        if (pendingCtms.size() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>(pendingCtms);
        pendingCtms.clear();
        CtmTracker.reportCtms(list, PAGE_URL, mActivity.mCustomerTrace, mActivity.mCtime);
    }

    /**
     * Does nothing on an empty list.
     */
    public void scrollListToTop() {
        if (shopItems != null && shopItems.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void initView() {
        // Shows the waiting state until the first response; the retry button restarts from page 1.
        emptyView.showWaiting();
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(ShopFollowingFragment.this);
            }
        });
        shopItems = new ArrayList<>();
        adapter = new ShopHomeAdapter(mActivity, shopItems);
        layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Type 4 items take one of the three spans, so three fit in a row, and every other
                // type fills the whole row.
                return adapter.getItemViewType(position) != 4 ? 3 : 1;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The spacing values are converted from dp to pixels.
        recyclerView.addItemDecoration(new ShopPageItemDecoration(DensityUtils2.dpToPx(4.0F),
                DensityUtils2.dpToPx(20.0F)));
        adapter.setClickListener(new ShopHomeAdapter.ShopClickListener() {
            @Override
            public void onShopClick(String href) {
                RouteRegistry.resolvePath(href)
                        .navigate(getActivityOfFragment(ShopFollowingFragment.this));
            }

            @Override
            public void onBannerClick(ItemInfo bannerItem) {
                // Every url of the banner is opened in order, as the cart's banners do.
                if (bannerItem.native_url != null) {
                    for (String url : bannerItem.native_url) {
                        Router.open(getActivityForToast(ShopFollowingFragment.this), url);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                // Both positions are NO_POSITION when nothing is laid out, and then no ctm is
                // collected.
                if (firstPos != RecyclerView.NO_POSITION && lastPos != RecyclerView.NO_POSITION) {
                    // collect ctms of visible shops and their items once each
                    for (int i = firstPos; i <= lastPos; i++) {
                        CommonItem item = adapter.getData().get(i);
                        // Types 2 and 3 carry a ShopInfo in object; the shop's ctm and each of its
                        // items' ctms are queued unless seen before.
                        if (item.type == 2 || item.type == 3) {
                            ShopInfo shopInfo = (ShopInfo) item.object;
                            if (!seenCtms.contains(shopInfo.ctm)) {
                                seenCtms.add(shopInfo.ctm);
                                pendingCtms.add(shopInfo.ctm);
                            }
                            for (ItemInfo itemInfo : shopInfo.items) {
                                if (!seenCtms.contains(itemInfo.ctm)) {
                                    seenCtms.add(itemInfo.ctm);
                                    pendingCtms.add(itemInfo.ctm);
                                }
                            }
                        }
                    }
                    // report in batches
                    if (pendingCtms.size() >= 14 * 3 && isShopTabReady(ShopFollowingFragment.this)) {
                        flushPendingCtms(ShopFollowingFragment.this);
                    }
                }

                // Prefetch rule, applied when the last visible position is within five of the end
                // (for example position 25 of 30 items). The next followed page is requested if
                // followed shops are shown and the list moved vertically; otherwise the next
                // recommended page is requested if hasMore.
                if (dy != 0 && !isLoading && isHasShopItems(ShopFollowingFragment.this)
                        && lastPos >= adapter.getItemCount() - 5) {
                    requestFollowingPage(ShopFollowingFragment.this, currentPage + 1);
                } else if (!isLoading && hasMore
                        && lastPos >= adapter.getItemCount() - 5) {
                    requestShopPage(ShopFollowingFragment.this, nextPage + 1, false);
                }

            }

        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(ShopFollowingFragment.this);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so broadcasts reach the fragment only
        // while it is attached.
        LocalBroadcaster.getInstance().register(followReceiver, "FOLLOW_UNFOLLOW_SHOP");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcaster.getInstance().unregister(followReceiver);
    }

    /**
     * The follow receiver.
     */
    public BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "FOLLOW_UNFOLLOW_SHOP":
                    // A follow or unfollow elsewhere reloads the list from page 1.
                    refreshData(ShopFollowingFragment.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Queued ctms are reported when the fragment leaves the foreground.
        trackPendingCtms();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the tab state is shared with the host.
        viewModel = new androidx.lifecycle.ViewModelProvider(mActivity).get(HostViewModel.class);

        viewModel.tabTwoDoubleTap.observe(this, new androidx.lifecycle.Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // A second tap on the tab scrolls to the top only while this fragment is resumed.
                if (isResumed()) {
                    ShopFollowingFragment.this.scrollListToTop();
                }

            }
        });
        viewModel.currentTabData.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Leaving tab 2 while resumed reports what is queued.
                if (integer != 2 && isResumed()) {
                    flushPendingCtms(ShopFollowingFragment.this);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.content_view);
        titleView = view.findViewById(R.id.tv_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int titleRes = bundle.getInt(ARG_TITLE_RES_ID, 0);
            if (titleRes != 0) {
                titleView.setText(titleRes);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs the views found in onViewCreated, and the footer is created with hasMore,
        // which is false at this point, before the first load.
        initView();
        footerItem = new CommonItem(99, hasMore);
        resetAndLoad();
    }

    private void resetAndLoad() {
        // Queued ctms are reported before seenCtms is cleared, so nothing queued is lost and shops
        // shown again after the refresh are reported again.
        trackPendingCtms();
        seenCtms.clear();
        currentPage = 0;
        loadFollowing(1);
    }

    private void loadFollowing(final int pageIdx) {
        isLoading = true;
        // isLoading is set here and cleared in the task's onStart callback, which also stops the
        // refresh indicator.
        startTask(HomeTaskLoader.getFollowShopItems(pageIdx)
                .setCallback(new HandlerTask.Callback<List<CommonItem>>() {
                    @Override
                    public void onStart() {
                        isLoading = false;
                        refreshLayout.completeRefresh();
                    }

                    @Override
                    public void onSuccess(List<CommonItem> shopItemList) {
                        // Drops a page that skips ahead: with currentPage 1, a response for page 3
                        // gives 3 - 1 = 2 and is ignored, while page 2 passes.
                        boolean isLoadMore = pageIdx > 1;
                        // ignore pages that arrive out of order
                        if (isLoadMore && pageIdx - currentPage > 1) {
                            return;
                        }
                        // Only type 3 items count as followed shops; other types in the page do
                        // not make hasShopItems true.
                        int shopCount = 0;
                        for (CommonItem shopitem : shopItemList) {
                            if (shopitem.type == 3) {
                                shopCount++;
                            }
                        }
                        currentPage = pageIdx;
                        setHasShopItems(ShopFollowingFragment.this, shopCount > 0);
                        getFooterItem(ShopFollowingFragment.this).object = true;

                        boolean shouldReload = false;
                        if (isLoadMore) {
                            // The footer is taken out and re-added after the new items, so it
                            // stays last; the inserted range starts at the list size before the
                            // append.
                            adapter.removeItem(getFooterItem(ShopFollowingFragment.this));
                            int firstAddIdx = shopItems.size();
                            shopItemList.add(getFooterItem(ShopFollowingFragment.this));
                            shopItems.addAll(shopItemList);
                            if (shopItemList.size() > 0) {
                                adapter.notifyItemRangeInserted(firstAddIdx, shopItemList.size());
                            }

                        } else {
                            getExtraItems(ShopFollowingFragment.this).clear();
                            // An empty first page adds a type 100 item to extraItems and asks the
                            // fallback to clear the adapter list first.
                            if (shopItemList.size() == 0) {
                                shouldReload = true;
                                getExtraItems(ShopFollowingFragment.this).add(new CommonItem(100,
                                        Integer.valueOf(0)));
                            } else {
                                if (isHasShopItems(ShopFollowingFragment.this)) {
                                    // With shops, the first page replaces the whole list, followed
                                    // by the footer.
                                    shopItems.clear();
                                    shopItemList.add(getFooterItem(ShopFollowingFragment.this));
                                    shopItems.addAll(shopItemList);
                                    adapter.notifyDataSetChanged();
                                    emptyView.hide();
                                } else {
                                    // A first page with items but no shops goes into extraItems,
                                    // to sit above the recommendations.
                                    shouldReload = true;
                                    getExtraItems(ShopFollowingFragment.this).addAll(shopItemList);
                                }

                            }
                        }
                        // without followed shops, fall back to the shop list
                        if (!isHasShopItems(ShopFollowingFragment.this)) {
                            // shouldReload is false for a load-more page, so recommended page 1 is
                            // then added without clearing.
                            reloadShopData(ShopFollowingFragment.this, shouldReload);
                        }
                        // After page 1 with shops, page 2 is requested at once, without waiting
                        // for a scroll.
                        if (pageIdx == 1 && isHasShopItems(ShopFollowingFragment.this)) {
                            requestFollowingPage(ShopFollowingFragment.this, currentPage + 1);
                        }
                    }

                    @Override
                    public void onResult(ApiResponse2 result) {
                        // A failure shows the server message; the retry view appears only when
                        // page 1 failed and nothing is listed.
                        Toaster.show(result.message);
                        if (pageIdx == 1 && shopItems.size() == 0) {
                            emptyView.showRetry();
                        }
                    }
                }));

    }

    public final void reloadWithFlag(boolean shouldLoad) {
        // Resets the recommended page count and loads page 1; shouldLoad decides whether the
        // adapter list is cleared first.
        nextPage = 0;
        loadShopData(1, shouldLoad);
    }

    public final void loadShopData(final int pageIdx, final boolean shouldReload) {
        isLoading = true;
        startTask(HomeTaskLoader.getShopRecommend3(pageIdx)
                .setCallback(new HandlerTask.Callback<ShopDataWrapper>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoading = false;
                        refreshLayout.completeRefresh();
                    }

                    @Override
                    public void onSuccess(ShopDataWrapper data) {
                        List<CommonItem> shopItem = data.mData;

                        hasMore = !data.isEnd;
                        // The footer reflects whether more recommended pages exist.
                        getFooterItem(ShopFollowingFragment.this).object = hasMore;
                        nextPage = pageIdx;
                        boolean isLoadMore = pageIdx > 1;
                        if (data.mData.size() > 0) {
                            // First page order is extraItems, a type 101 item, the page's items,
                            // then the footer. Example: extraItems [type 100] and items A, B give
                            // [100, 101, A, B, footer].
                            if (!isLoadMore) {
                                if (shouldReload) {
                                    // Cleared only when shouldReload is set; otherwise earlier
                                    // items are kept and only the old footer is removed.
                                    adapter.getData().clear();
                                }
                                adapter.removeItem(getFooterItem(ShopFollowingFragment.this));
                                shopItem.add(0,
                                        new CommonItem(101, Integer.valueOf(0)));
                                shopItem.addAll(0, getExtraItems(ShopFollowingFragment.this));
                                shopItem.add(getFooterItem(ShopFollowingFragment.this));
                                adapter.getData().addAll(shopItem);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.removeItem(getFooterItem(ShopFollowingFragment.this));
                                // Load more appends the page, plus the footer, after the current
                                // data.
                                int firstAddIdx = adapter.getData().size();
                                shopItem.add(getFooterItem(ShopFollowingFragment.this));
                                adapter.getData().addAll(shopItem);
                                adapter.notifyItemRangeInserted(firstAddIdx, shopItem.size());
                            }

                        } else {
                            // An empty page 1 on an empty list shows extraItems alone; otherwise
                            // only the last item is redrawn.
                            if (pageIdx == 1 && adapter.getData().size() == 0) {
                                emptyView.hide();
                                adapter.getData().addAll(getExtraItems(ShopFollowingFragment.this));
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            }
                        }
                        if (!isLoadMore) {
                            emptyView.hide();
                        }

                    }

                    @Override
                    public void onResult(ApiResponse2 result) {
                        Toaster.show(result.message);
                        // When page 1 fails on an empty list, extraItems are still shown.
                        if (pageIdx == 1 && adapter.getData().size() == 0) {
                            emptyView.hide();
                            adapter.getData().addAll(getExtraItems(ShopFollowingFragment.this));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));

    }

    public final boolean isTabSelected() {
        // False without a view model; otherwise true only while resumed with tab 2 current.
        return viewModel == null ? false : isResumed()
                && (viewModel.getCurrentTab() == 2);
    }

}
