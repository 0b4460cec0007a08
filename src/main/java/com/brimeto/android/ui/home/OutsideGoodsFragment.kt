/*
 * Shows the detail page of an item from an outside source as a two-column staggered list, fed by
 * LiveData from an activity-scoped ItemDetailActivityViewModel and a fragment-scoped
 * ItemDetailViewModel2 created from that view model's factory. onViewCreated runs initAdapter
 * before initView, then subscribes to the item detail, the shop ("other") data and the shop-window
 * recommendations. Each successful detail result rebuilds the list. The shop row and its shop
 * window are then patched into the list as their own results arrive. A local broadcast from the
 * external review flow reloads the detail, and the bottom bar handles the wish toggle, share,
 * search and contact to the item's origin.
 */
package com.brimeto.android.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.api.search.SearchEntry
import com.fd.common.gallery.ImageGalleryActivity
import com.fd.lib.wall.WallFacade
import com.fd.mod.itemdetail.R
import com.fd.mod.share.ShareData
import com.fd.models.coment.Tag
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemDetailRecommendDocsData
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.ShopCommentBundle
import com.brimeto.android.ui.comment.ShopCommentActivity
import com.brimeto.android.ui.common.GoodsDetailGalleryFragment
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.android.viewmodel.ItemDetailViewModel2
import com.brimeto.android.viewmodel.SimpleCallback
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CtmTracker2
import unnamed.DataItem
import unnamed.FragmentOutsideGoodsBinding
import unnamed.ImageLoader2
import unnamed.ItemDetailUtils
import androidx.lifecycle.lifecycleScope
import unnamed.ListAdapter
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.NavigationService
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ShareDialogService
import unnamed.ShopDetailState
import unnamed.ShopTagListener
import unnamed.SimilarRecommendDialog
import unnamed.SystemBarsHelper
import unnamed.ViewExt
import unnamed.ViewUtils3
import unnamed.WallDataSource
import com.fd.lib.wall.model.WallParam
import com.brimeto.android.model.ItemDocsData

/**
 * 外部商品详情
 */
class OutsideGoodsFragment : BaseFragment() {
	companion object {
		const val TAG = "OutsideGoodsFragment"

		@JvmStatic
		fun newInstance() = OutsideGoodsFragment()
	}

