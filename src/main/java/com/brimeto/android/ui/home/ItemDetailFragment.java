/*
 * Shows one product's detail page in a two-column staggered list and handles its top bar, cart,
 * wish, share and feedback actions. Data lives in an activity-scoped HomeViewModel, so a recreated
 * view can reuse items, SKU info and paging state instead of reloading. Loading runs the comment,
 * detail and extra-detail requests together. mergeDetailData waits for both detail results, then
 * bindItemData rebuilds the list and starts the SKU and recommendation loads. Scroll listeners
 * record item exposures and report them in batches, fetch more recommendations near the end, and
 * fade the top bar.
 */
package com.brimeto.android.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.h.l.b0;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.ItemDetailLikeAdapter;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.dialog.CommonShareDialog;
import com.brimeto.android.dialog.SkuUpdateDialog;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.di.DataCallback;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemDetailData;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.ItemDetailSkuInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ItemPageData;
import com.brimeto.android.model.ProductCommentInfo;
import com.brimeto.android.model.ShipInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.api.ExposureTracker;
import com.brimeto.android.api.CommentApi;
import com.brimeto.android.api.ApiRequest;
import com.brimeto.android.api.CheckoutTracker;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.cart.CartActivity;
import com.brimeto.android.ui.comment.ProductCommentActivity;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.trade.model.AddCartInfo;
import com.brimeto.android.ui.trade.model.ItemExDetail;
import com.brimeto.android.util.PreferenceUtils;
import com.brimeto.android.util.ScreenUtil;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.MenuPopWindow;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.ItemDetailDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Most state is read from and written to viewModel, which onAttach fetches, so every view callback
 * assumes onAttach ran with a non-null baseActivity.
 */
