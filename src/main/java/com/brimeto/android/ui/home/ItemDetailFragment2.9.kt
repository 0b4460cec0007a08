package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.wall.WallFacade
import com.fd.lib.wall.model.WallParam
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemDetailData
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.item.ActReceiveResult
import com.brimeto.android.model.item.ActStatus
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import kotlinx.coroutines.launch
import okhttp3.Headers
import unnamed.ApiCall
import unnamed.BaseFragment
import unnamed.BlankFragment
import unnamed.DetailCache
import unnamed.DetailListItem
import unnamed.FragmentItemDetail2Binding
import unnamed.FxViewModel
import unnamed.ItemDetailAdapter
import unnamed.ItemDetailDataHolder
import unnamed.LocalBroadcastHelper
import unnamed.LogUtil
import unnamed.Resource
import unnamed.ResourceState
import unnamed.SecKillResultDialog
import unnamed.ValueObserver
import unnamed.WallDataSource
import unnamed.WallHost
import unnamed.trigger

class ItemDetailFragment2 : BaseFragment() {

    private var height = 0

    private var headerState = 0

    private lateinit var adapter: ItemDetailAdapter
    private lateinit var binding: FragmentItemDetail2Binding
    private val contrail by lazy { Contrail(this) }
    private var bottomSheetExpanded = false

    private var buyerShowVisible = false

    private var pendingIds = mutableSetOf<Int>()


