package com.brimeto.android.ui.home

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.ui.reviews.ReviewsSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import unnamed.AdapterFactory
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.DataItem
import unnamed.DensityUtils2
import unnamed.DetailImageData
import unnamed.MetaDataAdapter
import com.google.firebase.annotations.PublicApi
import unnamed.RenderedItemBuilder
import unnamed.ScrollPositionTracker
import unnamed.ViewModelInitializer
import unnamed.clipToRoundRectWithBottomExtension
import unnamed.itemBinder

class ItemDetailFragment2 : BaseFragment() {

    companion object Factory {
        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"
        const val KEY_SHOPLEVEL_GUIDE_SHOW_FLAG = "key_shoplevel_guide_show_flag"

        @PublicApi
        fun newInstance(): ItemDetailFragment2 {
            val args = Bundle()

            val fragment = ItemDetailFragment2()
            fragment.arguments = args
            return fragment
        }

        private fun updateSkuSizeChart(fragment: ItemDetailFragment2, sizeValues: Array<String>) {
            fragment.getDetailViewModel().sizeSelection.value =sizeValues
            fragment.getDetailViewModel().notifySkuChanged()

            val itemDetailInfo = fragment.getDetailViewModel().itemDetailInfo
            // The first entry of sizeValues is left out of the row lookup; only the rest are
            // matched against the size chart.
            val item_item_sku_tag_size_table = itemDetailInfo?.sizeChart?.findSkuSizeChartRow(sizeValues.drop(1))
            // Rows are shown either as tags or as one label, never both. More than two rows go to
            // the tag list; two or fewer clear the tags. A null table clears both.
            fragment.tagsResource.submitList(if ((item_item_sku_tag_size_table?.size ?: 0) > 2) item_item_sku_tag_size_table else null)
            // With two or fewer rows they are joined into one label, e.g.
            // [["Bust","90"],["Waist","70"]] gives "Bust:90, Waist:70".
            fragment.getDetailViewModel().sizeChartLabel.value =if ((item_item_sku_tag_size_table?.size ?: 0) > 2) null else item_item_sku_tag_size_table?.joinToString(", ") { formatSizeChartLabel(it) }

        }

                private fun bindDetailItems(fragment: ItemDetailFragment2,list: List<DataItem>?) {
             list?.apply{
                    fragment.adapter.run {
                        // Only type codes the adapter doesn't already handle are registered.
                        // Grouping means at most one builder per code, and only for groups whose
                        // first item holds DetailImageData.
                        val detail_items = filter { containsType(it.typeCode).not() }
                        detail_items.groupBy { it.typeCode }.forEach {
                            if (it.value.firstOrNull()?.dataValue is DetailImageData) {
                                fragment.adapter.addMetaFunc(
                                    RenderedItemBuilder(
                                        it.key,
                                        ShareBindingFactoryWrapper(
                                            R.layout.item_item_detail_detail_img,
                                            AdapterFactory.createBinder { adapter, vh ->
                                                createBottomItemHolder(fragment, adapter, vh)
                                            }, fragment
                                        ), itemBinder {
                                            onBindingReady(fragment, it)
                                        }
                                    )
                                )
                            }
                        }
                          // indexOfFirst gives -1 when no item of that type is in the list, so
                          // these indexes can be -1.
                          fragment.indexOfType7 = indexOfFirst { it.typeCode == 7 }
                          fragment.indexOfType2 = indexOfFirst { it.typeCode == 2 }
                          fragment.currentPosition = indexOfFirst { it.typeCode == 6 }
                        fragment.setupTabs(fragment.getDetailViewModel().itemDetailInfo)
                        submitList(list)
                        fragment.binding.g0.completeRefresh()
                        if (null != fragment.getDetailViewModel().itemDetailInfo ) {
                            val otherResource =
                                fragment.getDetailViewModel().otherResource
                            val shouLevel =
                                (otherResource?.value)?.data as? ItemDetailOther
                            // Only an explicit hidden == false counts as shown; a missing shop
                            // info or missing flag means hidden.
                            val shouShow = shouLevel?.shopInfo?.hidden == false

                            //将左边的按钮居中
                            val height_center = ConstraintSet()
                            height_center.clone(fragment.binding.H)
                            // The vertical bias of p0 depends on whether the shop entry is shown.
                            var biasValue = if (shouShow) {
                                0.482f
                            } else {
                                0.61f
                            }
                            height_center.connect(
                                fragment.binding.l0.id,
                                ConstraintSet.END,
                                fragment.binding.I.id,
                                ConstraintSet.END
                            )
                            //背景
                            fragment.binding.l0.setBackgroundResource(R.drawable.pop_add_cart_bg)
                            //设置左边的左间距
                            height_center.setMargin(fragment.binding.l0.id, ConstraintSet.START, 0)
                            //评论按钮的间距
                            height_center.setVerticalBias(fragment.binding.p0.id, biasValue)
                            height_center.applyTo(fragment.binding.H)

                            //曝光
                            if (shouShow) {
                                // add returns false when the event is already in the set, so this
                                // is traced at most once per fragment instance.
                                if (fragment.exposedEvents.add( "detail_shopicon_showed")) {
                                    fragment.addTraceEvent( "detail_shopicon_showed", GsonHolder.getGson().toJson(
                                        mapOf("item_id" to fragment.getDetailViewModel().itemDetailInfo?.id)
                                    ))
                                }
                            }
                        }
                    }
            }
        }

        fun createViewModelFactory(fragment: ItemDetailFragment2): ViewModelProvider.Factory {
            return ViewModelInitializer {
                return@ViewModelInitializer createSkuDialogViewModel(fragment)
            }
        }

        private fun setScrollOffset2(fragment: ItemDetailFragment2, offset: Int) {
            fragment.height = offset
        }
         private fun formatSizeChartLabel(it: List<String>): CharSequence {
            // Missing parts become empty, so ["S"] gives "S:" and an empty list gives ":".
            return "${it.getOrNull(0) ?: ""}:${it.getOrNull(1) ?: ""}"

        }
        private fun createHeaderAdapter(fragment: ItemDetailFragment2): ScrollPositionTracker =
            ScrollPositionTracker(fragment.binding.O)

        fun setShopLevelShown(fragment: ItemDetailFragment2,value: Boolean?) {
            fragment.cachedFlag = value
        }

        private fun createSkuDialogViewModel(fragment: ItemDetailFragment2): SkuDialogViewModel {
            val skuInfo = fragment.getDetailViewModel().itemDetail?.skuInfo
            val sizeChart = fragment.getDetailViewModel().itemDetailInfo?.sizeChart
            val shareTxt = fragment.getDetailViewModel().traceCode
            // Falls back to an empty trace id when the host activity is not a FordealBaseActivity.
            val traceId = (fragment.activity as? FordealBaseActivity)?.mCustomerTrace ?: ""
            return SkuDialogViewModel("1", "", skuInfo, sizeChart, shareTxt, traceId)
        }

    }

