package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.ShopCardHelper
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.CompareItemsInfo
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.brimeto.android.ui.reviews.AllReviewsSheetViewModel
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.player.ItemDetailVideoHelper
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.android.viewmodel.ItemDetailViewModel2
import com.brimeto.hy.bean.AddCartParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.LazyThreadSafetyMode
import unnamed.AdapterFactory
import unnamed.AdapterHolder
import unnamed.ApiResponse
import unnamed.BaseBindingAdapter
import unnamed.BaseFragment
import unnamed.BindingHelpers
import unnamed.BindingViewHolder
import unnamed.ClickableHolder
import unnamed.FragmentItemDetail2Binding
import unnamed.ItemDetailCouponBinding
import unnamed.ItemDetailProductQualityBinding
import unnamed.ItemViewType
import unnamed.LocalBroadcastHelper
import unnamed.MultiTypeAdapter
import unnamed.PreferenceStore
import unnamed.ShopDetailState
import unnamed.ShopReviewBinding

class ItemDetailFragment2 : BaseFragment() {

    class TitleInterval(val title: String, val interval: Pair<Int, Int>)

    companion object {
        @JvmStatic
        fun newInstance(): ItemDetailFragment2 {
            // An empty bundle still makes arguments non-null for code that reads them later.
            val bundle = Bundle()
            val fragment = ItemDetailFragment2()
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "ItemDetailFragment2"
        const val TAG_DETAIL_NEW_VIEW = "TAG_DETAIL_NEW_VIEW"
        private const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"
        private const val KEY_SHOPLEVEL_GUIDE_SHOW_FLAG = "key_shoplevel_guide_show_flag"

        fun createShopRecommendAdapter(fragment: ItemDetailFragment2) =
            BaseBindingAdapter(
                ItemDetailResources.layout.item_detail_shop_recommend,
                lifecycleOwner = fragment
            )

        fun createActivityViewModel(fragment: ItemDetailFragment2): ItemDetailActivityViewModel {
            val activity = fragment.requireActivity()
            // Scoping to the activity shares this view model with everything else in the same
            // activity, so it outlives this fragment's view.
            return ViewModelProvider(activity).get(ItemDetailActivityViewModel::class.java)
        }

        fun updateHeaderState(fragment: ItemDetailFragment2, q1: Int) {
            fragment.headerState = q1
        }

        fun showFloatLayout(fragment: ItemDetailFragment2, visible: Boolean) {
            if (visible) {
                fragment.binding.floatLayout.visibility = View.VISIBLE
                // On show, the view becomes visible at once and fades toward full opacity.
                fragment.binding.floatLayout.animate().alpha(1.0f)
                return
            }
            fragment.binding.floatLayout.visibility = View.GONE
            // Hiding drives alpha back to 0, so the next show fades in from 0 to 1.
            fragment.binding.floatLayout.animate().alpha(0.0f)
        }

        fun createReviewsClickHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            tp: BindingViewHolder
        ): AdapterHolder {
            // The adapter and holder are not used. Every click opens the full reviews sheet for
            // the current item.
            return ClickableHolder { ge, view -> openAllReviews(fragment, ge, view) }
        }

        fun bindCompareItems(tp: BindingViewHolder, kn: MultiTypeAdapter, i1: Int, info: CompareItemsInfo) {
            (tp.binding as ItemDetailProductQualityBinding).setCompareInfo(info)
            // Posting defers the follow-up until after this bind returns, so it runs once the item
            // view has had a chance to be laid out with the new compare info.
            tp.itemView.post { afterCompareItemsLayout(tp) }
        }

        fun onTotalScrollYChanged(fragment: ItemDetailFragment2, totalScrollY: Int?) {
            fragment.updateTotalScrollY(totalScrollY)
        }

        fun openAllReviews(fragment: ItemDetailFragment2, ge: AdapterHolder, view: View) {
            val mActivity = fragment.mActivity
            ItemDetailSkuDialogsHelper.logReviewEntry(mActivity, "3", "")
            AllReviewsSheetFragment.show(
                fragment,
                fragment.getActivityViewModel().itemId,
                ArrayList(),
                "",
                ""
            )
        }

        fun createVideoHelper(fragment: ItemDetailFragment2): ItemDetailVideoHelper {
            val view = fragment.binding.recyclerView
            return ItemDetailVideoHelper(fragment, view, fragment.getVisibleItemHelper())
        }

        fun onShareInfo(fragment: ItemDetailFragment2, info: ShareInfo) {
            fragment.share(info)
        }

        fun createBuyerShowAdapter(fragment: ItemDetailFragment2): MultiTypeAdapter {
            val buyerShowFactory = AdapterFactory.holderFactory { adapter, tp -> createBuyerShowHolder(fragment, adapter, tp) }
            val buyerShowBinder = AdapterFactory.binder(ItemDetailResources.layout.item_item_detail_item_buyer_show, buyerShowFactory)
            val buyerShowListener = BindingHelpers.listener { event -> onBuyerShowEvent(fragment, event) }
            val buyerShowType = ItemViewType(0, buyerShowBinder, buyerShowListener)

            val viewMoreFactory = AdapterFactory.holderFactory { adapter, tp -> createViewMoreHolder(fragment, adapter, tp) }
            val viewMoreBinder = AdapterFactory.binder(ItemDetailResources.layout.item_item_detail_item_buyer_show_view_more, viewMoreFactory)

            return AdapterFactory.create(fragment, buyerShowType, ItemViewType(1, viewMoreBinder))
        }

        fun onAddCart(fragment: ItemDetailFragment2, params: AddCartParams) {
            fragment.addCart(params)
        }

        fun handleWishResult(fragment: ItemDetailFragment2, p1g1: ApiResponse<ItemCommonSingleColumnInfo>?) {
            // A null response is ignored and leaves the loading dialog as it was.
            val p1 = p1g1 ?: return
            when (p1.status) {
                // Only LOADING shows the dialog. Every other status hides it before the result is
                // handled.
                Status.LOADING -> fragment.getLoadingDialog().show()
                else -> {
                    fragment.getLoadingDialog().hide()
                    if (p1.isSuccess()) {
                        val d = p1.data
                        // The tip is shown only when the returned data reports status 1. A null
                        // body shows no tip but still broadcasts.
                        if (d?.status == 1)
                            fragment.showWishTip()

                        val info = fragment.getActivityViewModel().itemDetailInfo
                        // The broadcast follows the wish flag held by the activity view model, not
                        // the response. A flag of 0 sends a removal carrying the item id, 1 sends
                        // an add, and a null info or any other value sends nothing.
                        if (info != null && info.wish == 0) {
                            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("action_wish_list_remove").apply {
                                putExtra("wish_list_remove", info.id)
                            })
                        } else if (info?.wish == 1) {
                            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("action_wish_list_add"))
                        }
                    } else {
                        Toaster.show(p1.msg)
                    }
                }
            }
        }

        fun bindShopInfo(
            fragment: ItemDetailFragment2,
            tp: BindingViewHolder,
            kn: MultiTypeAdapter,
            i1: Int,
            shopState: ShopDetailState
        ) {
            // Rebinding an equal state returns here, so the shop views are not rebuilt and the
            // trace event below fires once per distinct state rather than on every rebind.
            if ((tp.binding as ShopReviewBinding).shopState == shopState) return

            (tp.binding as ShopReviewBinding).setShopState(shopState)
            (tp.binding as ShopReviewBinding).reviewLayout.setUi(shopState.commentBundle?.ui)
            (tp.binding as ShopReviewBinding).reviewLayout.setData(shopState.commentBundle?.data)

            // Gson serializes a Kotlin Pair by its fields, so this payload is
            // {"first":"itemId","second":<itemId>} rather than an object keyed by "itemId".
            fragment.addTraceEvent(
                "detail_view_shop_btn_show",
                GsonHolder.getGson().toJson("itemId" to fragment.getActivityViewModel().itemId)
            )

            // Show at most 9 recommended items, grouped into rows of 3
            shopState.recommendItems?.let {
                // Fewer than three recommended items leaves the list unsubmitted. Otherwise, for
                // example, 7 items give rows of 3, 3 and 1, and 12 items give three rows of 3,
                // with the last 3 dropped.
                val item = it.takeIf { it1 -> it1.size > 2 }
                if (item != null) {
                    val adapter = fragment.getShopRecommendAdapter()
                    (0 until minOf(9, item.size) step 3).map { start ->
                        item.subList(start, minOf(item.size, start + 3))
                    }.let {
                        adapter.submitList(it)
                    }
                }
            }

            // A missing or non-numeric count counts as 0. The review area only gets a click
            // listener when at least one comment exists.
            val commentCount = shopState.commentBundle?.data?.shopCommentCount?.toIntOrNull() ?: 0
            if (commentCount > 0)
                (tp.binding as ShopReviewBinding).reviewLayout.root.setOnClickListener { v -> onShopReviewsClick(fragment, v) }

            ShopCardHelper.bindShopContacts(
                (tp.binding as ShopReviewBinding).contactLayout,
                fragment.getPageName(),
                shopState.shopInfo,
                fragment.getActivityViewModel().itemDetailInfo,
                false
            )
            (tp.binding as ShopReviewBinding).reviewLayout.setShowMore(true)
            ShopCardHelper.bindShopCard(
                (tp.binding as ShopReviewBinding).shopCardLayout,
                fragment.mActivity,
                shopState.shopInfo?.extInfo,
                shopState.shopInfo?.id,
                null
            )
        }

        fun onTrackClick(fragment: ItemDetailFragment2, view: View, aid: String, param: Map<String, Any>) {
            fragment.trackClick(view, aid, param)
        }

        fun createTabTitles(fragment: ItemDetailFragment2): Array<String> {
            return arrayOf(
                fragment.getString(ItemDetailResources.string.item_top_goods),
                fragment.getString(ItemDetailResources.string.reviews),
                fragment.getString(ItemDetailResources.string.item_top_details),
                fragment.getString(ItemDetailResources.string.shop_recommend)
            )
        }

        fun createReviewsHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            tp: BindingViewHolder
        ): AdapterHolder {
            return ClickableHolder { ge, view -> onReviewsItemClick(fragment, ge, view) }
        }

        fun refreshHeader(fragment: ItemDetailFragment2) {
            // RecyclerView throws IllegalStateException if an adapter change is notified while it
            // computes layout. The header refresh is simply dropped in that case.
            if (!fragment.binding.recyclerView.isComputingLayout)
                fragment.adapter.notifyItemChanged(0)
        }
    }

    private var shopBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetExpanded = false
    var buyerShowVisible: Boolean = false
    var paused: Boolean = false
    private var couponHolder: ItemDetailCouponBinding? = null
    var ignoreTouch: Boolean = false
    private var cachedFlag: Boolean? = null
    var headerState = 0
    var height: Int = 0

    private lateinit var adapter: MultiTypeAdapter
    private lateinit var binding: FragmentItemDetail2Binding

    private var flagged = false
    private val exposedEvents = mutableSetOf<String>()

    private val lazyTracker = lazy { createVisibleItemHelper(this) }

    private val videoHelperDelegate = lazy { createVideoHelper(this) }

    private val detailHelperLazy = lazy { createDetailHelper(this) }

    private val tabTitles = lazy { createTabTitles(this) }

    private var pendingIds: MutableSet<Int> = mutableSetOf()

    /**
     * NONE skips synchronization, so this value must only be initialized and read from a single
     * thread.
     */
    private val textPaintLazy = lazy(LazyThreadSafetyMode.NONE) { createTextPaint() }

    /**
     * Same single-thread rule as above. The offset is computed once on first read and never
     * recomputed.
     */
    private val topOffsetLazy = lazy(LazyThreadSafetyMode.NONE) { computeTopOffset(this) }

    private val loadingDialogLazy = lazy { createLoadingDialog(this) }

    private var indexOfType7 = 4
    private var indexOfType2 = 2
    private var currentPosition = 8

    private val pageHelperLazy = lazy { createPageHelper(this) }

    private val wallFacadeLazy = lazy { createWallFacade(this) }

    private val activityViewModelLazy = lazy { createActivityViewModel(this) }

    val viewModel: ItemDetailViewModel2 by viewModels(factoryProducer = { createDetailViewModelFactory(this) })

    private val skuDialogViewModel: SkuDialogViewModel by activityViewModels(factoryProducer = { createSkuViewModelFactory(this) })

    private val allReviewsSheetViewModel: AllReviewsSheetViewModel by activityViewModels()

    private val itemsAdapterLazy = lazy { createItemsAdapter(this) }

    private val primaryHelperLazy = lazy { createPrimaryHelper(this) }

    private val secondaryHelperLazy = lazy { createSecondaryHelper(this) }

    private val shopRecommendAdapterLazy = lazy { createShopRecommendAdapter(this) }

    private val moreItemsAdapterLazy = lazy { createMoreItemsAdapter(this) }

    private val buyerShowAdapterLazy = lazy { createBuyerShowAdapter(this) }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "UPDATE_CART_NUM" -> {
                    // The stored value is cast to Int and defaults to 0 when absent. A value
                    // stored under this key with another type throws ClassCastException here.
                    getActivityViewModel().cartNum.update(
                        PreferenceStore.get(
                            "CART_NUM",
                            0
                        ) as Int
                    )
                }
            }
        }
    }
}
