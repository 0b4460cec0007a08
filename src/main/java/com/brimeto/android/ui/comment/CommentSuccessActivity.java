/*
 * Shows a post-review screen as a six-column grid. It holds a leading fixed row, a shop follow
 * block with item tiles, paged comment entries that open the write-comment screen, and, when there
 * are no comment entries, paged reviews of the item passed in the intent. All rows are CommonItem
 * objects keyed by view type in the adapter's list. The activity keeps the header, footer and
 * follow rows as fields so it can remove, re-add or refresh them in place. A scroll listener
 * guarded by loading and hasMore drives paging, reachedEnd picks the source, and a follow
 * broadcast keeps the visible follow row in sync.
 */
package com.brimeto.android.ui.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.CommentSuccessAdapter;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.BroadcastCenter;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.model.CommentInfo;
import com.brimeto.android.model.CommentSkuData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.FollowInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.SkuDetailParam;
import com.brimeto.android.trace.ApiRequest;
import com.brimeto.android.trace.CommentApi;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CommonItemDecorationPro;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价成功page
 *
 */

public class CommentSuccessActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Page size for comment requests; a page with fewer rows than this ends comment paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Intent extra key for the item id, shared by start() and onCreate.
     */
    private static final String ITEM_ID_KEY = "key_item_id";
    private int gridSpacingLarge = DensityUtil.dp2px(12f);
    private int gridSpacingMedium = DensityUtil.dp2px(8f);
    private int gridSpacingSmall = DensityUtil.dp2px(6f);
    private int gridSpacingTiny = DensityUtil.dp2px(4f);
    private CommentSuccessAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Last page loaded from whichever source is active. It starts at 0, so the first request asks
     * for page 1, and it is reset to 0 when switching to item reviews or retrying.
     */
    private int currentPage;
    /**
     * True while a page request is in flight. It is set before the request and cleared in
     * onFinish, which keeps the scroll listener from firing duplicates.
     */
    private boolean loading;
    /**
     * Type-106 row whose object is a state number: 1 is set initially and on retry, 0 when there
     * are no comments, and -1 after a comment request error.
     */
    private CommonItem headerItem;
    private CommonItem footerItem;
    /**
     * Starts false, so scrolling loads nothing until a successful response sets it.
     */
    private boolean hasMore;
    /**
     * Becomes true only when the comment list reports a count of 0. From then on, scroll paging
     * requests item reviews instead of comments.
     */
    private boolean reachedEnd;

    /**
     * Type-107 row whose object is the FollowInfo; it is inserted once the follow request
     * succeeds.
     */
    private CommonItem followItem;
    private String itemId;
    private String skuId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_success);

        itemId = getIntent().getStringExtra(ITEM_ID_KEY);
        skuId = getIntent().getStringExtra("SKU_ID");

        adapter = new CommentSuccessAdapter(this, new ArrayList<>());

        // Six spans allow both two-per-row and three-per-row tiles in one grid.
        layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 105 takes 3 of 6 spans (two per row), type 109 takes 2 (three per row), and
                // every other type fills the row.
                switch (adapter.getItemViewType(position)) {
                    case 105:
                        return 3;
                    case 109:
                        return 2;
                    default:
                        return 6;
                }
            }
        });
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);

        // Spacing is chosen per view type. A type without an entry here, such as 100 or 1000, gets
        // no offsets from this decoration.
        rv.addItemDecoration(
                new CommonItemDecorationPro.ItemDecorationBuilder()
                        .addDecoration(109, new CommonItemDecorationPro.Decoration(DensityUtil.dp2px(24f), gridSpacingTiny, gridSpacingSmall, 0))

                        .addDecoration(107, new CommonItemDecorationPro.Decoration(gridSpacingLarge, 0, gridSpacingLarge, 0))
                        .addDecoration(108, new CommonItemDecorationPro.Decoration(gridSpacingLarge, 0, 0, 0))
                        .addDecoration(102, new CommonItemDecorationPro.Decoration(gridSpacingLarge, 0, gridSpacingMedium, 0))
                        .addDecoration(103, new CommonItemDecorationPro.Decoration(gridSpacingLarge, 0, gridSpacingLarge, 0))
                        .addDecoration(105, new CommonItemDecorationPro.Decoration(gridSpacingMedium, gridSpacingMedium, 0, gridSpacingMedium))
                        .addDecoration(104, new CommonItemDecorationPro.Decoration(0, 0, 0, DensityUtil.dp2px(16f)))
                        .addDecoration(106, new CommonItemDecorationPro.Decoration(0, 0, DensityUtil.dp2px(30f), DensityUtil.dp2px(40f)))
                        .build());

        // Paints a white band behind rows of type-109 tiles, drawn before the children so it sits
        // underneath them.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                paint.setColor(Color.WHITE);

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) child.getLayoutParams();
                    final int position = params.getViewLayoutPosition();
                    final int spanIndex = params.getSpanIndex();
                    if (parent.getAdapter().getItemViewType(position) == 109) {
                        // Drawing only for the tile in span 0 produces one band per row. The band
                        // spans the width inside the large side margins and reaches
                        // gridSpacingSmall above the row's top.
                        if (spanIndex == 0) {
                            c.drawRect(gridSpacingLarge, child.getTop() - gridSpacingSmall, parent.getRight() - gridSpacingLarge, child.getBottom(), paint);
                        }
                    }

                }
            }
        });

        // The header starts in state 1 while the first comment page loads.
        headerItem = new CommonItem(106, 1);
        // hasMore is still false here, so the footer first reports no further pages.
        footerItem = new CommonItem(1000, hasMore);
        followItem = new CommonItem(107, null);

        // The list starts as [type 100, header]. Follow rows are later inserted at index 1, and
        // comment rows replace the header when they arrive.
        adapter.getData().add(new CommonItem(100, null));
        adapter.getData().add(headerItem);
        rv.setAdapter(adapter);

        setupListeners();

        loadFollowInfo();
        // currentPage is 0 here, so this requests comment page 1 alongside the follow info.
        loadComments(currentPage + 1);
        // The receiver is registered here and unregistered in onDestroy, matching the activity's
        // lifetime.
        BroadcastCenter.getInstance().register(followStateReceiver, "FOLLOW_UNFOLLOW_SHOP");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastCenter.getInstance().unregister(followStateReceiver);
    }

    @OnClick(R.id.tv_complete)
    void done() {
        onBackPressed();
    }

    private void loadFollowInfo() {
        startTask(CommentApi.getFollowInfo(skuId, itemId)
                .setCallback(new ApiCallbacks.ApiCallback<FollowInfo>() {
                    @Override
                    public void onSuccess(FollowInfo followInfo) {
                        ArrayList<CommonItem> items = new ArrayList<>();
                        followItem.object = followInfo;
                        items.add(followItem);
                        List<FollowInfo.ItemInfo> itemInfos = followInfo.itemInfoList;
                        if (itemInfos != null) {
                            for (FollowInfo.ItemInfo itemInfo : itemInfos) {
                                items.add(new CommonItem(109, itemInfo, followInfo.shopId));
                            }
                        }
                        items.add(new CommonItem(108, null));

                        // The follow block goes at index 1, right after the leading type-100 row,
                        // in this order: the 107 row, one 109 tile per item, then a 108 row.
                        // Errors leave the list unchanged.
                        adapter.getData().addAll(1, items);
                        adapter.notifyItemRangeInserted(1, items.size());
                    }

                    @Override
                    public void onError(ApiError apiError) {

                    }
                }));
    }

    private void setupListeners() {
        adapter.setListener(new CommentSuccessAdapter.OnItemActionListener() {

            @Override
            public void onCommentClick(CommentSkuData commentSkuData) {
                // The activity finishes before the write-comment screen starts, so returning from
                // there does not come back to this page.
                finish();
                SkuDetailParam param = new SkuDetailParam();
                CommentSkuData.SkuDetail detail = commentSkuData.skuDetail;
                param.itemId = detail.itemId;
                param.skuId = detail.skuId;
                param.skuDetail = detail.skuDetail;
                param.skuTitle = detail.skuTitle;
                param.skuPic = detail.skuPic;
                WriteCommentActivity.start(mActivity, param, commentSkuData.orderId, commentSkuData.cartId);
            }

            @Override
            public void onRetry() {
                // Puts the header back in its initial state, then restarts comment paging from
                // page 1.
                headerItem.object = 1;
                adapter.refreshEmptyStates();

                currentPage = 0;
                loadComments(currentPage + 1);
            }

            @Override
            public void onFollowClick(final FollowInfo followInfo) {

                // The dialog is dismissed in onFinish, so it closes whether the request succeeds
                // or fails.
                final WaitingDialog steadyDialog = new WaitingDialog(mActivity);
                steadyDialog.show();
                startTask(ApiRequest.followShop(followInfo.shopId)
                        .setCallback(new ApiCallbacks.ApiCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean isFollowed) {
                                // Updates the shared FollowInfo held by followItem, then rebinds
                                // that row.
                                followInfo.isFollower = isFollowed;
                                adapter.refreshItem(followItem);
                            }

                            @Override
                            public void onError(ApiError apiError) {
                                Toaster.show(apiError.message);
                            }

                            @Override
                            public void onFinish() {
                                steadyDialog.dismiss();
                            }
                        }));
            }

            @Override
            public void onItemClick(ItemInfo followItem) {
                Navigator.toItemDetail(CommentSuccessActivity.this,followItem.id);
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads the next page when the last visible position is within the final two rows.
                // For example, with 20 rows a last visible position of 18 or 19 triggers a load,
                // unless a request is in flight or hasMore is false.
                if (!loading && hasMore && (lastPosition >= adapter.getItemCount() - 2)) {
                    if (reachedEnd) {
                        loadItemReviews(currentPage + 1);
                    } else {
                        loadComments(currentPage + 1);
                    }
                }
            }
        });
    }

    private void loadItemReviews(final int page) {
        loading = true;
        startTask(ApiRequest.getItemReviews(itemId, page)
                .setCallback(new ApiCallbacks.ApiCallback<ArrayList<CommonItem>>() {
                    @Override
                    public void onSuccess(ArrayList<CommonItem> items) {
                        // Every returned review is forced to type 105, which makes it a half-width
                        // tile in the span lookup.
                        for (CommonItem item : items) {
                            item.type = 105;
                        }
                        currentPage = page;
                        // Any non-empty page keeps paging open; only an empty page ends it.
                        hasMore = items.size() > 0;
                        footerItem.object = hasMore;

                        if (items.size() > 0) {
                            // Page 1 also gets a type-104 row in front of its tiles.
                            if (page == 1) {
                                items.add(0, new CommonItem(104, null));
                            }
                            // The footer is removed and appended again after the new rows, so it
                            // stays last. The insert count is items.size() + 1 to cover the
                            // footer.
                            adapter.removeItem(footerItem);
                            final int position = adapter.getData().size();
                            adapter.getData().addAll(items);
                            adapter.getData().add(footerItem);
                            adapter.notifyItemRangeInserted(position, items.size() + 1);
                        } else {
                            // On an empty page nothing is inserted. Only the last row, normally
                            // the footer, is rebound to show hasMore as false.
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        Toaster.show(apiError.message);
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                    }
                }));
    }

    private void loadComments(final int page) {
        loading = true;
        // The comment list is always requested with PAGE_SIZE rows for the given page number.
        startTask(CommentApi.getCommentList("", 0, PAGE_SIZE, page)
                .setCallback(new ApiCallbacks.ApiCallback<CommentInfo>() {
                    @Override
                    public void onSuccess(CommentInfo commentInfo) {
                        // A count of 0 marks the header as empty and switches to item reviews
                        // starting at page 1. The header stays in the list in this case.
                        if (commentInfo.count == 0) {
                            headerItem.object = 0;
                            adapter.refreshEmptyStates();

                            reachedEnd = true;
                            currentPage = 0;

                            loadItemReviews(currentPage + 1);
                        } else {
                            currentPage = page;

                            ArrayList<CommonItem> items = new ArrayList<>();
                            for (CommentSkuData sku : commentInfo.details) {
                                items.add(new CommonItem(103, sku));
                            }
                            // Only a full page keeps comment paging open. For example, 7 rows with
                            // PAGE_SIZE 10 sets hasMore to false.
                            hasMore = items.size() >= PAGE_SIZE;

                            // Page 1 gets a type-102 row in front of the comment rows.
                            if (page == 1) {
                                items.add(0, new CommonItem(102, null));
                            }
                            // The first non-empty page removes the header. The footer is removed
                            // and re-added at the end of each page, and the insert count includes
                            // it.
                            adapter.removeItem(headerItem);
                            adapter.removeItem(footerItem);
                            final int position = adapter.getData().size();
                            adapter.getData().addAll(items);
                            footerItem.object = hasMore;
                            adapter.getData().add(footerItem);
                            adapter.notifyItemRangeInserted(position, items.size() + 1);
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // On error only the header's state changes to -1; currentPage and the list
                        // rows stay as they were.
                        headerItem.object = -1;
                        adapter.refreshItem(headerItem);
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                    }
                }));
    }

    /**
     * Passes the ids under the same keys that onCreate reads.
     */
    public static void start(Context context, String skuId, String itemId) {
        Intent intent = new Intent(context, CommentSuccessActivity.class);
        intent.putExtra(ITEM_ID_KEY, itemId);
        intent.putExtra("SKU_ID", skuId);
        context.startActivity(intent);
    }

    /**
     * Handles only the FOLLOW_UNFOLLOW_SHOP action; other actions fall through the switch
     * unhandled.
     */
    BroadcastReceiver followStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "FOLLOW_UNFOLLOW_SHOP":
                    updateFollowState(intent);
                    break;
            }
        }
    };

    /**
     * Reads the shop id and new follow state from the ID and IS_FOLLOW extras. It then checks only
     * the visible rows for a type-107 row of that shop.
     */
    private void updateFollowState(Intent intent) {
        final String shopId = intent.getStringExtra("ID");
        final boolean isFollwing = intent.getBooleanExtra("IS_FOLLOW", false);

        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();

        // Returns when nothing is laid out, and also when the visible range runs past the
        // adapter's current row count.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return;
        if (last >= adapter.getItemCount()) return;

        for (int i = first; i <= last; i++) {
            if (adapter.getItemViewType(i) == 107) {
                FollowInfo followInfo = (FollowInfo) adapter.getData().get(i).object;
                if (followInfo.shopId.equals(shopId)) {
                    // The row is rebound only when its state actually changes. The loop returns at
                    // the first row whose shop matches, even if that row needs no update.
                    if (followInfo.isFollower != isFollwing) {
                        followInfo.isFollower = isFollwing;
                        adapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }
}
