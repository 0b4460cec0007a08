/*
 * Shows one home tab's paged grid of items. The list state lives in a CommonListModel that the
 * activity-scoped FollowingViewModel keeps per category id, so a recreated fragment reuses the
 * loaded data and request. Pages are requested through ExposureTracker.loadItemList into the
 * model's PagedRequest. The observer registered in onCreate appends each page plus a footer item,
 * and a scroll listener asks for the next page once the last page's first position becomes
 * visible. Exposure ctm values gathered in model.ctmList are reported on pause, on losing
 * visibility, before a reload, and when the shared view model switches away from tab 0.
 */
package com.brimeto.android.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.adapter.HomeTabAdapter;
import com.brimeto.android.adapter.common.ExposureBinder;
import com.brimeto.android.component.Logger;
import com.brimeto.android.component.PagedRequest;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.ResultCallback;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.CommonListModel;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ItemPageData;
import com.brimeto.android.model.ResourceInfo;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.util.Navigator;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.HomeTabDecoration;
import com.brimeto.android.viewmodel.home.FollowingViewModel;

import java.util.ArrayList;

public class HomeTabFragment extends BaseFragment {

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.cl_return_top)
    ConstraintLayout mReturnTopCl;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;

    /**
     * Replaced by the "QUERY" argument when arguments are present.
     */
    String query = "";

    CommonListModel model;
    HomeTabAdapter adapter;
    GridLayoutManager layoutManager;
    String categoryId;
    private String parentId;
    String logJson;
    /**
     * Mirrors the last value passed to setUserVisibleHint, which decides whether this tab flushes
     * exposure and reacts to return-top events.
     */
    private boolean userVisible;

    FollowingViewModel viewModel;

    /**
     * Sets loadingMore before requesting, so neither the scroll listener nor setupContent starts a
     * second request; the observer's onFinish clears it. A copy of idList is passed.
     */
    private void loadNextPage() {
        model.loadingMore = true;
        ExposureTracker.loadItemList(model.getItemList, new ArrayList<>(model.idList), model.oneMore, categoryId, parentId, model.page, query, logJson, "score_20");
    }

    private void setupContent() {
        // Only an empty model shows the waiting state and starts a reload, and only if no request
        // is already running. A model restored with data is shown as is.
        if (model.data.size() == 0) {
            mEmptyView.showWaiting();
            if (!model.loadingMore) {
                reload();
            }
        }
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        // A 4-span grid: view type 0 takes 2 spans (two per row), type 2 takes 1 (four per row),
        // and any other type, such as the footer's type 1, fills the row.
        layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 0:
                        return 2;
                    case 2:
                        return 1;
                }
                return 4;
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HomeTabDecoration(RtlUtil.isRtl(activity)));
        // The adapter is given model.data itself, so the observer's edits to that list, followed
        // by its notify calls, update the grid.
        adapter = new HomeTabAdapter(activity, model.data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnTabItemClickListener(new HomeTabAdapter.OnTabItemClickListener() {
            @Override
            public void onUrlsClick(ArrayList<String> urls) {
                Bundle extras = new Bundle();
                extras.putString("LOG_JSON", logJson);
                Navigator.openUrlList(activity, urls, extras);
            }

            @Override
            public void onCategoryClick(CategoryInfo categoryInfo) {
                if (null == categoryInfo) {
                    return;
                }
                // Appends sf to the category URL, using "6" when the category has none. If parsing
                // or opening throws, or there is no URL, it opens the category page by cat_id.
                if (!TextUtils.isEmpty(categoryInfo.client_url)) {
                    try {
                        Uri uri = Uri.parse(categoryInfo.client_url);
                        Uri uriApp = uri.buildUpon()
                                .appendQueryParameter("sf", TextUtils.isEmpty(categoryInfo.sf) ? "6" : categoryInfo.sf)
                                .build();
                        Navigator.openUrl(activity, uriApp.toString());
                    } catch (Exception ex) {
                        Navigator.openCategory(activity, categoryInfo.cat_id);
                    }
                } else {
                    Navigator.openCategory(activity, categoryInfo.cat_id);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemposition = layoutManager.findLastVisibleItemPosition();
                // The return-top button is visible only once position 20 or later is the last
                // visible item.
                mReturnTopCl.setVisibility(lastVisibleItemposition < 20 ? View.GONE : View.VISIBLE);
                // Scroll callbacks with no vertical movement never trigger paging.
                if (dy == 0) {
                    return;
                }

                // lastPageStartPosition is where the last page began. For example, with 20 items
                // plus the footer, the next page of 20 starts at 20, so the following request
                // fires once position 20 is visible. reload sets it to Integer.MAX_VALUE to block
                // paging until page 1 arrives.
                if (!model.loadingMore
                        && model.hasMore
                        && lastVisibleItemposition >= model.lastPageStartPosition
                ) {
                    loadNextPage();
                }
            }
        });
        // Maps a position to its ctm value: ItemInfo for type 0, ResourceInfo for type 5, null for
        // any other type. The page URL and customer trace are supplied on demand from the
        // activity.
        ExposureBinder.bind(mRecyclerView, position -> {
            CommonItem item = model.data.get(position);
            if (item.type == 0) {
                return ((ItemInfo) item.object).ctm;
            } else if (item.type == 5) {
                return ((ResourceInfo) item.object).ctm;
            }
            return null;
        }, () -> {
            return activity.getPageUrl();
        }, () -> {
            return activity.mCustomerTrace;
        }, this);

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        Logger.log("dev", "hometab onActivityCreated");
    }

    /**
     * True only when a view model exists, the fragment is resumed and visible, and the shared
     * current tab is 0.
     */
    private boolean canExpose() {
        if (viewModel == null) {
            return false;
        }
        return isResumed() && userVisible && viewModel.getCurrentTab() == 0;
    }

    /**
     * Pending exposures are flushed before the request is reset. model.data is not cleared here;
     * the observer replaces it when page 1 arrives, so the old list stays on screen during a
     * refresh.
     */
    private void reload() {
        flushExposure();

        model.exposuredIdList.clear();
        model.getItemList.reset();
        model.page = 1;
        model.hasMore = false;
        model.lastPageStartPosition = Integer.MAX_VALUE;
        loadNextPage();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupContent();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(activity).get(FollowingViewModel.class);
        viewModel.returnTopEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Only the tab the user sees scrolls back to the top.
                if (userVisible) {
                    returnTop();
                }
            }
        });
        viewModel.tabChangeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any tab change away from 0 flushes the exposures of the visible tab.
                if (integer != 0) {
                    if (userVisible) {
                        flushExposure();
                    }
                }
            }
        });

        // Keys match those written by newInstance; a missing or empty LOG_JSON becomes "".
        Bundle b = getArguments();
        if (null != b) {
            categoryId = b.getString("ID");
            parentId = b.getString("PID");
            query = b.getString("QUERY");
            logJson = b.getString("LOG_JSON");
            if (TextUtils.isEmpty(logJson)) {
                logJson = "";
            }
        }

        // The model is shared per category id through the view model, so it outlives this
        // fragment.
        model = viewModel.getListModel(categoryId);
        // Type 1 falls through to a full-row span in the span lookup.
        model.footerItem.type = 1;

        // Only the first fragment for a category creates the request and loads page 1; a recreated
        // one just observes the existing request.
        if (model.getItemList == null) {
            model.getItemList = new PagedRequest<>();
            reload();
        }
        model.getItemList.observe(this, new ResultCallback<ItemPageData>() {
            @Override
            public void onSuccess(final ItemPageData data) {
                mEmptyView.hide();
                // A first-page response to a first-page request replaces everything. Any other
                // response only removes the trailing footer before appending.
                if (model.page == 1 && data.page == 1) {
                    model.idList.clear();
                    model.oneMore = null;
                    model.data.clear();
                } else {
                    model.data.remove(model.footerItem);
                }
                adapter.notifyDataSetChanged();
                model.idList.addAll(data.idList);
                model.oneMore = data.oneMore;

                // Stores hasMore and branches on it in one step; the page number advances only
                // when more data exists.
                if (model.hasMore = data.hasMore) {
                    model.page++;
                    model.footerItem.setObject(true);
                } else {
                    model.footerItem.setObject(false);
                }
                model.lastPageStartPosition = model.data.size();
                model.data.addAll(data.list);
                model.data.add(model.footerItem);
                // The extra 1 counts the footer appended after the page's items.
                adapter.notifyItemRangeInserted(model.lastPageStartPosition, data.list.size() + 1);

                if (data.page == 1) {
                    // Nudges the list by one pixel after page 1 so scroll listeners are called
                    // with a nonzero dy before the user scrolls.
                    mRecyclerView.scrollBy(0, 1);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                Toaster.show(apiError.message);
                if (mEmptyView.isShow()) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, releasing the loading flag set in
                // loadNextPage and ending the pull-to-refresh animation.
                model.loadingMore = false;
                mRefreshLayout.completeRefresh();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only a visible tab flushes on pause, so hidden tabs keep their pending exposures.
        if (userVisible) {
            flushExposure();
        }
    }

    @OnClick(R.id.cl_return_top)
    public void returnTop() {
        if (adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Flushes on the change from visible to hidden, before the flag is updated.
        if (userVisible && !isVisibleToUser) {
            flushExposure();
        }
        userVisible = isVisibleToUser;
    }

    public static HomeTabFragment newInstance(String id, String pid, String query, String logJson) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("PID", pid);
        bundle.putString("QUERY", query);
        bundle.putString("LOG_JSON", logJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The pending list is copied, then cleared before reporting, so values gathered later start in
     * a fresh batch; an empty list reports nothing.
     */
    private void flushExposure() {
        if (model.ctmList.size() == 0) {
            return;
        }
        ArrayList<String> ctmList = new ArrayList<>(model.ctmList);
        model.ctmList.clear();
        ExposureTracker.reportExposure(ctmList, activity.getPageUrl(), activity.mCustomerTrace, activity.mCtime);
    }

}