	private lateinit var viewBinding: FragmentOutsideGoodsBinding
	private lateinit var rvAdapter: ListAdapter
	/**
	 * Comes from the activity's ViewModelProvider, so every fragment of the same activity shares
	 * this instance and its cached item, share data and similar-recommend flag.
	 */
	private val activityViewModel by lazy {
		ViewModelProviders.of(requireActivity()).get(ItemDetailActivityViewModel::class.java)
	}
	/**
	 * Scoped to this fragment, but built with the factory supplied by the shared activity view
	 * model.
	 */
	private val viewModel2 by viewModels<ItemDetailViewModel2> { activityViewModel.createFactory() }
	private val traceHelper by lazy { CtmTracker2(this) }
	private val loadingDialog by lazy { LoadingDialog(mActivity) }
	/**
	 * Holds the last shop-window list whose ctm values were suffixed, compared by identity so that
	 * a list delivered again is not suffixed twice.
	 */
	private var suffixedShopWindow: Any? = null
	/**
	 * Lazily built, so it is first created when initView attaches it or when a detail result calls
	 * refresh. Its data source routes item requests to the activity view model and ignores the
	 * start and loaded callbacks.
	 */
	private val wallFacade by lazy {
		WallFacade(this, object : WallDataSource {
			override fun requestItems(param: WallParam): Resource<ItemDocsData> = activityViewModel.fetchItemRecommend(param)

			override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {}

			override fun onDataLoaded(data: ItemDocsData) {}
		}, CtmTracker2(this))
	}

	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so it only reacts while a view
	 * binding exists.
	 */
	private val externalReviewReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent?.action == "EXTERNAL_REVIEW_ACTION") {
				activity?.let {
					// Skips the reload when the activity is already going away. Otherwise it
					// refetches the current item and jumps back to the top of the list.
					if (!it.isFinishing && !it.isDestroyed) {
						activityViewModel.fetchCurrentItemDetail()
						viewBinding.recyclerView.scrollToPosition(0)
					}
				}
			}
		}
	}

	/**
	 * Uses the share data cached on the activity view model when present. When it is not, it asks
	 * the view model to fetch it and opens the dialog from the callback.
	 */
	private fun onShareClick() {
		mActivity.addTraceEvent("event_share_clicked", "detail")

		val shareData = activityViewModel.shareData
		if (shareData != null) {
			showShareDialog(shareData)
		} else {
			val callback = SimpleCallback(this) { data: ShareData -> showShareDialog(data) }
			activityViewModel.getShareData(callback)
		}
	}

	/**
	 * 处理相似商品推荐
	 */
	private fun handleSimilarRecommend(itemDetailResource: Resource<ItemDetail>?): Boolean {
		// Only a recommend dialog response that reports success is considered. A null resource or
		// a null response yields false, so the caller goes on to render the page.
		if (itemDetailResource?.data?.detailRecommendDialogResp?.isSuccess() == true) {
			return buildRecommendResp(itemDetailResource)
		}
		return false
	}

    /**
     * Returns true only when the similar recommendation asks for a redirect, and that makes
     * onItemDetailLoaded finish the activity. An empty item_id, a dialog that is shown, or a
     * dialog that was already shown all return false, so the detail page still renders.
     */
    private fun buildRecommendResp(itemDetailResource: Resource<ItemDetail>): Boolean {
        itemDetailResource.data?.detailRecommendDialogResp?.data?.similarRecommend?.run {
            if (item_id.isNullOrEmpty()) {
                return false
            }
            if (needRedirct) {
                RouteRegistry.resolvePath(client_url).navigate(mActivity)
                return true
            }
            // The flag lives on the activity view model, so the dialog appears at most once per
            // view model even when the detail is refreshed or reloaded.
            if (!activityViewModel.isSimilarRecommendShown()) {
                activityViewModel.setSimilarRecommendShown(true)
                // The same {"item_id": ...} JSON string is reused for the show, shop and close
                // trace events, so all three carry the same key.
                val tracePar = JSONObject()
                    .also { j ->
                        j["item_id"] = item_id
                    }.toJSONString()
                SimilarRecommendDialog().apply {
                    recommend = this@run
                    onActionCallback = { traceSimilarRecommendShop(tracePar) }
                    onCloseCallback = { traceSimilarRecommendClose(tracePar) }
                }.showSafely(childFragmentManager, "")
                addTraceEvent("detail_similar_recommend_show", tracePar)

                traceHelper.expose(ctm)
            }
        }
        return false
    }

    private fun traceSimilarRecommendShop(tracePar: String) = addTraceEvent(
        "detail_similar_recommend_shop",
        tracePar
    )

    private fun traceSimilarRecommendClose(tracePar: String) = addTraceEvent(
        "detail_similar_recommend_close",
        tracePar
    )

	/**
	 * Resets the wish icon to its selector drawable and re-enables it. It is only called after a
	 * wish request returns status 1.
	 */
	private fun updateWishIcon() {
		viewBinding.run {
			ivWish.setImageResource(R.drawable.slt_detail_wish_2)
			ivWish.isEnabled = true
		}
	}

	/**
	 * Wires the adapter's click callbacks to this fragment's navigation methods and stores it in
	 * rvAdapter. This must run before initView, which attaches the wall to rvAdapter.
	 */
	private fun initAdapter() = ListAdapter().also {
		it.setOnImageClickListener(::openImageGallery)
		it.setOnGalleryClickListener { showGallery(it) }
		it.setOnShopCommentClickListener { openShopComments() }
		it.setShopTagListener(object : ShopTagListener {
			override fun onTagsSelected(tags: List<Tag>?, selectIndex: Int) {
				// getOrNull turns an out-of-range index or a null tag list into a null tag, so the
				// shop comment screen then opens without a tag filter.
				launchShopComment(tags?.getOrNull(selectIndex))
			}

			override fun onShopInfoChanged(shopInfo: ShopInfo?) {
				activityViewModel.onShopClick(mActivity, shopInfo, "module")
				addTraceEvent("detail_view_shop_btn_click",
					GsonHolder.gson.toJson(mapOf("itemId" to activityViewModel.itemId))
				)
			}

			override fun onDismissed() {
				openExternalReview()
			}
		})
		rvAdapter = it
	}

	/**
	 * Missing item or shop ids fall back to empty strings. The trace event id and its payload both
	 * come from the DataItem that ItemDetailUtils builds for the bundle.
	 */
	private fun openShopComments() {
		val shopCommentBundle = ShopCommentBundle(
			activityViewModel.getCurrentItemInfo()?.id ?: "",
			activityViewModel.getShopInfo()?.id ?: "",
			null,
			null
		)

		val shopCommentBundleDataItem = ItemDetailUtils.shopReviewClickEvent(shopCommentBundle)
		val traceJsonObject = GsonHolder.gson.toJson(shopCommentBundleDataItem.aparFunc?.invoke())
		addTraceEvent(shopCommentBundleDataItem.aid, traceJsonObject)
		launchShopComment()
	}

	/**
	 * A null tag passes a null commentTagId, which the no-argument call from openShopComments
	 * relies on.
	 */
	private fun launchShopComment(tag: Tag? = null) {
		ShopCommentActivity.start(
			requireActivity(),
			activityViewModel.getCurrentItemInfo()?.shop_id ?: "",
			activityViewModel.getCurrentItemInfo()?.id ?: "",
			tag?.commentTagId,
			true
		)
	}

	/**
	 * 更新店铺模块数据
	 */
	private fun updateShopCommentItem(it: Resource<ItemDetailOther>?) {
		// Does nothing when the resource or its shop info is null, when the shop is hidden, or
		// when the item detail result holds no data yet. The shop comment bundle is therefore
		// built from the detail result's shopComment and shopTag, not from this resource.
		if (it != null) {
			it.data?.getShopInfo()?.run {
				val shopInfo = if (hidden) null else this
				shopInfo?.also { shopInfo ->
					activityViewModel.itemDetailResult.value?.data?.let {
						val shopData = ShopDetailState(
							shopInfo,
							shopCommentBundle = ShopCommentBundle(
								it.itemDetail?.id ?: "",
								shopInfo.id ?: "",
								it.shopComment,
								it.shopTag
							)
						)
						// The shop row is created with 6, the same value updateRecommendDocs
						// searches for as viewType when it merges in the shop window.
						val id = 6
						DataItem(id, shopData) { t1, t2 -> areShopBundlesEqual(t1, t2) }.apply {
							rvAdapter.updateItem(this)
						}
					}
				}
			}
		}
	}

    /**
     * A failed resource (not LOADING) only stops the refresh indicator. A LOADING resource leaves
     * it running.
     */
    private fun onItemDetailLoaded(it: Resource<ItemDetail>?) {
        if (it != null && it.isSuccess) {
            if (handleSimilarRecommend(it)) {
                activity?.finish()
                return
            }
            // The recommendation wall is refreshed before the rows are rebuilt, on every
            // successful detail result.
            wallFacade.refresh()

            // Rows are added in a fixed order. For example, with two non-blank description
            // pictures, one blank one and a non-empty overview, the list becomes 1, 7, 3, 3, 4, 2.
            val items = ArrayList<DataItem<*>>()
            it.data?.run {
                val itemDetailDataItem = DataItem(1, this) { t1, t2 -> areDetailsEqual(t1, t2) }
                items.add(itemDetailDataItem)
                val commentBundle = ItemCommentBundle(
                    it.data?.comment,
                    it.data?.buyerShowImgs,
                    it.data?.stat
                )
                val commentItem = DataItem(7, commentBundle)
                items.add(commentItem)

                itemDetail?.run {
                    detailDescPics?.forEach {
                        // Null and blank picture URLs are dropped, so each picture row holds a
                        // usable string.
                        val detailDescPic = it?.takeIf { !it.isBlank() }
                        detailDescPic?.run {
                            val imgItem = DataItem(3, this) { t1, t2 -> areDescPicsEqual(t1, t2) }
                            items.add(imgItem)
                        }
                    }
                }

                val itemOverviews = itemDetail?.overView
                if (!itemOverviews.isNullOrEmpty()) {
                    val overView = DataItem(4, itemDetail?.overView)
                    items.add(overView)
                }

                // The row of kind 2 wraps the same ItemDetail as the first row and is always added
                // last.
                val itemOverviewBundle = DataItem(2, this) { t1, t2 -> areDetailContentsEqual(t1, t2) }
                items.add(itemOverviewBundle)
            }

            // 同步收藏状态和来源按钮
            it.data?.itemDetail?.run {
                // Pushing the wish value into viewModel2 triggers the getWishState observer, which
                // updates the Save label.
                viewModel2.getWishState().setValue(wish)

                val context = viewBinding.ivOriginIcon.context
                val sourceUrl = itemOriginInfo?.buttonIcon
                ImageLoader2.loadImage(context, sourceUrl, viewBinding.ivOriginIcon)
                viewBinding.tvOriginButton.text = itemOriginInfo?.buttonText

                val originContactLink = itemOriginInfo?.originContactLink
                // Only disables the contact button. A later result that has a link does not
                // re-enable it here.
                if (originContactLink.isNullOrEmpty()) {
                    viewBinding.vendorContactButton.isEnabled = false
                }
            }
            // The submitted list holds no shop row (6). That row is supplied separately by
            // updateShopCommentItem and updateRecommendDocs.
            rvAdapter.submitItems(items)

            // The refresh indicator is completed here on success, and below on failure.
            viewBinding.refreshLayout.completeRefresh()
        } else if (it != null && it.status != Status.LOADING) {
            viewBinding.refreshLayout.completeRefresh()
        }
    }

    /**
     * LOADING shows the blocking dialog, and any other status hides it. On success, the broadcast
     * depends on the current item's wish value: 0 sends a removal with the item id, 1 sends an
     * add, and any other value sends nothing.
     */
    private fun onWishResult(resource: Resource<ItemCommonSingleColumnInfo?>?) {
        if (resource != null) {
            if (resource.status != Status.LOADING) {
                loadingDialog.hide()
                if (resource.isSuccess) {
                    if (resource.data?.status == 1) {
                        updateWishIcon()
                    }
                    val info = activityViewModel.getCurrentItemInfo()
                    val wish = info?.wish
                    if (wish == 0) {
                        val intent = Intent("action_wish_list_remove")
                        intent.putExtra("wish_list_remove", info?.id)
                        LocalBroadcaster.getInstance().send(intent)
                    } else if (wish == 1) {
                        val intent = Intent("action_wish_list_add")
                        LocalBroadcaster.getInstance().send(intent)
                    }
                } else {
                    Toaster.show(resource.message)
                }
            } else {
                loadingDialog.show()
            }
        }
    }

    private fun updateSaveText(integer: Int?) {
        // Values other than 0 or 1, including null, leave the current label unchanged.
        when (integer) {
            0 -> viewBinding.tvSave.setText(R.string.Save)
            1 -> viewBinding.tvSave.setText(R.string.saved)
        }
    }

	private fun initView() = viewBinding.run {
		recyclerView.setHasFixedSize(true)
		// Bottom or top spacing is keyed by row kind: 12dp below the first row, 14dp above row 2
		// and 12dp above row 7. Other kinds get no decoration.
		recyclerView.addItemDecoration(CommonItemDecorationPro.ItemDecorationBuilder()
			.addDecoration(1, CommonItemDecorationPro.Decoration(0, 0, 0, ViewUtils3.dp2px(12)))
			.addDecoration(2, CommonItemDecorationPro.Decoration(0, 0, ViewUtils3.dp2px(14), 0))
			.addDecoration(7, CommonItemDecorationPro.Decoration(0, 0, ViewUtils3.dp2px(12), 0))
			.build())

		// Needs rvAdapter to be set already, which is why onViewCreated calls initAdapter first.
		wallFacade.attach(recyclerView, rvAdapter)

		// A pull to refresh refetches through the activity view model, and the result comes back
		// through the itemDetailResult observer.
		refreshLayout.setOnRefreshListener { activityViewModel.fetchCurrentItemDetail() }
		savedListsEntry.setOnClickListener {
			RouteRegistry.resolvePath("wishlist").navigate(requireContext())
			val par = JsonObject()
			par.addProperty("goodId", activityViewModel.itemId)
			addTraceEvent("event_goods_detail_savedLists_clicked", par.toString())
		}

		viewModel2.getWishResult()
            .observe(viewLifecycleOwner) {
                onWishResult(it)
            }

        viewModel2.getWishState()
            .observe(viewLifecycleOwner) {
                updateSaveText(it)
            }

		saveAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				// Hiding the animation view is deferred until the fragment is resumed, so an
				// animation that ends while paused is hidden on return.
				this@OutsideGoodsFragment.lifecycleScope.launchWhenResumed {
					viewBinding.saveAnimation.visibility = View.GONE
				}
			}
		})

        // The show event is traced once per view creation, whether or not the item has a contact
        // link.
        addTraceEvent("detail_vendor_review_btn_show", GsonHolder.gson.toJson(mapOf(
			"from" to "detail_bottom",
			"itemId" to activityViewModel.itemId)))

		vendorContactButton.setOnClickListener {
			addTraceEvent("detail_vendor_review_btn_click", GsonHolder.gson.toJson(mapOf(
					"from" to "detail_bottom",
					"itemId" to activityViewModel.itemId)))
			val originContactLink = activityViewModel.getCurrentItemInfo()?.itemOriginInfo?.originContactLink
			// A null or empty link makes the click only record the trace event.
			originContactLink?.takeIf { it.isNotEmpty()
            }?.let { link ->
                OriginItemWebActivity.start(
                    mActivity,
                    link,
                    entry = "vendor_contact"
                )
            }
		}
	}

    private fun showGallery(productId: Int) = GoodsDetailGalleryFragment.newInstance(productId).showNow(mActivity.supportFragmentManager, "")

	fun openExternalReview() {
		activity?.let {
			// Takes the id of the first SKU entry in map iteration order, or null when the item
			// has no SKUs.
			val skuId = activityViewModel.getCurrentItemInfo()?.skus?.entries?.firstOrNull()?.value?.id
			val bundle = Bundle().also {
				it.putString("itemId", activityViewModel.itemId)
				it.putString("skuId", skuId)
				it.putString("shopId", activityViewModel.getShopInfo()?.id)
			}
			// Navigates with result code 100, and only while the fragment is attached to an
			// activity.
			RouteRegistry.resolvePath("external_review").withExtras(bundle).withResultCode(100).navigate(it)
		}
	}

	/**
	 * Builds the gallery from the item's non-blank description pictures. If the clicked image is
	 * not among them, indexOf gives -1 and coerceAtLeast(0) opens at the first picture. If there
	 * are no pictures, nothing opens.
	 */
	fun openImageGallery(img: String) {
		val gallery = ArrayList<String>()
		activityViewModel.getCurrentItemInfo()?.run {
			val list = detailDescPics?.filter { !it.isNullOrBlank() }.orEmpty()
			gallery.addAll(list.filterNotNull())
		}
		if (gallery.isNotEmpty()) {
			ImageGalleryActivity.launch(requireContext(), gallery, gallery.indexOf(img).coerceAtLeast(0))
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		LocalBroadcaster.getInstance().register(externalReviewReceiver, "EXTERNAL_REVIEW_ACTION")
		viewBinding = FragmentOutsideGoodsBinding.inflate(layoutInflater).also { binding ->
			binding.lifecycleOwner = viewLifecycleOwner
			binding.activityViewModel = activityViewModel
			binding.clickHandler = ClickHandler()
			binding.viewModel = viewModel2
			// Two vertical spans, so the list is laid out as a staggered two-column grid.
			binding.recyclerView.layoutManager = OffsetStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) { 0 }
			// Removing the item animator means row updates and replacements are applied without
			// change animations.
			binding.recyclerView.itemAnimator = null
		}
		return viewBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		LocalBroadcaster.getInstance().unregister(externalReviewReceiver)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		SystemBarsHelper.applyBottomInsets(view)

		initAdapter()
		initView()

		activityViewModel.apply {
			itemDetailResult.observe(viewLifecycleOwner) {
				onItemDetailLoaded(it)
			}
			itemDetailOtherResult.observe(viewLifecycleOwner) {
				updateShopCommentItem(it)
			}
			recommendDocs.observe(viewLifecycleOwner) {
				updateRecommendDocs(it)
			}
		}
	}

    /**
     * 更新店铺橱窗数据
     */
    private fun updateRecommendDocs(it: Resource<ItemDetailRecommendDocsData>?) {
        // Does nothing unless both the item detail result and this resource are successful and the
        // shop window list is non-empty.
        activityViewModel.itemDetailResult.value?.run {
            if (isSuccess() && it != null && it.isSuccess) {
                it.data?.shopWindow?.takeIf { it.isNotEmpty() }?.let {
                    // An index of -1 means the shop row has not been added yet, for example when
                    // the shop is hidden or its data has not arrived, so the window is dropped.
                    val index = rvAdapter.items.indexOfFirst { it.viewType == 6 }
                    if (index > -1) {
                        val shopDetailState =
                            rvAdapter.items[index].data as ShopDetailState
                        if (suffixedShopWindow !== it) {
                            // Appends the 1-based position to each ctm, so ctm "x" on a two-item
                            // list becomes "x.1" and "x.2".
                            it.forEachIndexed { i, productRecommendInfo ->
                                productRecommendInfo.ctm = productRecommendInfo.ctm + ".${i + 1}"
                            }
                            suffixedShopWindow = it
                        }
                        // The copy keeps the shop info and comment bundle already in the row and
                        // only replaces recommendItems.
                        val shopWindowShopDetailState = shopDetailState.copy(recommendItems = it)
                        val dataItem = DataItem(
                            6,
                            shopWindowShopDetailState
                        )
                        rvAdapter.updateItem(dataItem)
                    }
                }
            }
        }
    }

	private fun showShareDialog(data: ShareData) {
		BridgeRegistry.get(ShareDialogService::class.java).showShareDialog(childFragmentManager, data)
	}

    private fun areDetailsEqual(it1: ItemDetail, it2: ItemDetail): Boolean {
        return false
    }

    private fun areDescPicsEqual(a: String, b: String): Boolean {
        return false
    }

    private fun areDetailContentsEqual(it1: ItemDetail, it2: ItemDetail): Boolean {
        return false
    }

    private fun areShopBundlesEqual(a: ShopDetailState, b: ShopDetailState): Boolean {
        return false
    }

    /**
     * Bound to the layout as clickHandler in onCreateView, so these methods are called from the
     * binding's click expressions.
     */
    inner class ClickHandler {
		fun onBackClick() {
			activity?.onBackPressed()
		}

		fun onSearchClick(v: View) {
			BridgeRegistry.get(NavigationService::class.java).openSearch(requireActivity(), SearchEntry.DETAIL)
			ViewExt.disableClickFor(v)
		}

		fun onShareButtonClick() = this@OutsideGoodsFragment.onShareClick()

		/**
		 * The traced "save" value is the state being requested: an item whose wish is 0 reports
		 * "1", and any other wish value reports "0". A null item skips the trace and the toggle
		 * but still runs disableClickFor.
		 */
		fun onSaveClick(v: View, item: ItemDetailInfo?) {
			item?.also {
				val par = JsonObject()
					.also { json -> json.addProperty("save", if (item.wish == 0) "1" else "0") }
					.also { json -> json.addProperty("goodId", activityViewModel.itemId) }
					.toString()
				addTraceEvent("event_goods_detail_save_clicked", par)
				viewModel2.toggleWishState(item)
			}

			ViewExt.disableClickFor(v)
		}
	}
}
