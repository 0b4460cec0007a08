/*
 * Lists goods similar to one item in a two-column paged grid, with pull-to-refresh, paging on
 * scroll, a retry row and a return-to-top button. The item comes from the ID or ITEM intent extra.
 * items is the list the adapter draws: goods rows of type 2 plus reused marker rows for
 * placeholder, loading, error and footer. loadNextPage requests the page in page along with the
 * IDs loaded so far, and rewrites items in its callback. refresh resets paging and exposure state
 * before loading. The scroll listener gathers ctm values of visible goods into pendingReportCtms
 * and starts the next page once the last visible position reaches loadTriggerPosition. Pending
 * ctms are sent at 20, on refresh and on pause.
 */
package com.brimeto.android.ui.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.SimilarGoodsAdapter;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ItemPageData;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.trace.ItemPageRequest;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.decorations.SimilarGoodsDecoration;

import java.util.ArrayList;

public class SimilarGoodsActivity extends BaseActivity {

    @BindView(R.id.cl_return_top)
    ConstraintLayout mReturnTopCl;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.content_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * After onCreate, at least one of itemId and item is non-empty; otherwise the activity
     * finishes.
     */
    String itemId;
    private String item;

    SimilarGoodsAdapter adapter;

    GridLayoutManager layoutManager;

    /**
     * The next page to request. It is reset to 1 on refresh and when the server reports no more
     * pages.
     */
    int page = 1;
    /**
     * Set before each request and cleared only in onFinish, so scrolling cannot start overlapping
     * page loads.
     */
    boolean loading = false;
    boolean hasMore = false;
    // 最后可见位置达到此处时加载下一页
    int loadTriggerPosition = Integer.MAX_VALUE;

    /**
     * Marker rows reused for the activity's lifetime; loadNextPage removes and re-adds these same
     * instances rather than creating new ones.
     */
    CommonItem placeholderItem = new CommonItem(6, null);
    CommonItem loadingItem = new CommonItem(7, null);
    CommonItem errorItem = new CommonItem(8, null);
    CommonItem footerItem = new CommonItem(3, null);

    /**
     * The same list object is handed to the adapter, so changes here need a matching notify call.
     */
    ArrayList<CommonItem> items;

    /**
     * ==================== 曝光数据上报起始 ====================
     */
    public ArrayList<String> reportedCtms = new ArrayList<>();
    // 记录正在显示但是没有上报的ctm
    public ArrayList<String> pendingReportCtms = new ArrayList<>();
    // 已加载的商品ID，请求下一页时带上
    public ArrayList<String> pageIds = new ArrayList<>();
    /**
     * ==================== 曝光数据上报终止 ====================
     */

    private void reportPendingExposure() {
        // Copies the list before clearing it so the list handed to the tracker is not emptied. An
        // empty list sends nothing.
        if (pendingReportCtms.size() == 0)
            return;
        ArrayList<String> ctms = new ArrayList<>(pendingReportCtms);
        pendingReportCtms.clear();
        ExposureTracker.report(ctms, mActivity.getPageUrl(), mActivity.mCustomerTrace, mActivity.mCtime);
    }

    private void loadNextPage() {
        if (loading)
            return;

        loading = true;
        // Sends a copy of pageIds so IDs added while the request runs do not change it.
        startTask(
            ItemPageRequest.create(itemId, item, page, new ArrayList<String>(pageIds))
                           .execute(new ApiCallbacks.ApiCallback<ItemPageData>() {
                               @Override
                               public void onSuccess(ItemPageData data) {
                                   // A first-page answer to a first-page request replaces
                                   // everything, including the loading marker and old IDs. Any
                                   // other answer strips only the marker rows, so new goods are
                                   // appended after the old ones.
                                   if (page == 1 && data.page == 1) {// 第一页请求，清空列表和已请求的ID
                                       pageIds.clear();
                                       items.clear();
                                   }
                                   else {
                                       items.remove(loadingItem);
                                       items.remove(errorItem);
                                       items.remove(footerItem);
                                   }
                                   // Reports the removals first, so the range insert below starts
                                   // from the shortened count.
                                   adapter.notifyDataSetChanged();
                                   pageIds.addAll(data.idList);
                                   hasMore = data.hasMore;
                                   // Set to the count before the new goods are added, which is the
                                   // index of the first new row. Example: 10 goods left after
                                   // markers are removed gives a trigger of 10. Scrolling until
                                   // position 10 is visible loads the next page.
                                   loadTriggerPosition = adapter.getItemCount();
                                   items.addAll(data.list);
                                   // With no more pages, page returns to 1 and the footer flag is
                                   // false; otherwise page advances and the flag is true.
                                   if (!hasMore) {
                                       page = 1;
                                       footerItem.setObject(false);
                                   }
                                   else {
                                       ++page;
                                       footerItem.setObject(true);
                                   }
                                   items.add(footerItem);
                                   // Inserts the new goods plus the footer, hence the extra 1.
                                   adapter.notifyItemRangeInserted(loadTriggerPosition, data.list.size() + 1);
                                   if (data.page == 1) {
                                       // Scrolls by one pixel so the scroll listener runs and
                                       // counts the first visible rows as seen.
                                       mRecyclerView.scrollBy(0, 1);
                                   }
                               }

                               @Override
                               public void onError(ApiError error) {
                                   showToast(error.message);
                                   // The error row replaces the loading row only when a loading
                                   // row is shown; otherwise the toast is the only feedback.
                                   if (items.contains(loadingItem)) {
                                       items.remove(loadingItem);
                                       items.add(errorItem);
                                       adapter.notifyDataSetChanged();
                                   }
                               }

                               @Override
                               public void onFinish() {
                                   // Runs after success or error, so the next load is allowed and
                                   // the refresh spinner stops.
                                   loading = false;
                                   mRefreshLayout.completeRefresh();
                               }

                               @Override
                               public void onMessage(int code, int page, Object message) {
                                   // The message code only chooses the title: 1 gives the
                                   // similar-goods title, any other code gives the sold-out title.
                                   if (code == 1) {
                                       mTitleTv.setText(R.string.similar_goods);
                                   } else {
                                       mTitleTv.setText(R.string.the_goods_have_been_sold_out);
                                   }
                               }
                           })
        );
    }

