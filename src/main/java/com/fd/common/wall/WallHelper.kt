/*
 * Turns a RecyclerView into a staggered-grid feed wall that is bound to a shared WallState and a
 * WallViewModel. Items and load state flow from WallState LiveData into a ConcatAdapter made of
 * optional top adapters, a spacer, the wall adapter and a load-more footer. Like and dislike
 * results from the view model change the matching item in place and redraw that row. Clicks arrive
 * as layout positions and are mapped through the view holder to positions in the wall adapter
 * before they reach callbacks, view-model calls or routing. Scroll, lifecycle and application
 * configuration callbacks drive video playback, exposure tracking and span-count changes.
 */
package com.fd.common.wall

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fd.lib.common.CommonResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityAware
import unnamed.AppContext
import unnamed.BridgeRegistry
import unnamed.CtmExposer
import unnamed.DensityUtils2
import unnamed.DiscoverTabFeature
import unnamed.FeedLikeReporter
import unnamed.FeedPageLoader
import unnamed.GridSpacingItemDecoration3
import unnamed.GridSpanCalculator
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHolder
import androidx.lifecycle.MutableLiveData
import unnamed.RouteRegistry
import unnamed.ScreenUtils2
import unnamed.ScrollPositionTracker
import unnamed.ScrollSpeedTracker
import unnamed.SpacerAdapter
import unnamed.ViewFactoryRegistry
import unnamed.ViewModelStoreOwner2
import unnamed.WallAdapter2
import unnamed.WallAdapter3
import unnamed.WallExposureTracker
import unnamed.WallItem
import unnamed.WallStateBus
import unnamed.WallViewHolder
import unnamed.WallViewModelFactory
import unnamed.WindowSizeHelper
import unnamed.lifecycleScope

/**
 * 瀑布流 helper
 */