public class ItemDetailFragment extends BaseFragment {
    public static final String TAG = "ItemDetailFragment";
    /**
     * Both message constants equal 1; the delayed message sent with MSG_UNUSED is handled by the
     * MSG_HIDE_POPUP case in uiHandler.
     */
    private static final int MSG_UNUSED = 1;
    private static final int MSG_HIDE_POPUP = 1;
    @BindView(R.id.constraint_top_bar) ConstraintLayout mTopbarCl;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.top_bar_line) View mTopbarLine; //透明度渐变
    @BindView(R.id.v_top_logo) ImageView mLogoIv; //透明度渐变
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view) EmptyView mEmptyView;
    @BindView(R.id.tv_wish_list) TextView mWishListTv;
    @BindView(R.id.tv_add_to_cart) TextView mAddToCartTv;
    @BindView(R.id.rl_popup_layout) RelativeLayout mPopupLayout;
    @BindView(R.id.tv_shop) TextView mShopTv;//店铺
    @BindView(R.id.tv_cart_num) TextView mCartCountTv;
    @BindView(R.id.cl_sold_out) ConstraintLayout mSoldOutCl;
    @BindView(R.id.tv_sold_out) TextView mSoldOutTv;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.cl_return_top) ConstraintLayout mReturnTopCl;
    @BindView(R.id.more)
    ImageView more;
    ItemDetailLikeAdapter likeAdapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Two slots because the layout manager has two spans; the arrays are reused on every scroll
     * event instead of being allocated each time.
     */
    private final int[] lastVisiblePositions = new int[2];
    private final int[] firstVisiblePositions = new int[2];
    private HomeViewModel viewModel;
    private CommonShareDialog shareDialog;
    private MenuPopWindow morePopWindow;
    /**
     * Registered for two actions in onViewCreated, but only UPDATE_CART_NUM does anything; any
     * other action falls through the switch.
     */
    private BroadcastReceiver cartNumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "UPDATE_CART_NUM":
                    updateCartCount();
                    break;
            }
        }
    };
    /**
     * Bound to the main looper, so the popup is hidden on the UI thread even though the message is
     * posted with a delay.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_POPUP:
                    // The delayed message can arrive after the activity has gone, so the view is
                    // only touched while the activity is still alive.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        mPopupLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * The loading flags block a second request of the same kind while one is in flight and
     * together decide when refreshing stops.
     */
    private boolean exDetailLoading;
    private boolean detailLoading;
    /**
     * Errors and results from the two detail requests are held here until mergeDetailData has seen
     * both outcomes.
     */
    private ApiError exDetailError;
    private ApiError detailError;
    private ItemDetailData detailData;
    private ItemExDetail exDetail;

    /**
     * Does nothing until SKU info has loaded; otherwise opens the SKU dialog, whose callbacks
     * change the button state and show the cart popup.
     */
    @OnClick(R.id.tv_add_to_cart)
    public void addToCart() {
        ItemDetailSkuInfo skus = viewModel.skuInfo;
        if(skus == null){
            return;
        }
        SkuUpdateDialog dialog = new SkuUpdateDialog(0, "1", null, skus);
        dialog.setListener(new SkuUpdateDialog.SkuUpdateListener() {
            @Override
            public void onSubmit() {
                // On submit the button is disabled and given the activity text or the out-of-stock
                // text.
                mAddToCartTv.setEnabled(false);
                updateAddToCartButton();
            }

            @Override
            public void onAddSuccess(AddCartInfo cartInfo) {
                mPopupLayout.setVisibility(View.VISIBLE);
                // The popup that links to the cart hides itself after 8000 ms unless onDestroyView
                // removes the pending message first.
                uiHandler.sendEmptyMessageDelayed(MSG_UNUSED, 8000);
            }
        });
        dialog.show(getFragmentManager());
    }

    @OnClick(R.id.iv_back)
    public void back() {
        viewModel.onBack();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_detail;
    }

    /**
     * The feedback menu is built once and reused; a second tap while it is showing is ignored.
     */
    @OnClick({
            R.id.more
    })
    void more() {
        if (morePopWindow == null) {
            List<MenuPopWindow.PopupModel> items = new ArrayList<>();
            items.add(new MenuPopWindow.PopupModel(getString(R.string.feedback), R.drawable.nav_icon_complaint));
            // 146 dp wide, wrapping its height; position 0 is its only entry.
            morePopWindow = new MenuPopWindow.PopBuilder(baseActivity, items).width(DensityUtil.dp2px(146)).height(ConstraintLayout.LayoutParams.WRAP_CONTENT).setCancelable(true).
                    setTouchableOutside(true).setItemClickListener(new MenuPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            String link = null;
                            if (viewModel.item != null && viewModel.item.feedback_link != null) {
                                link = viewModel.item.feedback_link.link;
                            }
                            // With no feedback link the tap does nothing and the menu stays open.
                            if (TextUtils.isEmpty(link)) {
                                return;
                            }
                            Navigator.openLink(baseActivity, link);
                            morePopWindow.dismiss();
                            break;
                    }
                }
            }).build();
        }
        if (morePopWindow.isShowing()) {
            return;
        }
        morePopWindow.showAtView(more, 0, DensityUtil.dp2px(2));
    }

    /**
     * Clears the flag set in startActivityForResult and passes the result to the share dialog,
     * which may need it to finish sharing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.startedForResult = false;
        if (shareDialog != null) {
            shareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The view model is scoped to the activity, not to this fragment, so its data outlives this
     * fragment's view; an unfinished load-more flag is reset here so paging can start again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (baseActivity != null) {
            viewModel = ViewModelProviders.of(baseActivity).get(HomeViewModel.class);
            viewModel.loadingMore = false;
        }
    }

    /**
     * Cancels the popup timer, the event subscription and the adapter countdowns before the view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        uiHandler.removeMessages(MSG_UNUSED);
        EventBus.getInstance().unregister(cartNumReceiver);
        if (likeAdapter != null) {
            likeAdapter.stopCountdowns();
        }
        ImageLoader.release();
        // A wish value of 0 at this point means the item is not wished, so the item id is
        // broadcast to listeners of action_wish_list_remove.
        if (viewModel.item != null && viewModel.item.wish == 0) {
            Intent intent = new Intent("action_wish_list_remove");
            intent.putExtra("wish_list_remove", viewModel.item.id);
            EventBus.getInstance().send(intent);
        }
        super.onDestroyView();
    }

    /**
     * Pending exposures are reported whenever the page leaves the foreground, so none wait for the
     * 20-item batch.
     */
    @Override
    public void onPause() {
        super.onPause();
        flushTraceEvents();
    }

    /**
     * Subscribes to cart updates, sets up the views, then either loads everything or reuses the
     * cached view-model data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //EventBus事件
        EventBus.getInstance().register(cartNumReceiver, "UPDATE_CART_NUM", "FOLLOW_UNFOLLOW_SHOP");


        initContentViews();
        //店铺信息
        viewModel.shopInfo.observe(getViewLifecycleOwner(), new DataCallback<ShopInfo>() {
            @Override
            protected void onSuccess(String code, String message, Headers headers, ShopInfo data) {
                // Only an existing type-3 entry is replaced; a match at position 0 counts as
                // absent.
                ArrayList<CommonItem> mDataSet = (ArrayList) likeAdapter.getData();
                if (data == null || CollectionUtils.isEmpty(mDataSet)) {
                    return;
                }
                int index = CollectionUtils.indexOf(mDataSet, item -> item.type == 3);
                if (index > 0) {
                    mDataSet.get(index).object = data;
                    likeAdapter.notifyItemChanged(index);
                } else {
                    // With no type-3 entry, the new one goes right after the type-9 entry found in
                    // viewModel.items; when that slot is the last index or later it is appended
                    // instead.
                    index = CollectionUtils.indexOf(viewModel.items, item -> item.type == 9);
                    if (index > 0) {
                        CommonItem item = new CommonItem(3, data);
                        index++;
                        if (index < mDataSet.size() - 1) {
                            mDataSet.add(index, item);
                        } else {
                            mDataSet.add(item);
                        }
                        likeAdapter.notifyItemInserted(index);
                    }
                }
            }
        });


        //首次加载请求数据
        if (viewModel.item == null || viewModel.items.size() == 0 || viewModel.skuInfo == null) {
            // A full load runs when any of item, items or skuInfo is missing; the empty view shows
            // progress and its retry button repeats the same load.
            mEmptyView.showWaiting();
            loadAllData();
            mEmptyView.setOnRetryListener(v -> {
                loadAllData();
            });
        } else {
            mEmptyView.hide();
            // Cached data is reused, and the threshold is set to the last index so reaching the
            // end of the list loads more.
            viewModel.hasMore = true;
            viewModel.loadMoreThreshold = viewModel.items.size() - 1;
        }
    }

    @OnClick(R.id.iv_cart)
    public void openCart() {
        startActivity(new Intent(baseActivity, CartActivity.class));
    }

    @OnClick(R.id.rl_popup_layout)
    public void openCart2() {
        startActivity(new Intent(baseActivity, CartActivity.class));
    }

    /**
     * Ignored until bindItemData has set shopId.
     */
    @OnClick(R.id.tv_shop)
    public void openShop() {
        if (TextUtils.isEmpty(viewModel.shopId)) {
            return;
        }
        Navigator.openShop(baseActivity, viewModel.shopId);
    }

    /**
     * Jumps without animation and only when the list is not empty.
     */
    @OnClick(R.id.cl_return_top)
    public void returnTop() {
        if (likeAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Share is possible only once item and its share_info exist; the dialog is kept so
     * onActivityResult can reach it.
     */
    @OnClick(R.id.iv_share)
    public void share() {
        if (viewModel.item != null && viewModel.item.share_info != null) {
            baseActivity.addTraceEvent("event_share_clicked", "detail");
            shareDialog = new CommonShareDialog(baseActivity, viewModel.item.share_info);
            shareDialog.show();
        }
    }

    /**
     * Sets a flag before any activity is started for a result; onActivityResult clears it again.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        viewModel.startedForResult = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * The button is disabled and a waiting dialog shown until onFinish, so repeated taps cannot
     * start overlapping toggles.
     */
    @OnClick(R.id.tv_wish_list)
    public void wishOrUnwish() {
        mWishListTv.setEnabled(false);
        WaitingDialog dialog = new WaitingDialog(baseActivity);
        dialog.show();
        startTask(ApiRequest.toggleWish(viewModel.getItemId())
                .setCallback(new ApiCallbacks.ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer wishValue) {
                        Toaster.show(R.string.suc);
                        if (viewModel.item == null) {
                            return;
                        }
                        // The server's answer replaces the local wish value; tracking fires only
                        // when the new value is 1.
                        viewModel.item.wish = wishValue;
                        mWishListTv.setSelected(viewModel.item.wish == 1);
                        if(wishValue == 1 && viewModel.item != null){
                            CheckoutTracker.trackWish(viewModel.getItemId(), viewModel.item.display_discount_price, viewModel.item.cur);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        mWishListTv.setEnabled(true);
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Exposures are copied and the shared list cleared before reporting, so ones recorded during
     * the report start a fresh batch.
     */
    private void flushTraceEvents() {
        if (viewModel.exposureCtms.size() == 0) {
            return;
        }
        ArrayList events = new ArrayList<>(viewModel.exposureCtms);
        viewModel.exposureCtms.clear();
        String utmSourceUrl = baseActivity.getPageUrl();
        ExposureTracker.report(events, utmSourceUrl, baseActivity.mCustomerTrace, baseActivity.mCtime);
    }

    /**
     * The result or error is stored and mergeDetailData is called; whichever of the two detail
     * requests finishes second stops the refresh spinner.
     */
    private void loadItemDetail() {
        if (detailLoading) {
            return;
        }
        detailLoading = true;

        startTask(ApiRequest.getItemDetail(viewModel.getItemId(), baseActivity.getUriQuery(), viewModel.getExtraParams())
                .setCallback(new ApiCallbacks.ApiCallback<ItemDetailData>() {
                    @Override
                    public void onSuccess(ItemDetailData result) {
                        detailData = result;
                        mergeDetailData();
                    }

                    @Override
                    public void onError(ApiError error) {
                        detailError = error;
                        mergeDetailData();
                    }

                    @Override
                    public void onFinish() {
                        // completeRefresh runs only when the other detail request has finished
                        // too, so the spinner stays up until both are done.
                        detailLoading = false;
                        if (!exDetailLoading) {
                            mRefreshLayout.completeRefresh();
                        }
                    }
                }));
    }

    /**
     * Called from bindItemData after viewModel.item is set, which onSuccess relies on.
     */
    private void loadSkuInfo() {
        startTask(ApiRequest.getSkuInfo(viewModel.getItemId())
                .setCallback(new ApiCallbacks.ApiCallback<ItemDetailSkuInfo>() {
                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                        if (mEmptyView.isShow()) {
                            mEmptyView.showRetry();
                        }
                    }

                    @Override
                    public void onSuccess(ItemDetailSkuInfo skuInfo) {
                        viewModel.skuInfo = skuInfo;
                        if (skuInfo.skus != null && skuInfo.skus.size() != 0) {
                            // A special-sale item with SKUs is sellable only when region_can_sale
                            // is set; otherwise the sold-out bar shows buy_disable. The button
                            // gets buy_now text in both cases.
                            if (viewModel.item.special_sale) {
                                if (viewModel.item.region_can_sale) {
                                    mAddToCartTv.setEnabled(true);
                                    mSoldOutCl.setVisibility(View.GONE);
                                } else {
                                    mAddToCartTv.setEnabled(false);
                                    mSoldOutCl.setVisibility(View.VISIBLE);
                                    mSoldOutTv.setText(viewModel.item.buy_disable);
                                }
                                mAddToCartTv.setText(viewModel.item.buy_now);
                            } else {
                                mAddToCartTv.setEnabled(true);
                                mAddToCartTv.setText(R.string.add2cart);
                            }

                        } else {
                            // No SKUs leaves the button disabled with the activity or out-of-stock
                            // text.
                            mAddToCartTv.setEnabled(false);
                            updateAddToCartButton();
                        }
                        mEmptyView.hide();
                    }
                }));
    }

    /**
     * Mirrors loadItemDetail for the extra-detail request; its onFinish stops the spinner only if
     * the detail request is no longer loading.
     */
    private void loadExDetail() {
        if (exDetailLoading) {
            return;
        }
        exDetailLoading = true;
        startTask(ApiRequest.getExDetail(viewModel.getItemId())
                .setCallback(new ApiCallbacks.ApiCallback<ItemExDetail>() {
                    @Override
                    public void onSuccess(ItemExDetail exDetailInfo) {
                        exDetail = exDetailInfo;
                        mergeDetailData();
                    }

                    @Override
                    public void onError(ApiError error) {
                        exDetailError = error;
                        mergeDetailData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        exDetailLoading = false;
                        if (!detailLoading) {
                            mRefreshLayout.completeRefresh();
                        }
                    }
                }));
    }

    /**
     * Sends the recommendation ids collected so far, oneMore and page, so the server can continue
     * the list; loadingMore stops overlapping requests.
     */
    private void loadMoreItems() {
        if(viewModel.loadingMore){
            return;
        }
        viewModel.loadingMore = true;
        startTask(ApiRequest.getRecommendItems(viewModel.getItemId(),
                new ArrayList<>(viewModel.recommendIds), viewModel.oneMore, viewModel.page)
                .setCallback(new ApiCallbacks.ApiCallback<ItemPageData>() {

                    @Override
                    public void onSuccess(ItemPageData result) {
                        //移除最后一个加载更多按钮
                        int loadMoreIndex = viewModel.items.indexOf(viewModel.loadMoreItem);
                        // The footer is removed and re-added after the new batch, so it stays the
                        // last entry.
                        if (loadMoreIndex >= 0) {
                            viewModel.items.remove(viewModel.loadMoreItem);
                            likeAdapter.notifyItemRangeRemoved(loadMoreIndex, 1);
                        }
                        //数据
                        if (result.page == 1) {
                            // The display style is taken only from the first page.
                            viewModel.displayStyle = result.displayStyle;
                        }
                        viewModel.recommendIds.addAll(result.idList);
                        viewModel.oneMore = result.oneMore;

                        viewModel.hasMore = result.hasMore;
                        // Taken after the footer is removed and before the batch is added.
                        // Example: 12 entries with footer become 11, so the threshold is 10, and
                        // 20 new items plus the footer make 32 entries.
                        viewModel.loadMoreThreshold = viewModel.items.size() - 1;
                        viewModel.page++;

                        // The footer's object is hasMore, so it stays in place even when nothing
                        // more can load.
                        if (!viewModel.hasMore) {
                            viewModel.loadMoreItem.setObject(false);
                        } else {
                            viewModel.loadMoreItem.setObject(true);
                        }
                        // Items count from the footer-less list: a batch of 20 is reported as 21
                        // inserted rows, the batch plus the footer.
                        int start = likeAdapter.getItemCount();
                        viewModel.items.addAll(result.list);
                        viewModel.items.add(viewModel.loadMoreItem);
                        likeAdapter.notifyItemRangeInserted(start, result.list.size() + 1);
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        viewModel.loadingMore = false;
                    }
                }));
    }

    /**
     * The comment entry is created once and kept in the view model, so a reload moves the same
     * entry instead of adding a second one.
     */
    private void loadProductComment() {
        startTask(CommentApi.getComments(viewModel.getItemId(), "All", 1, 1, 1, null)
                .setCallback(new ApiCallbacks.ApiCallback<ProductCommentInfo>() {

                    @Override
                    public void onSuccess(ProductCommentInfo result) {
                        // The type-9 entry starts with no object; the fetched comments are
                        // attached below.
                        if (viewModel.commentItem == null) {
                            viewModel.commentItem = new CommonItem(9, null);
                        }
                        ArrayList<CommonItem> mDataSet = (ArrayList) likeAdapter.getData();
                        // An older copy is removed before re-inserting; a match at position 0 is
                        // not treated as found.
                        int index = mDataSet.indexOf(viewModel.commentItem);
                        if (index > 0) {
                            viewModel.items.remove(index);
                            likeAdapter.notifyItemRangeRemoved(index, 1);
                            likeAdapter.notifyItemRangeChanged(index, likeAdapter.getItemCount() - index);
                        }
                        viewModel.commentItem.object = result;

                        // The entry goes right after the title and price; if the adapter reports
                        // -1 it is not inserted.
                        index = likeAdapter.getPositionAfterTitlePrice();
                        if (index != -1) {
                            mDataSet.add(index, viewModel.commentItem);
                            likeAdapter.notifyItemInserted(index);
                        }
                        // A shop entry is added after the comments only when none is in the list
                        // and the shopInfo LiveData holds a successful, non-hidden shop.
                        int shopIndex = CollectionUtils.indexOf(mDataSet, (item) -> item.type == 3);
                        if (shopIndex < 0 && viewModel.shopInfo != null
                                && viewModel.shopInfo.getValue() != null && viewModel.shopInfo.getValue().isSuccess()) {
                            //item 只显示一个店铺
                            index++;
                            // index was bumped to the slot after the comments; when that slot is
                            // the last index or later the entry is appended instead.
                            ShopInfo shopInfo = viewModel.shopInfo.getValue().data;
                            if (shopInfo != null && !shopInfo.hidden) {
                                CommonItem item = new CommonItem(3, shopInfo);
                                if (index < mDataSet.size() - 1) {
                                    mDataSet.add(index, item);
                                } else {
                                    mDataSet.add(item);
                                }
                                likeAdapter.notifyItemInserted(index);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {

                    }
                }));
    }

    /**
     * Runs once per view creation and restores top bar, list and button state from whatever the
     * view model already holds.
     */
    private void initContentViews() {
        //顶部栏
        b0.m0(mTopbarCl);
        // The cart badge is read from preferences, so it is correct before any broadcast arrives.
        updateCartCount();
        viewModel.logoUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String uri) {
                ImageLoader.loadImage(baseActivity, uri, mLogoIv);
            }
        });
        //item 区域
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The adapter is given viewModel.items directly, and list changes below are signalled to
        // it with notify calls.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemDetailDecoration(RtlUtil.isRtl(baseActivity)));
        likeAdapter = new ItemDetailLikeAdapter(baseActivity, viewModel.items, mRecyclerView);
        mRecyclerView.setAdapter(likeAdapter);


        likeAdapter.setListener(new ItemDetailLikeAdapter.ItemDetailListener() {

            // A product with native URLs opens those; otherwise it opens by id.
            @Override
            public void onProductClick(ItemInfo item) {
                if(item.native_url != null && item.native_url.size()>0){
                    Navigator.openNativeUrls(baseActivity, item.native_url);
                }else {
                    Navigator.openItem(baseActivity, item.id);
                }
            }

            @Override
            public void onActivityEnd() {
                mAddToCartTv.setEnabled(false);
                updateAddToCartButton();
            }

            // Re-enables the cart button only when SKU info has loaded and the activity has a
            // positive start_time.
            @Override
            public void onActivityStart() {
                if(viewModel.skuInfo != null){
                    if(viewModel.item.activity_info == null || viewModel.item.activity_info.start_time <= 0){
                        return;
                    }
                    mAddToCartTv.setEnabled(true);
                    mAddToCartTv.setText(R.string.add2cart);
                }
            }

            @Override
            public void onShopClick(String shopId) {
                if(TextUtils.isEmpty(shopId)){
                    return;
                }
                Navigator.openShop(baseActivity, shopId);
            }

            @Override
            public void onImagesClick(ArrayList<String> images) {
                Navigator.openNativeUrls(baseActivity, images);
            }

            @Override
            public void onFestivalClick() {
                // Opens the main screen with POSITION 0.
                Intent intent = new Intent(baseActivity, MainActivity.class);
                intent.putExtra("POSITION", 0);
                baseActivity.startActivity(intent);
            }

            @Override
            public void onTagClick(List<ProductCommentInfo.Tag> tags, int tagId) {
                // Passes the item id, a copy of the tag list and the chosen tag id.
                ProductCommentActivity.a(baseActivity, viewModel.getItemId(),
                        new ArrayList<>(tags), tagId);
            }

            @Override
            public void onShareCutClick(ItemDetailInfo.ShareCutData shareCut) {

            }
        });
        // Pull to refresh first resets paging and exposure state, then reloads everything.
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
                loadAllData();
            }
        });
        //曝光控制
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With two spans the first visible row is the smaller of the span positions and
                // the last the larger. Example: first {4,5} and last {11,12} give 4 to 12.
                layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                int firstVisibleItem = Math.min(firstVisiblePositions[0], firstVisiblePositions[1]);
                int lastVisibleItem = Math.max(lastVisiblePositions[0], lastVisiblePositions[1]);
                if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        CommonItem item = viewModel.items.get(i);
                        // Only type-0 entries are counted as exposed, and each id only once until
                        // a refresh clears exposedIds.
                        if (item.type != 0) {
                            continue;
                        }
                        ItemInfo itemInfo = (ItemInfo) item.object;
                        if (viewModel.exposedIds.contains(itemInfo.id)) {
                            continue;
                        }
                        viewModel.exposedIds.add(itemInfo.id);
                        // Each new exposure adds its ctm; at 20 pending, and only while resumed,
                        // the batch is reported at once.
                        viewModel.exposureCtms.add(itemInfo.ctm);
                        //时间等待20条上报
                        if (viewModel.exposureCtms.size() >= 20 && isResumed()) {
                            flushTraceEvents();
                        }
                    }
                }
                // The back-to-top control shows once position 9 or beyond is visible.
                mReturnTopCl.setVisibility(lastVisibleItem < 9 ? View.GONE : View.VISIBLE);

                if (viewModel.loadingMore) {
                    return;
                }
                if (!viewModel.hasMore) {
                    return;
                }
                // More items load only when not already loading, more exist, and the last visible
                // position has reached the threshold.
                if (lastVisibleItem < viewModel.loadMoreThreshold) {
                    return;
                }
                //加载更多数据
                loadMoreItems();
            }
        });
        //滚动渐变
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The fade distance is the screen width, but never less than 400 px.
            int threshold = Math.max(ScreenUtil.getScreenWidth(), 400);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                viewModel.scrollY += dy;
                float alpha;

                // At the very top the scroll sum is reset to 0, which corrects any drift from
                // summing dy, and the bar is fully transparent.
                if (!recyclerView.canScrollVertically(-1)) {
                    viewModel.scrollY = 0;
                    mTopbarCl.setBackgroundDrawable(null);
                    mTopbarLine.setAlpha(0f);
                    mLogoIv.setAlpha(0f);
                } else if (viewModel.scrollY >= threshold) {
                    mTopbarCl.setBackgroundResource(R.color.bg_white);
                    mTopbarLine.setAlpha(1f);
                    mLogoIv.setAlpha(1f);
                } else {
                    // Between top and threshold the bar fades in linearly. Example: threshold
                    // 1080, scrollY 270 gives f 0.25 and background alpha 63.
                    float f = viewModel.scrollY / (float) threshold;
                    mTopbarCl.setBackgroundColor(Color.argb((int) (255 * f), 255, 255, 255));
                    mTopbarLine.setAlpha(f);
                    mLogoIv.setAlpha(f);
                }
                /* 图标变化*/
                if (viewModel.scrollY <= threshold / 2) {
                    // Icons fade out over the first half and back in over the second, swapping
                    // drawables at the midpoint where alpha is 0. Example: scrollY 270 of 1080
                    // gives 0.5; scrollY 810 also gives 0.5 with the other icons.
                    alpha = 1 - 2f * viewModel.scrollY / threshold;
                    ivShare.setImageResource(R.drawable.ic_nav_share_black);
                    ivBack.setImageResource(R.drawable.ic_back_black);
                    more.setImageResource(R.drawable.ic_nav_more_black);
                } else if (viewModel.scrollY <= threshold) {
                    alpha = 2f * viewModel.scrollY / threshold - 1;
                    ivShare.setImageResource(R.drawable.ic_share_black);
                    ivBack.setImageResource(R.drawable.nav_back);
                    more.setImageResource(R.drawable.ic_nav_more);
                } else {
                    alpha = 1;
                    ivShare.setImageResource(R.drawable.ic_share_black);
                    ivBack.setImageResource(R.drawable.nav_back);
                    more.setImageResource(R.drawable.ic_nav_more);
                }
                ivShare.setAlpha(alpha);
                ivBack.setAlpha(alpha);
                more.setAlpha(alpha);
            }
        });
        //更多
        if (viewModel.item != null && viewModel.item.feedback_link != null) {
            // A loaded item decides the menu's visibility; otherwise the FEEDBACK_SWITCH value
            // saved by bindItemData is used, default 0, which hides it.
            more.setVisibility(viewModel.item.feedback_link.show == 1 ? View.VISIBLE : View.GONE);
        } else {
            int v = (int) PreferenceUtils.get("FEEDBACK_SWITCH", 0);
            more.setVisibility(v == 1 ? View.VISIBLE : View.GONE);
        }

        // 店铺与愿望单状态
        if (viewModel.item != null && viewModel.item.shop != null) {
            mShopTv.setVisibility(viewModel.item.shop.hidden ? View.GONE : View.VISIBLE);
        }
        if (viewModel.item != null) {
            mWishListTv.setSelected(viewModel.item.wish == 1);
        }
        if (viewModel.skuInfo != null) {
            // Restores the cart button from cached SKU info with the same rules as loadSkuInfo;
            // with no SKU info the button is left as it is.
            if (viewModel.skuInfo.skus == null || viewModel.skuInfo.skus.size() == 0) {
                mAddToCartTv.setEnabled(false);
                updateAddToCartButton();
            } else if (viewModel.item.special_sale) {
                if (viewModel.item.region_can_sale) {
                    mAddToCartTv.setEnabled(true);
                    mSoldOutCl.setVisibility(View.GONE);
                } else {
                    mAddToCartTv.setEnabled(false);
                    mSoldOutCl.setVisibility(View.VISIBLE);
                    mSoldOutTv.setText(viewModel.item.buy_disable);
                }
                mAddToCartTv.setText(viewModel.item.buy_now);
            } else {
                mAddToCartTv.setEnabled(true);
                mAddToCartTv.setText(R.string.add2cart);
            }
        }
    }

    /**
     * The comment request starts first, and the two detail requests run beside it; SKU info and
     * recommendations load later, from bindItemData.
     */
    private void loadAllData() {
        onLoadStart();
        loadProductComment();
        loadItemDetail();
        loadExDetail();
    }

    /**
     * Arguments are empty; the item comes from the shared view model.
     */
    public static ItemDetailFragment newInstance() {
        Bundle args = new Bundle();
        ItemDetailFragment fragment = new ItemDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports pending exposures and resets paging. hasMore false and a maximal threshold keep
     * scrolling from loading more until bindItemData calls loadMoreItems.
     */
    private void refreshData() {
        flushTraceEvents();
        viewModel.exposedIds.clear();
        viewModel.page = 1;
        viewModel.hasMore = false;
        viewModel.loadMoreThreshold = Integer.MAX_VALUE;
    }

    /**
     * 刷新按钮状态
     */
    private void updateAddToCartButton() {
        // Shows the activity's btn_text when there is one, otherwise the out-of-stock text.
        if (viewModel.item != null && viewModel.item.activity_info != null && !TextUtils.isEmpty(viewModel.item.activity_info.btn_text)) {
            mAddToCartTv.setText(viewModel.item.activity_info.btn_text);
        } else {
            mAddToCartTv.setText(R.string.outofstock);
        }
    }

    /**
     * Called from every outcome of both detail requests; it binds only when both results are
     * present and otherwise reports an error.
     */
    private void mergeDetailData() {
        // Extra-detail fields are copied onto the detail item, taking the first activity and first
        // free-count entry when those lists have any.
        if (exDetail != null && detailData != null) {
            if (exDetail.actInfo != null && !CollectionUtils.isEmpty(exDetail.actInfo.actInfo)) {
                detailData.item.activity_info = exDetail.actInfo.actInfo.get(0);
            }

            if (exDetail.actInfo != null && !CollectionUtils.isEmpty(exDetail.actInfo.freeInfo)) {
                detailData.item.for_count_free_info = exDetail.actInfo.freeInfo.get(0);
            }
            // Shipping text is looked up by item id and used only when it has at least two lines;
            // the first two fill line1 and line2.
            ShipInfo shipInfo = exDetail.shipmentTimes != null ? exDetail.shipmentTimes.get(viewModel.getItemId()) : null;
            if (shipInfo != null && shipInfo.texts != null && shipInfo.texts.size() >= 2) {
                ItemDetailInfo.ShipText shipText = new ItemDetailInfo.ShipText();
                shipText.line1 = shipInfo.texts.get(0);
                shipText.line2 = shipInfo.texts.get(1);
                detailData.item.ship = shipText;
            }
            if (exDetail.freePostageInfo != null) {
                detailData.item.postage = exDetail.freePostageInfo;
            }
            if (exDetail.itemInfo != null && exDetail.itemInfo.left_corner_tag != null) {
                detailData.item.tagInfo = exDetail.itemInfo;
            }
            // The boolean wish flag becomes 1 or 0 to match the int field.
            detailData.item.wish = exDetail.wish ? 1 : 0;
            //设置真正的数据
            bindItemData(detailData);
            detailData = null;
            exDetail = null;
        } else if (exDetailError != null || detailError != null) {
            // The extra-detail error is preferred when both failed; the retry button is shown only
            // while the empty view is still visible.
            Toaster.show((exDetailError != null ? exDetailError : detailError).message);
            if(mEmptyView.isShow()){
                mEmptyView.showRetry();

            }
        }
        // Errors are cleared on every call, so an error is reported once, and if the other request
        // later succeeds alone nothing is merged.
        exDetailError = null;
        detailError = null;
    }

    /**
     * Counts of 0 or less hide the badge.
     */
    private void updateCartCount() {
        int count = (int) PreferenceUtils.get("CART_NUM", 0);
        if (count > 0) {
            mCartCountTv.setText(String.valueOf(count));
            mCartCountTv.setVisibility(View.VISIBLE);
        } else {
            mCartCountTv.setText("0");
            mCartCountTv.setVisibility(View.GONE);
        }
    }



    /**
     * Reloads through the same path as the first load.
     */
    @Override
    protected void onReload() {
        super.onReload();
        loadAllData();
    }

    /**
     * 绑定商品详情数据
     */
    private void bindItemData(ItemDetailData data) {
        //1.添加类型
        ArrayList<CommonItem> mDataSet = new ArrayList<>();
        // The head list always has a type-2 entry with head_pics and a type-6 entry with the item;
        // a type-7 or type-8 entry is added for activity types 1 and 2, and a type-3 entry for a
        // visible shop.
        ItemDetailInfo info = data.item;
        mDataSet.add(new CommonItem(2, info.head_pics));
        if (info.activity_info != null) {
            switch (info.activity_info.type) {
                case 1:
                    mDataSet.add(new CommonItem(7, info.activity_info));
                    break;
                case 2:
                    mDataSet.add(new CommonItem(8, info));
                    break;
                default:
                    break;
            }
        }
        mDataSet.add(new CommonItem(6, info));
        if (info.shop != null && !info.shop.hidden) {
            mDataSet.add(new CommonItem(3, info.shop));
        }
        data.common_list = mDataSet;

        // A product view is tracked each time detail data is bound, including after a refresh.
        CheckoutTracker.trackView(viewModel.getItemId(), info.cur, info.display_discount_price);

        //2.赋值
        //设置商品
        viewModel.setItem(data.item);

        //更多
        if (data.item.feedback_link != null) {
            // The switch is saved so a later view can set the menu before the detail arrives.
            PreferenceUtils.put("FEEDBACK_SWITCH", data.item.feedback_link.show);
            more.setVisibility(data.item.feedback_link.show == 1 ? View.VISIBLE : View.GONE);
        }
        if (viewModel.item.shop != null) {
            mShopTv.setVisibility(viewModel.item.shop.hidden ? View.GONE : View.VISIBLE);
        }

        viewModel.shopId = viewModel.item.shopId;
        //More 数据
        viewModel.recommendIds.clear();
        // The recommendation state is reset here, so the loadMoreItems call at the end starts from
        // a clean list.
        viewModel.oneMore = null;
        viewModel.items.clear();
        viewModel.items.addAll(data.common_list);
        // If a comment entry already exists it is put back after the title and price.
        int index = likeAdapter.getPositionAfterTitlePrice();
        if (index != -1 && viewModel.commentItem != null) {
            int start = likeAdapter.getPositionAfterTitlePrice();
            likeAdapter.mData.add(start, viewModel.commentItem);
        }
        // When the head list has no shop entry, a successful, visible shop from the shopInfo
        // LiveData is appended.
        int shopIndex = CollectionUtils.indexOf(likeAdapter.getData(), (item) -> item.type == 3);
        if (shopIndex < 0) {
            if(viewModel.shopInfo != null && viewModel.shopInfo.getValue() != null && viewModel.shopInfo.getValue().isSuccess()){
                ShopInfo shopInfo = viewModel.shopInfo.getValue().data;
                if (shopInfo != null && !shopInfo.hidden) {
                    CommonItem item = new CommonItem(3, shopInfo);
                    likeAdapter.getData().add(item);
                }
            }
        }
        // The list was rebuilt wholesale, so the whole adapter is refreshed.
        likeAdapter.notifyDataSetChanged();
        // 愿望单
        mWishListTv.setSelected(viewModel.item.wish == 1);

        mSoldOutCl.setVisibility(View.GONE);
        // Only status 1 loads SKUs, which also hides the empty view; any other status disables the
        // cart button and hides the empty view at once.
        if (viewModel.item.status == 1) {
            //请求sku列表
            loadSkuInfo();
        } else {
            mAddToCartTv.setEnabled(false);
            updateAddToCartButton();
            mEmptyView.hide();
        }

        // Starts the recommendation list, which is appended after the head entries together with
        // the footer.
        loadMoreItems();
    }

}
