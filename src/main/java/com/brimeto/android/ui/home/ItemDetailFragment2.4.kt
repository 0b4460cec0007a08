package com.brimeto.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.wall.WallFacade
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.CompareItemsInfo
import com.brimeto.android.model.comment.UICommentPhoto
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemRankDTO
import com.brimeto.android.model.item.LevelBrandGoodsData
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.AdapterFactory
import unnamed.AdapterHolder
import unnamed.ApiMarker
import unnamed.BaseFragment
import unnamed.BaseRenderAdapter
import unnamed.BindingHelpers
import unnamed.BindingViewHolder2
import unnamed.BrandGoodsListener
import unnamed.ClickActionHolder
import unnamed.DataBoundListAdapter
import unnamed.DetailHeaderData
import unnamed.FragmentItemDetail2Binding
import unnamed.HeadImageItem
import unnamed.HolderOptions
import unnamed.ItemCommentBinding
import unnamed.ItemDetailDataBinding
import unnamed.LevelBrandViewHolder
import unnamed.ListItem2
import unnamed.MapUtils
import unnamed.PairUtil
import unnamed.RenderedItemBuilder
import unnamed.RouteBuilder
import unnamed.ShopDetailState
import unnamed.ShopHeaderBinding
import unnamed.ValueObserver
import unnamed.ViewBuilderFunc
import unnamed.ViewContext
import unnamed.VisibleItemHelper
import unnamed.createFragmentBindingDefaults
import unnamed.disableClickFor

/**
 * Screen fragment whose list is built from typed renderers registered in setupAdapters and driven
 * by the view model's items.
 */
class ItemDetailFragment2 : BaseFragment() {

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var toggleState: Boolean? = null
    lateinit var adapter: ViewContext
    lateinit var binding: FragmentItemDetail2Binding
    /**
     * Built on first access, not when the fragment is constructed.
     */
    val visibleItemHelperLazy: Lazy<VisibleItemHelper> = lazy {
        createVisibleItemHelper(this)
    }
    val activityViewModelLazy: Lazy<ItemDetailActivityViewModel>
    var previousPosition: Int = 0
    var currentPosition: Int = 0
    val wallFacadeLazy: Lazy<WallFacade>

    /**
     * Reading this property is what creates the WallFacade from wallFacadeLazy.
     */
    private val wallFacade: WallFacade
        get() = wallFacadeLazy.value

    class TitleInterval(val title: String, val interval: Pair<Int, Int>)