class WallHelper(
    val eventPage: ActivityAware,
    val lifecycleOwner: LifecycleHolder,
    val viewModelStoreOwner: ViewModelStoreOwner2,
    val wallData: WallState,
    val wallRepository: FeedPageLoader,
    val ctmExposer: CtmExposer,
    val recyclerView: RecyclerView,
    val topAdapterList: List<RecyclerView.Adapter<*>>? = null,
    val autoSetupRecyclerView : Boolean = true,
    itemDecoration: RecyclerView.ItemDecoration? = null,
    val topSpacerHeightPx: Int = DensityUtils2.dpToPx(5f),
    val showSelectionIndicator: Boolean = false, // 是否显示选中状态指示器
    val showSelectionCover: Boolean = true,
    val wallPageType : WallPageType? = null,
    val selectionStateProvider: ((itemId: String) -> Boolean)? = null, // 获取选中状态的函数
    val onClickSelectionView: ((itemId: String, bindingAdapterPosition: Int) -> Unit)? = null, // 点击选中指示器的回调
    val onClickItemInterceptor: ((String, Int) -> Boolean)? = null, // item 点击拦截器
    val onClickCollectView: ((bindingAdapterPosition: Int) -> Unit)? = null, // 点击收藏图标的回调,传入的参数是bindingAdapterPosition
    val onGoodsInfoClickTrack: ((ItemInfo, bindingAdapterPosition: Int) -> Unit)? = null, // 点击商品追踪事件
    val onCardClickTrack: ((ItemInfo, bindingAdapterPosition: Int) -> Unit)? = null, // 点击卡片追踪事件
    val padAdaptive: Boolean = true,
    val phoneSpanCount: Int = 2,
    val showItemDelete: Boolean = false,// 是否显示删除按钮
    val onClickDeleteView: ((itemId: String, bindingAdapterPosition: Int) -> Unit)? = null, // 点击删除按钮的回调
    val showLoadMore: Boolean = true,
) {

    // 默认项间距
    val itemDecoration: RecyclerView.ItemDecoration = itemDecoration ?: run {
        // Used only when the caller passes no decoration. Tablets get an explicit 8dp bottom and
        // 5dp gap, and phones use the decoration's own defaults.
        if (WindowSizeHelper.isTablet(recyclerView.context)) {
            GridSpacingItemDecoration3(
                bottom = DensityUtils2.dpToPx(8f),
                gap = DensityUtils2.dpToPx(5f)
            )
        } else {
            GridSpacingItemDecoration3()
        }
    }

    // 适配器
    val wallAdapter = WallAdapter2(
        context = recyclerView.context,
        onCardClick = ::onCardClick,
        onClickLikeView = ::likeItemAt,
        onRankItemClick = ::onRankItemClick,
        showSelectionIndicator = showSelectionIndicator,
        showSelectionCover = showSelectionCover,
        selectionStateProvider = selectionStateProvider,
        onClickSelectionView = { id, bindingAdapterPosition ->
            onClickSelectionView?.invoke(id, bindingAdapterPosition)
        },
        onClickCollectView = ::onCollectClick,
        onGoodsInfoClick = ::onGoodsInfoClick,
        showItemDelete = showItemDelete,
        onClickDeleteView = { itemId, bindingAdapterPosition ->
            onClickDeleteView?.invoke(itemId, bindingAdapterPosition)
        }
    )

    // The error view's click resolves viewModel at click time, so the lazy property below is
    // already available by then.
    val loadMoreAdapter = WallAdapter3(
        context = recyclerView.context,
        onClickErrorView = { viewModel.loadMore() }
    )

    // ViewModelProvider returns the WallViewModel already held in viewModelStoreOwner's store. The
    // factory, and with it wallData and wallRepository, is used only when the store has none.
    // observeData reads this property during init, so it is created while the helper is being
    // constructed.
    val viewModel: WallViewModel by lazy {
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            WallViewModelFactory(wallData, wallRepository)
        )[WallViewModel::class.java]
    }

    // 工具
    val likeHelper = FeedLikeReporter(eventPage)

    // Shared by the video and exposure helpers. onScrolled refreshes its positions before either
    // of them reads them.
    private val scrollHelper = ScrollPositionTracker(recyclerView)
    val commentHelper = ViewFactoryRegistry(recyclerView.context)
    private val scrollTracker = ScrollSpeedTracker()

    // Assigned by the commentHelper callback registered in init. videoHelper reads it through the
    // getPlayerView lambda on each call, so a later assignment is still seen.
    @Suppress("MemberVisibilityCanBePrivate")
    var playerView : PlayerView? = null

    // getOrNull on the wall adapter's current list returns null for a position outside it instead
    // of throwing.
    private val videoHelper = WallVideoHelper(
        lifecycleOwner = lifecycleOwner,
        recyclerView = recyclerView,
        visibleItemPositionHelper = scrollHelper,
        getWallItem = { position -> wallAdapter.currentList.getOrNull(position) },
        getPlayerView = { playerView }
    )

    private val exposureHelper = WallExposureTracker(
        lifecycleOwner = lifecycleOwner,
        ctmExposer = ctmExposer,
        recyclerView = recyclerView,
        visibleItemPositionHelper = scrollHelper,
        getWallItem = { position -> wallAdapter.currentList.getOrNull(position) },
    )

    // Kept so onDestroy can unregister the same object from the application context. It stays null
    // when padAdaptive is false, and it is cleared after unregistering.
    private var componentCallbacks: ComponentCallbacks? = null


    // Attached only by setupRecyclerView and removed again by destroy.
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the transition to idle starts the delayed video check. Dragging and settling
            // states are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The positions are refreshed once here, so the view model, video autoplay and
            // exposure tracking all see the same first and last values for this scroll event.
            scrollHelper.updatePositions()
            val firstPos = scrollHelper.firstVisiblePosition
            val lastPos = scrollHelper.lastVisiblePosition

            // Each consumer has its own try block, so an exception in one still lets the others
            // run for this event.
            try {
                viewModel.onScrolled(
                    dy = dy,
                    lastVisibleItemPosition = lastPos
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {

                // Only the magnitude of the speed is passed. Scroll direction reaches autoPlay
                // through dy.
                val scrollSpeed = scrollTracker.recordScroll(dy)
                videoHelper.autoPlay(
                    dy = dy,
                    first = firstPos,
                    last = lastPos,
                    speed = kotlin.math.abs(scrollSpeed)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                exposureHelper.trackVisibleItems(
                    dy = dy,
                    first = firstPos,
                    last = lastPos
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val lifecycleObserver = object : LifecycleCallbacks {
        override fun onResume(owner: LifecycleHolder) {
            onResumeVideo()
        }

        override fun onPause(owner: LifecycleHolder) {
            onPauseVideo()
        }

        // Runs when the lifecycle owner is destroyed. It is separate from destroy(), which
        // detaches the RecyclerView pieces.
        override fun onDestroy(owner: LifecycleHolder) {
            // Step 1: 移除视频监听
            videoHelper.removeListener()

            // Step 2: 安全地 unregisterComponentCallbacks

            componentCallbacks?.let {
                // runCatching swallows any failure from unregistering. The field is cleared either
                // way, so a second onDestroy does nothing here.
                runCatching {
                    val ctx = recyclerView.context.applicationContext
                    ctx.unregisterComponentCallbacks(it)
                }
                componentCallbacks = null
            }
        }
    }

    private fun onScrollIdle() {
        delayCheckVideo()
    }

    // Order matters here: the span count and pageSize are settled first, then the RecyclerView is
    // optionally set up, data is observed, lifecycle and configuration listeners are added, and
    // the player view factory is registered.
    init {

        if (padAdaptive) {
            // With padAdaptive, any layout manager the caller set is replaced, and pageSize
            // follows the span count. For example, if the calculator returns 3, then pageSize is
            // also 3.
            val spanCount = GridSpanCalculator.spanCount(recyclerView.context, this.phoneSpanCount)
            recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

            wallData.pageSize = spanCount
        } else {
            // Without padAdaptive, the caller's layout manager is kept. pageSize copies its span
            // count, or falls back to phoneSpanCount (default 2) when the layout manager is
            // missing or not staggered.
            val spanCount =     if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount
            } else {
                phoneSpanCount
            }

            wallData.pageSize = spanCount
        }

        if (autoSetupRecyclerView) {
            setupRecyclerView()
        }

        observeData()

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // 注册配置变更监听（适配折叠屏/平板）
        if (padAdaptive) {
            registerConfigListener()
        }

        // Whenever the registry hands back the video player view, it is kept as playerView (null
        // if it is not a PlayerView), and videoHelper.onScrollIdle is asked to check playback
        // right away.
        commentHelper.register(
            viewId = CommonResources.layout.item_wall_video_player,
            fallback = null,
        ) { view, _, _ ->
            playerView = view as? PlayerView
            videoHelper.onScrollIdle()
        }
    }

    fun getWallViewModel(): WallViewModel = viewModel

    /**
     * 观察数据变化
     */
    fun observeData() {
        // 观察数据列表
        wallData.items.observe(lifecycleOwner) {
            // The wall adapter's currentList becomes this list. The click and like code index into
            // it with binding-adapter positions.
            wallAdapter.submitList(it)
        }

        // 观察加载状态
        wallData.loadState.observe(lifecycleOwner) {
            if (showLoadMore) {
                // The footer appears only when items already exist at the moment the load state
                // changes. An empty wall gets no footer, and the check does not run again when
                // only items change.
                val hasItems = wallData.items.value?.isNotEmpty() == true
                if (hasItems) {
                    loadMoreAdapter.submitList(listOf(it))
                } else {
                    loadMoreAdapter.submitList(null)
                }
            }
        }

        // 观察点赞结果
        viewModel.likeResult.observe(lifecycleOwner) { result ->
            when (result) {
                is ItemResult.ItemData -> {
                    // selected marks a result as consumed. LiveData hands its latest value
                    // to an observer again when it starts observing, so without this flag the like
                    // count would rise twice and the toast would show twice for one result.
                    if (!result.selected) {
                        result.selected = true

                        val currentList = wallAdapter.currentList

                        // The lookup uses the id, so the result reaches the right row even if
                        // positions shifted since the request. An index of -1 means the item is
                        // gone, and then nothing is changed or reported.
                        val index = currentList.indexOfFirst { it.itemInfo.id == result.id }

                        if (index >= 0) {
                            val wallItem = wallAdapter.currentList[index]
                            val item = wallItem.itemInfo

                            // The item is changed in place, so the list itself is unchanged and
                            // the row must be notified explicitly. For example, a likedCount of 4
                            // becomes 5.
                            item?.interactInfo?.apply {
                                liked = true
                                likedCount = likedCount + 1
                            }

                            wallAdapter.notifyItemChanged(index)
                            // The report receives the item after its count and liked flag have
                            // been updated.
                            likeHelper.reportLike(info = item, isLike = true)
                        }
                    }
                }

                is ItemResult.ItemError -> {
                    if (!result.selected) {
                        result.selected = true
                        // The error toast is shown even if the item is no longer listed. Rebinding
                        // the row lets the adapter draw it again from its unchanged data after
                        // likeItemAt changed the like icon directly.
                        Toaster.showError(result.error)

                        val currentList = wallAdapter.currentList

                        val index = currentList.indexOfFirst { it.itemInfo.id == result.id }

                        if (index >= 0) {
                            wallAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        // 观察取消点赞结果
        viewModel.dislikeResult.observe(lifecycleOwner) { result ->
            when (result) {
                is ItemResult.ItemData -> {
                    // Uses the same consume-once flag as the like observer, so a replayed result
                    // is ignored.
                    if (!result.selected) {
                        result.selected = true

                        // 更新本地数据
                        val currentList = wallAdapter.currentList

                        val index = currentList.indexOfFirst { it.itemInfo.id == result.id }

                        if (index >= 0) {
                            val wallItem = wallAdapter.currentList[index]
                            val item = wallItem.itemInfo

                            item?.interactInfo?.apply {
                                liked = false
                                // Clamped at zero, so 3 becomes 2 and 0 stays 0.
                                if (likedCount > 0) {
                                    likedCount = likedCount - 1
                                } else {
                                    likedCount = 0
                                }
                            }

                            wallAdapter.notifyItemChanged(index)
                            likeHelper.reportLike(info = item, isLike = false)
                        }
                    }
                }

                is ItemResult.ItemError -> {
                    if (!result.selected) {
                        result.selected = true
                        // Same handling as a failed like: a toast, then a rebind of the row if it
                        // is still listed.
                        Toaster.showError(result.error)

                        val currentList = wallAdapter.currentList

                        val index = currentList.indexOfFirst { it.itemInfo.id == result.id }

                        if (index >= 0) {
                            wallAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理Item点击
     */
    fun onItemClick(position: Int, isGoodsInfoClick: Boolean = false) {
        // The position is a layout position over the whole ConcatAdapter. The view holder's
        // bindingAdapterPosition converts it to an index in wallAdapter, skipping the top adapters
        // and the spacer. A position without a visible WallViewHolder does nothing.
        if (position == RecyclerView.NO_POSITION) return

        val holder = recyclerView.findViewHolderForLayoutPosition(position)

        (holder as? WallViewHolder)?.let {
            val bindingAdapterPosition = it.bindingAdapterPosition

            wallAdapter.currentList.getOrNull(bindingAdapterPosition)?.let { wallItem ->
                val item = wallItem.itemInfo

                // Returns from onItemClick entirely, so a null item gets no tracking, preload or
                // navigation.
                item ?: return
                // 检查是否需要拦截点击事件
                onClickItemInterceptor?.let { interceptor ->
                    if (interceptor.invoke(item.id, bindingAdapterPosition)) {
                        return
                    }
                }

                if (isGoodsInfoClick) {
                    onGoodsInfoClickTrack?.invoke(item, bindingAdapterPosition)
                } else {
                    onCardClickTrack?.invoke(item, bindingAdapterPosition)
                }

                // Preloads the display image at full screen width, with the height scaled by the
                // image's aspect ratio. For example, a 600x900 image on a 1080px screen gives
                // 900/600*1080 = 1620px. A failure here is caught, so navigation still happens.
                try {
                    val screenWidth = ScreenUtils2.screenWidth()
                    val h = item.image_height.toFloat()
                    val w = item.image_width.toFloat()
                    val new_imgH = ((h / w) * screenWidth)

                    Glide.with(AppContext.getContext()!!)
                        .load(item.display_image)
                        .priority(Priority.IMMEDIATE)
                        .override(screenWidth, new_imgH.toInt())
                        .lock()
                        .preload()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val wallItemInfo = WallItemInfo(
                    id = item.id,
                    title = item.title,
                    imageWidth = item.image_width,
                    imageHeight = item.image_height,
                    userInfo = item.userInfo,
                    videoInfo = item.videoInfo,
                    displayImage = item.display_image,
                )

                // The item summary and the page type (which may be null) go to the destination as
                // parcelables.
                val bundle = Bundle().apply {
                    putParcelable("wallItemInfo", wallItemInfo)
                    putParcelable("WallPageType", wallPageType)
                }

                // Only when a page type is given, a snapshot with the current firstPage and cursor
                // and only the items that have video is published. A null items value publishes an
                // empty list. The cast requires WallState.items to be a MutableLiveData.
                if (wallPageType != null) {
                    // 将当前列表中带视频的 item 同步到 WallStateBus
                    val videoItems =  wallData.items.value?.filter { it.itemInfo.videoInfo != null }

                    val wallStateSyncData = WallState().apply {
                        this.firstPage = wallData.firstPage
                        this.cursor = wallData.cursor

                        (this.items as MutableLiveData<List<WallItem>>).value = videoItems ?: emptyList()
                    }

                    WallStateBus.publish(wallStateSyncData)
                }

                // The route comes from the item's client_url and is opened with the bundle built
                // above.
                RouteRegistry
                    .resolvePath(item.client_url)
                    .withExtras(bundle)
                    .open(recyclerView.context)
            }
        }
    }

    /**
     * 处理收藏图标点击
     */
    fun onCollectClick(position: Int) {
        // Only forwards the wall-adapter position to the callback. No data changes here.
        if (position == RecyclerView.NO_POSITION) return

        val holder = recyclerView.findViewHolderForLayoutPosition(position)

        (holder as? WallViewHolder)?.let {
            val bindingAdapterPosition = it.bindingAdapterPosition
            onClickCollectView?.invoke(bindingAdapterPosition)
        }
    }

    fun onGoodsInfoClick(position: Int) {
        onItemClick(position, true)
    }

    fun onCardClick(position: Int) {
        onItemClick(position, false)
    }

    // The item's liked state is not changed here. It flips only when the view model's result
    // arrives in the observers in observeData.
    fun likeItemAt(position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        val holder = recyclerView.findViewHolderForLayoutPosition(position)

        (holder as? WallViewHolder)?.let {
            val bindingAdapterPosition = it.bindingAdapterPosition

            wallAdapter.currentList.getOrNull(bindingAdapterPosition)?.let { wallItem ->
                val item = wallItem.itemInfo
                val interactInfo = item?.interactInfo ?: return


                // Already liked: the static icon is shown at once and a dislike is requested.
                // Otherwise the like animation plays and a like is requested.
                if (interactInfo.liked) {
                    val tvLike = it.itemView.findViewById<LottieAnimationView>(CommonResources.id.iv_like)
                    tvLike?.setImageResource(CommonResources.drawable.ic_wall_note_like)

                    viewModel.feedDislike(item.id)
                    return
                } else {
                    // 触发点赞动画
                    val tvLike = it.itemView.findViewById<LottieAnimationView>(CommonResources.id.iv_like)
                    tvLike?.setAnimation(CommonResources.raw.wall_note_like)
                    tvLike?.playAnimation()

                    viewModel.feedLike(item.id)
                }
            }
        }
    }

    /**
     * 处理排行Item点击
     */
    fun onRankItemClick(position: Int, rankIndex: Int) {
        if (position == RecyclerView.NO_POSITION) return

        val holder = recyclerView.findViewHolderForLayoutPosition(position)

        (holder as? WallViewHolder)?.let {
            val bindingAdapterPosition = it.bindingAdapterPosition

            wallAdapter.currentList.getOrNull(bindingAdapterPosition)?.let { wallItem ->
                val item = wallItem.itemInfo
                // rankIndex indexes the item's nested items. An index out of range, or missing
                // data, ends the click silently.
                val rankItem = item?.items?.getOrNull(rankIndex) ?: return

                BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
                    .openUrl(recyclerView.context, rankItem.clientUrl)
            }
        }
    }

    /**
     * 配置变更时的处理（支持折叠屏/平板）
     */
    fun onConfigChanged(newConfig: Configuration? = null) {
        // A null config falls back to the RecyclerView context's current configuration.
        if (!padAdaptive) return // 如果不支持平板适配，则不处理配置变更

        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val newSpanCount = if (newConfig != null) {
            // 使用新配置计算列数
            GridSpanCalculator.spanCount(newConfig, phoneSpanCount)
        } else {
            GridSpanCalculator.spanCount(recyclerView.context, phoneSpanCount)
        }

        // The layout manager is rebuilt only when the column count actually changes.
        if (layoutManager.spanCount != newSpanCount) {
            setSpanCount(newSpanCount)
        }

        // 重新应用间距（适配新列数）
        try {
            // The layout manager is read again because setSpanCount may have replaced it. Span
            // assignments and decorations are refreshed even when the count did not change.
            val lm = recyclerView.layoutManager as? StaggeredGridLayoutManager
            lm?.invalidateSpanAssignments()
            recyclerView.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知指定位置的item发生变化
     */
    fun notifyItemChangedAt(position: Int) {
        // The position is an index in wallAdapter, not a position in the ConcatAdapter.
        wallAdapter.notifyItemChanged(position)
    }

    /**
     * 暂停视频
     */
    fun onPauseVideo() {
        try {
            // Pausing releases the video helper, and onResumeVideo sets it up again.
            videoHelper.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 恢复视频播放
     */
    fun onResumeVideo() {
        // 如果 Fragment 处于隐藏状态则不恢复视频
        if (viewModelStoreOwner is Fragment && viewModelStoreOwner.isHidden) {
            return
        }

        // 通过 post 延迟执行
        recyclerView.post {
            // 重置视频
            try {
                videoHelper.release()
                videoHelper.onScrollIdle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // 刷新曝光
                exposureHelper.checkExposure()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置spanCount
     */
    fun setSpanCount(spanCount: Int) {
        // Values below 1 become 1, so 0 or -2 gives one column. pageSize always matches the column
        // count that is applied.
        val count = spanCount.coerceAtLeast(1)
        wallData.pageSize = count
        // 重新设置 LayoutManager
        recyclerView.layoutManager = StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.invalidateItemDecorations()

        // 清空 RecycledViewPool
        try {
            // The pool is cleared so view holders cached under the old column count are not
            // reused.
            recyclerView.recycledViewPool.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 通知 adapter 刷新
        recyclerView.adapter?.notifyDataSetChanged()

        // 请求布局
        recyclerView.requestLayout()
    }

    /**
     * 清理资源
     */
    fun releaseResources() {

        // Each step is guarded on its own, so a failure in one still lets the flush and the
        // refresh run. The last step asks the view model to refresh.
        try {
            videoHelper.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            ctmExposer.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            viewModel.refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 注册配置变更监听（支持折叠屏/平板）
     */
    fun registerConfigListener() {
        // Registered on the application context, so it lives longer than the view. onDestroy
        // unregisters it through componentCallbacks, and onLowMemory is left empty.
        val callback = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                onConfigChanged(newConfig)
            }

            override fun onLowMemory() {}
        }

        recyclerView.context.applicationContext.registerComponentCallbacks(callback)
        componentCallbacks = callback
    }

    /**
     * 清理资源
     */
    fun destroy() {
        // Cancels any running load, then sets loadState to IdleState(false), which the load-state
        // observer in observeData receives. Setting value directly requires the main thread.
        // Detaching the layout manager and adapter leaves the RecyclerView empty.
        viewModel.loadJob?.cancel()
        wallData.loadState.value = LoadState2.IdleState(false)
        // 清理引用
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.layoutManager = null
        recyclerView.adapter = null
    }

    fun setupRecyclerView() {
        // After padAdaptive init this layout manager already exists, so the block only runs if
        // setupRecyclerView is called once the layout manager has been cleared, for example after
        // destroy.
        if (padAdaptive && recyclerView.layoutManager == null) {
            val spanCount = GridSpanCalculator.spanCount(recyclerView.context, phoneSpanCount)
            recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

            wallData.pageSize = spanCount
        }

        // 添加滚动监听
        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.addItemDecoration(itemDecoration)

        // Adapter order: top adapters, spacer, wall, footer. Because of this order, the click
        // handlers convert layout positions to binding-adapter positions.
        val concatAdapter = ConcatAdapter()

        if (!topAdapterList.isNullOrEmpty()) {
            topAdapterList.forEach {
                concatAdapter.addAdapter(it)
            }
        }

        // The spacer is added only for a positive height. The default is 5dp converted to pixels.
        if (topSpacerHeightPx > 0) {
            concatAdapter.addAdapter(SpacerAdapter(topSpacerHeightPx))
        }

        // 添加主要的瀑布流适配器
        concatAdapter.addAdapter(wallAdapter)

        // 添加加载更多适配器

        if (showLoadMore) {
            concatAdapter.addAdapter(loadMoreAdapter)
        }

        recyclerView.adapter = concatAdapter
    }

    fun delayCheckVideo() {
        // Runs in the owner's lifecycle scope and waits 300ms before checking video. Each idle
        // event launches a new coroutine and does not cancel earlier ones.
        lifecycleOwner.lifecycleScope.launch {
            try {
                delay(300) // 延迟300ms
                videoHelper.onScrollIdle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