    private lateinit var adapter: MetaDataAdapter

    private var cachedFlag: Boolean? = null

    private lateinit var binding: BaseItemDetailBinding

        private var headerState: Int = 0
    // 是否已经触发过的事件
    private val exposedEvents = mutableSetOf<String>()

     /**
      * Built on first access from binding.O, so it must not be read before binding is assigned.
      */
     val detailViewModelLazy: ScrollPositionTracker by lazy {
        createHeaderAdapter(this)
    }

    private lateinit var activityViewModel: Lazy<ItemDetailActivityViewModel>

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var bottomSheetExpanded: Boolean = false
        private set

    private var height = 0

    private var indexOfType7 = 0
    private var indexOfType2 = 0
    private var currentPosition = 0

    class TitleInterval(title: String, interval: Pair<Int, Int>) {
        private val interval: Pair<Int, Int> = interval
        private val title: String = title

        fun getInterval(): Pair<Int, Int> {
            return interval
        }

        fun getTitle(): String {
            return title
        }
    }

    fun bindViewModelObservers() {
        getDetailViewModel().detailResource.observe(viewLifecycleOwner) { onStatusChanged(it) }

        // 详情加载失败后的重试按钮事件
        binding.R.setOnRetryListener { startActionFromView(it) }

    }

    fun initHeaderViewCdnVideoPlayListener() {
        binding.O.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lifecycleScope.launch {
                        checkCdnVideoOnIdle()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Positions are refreshed first so the first and last values read below are
                // current for this scroll.
                detailViewModelLazy.updatePositions()
                val first = detailViewModelLazy.firstVisiblePosition
                val last = detailViewModelLazy.lastVisiblePosition
                getVideoHelper().startCheck(dy, first, last)
            }
        })
    }

    /**
     * 出现了至少10%才算出现了
     */
    fun traceViewExposure(view: View,aid: String,param: Map<String, Any?>) {
        val screenLocation = IntArray(2)
        view.getLocationOnScreen(screenLocation)

        // Top edge plus at most 10% of the screen height. E.g. screen 2000, view height 300: the
        // cap is 200, so a view at y=1700 gives 1900 (counted) and at y=1900 gives 2100 (not
        // counted).
        val visibleHeight =
            screenLocation[1] + view.height.coerceAtMost((DensityUtils2.screenHeight * 0.1f).toInt())
        val after10Exposed =
            view.visibility == View.VISIBLE && view.height > 0 && visibleHeight <= DensityUtils2.screenHeight

        if (after10Exposed.not()) {
            return
        }
        // Traced once per aid for this fragment. Any item_id in param is overwritten by the
        // current item id.
        if (exposedEvents.add(aid)) {
            addTraceEvent(aid, GsonHolder.getGson().toJson(param.toMutableMap().also {
                it["item_id"] = getDetailViewModel().itemDetailInfo?.id
            }))
        }

    }


    fun setupBottomSheet() {
        val bottomSheet = binding.h0
        bottomSheet.clipToRoundRectWithBottomExtension(16f)
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Configure bottom sheet
        behavior.isHideable = true
        // With skipCollapsed and dragging off, the sheet only moves by code or the close button.
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        // The offset (in pixels) from the top edge of the bottom sheet in its
        // EXPANDED state.
        behavior.expandedOffset =
            resources.getDimensionPixelSize(R.dimen.reviews_sheet_expanded_offset)

        // Start with bottom sheet hidden
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        // Close button inside bottom sheet
        binding.k0.setOnClickListener { onCollapseClick(it) }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Collapsed and half-expanded are never kept. The sheet snaps to hidden when
                    // past the midpoint for its peek height, otherwise to expanded.
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HALF_EXPANDED
                        -> {
                        val showReviews =
                            ReviewsSheetBehavior.isPastMidpoint(
                                bottomSheet,
                                bottomSheetBehavior?.peekHeight ?: 0
                            )
                        bottomSheetBehavior?.state = if (showReviews) {
                            BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setBuyerShowVisible(false)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        setCommentsVisible(false)
                        // Posted so refreshData runs after this state callback has returned.
                        bottomSheet.post { refreshData() }

                    }
                }
            }
        })
    }

    fun hasReviewContent(itemDetail: ItemDetail?): Boolean {

        // True if any of the four review sources has content; a null itemDetail gives false.
        return !itemDetail?.comment?.totalCountStr.isNullOrBlank() ||
                itemDetail?.comment?.details?.isNotEmpty() ?: false ||
                itemDetail?.buyerShowImgs?.images?.isNotEmpty() ?: false||
            (itemDetail?.stat?.percentageList?.isNotEmpty() ?: false)
    }


    fun updateSkuImage(newSkuImg: String?) {
        val cachedItemDetailInfo: ItemDetailInfo? =
            getDetailViewModel().itemDetailInfo
        val gallery_video_item: MediaGroup? =
            (cachedItemDetailInfo?.mediaGroups?.find {
                // Takes the first group that is either kind of video.
                it.type == MediaType.VIDEO || it.type == MediaType.CDN_VIDEO
            })

        val gallery_origin_img: MediaGroup? =
            getDetailViewModel().itemDetailInfo?.mediaGroups?.find { it.type == MediaType.IMG }
        // Nothing changes unless an image group exists and the SKU image really differs. This
        // avoids marking the header dirty and redrawing it for the same image.
        if (gallery_origin_img != null && gallery_origin_img.skuImg != newSkuImg) {
            gallery_origin_img.skuImg = newSkuImg
            getDetailViewModel().itemDetail?.headerDirtyFlag = true

            // The header is shown only when there is a non-blank SKU image and the item also has a
            // video group.
            getDetailViewModel().headerVisibility.value =
                gallery_origin_img.skuImg?.isNotBlank() == true && gallery_video_item != null
            // Posted to the list's queue so the first item is notified outside the current layout
            // or scroll pass.
            binding.O.post {
                notifyFirstItemChanged()
            }
        }
    }
}