    /**
     * The first argument of each renderer is its type code. A ListItem2 carries that code to pick
     * the renderer, so codes must stay unique. Code 6 is also tested in isTagPercentAt, so
     * changing it there alone breaks that check.
     */
    private fun setupAdapters() {
        val videoRender = RenderedItemBuilder(
            0,
            VideoHolderFactory(
                R.layout.item_item_detail_header,
                null,
                this
            ),
            renderHeader(this)
        )
        val overviewRender = RenderedItemBuilder(
            1,
            RecommendBindingFactoryWrapper(
                R.layout.item_item_detail_overview,
                AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createItemHolder(
                        this,
                        adapter,
                        holder
                    )
                },
                this
            ), renderOverview(this)
        )
        val commentRender = RenderedItemBuilder(
            2,
            HeaderHolderFactory(R.layout.item_detail_review,
                AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createClickableHolder(
                        this,
                        adapter,
                        holder
                    )
                }, this),
            ViewBuilderFunc<BindingViewHolder2, ViewContext, Int, ItemCommentBundle, Unit> { holder, adapter, position, comment ->
                bindCommentBundle(
                    this, holder,
                    adapter, position, comment
                )
            }
        )
        val compareRender = RenderedItemBuilder(
            12,
            PlainHolderFactory(R.layout.item_detail_product_quality,
                AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createGoodsHolder(
                        this,
                        adapter,
                        holder
                    )
                }),
            ViewBuilderFunc<BindingViewHolder2, ViewContext, Int, CompareItemsInfo, Unit> { holder, adapter, position, info ->
                bindCompareItems(
                    holder, adapter, position,
                    info
                )
            }
        )

        /**
         * Unlike the others, this renderer builds its own LevelBrandViewHolder from the parent
         * instead of inflating a layout id.
         */
        val brandRender = BaseRenderAdapter(13,
            ViewBuilderFunc<ViewContext, ViewGroup, LayoutInflater, HolderOptions, LevelBrandViewHolder> { adapter, parent, inflater, options ->
                createBrandGoodsHolder(
                    this,
                    adapter,
                    parent,
                    inflater,
                    options
                )
            },
            ViewBuilderFunc<LevelBrandViewHolder, ViewContext, Int, LevelBrandGoodsData, Unit> { holder, adapter, position, data ->
                bindBrandGoods(
                    holder, adapter, position,
                    data
                )
            }
        )
        val shopRender = RenderedItemBuilder(5,
            RecyclerHolderFactory(R.layout.item_detail_shop_header_2,
                AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createCouponHolder(
                        this,
                        adapter,
                        holder
                    )
                }, this),
            ViewBuilderFunc<BindingViewHolder2, ViewContext, Int, ShopDetailState, Unit> { holder, adapter, position, state ->
                bindShopInfo(
                    this, holder, adapter, position,
                    state
                )
            }
        )

        val sizeChartRender = RenderedItemBuilder(
            3,
            GridHolderFactory(R.layout.item_detail_size_chart, null),
            renderSizeChart(this)
        )

        /**
         * No bind function is given, so this row only shows its layout.
         */
        val localRec = RenderedItemBuilder(
            6,
            ItemDetailBannerFactory(
                R.layout.item_item_detail_recommend_header,
                null
            )
        )
        val detailHeaderRender = RenderedItemBuilder(7,
            ItemDetailTitleFactory(R.layout.item_item_detail_detail_header, null),
            BindingHelpers.itemBinder<DetailHeaderData> {
                hideEmptyOverview(it)
            })
        val faqRender = RenderedItemBuilder(9,
            ItemDetailPriceFactory(R.layout.item_item_detail_detail_faq, null),
            renderFaq(this))

        val foldRender = RenderedItemBuilder(10,
            ItemDetailInfoFactory(
                R.layout.item_detail_imgs_fold, AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createDismissItemHolder(
                        adapter,
                        holder
                    )
                }),
            BindingHelpers.itemBinder<HeadImageItem> {
                loadHeadImage(this, it)
            })
        adapter = AdapterFactory.createFragmentAdapterFromArray(this,
            videoRender,

            overviewRender,

            commentRender,

            compareRender,

            brandRender,

            shopRender,

            sizeChartRender,

            localRec,

            detailHeaderRender,

            faqRender,

            foldRender)
    }

    companion object {

        @ApiMarker
        fun newInstance(): ItemDetailFragment2 {
            // The arguments are set even though the bundle is empty, so arguments is never null
            // for fragments made here.
            val bundle = Bundle()
            val fragment = ItemDetailFragment2()
            fragment.arguments = bundle
            return fragment
        }

        // Whether the list item at the position is the recommend header (view type 6).
        @JvmStatic
        fun isTagPercentAt(fragment: ItemDetailFragment2, adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
            // getOrNull and the safe casts make a null list, an out-of-range position or a
            // non-ListItem2 entry return false instead of throwing.
            return ((fragment.viewModel.items.value as List<*>?)?.getOrNull(position) as ListItem2<*>?)?.typeCode == 6
        }

        @JvmStatic
        fun isSameDetail(detail: ItemDetail, other: ItemDetail): Boolean = false

        @JvmStatic
        fun expandSheetToMeasured(fragment: ItemDetailFragment2, view: TextView) {
            // The sheet is looked up from the binding on each call, not taken from the
            // bottomSheetBehavior field.
            val bottomSheetBehavior = BottomSheetBehavior.from(fragment.binding.sheetPhase2.bottomSheet)
            // The TextView must already be measured. Before its first layout pass measuredHeight
            // is 0, which would give a zero peek height.
            bottomSheetBehavior.peekHeight = view.measuredHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        @JvmStatic
        fun collapseSheet(behavior: BottomSheetBehavior<*>, view: View) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        @JvmStatic
        fun buildTagPercentAdapter(
            fragment: ItemDetailFragment2
        ): DataBoundListAdapter<*, *> {
            return fragment.createFragmentBindingDefaults(
                R.layout.item_tag_percent,
                holderFactory = AdapterFactory.createBinder { adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder2 ->
                    createReviewsHolder(
                        fragment,
                        adapter,
                        holder
                    )
                }
            )
        }

        @JvmStatic
        fun buildSizeChartAdapter(fragment: ItemDetailFragment2): DataBoundListAdapter<*, *> {
            return fragment.createFragmentBindingDefaults(
                R.layout.item_item_detail_overview_size_chart
            )
        }

        @JvmStatic
        fun createClickableHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            holder: BindingViewHolder2
        ): AdapterHolder {
            return ClickActionHolder { clickedHolder: AdapterHolder, view: View ->
                onBuyerShowClick(fragment, clickedHolder, view)
            }
        }

        @JvmStatic
        fun createBrandGoodsHolder(
            fragment: ItemDetailFragment2,
            adapter: ViewContext,
            parent: ViewGroup,
            inflater: LayoutInflater,
            options: HolderOptions
        ): LevelBrandViewHolder {
            return LevelBrandViewHolder(parent, BrandGoodsListener(fragment))
        }

        @JvmStatic
        fun bindBrandGoods(
            holder: LevelBrandViewHolder,
            adapter: ViewContext,
            position: Int,
            data: LevelBrandGoodsData
        ) {
            holder.bind(data)
            ViewUtils.updateItemView(holder.itemView)
        }

        @JvmStatic
        fun onItemClick(fragment: ItemDetailFragment2, ge: AdapterHolder, view: View) {
            // Called before the dispatch, so it applies to every branch, including ids not handled
            // below.
            view.disableClickFor()
            when (view.id) {
                R.id.box_festival_bar -> {
                    fragment.showLogin()
                }
                R.id.front_promotion_container, R.id.tv_promotion -> {
                    val detail = (ge.holder.binding as ItemDetailDataBinding).detail
                    // The tag dialog opens only when the tag list is non-null. With a null list
                    // the tap does nothing.
                    detail?.itemDetail?.itemDetailActTagInfo?.actInfoTagList?.let {
                        fragment.showActInfoTags((ge.holder.binding as ItemDetailDataBinding).detail?.itemDetail?.id, it)
                    }
                }
                R.id.ship_from_layout, R.id.ship_from_layout_detail -> {
                    fragment.showShipTimeTipDialog()
                }
                R.id.iv_question_self_shop, R.id.by_fordeal, R.id.v_self_click -> {
                    fragment.showShopLevelDialog()
                }
                R.id.v_sku_click -> {
                    fragment.showSkuDialog(fragment.detailViewModel)
                }
                R.id.v_coupon -> {
                    val detail = (ge.holder.binding as ItemDetailDataBinding).detail
                    // With no coupons the tap is ignored rather than opening an empty dialog.
                    if (detail?.coupons != null) {
                        fragment.showCouponDialog()
                    }
                }
                R.id.tv_get -> {
                    fragment.applyCoupon((ge.holder.binding as ItemDetailDataBinding).couponBinding.coupon)
                }
                R.id.iv_banner -> {
                    val url = (ge.holder.binding as ItemDetailDataBinding).detail?.banner?.url
                    // A null banner url is ignored, so nothing is routed.
                    if (url != null) {
                        RouteBuilder.resolvePath(url)
                            .open(fragment.mActivity)
                    }
                }
                R.id.v_spec -> {
                    fragment.showSpecificationDialog()
                }
                R.id.v_size_chart -> {
                    val detail = (ge.holder.binding as ItemDetailDataBinding).detail
                    val itemDetailInfo = detail?.itemDetail
                    val sizeChart = itemDetailInfo?.sizeChart
                    val itemId = itemDetailInfo?.id
                    // A size chart already on the detail is preferred. Otherwise the activity
                    // loads it by item id, but only for a non-blank id. If neither exists nothing
                    // opens.
                    if (sizeChart != null) {
                        SizeChartActivity.launch(sizeChart, fragment.mActivity, itemId)
                    } else if (itemId != null && !itemId.isBlank()) {
                        SizeChartActivity.launchByItemId(itemId, fragment.mActivity)
                    }
                    // This event is logged even when no size chart screen opened. Its id comes
                    // from the view model, not from itemDetailInfo.
                    fragment.addTraceEvent(
                        "product_detail_mysize_click",
                        GsonHolder.gson.toJson(
                            MapUtils.toMap(
                                PairUtil.of(
                                    "id",
                                    fragment.detailViewModel.itemId
                                )
                            )
                        )
                    )
                }
                R.id.tv_review -> {
                    fragment.addTraceEvent(
                        "event_detail_head_review_clicked",
                        GsonHolder.gson.toJson(
                            MapUtils.toMap(
                                PairUtil.of(
                                    "id",
                                    fragment.detailViewModel.itemId
                                )
                            )
                        )
                    )
                    // Opened with an empty list and empty strings, so the sheet starts from the
                    // item id alone.
                    AllReviewsSheetFragment.launch(
                        fragment,
                        fragment.detailViewModel.itemId,
                        ArrayList(),
                        "",
                        ""
                    )
                }
                R.id.layout_rank -> {
                    val dtoData = fragment.detailViewModel.rankInfo.value as ItemRankDTO?
                    val clientUrl = dtoData?.client_url
                    RouteBuilder.resolvePath(clientUrl)
                        .open(fragment.mActivity)
                }
            }
        }

        @JvmStatic
        fun onViewShopClick(fragment: ItemDetailFragment2, ge: AdapterHolder, view: View) {
            val state = (ge.holder.binding as ShopHeaderBinding).shopDetailState
            // Both the trace event and the shop navigation happen only when the header has a bound
            // state.
            if (state != null) {
                fragment.addTraceEvent(
                    "detail_view_shop_btn_click",
                    GsonHolder.gson.toJson(
                        PairUtil.of(
                            "itemId",
                            fragment.detailViewModel.itemId
                        )
                    )
                )
                fragment.detailViewModel.onShopClick(fragment.mActivity, state.info, "module")
            }
        }

        @JvmStatic
        fun onValuesReceived(fragment: ItemDetailFragment2, values: Array<String>) {
            val detail = fragment.detailViewModel.detail
            detail?.itemDetail
        }

        @JvmStatic
        fun onTraceSimilarListener(fragment: ItemDetailFragment2): ValueObserver<String> {
            return ValueObserver { s: String -> onSkuImageChanged(fragment, s) }
        }

        @JvmStatic
        fun traceSimilarClose(fragment: ItemDetailFragment2, traceCode: String) {
            fragment.addTraceEvent(
                "detail_similar_recommend_close",
                traceCode
            )
        }

        @JvmStatic
        fun traceSimilarShop(fragment: ItemDetailFragment2, traceCode: String) {
            fragment.addTraceEvent(
                "detail_similar_recommend_shop",
                traceCode
            )
        }

        @JvmStatic
        fun onStatusChanged(
            fragment: ItemDetailFragment2,
            status: Status,
        ) {
            // Only LOADING shows the helper. Every other status, success or failure, hides it and
            // scrolls back to the top.
            if (status == Status.LOADING) {
                fragment.helper.show()
            } else {
                fragment.helper.hide()
                fragment.scrollToTop()
                fragment.scrollToPosition(0)
                // The reviews sheet is synced only after a successful load, never after an error.
                if (status == Status.SUCCESS) {
                    fragment.syncReviewsSheet()
                }
            }
        }

        @JvmStatic
        fun bindCommentBundle(
            fragment: ItemDetailFragment2,
            holder: BindingViewHolder2,
            adapter: ViewContext,
            position: Int,
            bundle: ItemCommentBundle
        ) {
            val binding = holder.binding as ItemCommentBinding
            // The same bundle is already bound
            if (binding.commentBundle != null && bundle === binding.commentBundle) {
                return
            }
            bindComments(fragment, fragment.mActivity, binding, bundle, CommentsCallback(fragment))
            val list = ArrayList<ListItem2<*>>()
            // Videos are added before images, so video thumbnails always lead the strip. A null
            // cover becomes an empty string rather than dropping the item.
            bundle.buyerShow?.supportVideos?.let { supportVideos ->
                list.addAll(supportVideos.map { video ->
                    ListItem2(0, UICommentPhoto(video?.cover ?: "", true))
                })
            }
            // Null image entries are kept as empty-string photos, so the strip length matches the
            // images list.
            bundle.buyerShow?.images?.let { images ->
                list.addAll(images.map { image ->
                    ListItem2(0, UICommentPhoto(image ?: ""))
                })
            }
            // The type-1 "view more" entry is appended last, and only when haveViewMore is exactly
            // "1".
            if (bundle.buyerShow?.haveViewMore == "1") {
                list.add(ListItem2(1, ""))
            }
            // Submitting an empty list clears the previous bundle's photos, because bundles
            // without a buyer show still reach this point.
            fragment.commentImagesAdapter.submitList(list)
            fragment.similarItemsResource.submitList(bundle.uiTagPercents)
        }
    }
}