    /**
     * Sends the pending ctms first, then clears reportedCtms so goods shown again after refresh
     * count as new. Old pageIds and items are cleared only when the first page arrives.
     */
    private void refresh() {
        reportPendingExposure();
        reportedCtms.clear();
        page = 1;
        hasMore = false;
        loadTriggerPosition = Integer.MAX_VALUE;
        loadNextPage();
    }

    private void initView() {
        layoutManager = new GridLayoutManager(mActivity, 2); // 商品列表展示2列
        // Goods rows of type 2 take one of the two columns; every other row spans the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 2:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimilarGoodsDecoration(RtlUtil.isRtl(mActivity)));

        items = new ArrayList<>();
        adapter = new SimilarGoodsAdapter(mActivity, items);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new SimilarGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onItemClick(ItemInfo item) {
                Navigator.openGoodsDetail(mActivity, item.id);
            }

            @Override
            public void onRetryClick() {
                // Shows only the loading row, then restarts from page 1.
                clearTaskCallback();
                items.clear();
                items.add(loadingItem);
                adapter.notifyDataSetChanged();
                refresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int pos1 = layoutManager.findFirstVisibleItemPosition();
                int pos2 = layoutManager.findLastVisibleItemPosition();
                if (pos1 != -1 && pos2 != -1) {
                    // Walks the visible positions and collects each goods row's ctm once per
                    // refresh cycle; marker rows are skipped.
                    for (int i = pos1; i <= pos2; ++i) {
                        CommonItem item = adapter.getData()
                                                 .get(i);
                        if (item.type == 2) {
                            ItemInfo itemInfo = (ItemInfo) item.object;
                            if (!reportedCtms.contains(itemInfo.ctm)) {
                                reportedCtms.add(itemInfo.ctm);
                                pendingReportCtms.add(itemInfo.ctm);
                            }
                        }
                    }
                    // Sends in batches of 20 while scrolling; smaller remainders wait for refresh
                    // or pause.
                    if (pendingReportCtms.size() >= 20)// 已见过的ctm需要上报
                        reportPendingExposure();
                }
                // 未滑动到索引9以上都不展示回到顶部按钮
                mReturnTopCl.setVisibility(pos2 < 9 ? View.GONE : View.VISIBLE); // 滑动到10显示按钮，小于10隐藏

                // dy != 0 skips callbacks with no vertical movement. Example: with a trigger of
                // 10, scrolling down until position 10 is last visible loads the next page if
                // hasMore is true.
                if (dy != 0 && !loading && hasMore && pos2 >= loadTriggerPosition) {
                    loadNextPage();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearTaskCallback();
                refresh();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public String getApar() {
        // Prefers the ID and falls back to the item string.
        return !TextUtils.isEmpty(itemId) ? itemId : item;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra("ID");
        item = getIntent().getStringExtra("ITEM");
        // Finishes before setContentView when there is nothing to look up, so no views or adapter
        // are created.
        if (TextUtils.isEmpty(itemId) && TextUtils.isEmpty(item)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_similar_goods);
        initView();
        // Shows the loading row before the first request.
        items.clear();
        items.add(loadingItem);
        adapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends ctms seen before leaving, even when fewer than 20 are pending.
        reportPendingExposure();
    }

    @OnClick(R.id.cl_return_top)
    public void returnTop() {
        // Scrolls only when the list has rows.
        if (adapter.getItemCount() > 0)
            mRecyclerView.scrollToPosition(0);
    }

}
