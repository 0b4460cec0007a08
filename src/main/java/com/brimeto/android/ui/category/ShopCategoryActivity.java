/*
 * Shows a category's shops as a paged grid and reports which shops and items the user has seen.
 * onCreate reads the intent extras, then initView builds the grid and adapter, then bindListeners
 * attaches listeners, and reload fetches page 1. loadPage either replaces or appends rows, and in
 * both cases loadingItem ends up as the last row. Scrolling near the end asks for the next page.
 * It also queues ctm values of newly visible shops; reportedCtms stops duplicates until the next
 * reload, and the queue is sent at 42 entries, on reload and on pause.
 */
package com.brimeto.android.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopDataWrapper;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.ShopPageItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse2;
import unnamed.BoxStoreProvider;
import unnamed.CtmTracker;
import unnamed.DensityUtils2;
import unnamed.HandlerTask;
import unnamed.HomeTaskLoader;
import unnamed.Nullable2;
import unnamed.Router;
import unnamed.RouteRegistry;
import unnamed.ShopHomeAdapter;

public class ShopCategoryActivity extends BaseActivity {

    /**
     * Keys written by start and read back in onCreate and initView.
     */
    public static final String EXTRA_TITLE = "KEY_TITLE";
    public static final String EXTRA_CATEGORY_ID = "CATEGORY_ID";

    public static final String EXTRA_PID = "PID";

    public RecyclerView recyclerView;
    public TextView titleView;
    public RefreshLayout refreshLayout;
    public EmptyView emptyView;
    public ShopHomeAdapter adapter;

    public GridLayoutManager layoutManager;
    public String categoryId, pid;