    fun showNoStockTip(title: String) {
        addTraceEvent(
            "event_detail_nostock_pop_showed",
            GsonHolder.getGson()
                .toJson(mapOf("detailId" to detailViewModel.itemDetailInfo()?.id))
        )
        binding.noStockLayout.apply {
            tvTitle.text = title
            // Posted so the title has been laid out with its new text before the sheet is expanded
            // to its measured height.
            tvTitle.post {
                expandSheetToMeasured(this@ItemDetailFragment2, tvTitle)
            }
            // the recommend wall is only set up once
            if (recyclerView.adapter != null) {
                return
            }
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, 1)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            // The wall needs a fragment to attach to. This one is added with no view and an empty
            // tag through childFragmentManager, so it is destroyed along with this fragment.
            val fragment = BlankFragment()
            childFragmentManager.beginTransaction().add(fragment, "").o()
            val wall = WallFacade(fragment, object : WallDataSource {
                override fun fetch(param: WallParam): Resource<ItemDocsData> {
                    return detailViewModel.requestWallData(param)
                }

                override fun onRequestParams(param: WallParam, extParam: Map<String, Any?>) {
                }

                override fun onDataLoaded(data: ItemDocsData) {
                }
            }, WallHost(this@ItemDetailFragment2))
            wall.attachToRecyclerView(recyclerView)
            wall.loadData()
        }
    }

    val detailViewModel by activityViewModels<ItemDetailActivityViewModel>()

    val viewModel by viewModels<ItemDetailViewModel2>()

    val video by lazy { ItemDetailVideoHelper(this) }

    val fxViewModel by viewModels<FxViewModel>()

    private var paused = false

    private var cachedFlag: Boolean? = null

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onReceiveBroadcast(intent)
        }
    }

    fun loadItemDetail() {
        // A cached detail is wrapped in an ItemDetail with the same code and method name as a
        // network response, so detailResource observers handle it like a fetched one. The early
        // return skips the wall-item placeholder below.
        val itemDetail = DetailCache.getItemDetail(detailViewModel.itemId())
        if (itemDetail != null) {
            val detail = ItemDetail(
                ApiCall(
                    1001, "dwp.item_api.getItemDetail", data = itemDetail
                )
            )

            val responseOk = Resource.success(
                1001, ResourceState.SUCCESS, "", Headers.headersOf(), detail
            )



            // The save runs in a coroutine, while setItemDetail below runs immediately, so the
            // in-memory detail is set before the save finishes.
            lifecycleScope.launch {
                detailViewModel.saveItemDetail(detailViewModel.itemId(), detail)
            }
            detailViewModel.setItemDetail(detail)
            // only fill in the cached detail when nothing has been loaded yet
            if (detailViewModel.detailResource().value == null) {
                detailViewModel.detailResource().r(responseOk)
            }
            return
        }
        val arrayList: ArrayList<DetailListItem> = ArrayList()
        // Without a cached detail, a placeholder detail is built from the wall item's id, image,
        // size and title so the list can show a first row right away. The id goes into both id and
        // item_id.
        if (detailViewModel.wallItemInfo() != null) {
            val itemDetailInfo = ItemDetailInfo()
            itemDetailInfo.id = detailViewModel.wallItemInfo()?.id
            itemDetailInfo.item_id = detailViewModel.wallItemInfo()?.id
            // An IMG media group is added only when the wall item has a display image. Otherwise
            // mediaGroups stays as ItemDetailInfo() created it.
            detailViewModel.wallItemInfo()?.displayImage
                ?.let { itemDetailInfo.mediaGroups.add(MediaGroup(MediaType.IMG, mutableListOf(it))) }
            itemDetailInfo.display_image = detailViewModel.wallItemInfo()?.displayImage
            itemDetailInfo.image_width = detailViewModel.wallItemInfo()?.imageWidth
            itemDetailInfo.image_height = detailViewModel.wallItemInfo()?.imageHeight
            itemDetailInfo.realTitle = detailViewModel.wallItemInfo()?.title
            itemDetailInfo.title = detailViewModel.wallItemInfo()?.title
            val itemDetailData = ItemDetailData()
            itemDetailData.item = itemDetailInfo
            val detail = ItemDetail(ApiCall(
                1001, "dwp.item_api.getItemDetail", data = itemDetailData
            ))
            arrayList.add(DetailListItem(0, detail, ::isSameDetail))
            adapter.submitList(arrayList)
        } else {
           // With neither a cached detail nor a wall item there is nothing to show, so an error
           // resource with null data and an empty message goes to detailResource.
           detailViewModel.detailResource().o(Resource.error(null, ""))
        }
    }

    private var indexOfType2 = 0
    private var currentPosition = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The waiting flag is cleared for every result, whatever the request or result code.
        detailViewModel.setWaitingResult(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before onCreateView has set binding. Reading the
        // lateinit property then would throw.
        if (!::binding.isInitialized) {
            return
        }
        binding.run {
            // Posted so the relayout runs after the views have taken the new configuration.
            recyclerView.post {
                relayoutList(this@ItemDetailFragment2, recyclerView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ui
        binding = FragmentItemDetail2Binding.inflate(
            inflater, container, false
        )
        // bind lifecycle owner
        binding.lifecycleOwner = this
        binding.setActivityViewModel(detailViewModel)

        // setup view.
        binding.setClickHandler(ClickHandler())
        binding.setViewModel(viewModel)
        binding.recyclerView.apply {
            layoutManager = OffsetStaggeredGridLayoutManager(2, 1) {
                resolveOffset(this@ItemDetailFragment2, it)
            }
            itemAnimator = null
        }
        useAdapterHost()
        //observer
        detailViewModel.detailState()
            .observe(viewLifecycleOwner) { onDetailStateChanged(it) }

            detailViewModel.detailResource().observe(viewLifecycleOwner) { onItemDetailLoaded(it) }
            detailViewModel.compareItemsVisible().observe(viewLifecycleOwner) { bindCompareItems(it) }
            detailViewModel.bottomSheetVisible().observe(viewLifecycleOwner) { toggleBottomSheet(it) }
        detailViewModel.addCartResult().observe(viewLifecycleOwner) { onAddCartResult(it) }
        detailViewModel.detailTexts().observe(viewLifecycleOwner) { handleDetailLoaded(it) }
        viewModel.wishResource().observe(viewLifecycleOwner) { handleWishResult(it) }
        viewModel.saveCount().observe(viewLifecycleOwner) { updateSaveLabel(it) }
        detailViewModel.couponResource()
            .observe(viewLifecycleOwner) { onCouponChanged(it) }

        viewModel.actReceiveResult().observe(viewLifecycleOwner, object :
            ValueObserver<ActReceiveResult>(true) {

            override fun onSuccess(
                tag: String?, url: String?, headers: Headers, value: ActReceiveResult?
            ) {
                if (value != null) {
                    (activity?.supportFragmentManager ?: fragmentManager)?.let {
                        //用户秒杀结果展示弹窗
                        SecKillResultDialog.newInstance(
                            value.image,
                            value.url,
                            detailViewModel.itemDetailInfo()?.id.orEmpty(),
                            detailViewModel.itemDetailInfo()?.itemActivityInfo?.bizId.orEmpty(),
                            value.res
                        ).showSafely(it, "")
                    }

                    // The status is set to SOLD_OUT locally before activityRefresh is triggered,
                    // so the refresh reads the new status. Both steps run only when a result value
                    // is present.
                    detailViewModel.itemDetailInfo()?.itemActivityInfo?.status = ActStatus.SOLD_OUT

                    detailViewModel.activityRefresh().trigger()
                }
            }

            override fun onFinish(tag: String?, success: Boolean, value: Resource<ActReceiveResult>?) {
                // The loading view is hidden on every finish, before the detached check, so it
                // never stays on screen.
                binding.loadingView.hide()
                if (mActivity == null) {
                    return
                }


                val map = HashMap<String, String>()
                // Missing activity or item ids are sent as empty strings instead of null.
                map["act_id"] = detailViewModel.itemDetailInfo()?.itemActivityInfo?.bizId ?: ""
                map["item_id"] = detailViewModel.itemDetailInfo()?.id ?: ""
                // "1" only when the resource succeeded and res is true. A null value, a failure or
                // res false or null gives "0".
                map["status"] = if (value != null && value.isSuccess() && value.data?.res == true) "1" else "0"

                mActivity.addTraceEvent(
                    "event_item_spike", GsonHolder.getGson().toJson(map)
                )
            }

            override fun onStart(tag: String?) {
                binding.loadingView.setBackgroundColor(resources.getColor(R.color.black_alpha_20))
                binding.loadingView.showWaiting()
            }
        })
        detailViewModel.shopLevelVisible()
            .observe(viewLifecycleOwner) { showShopLevelDialog(it) }
        setupAdapters()
        setupRecyclerView()
        observeItemList()
        detailViewModel.statusData()
            .observe(viewLifecycleOwner) { onStatusChanged(it) }
        setupListeners()
        attachScrollListeners()
        detailViewModel.rankInfo().observe(viewLifecycleOwner) { trackRankClick(it) }
        detailViewModel.loadStatus().observe(viewLifecycleOwner) { onTouchReset(it) }

        return binding.root
    }

    override fun onDestroyView() {
        LogUtil.d("ItemDetailFragment2", "onDestroyView")
        fxViewModel.clear()
        LocalBroadcastHelper.getInstance().unregisterReceiver(mReceiver)

        ItemDetailDataHolder.clear()
        // The view-item broadcast goes out only when a detail was loaded. ItemDetailDataHolder is
        // cleared before this check either way.
        if (detailViewModel.itemDetailInfo() != null) {
            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("item_detail_action_view_item"))
        }
        if (mActivity != null) {
            val map = HashMap<String, Any>()
            // headerState and height are reported as "up" and "down" once, when the view is
            // destroyed.
            map["up"] = headerState
            map["down"] = height
            mActivity.addTraceEvent(
                "detail_page_slide",
                GsonHolder.getGson().toJson(map)
            )
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and pausing both clear the shop-level flag and stop the video, so neither carries
        // over while the page is not visible.
        if (hidden) {
            clearShopLevelFlag()
            video.clear()
        } else {
            // Posted so the video check runs once the list has been laid out after the fragment is
            // shown again.
            binding.recyclerView.post { video.check() }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        clearShopLevelFlag()
        video.clear()
    }



    companion object {
        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"

        @JvmStatic
        fun newInstance(): ItemDetailFragment2 {
            val args = Bundle()

            val fragment = ItemDetailFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    class TitleInterval(
        private val title: String, private val intervals: Pair<Int, Int>
    ) {

        fun getTitle() = title

        fun getInterval() = intervals
    }
}