    /**
     * Set while a page request is outstanding so the scroll listener does not issue another; page
     * is the last page applied, reset to 0 by reload.
     */
    public boolean loading;
    public int page;
    public boolean hasMore;
    /**
     * reportedCtms holds every ctm queued since the last reload and is used only for
     * de-duplication; pendingCtms holds those not yet sent.
     */
    public ArrayList<String> reportedCtms = new ArrayList<>();
    public ArrayList<String> pendingCtms = new ArrayList<>();
    /**
     * Footer row of type 99 whose object carries the current hasMore value.
     */
    public CommonItem loadingItem;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);

        recyclerView = findViewById(com.brimeto.android.R.id.content_view);

        titleView  = findViewById(com.brimeto.android.R.id.tv_title);
        refreshLayout  = findViewById(com.brimeto.android.R.id.refresh_layout);
        emptyView = findViewById(com.brimeto.android.R.id.empty_view);
        findViewById(com.brimeto.android.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 ShopCategoryActivity.this.onBackClicked();
            }
        });
        // hasMore is still false here; each successful load overwrites the footer's object with
        // the new value.
        loadingItem = new CommonItem(99, hasMore);
        categoryId = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
        pid = getIntent().getStringExtra(EXTRA_PID);

        // initView creates the adapter, and bindListeners sets its click listener, so this order
        // is required.
        initView();

        bindListeners();

        reload();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    // Sends the ctm values collected since the last report
    private void reportExposures() {
        if (pendingCtms.size() == 0) return;
        // The copy is what gets reported, so clearing pendingCtms right after leaves the reported
        // list intact.
        ArrayList<String> temp = new ArrayList<>(pendingCtms);
        pendingCtms.clear();
        CtmTracker.reportCtms(temp, activity.getPageUrl(), activity.mCustomerTrace , activity.mCtime);
    }

    private void bindListeners() {
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        adapter.setClickListener(new ShopHomeAdapter.ShopClickListener() {
            @Override
            public void onShopClick(String shopId) {
                RouteRegistry.resolvePath(shopId).navigate(ShopCategoryActivity.this);
            }

            @Override
            public void onBannerClick(ItemInfo item) {
                Router.open(activity, item.client_url);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Both positions are NO_POSITION when nothing is laid out, e.g. before the first
                // page arrives.
                if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                    // Collect ctm values of visible shops and their items not seen before
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        CommonItem commonItem = adapter.getData().get(i);
                        // Only type 2 rows are cast to ShopInfo; the shop's own ctm and each of
                        // its items' ctm are queued once per reload.
                        if (commonItem.type == 2) {
                            ShopInfo shopInfo = ( ShopInfo)commonItem.object;
                            if (!reportedCtms.contains(shopInfo.ctm)) {
                                reportedCtms.add(shopInfo.ctm);
                                pendingCtms.add(shopInfo.ctm);
                            }

                            for (ItemInfo itemInfo : shopInfo.items) {
                                if (!reportedCtms.contains(itemInfo.ctm)) {
                                    reportedCtms.add(itemInfo.ctm);
                                    pendingCtms.add(itemInfo.ctm);
                                }
                            }
                        }
                    }
                    // Sends a batch once 3 * 14 = 42 values are pending, instead of waiting for
                    // pause or reload.
                    if (pendingCtms.size() >= 3 * 14) {
                        reportExposures();
                    }
                }

                // For example, with 30 rows and row 25 the last visible, 25 >= 30 - 5 requests
                // page + 1; the loading flag blocks repeats until the request's onStart clears it.
                if (!loading && hasMore && lastVisibleItem >= adapter.getItemCount() - 5) {
                    loadPage(page + 1);
                }
            }
        });
    }

    public static  void start(String title , String category , String pid , Context context ) {
        Intent intent = new Intent(context , ShopCategoryActivity.class);
        intent.putExtra(EXTRA_TITLE , title);
        intent.putExtra(EXTRA_CATEGORY_ID , category);
        intent.putExtra(EXTRA_PID , pid);
        context.startActivity(intent);
    }

    private void initView() {
        Intent intent = getIntent();
        final String title = intent.getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        // Three columns; the span lookup below decides how many each row takes.
        layoutManager = new GridLayoutManager(this , 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Spacing values are given in dp and converted to pixels for the decoration.
        recyclerView.addItemDecoration(new ShopPageItemDecoration(DensityUtils2.dp2px(4.0F), DensityUtils2.dp2px(20.0F)));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // Type 4 rows take one column, so three fit side by side; every other type spans
                // the full width.
                int itemType = adapter.getItemViewType(position);
                if (itemType == 4) {
                    return 1;
                }
                return 3;
            }
        });
        adapter = new ShopHomeAdapter(this, new ArrayList<CommonItem>());
        recyclerView.setAdapter(adapter);
        // The waiting state stays until a result either fills the list or shows retry or empty.
        emptyView.showWaiting();
    }

    public final void loadPage(final int pageNum) {
        loading = true;

        HandlerTask taskLoader = HomeTaskLoader.getShopByCategory(pageNum , pid);
        startTask(taskLoader.setCallback(new HandlerTask.Callback<ShopDataWrapper>() {
            @Override public void onStart() {
                loading = false;
                refreshLayout.completeRefresh();
            }

            @Override public void onResult( ApiResponse2 response) {
                // An error shows the server message, and an error on page 1 with an empty list
                // offers retry, which calls reload.
                Toaster.show(response.message);

                if (pageNum == 1 && adapter.getData().size() == 0) {
                    emptyView.showRetry();
                }
            }

            @Override
            public void onSuccess(  ShopDataWrapper data) {
                // Ignore a result that skips past the next expected page
                if (pageNum - page > 1) {
                    return;
                }

                List<CommonItem> listData = data.mData;
                hasMore = !data.isEnd;
                page = pageNum;
                // Pages after the first are appended; page 1 replaces the whole list.
                boolean addMode = page > 1;

                loadingItem.object = hasMore;
                if (addMode) {
                    // Removing the footer first keeps it last. With 20 rows plus footer and 10 new
                    // rows, insertStart is 20 and the range inserted is 11, the new rows plus the
                    // footer.
                    adapter.removeItem(loadingItem);
                    int insertStart = adapter.getItemCount();
                    adapter.getData().addAll(listData);
                    adapter.getData().add(loadingItem);
                    adapter.notifyItemRangeInserted(insertStart, listData.size() + 1);
                } else {
                    adapter.getData().clear();
                    adapter.getData().addAll(listData);
                    adapter.getData().add(loadingItem);
                    adapter.notifyDataSetChanged();
                }

                // Uses countShopItems rather than the list size, since the list always holds at
                // least the footer after a success.
                if (adapter.countShopItems() == 0) {
                    emptyView.showEmpty();
                } else {
                    emptyView.hide();
                    if (pageNum == 1) {
                        // A one-pixel scroll fires onScrolled, so rows already visible on the
                        // first page get queued for exposure without the user scrolling.
                        recyclerView.scrollBy(0, 1);
                    }
                }
            }
        }));
    }

    public final void reload() {
        // Pending values are sent before the de-duplication set is cleared, so nothing seen before
        // the reload is lost; page 0 lets the page 1 result pass the skip check.
        reportExposures();
        reportedCtms.clear();
        page = 0;
        loadPage(1);
    }

    @Override
    public String getApar() {
        // The category id from the intent serves as this page's apar value.
        return categoryId;
    }


    @Override
    public String getPageStaticUrl() {
        // The static page URL is the service scheme followed by a fixed category path.
        return BoxStoreProvider.getService().getScheme() + "://shop/category/";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends whatever was collected since the last batch when the screen leaves the foreground.
        reportExposures();
    }
}
