/*
 * Shows one list page of an account screen, chosen by the integer type read from the arguments in
 * onAttach. A WallHelper drives the posts feed through the shared feedState, and the loadState
 * observer in onViewCreated switches between list and empty view, scrolls to the top and updates
 * the posts count. Types 2 and 4 also get a GoodsListController for a products tab on the same
 * RecyclerView, and selectTab destroys both helpers before setting up the chosen one. For type 1,
 * PublishService tasks appear through taskAdapter and a local broadcast keeps a drafts entry in
 * the feed in sync. Type 3 skips all list setup and shows only an offline prompt, and analytics
 * events are sent as JSON strings through the host activity.
 */
package com.brimeto.android.ui.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import com.fd.lib.common.CommonResources
import com.fd.lib.widget.EmptyState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.R
import com.brimeto.android.postnote.service.PublishService
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.PublishTaskStatus
import com.brimeto.android.postnote.service.TaskFileManager
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.ChannelHolder
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.DataState
import unnamed.EmptyStateAdapter2
import unnamed.EmptyViewData
import unnamed.GoodsListController
import unnamed.ItemDocsRepository
import unnamed.LocalBroadcaster
import unnamed.FragmentMeNoteBinding
import unnamed.ServiceStateListener
import unnamed.PublishTaskMapper
import unnamed.RouteRegistry
import unnamed.ServiceLocator
import unnamed.TaskStateAdapter
import unnamed.ValueObserver
import unnamed.ViewUtils3
import unnamed.WallCallback
import unnamed.WallEvent
import unnamed.WallItem
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class MeNoteFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read by almost every method, so it may only be touched while
     * the fragment has a view.
     */
    private lateinit var binding: FragmentMeNoteBinding

    /**
     * Stays null for type 3 and before onViewCreated; every use goes through ?. so calls then do
     * nothing.
     */
    private var wallHelper: WallHelper? = null
    /**
     * Created only for types 2 and 4 in onViewCreated; all other types leave it null, which
     * disables every products path.
     */
    private var productHelper: GoodsListController? = null

    // 页面类型：1 我的帖子，2 收藏，3 点赞，4 浏览记录
    var type = 0
    /**
     * 0 means no tab has been chosen yet; otherwise it holds TAB_POSTS or TAB_PRODUCTS. Because
     * selectTab ignores the current index, onDestroyView resets this to 0 so the next onResume
     * runs a full posts setup.
     */
    var tabIndex = 0

    /**
     * One-shot guard for reportPageShown; it is not reset in onDestroyView, so the report is sent
     * at most once per fragment instance.
     */
    private var hasReportedPageShown = false
    
    // Publish Service for task management
    private val publishService: PublishService by lazy {
        PublishService.getInstance(AppContext.getApplication())
    }
    
    // Posts data loader
    private val postLoader by lazy {
        CtmTracker2(this)
    }
    /**
     * Shared with WallHelper: this fragment reads items and loadState, and updateDraftsEntry also
     * writes items and selectedIds, so both sides see the drafts entry.
     */
    private val feedState = WallState()
    
    // 任务列表 Adapter
    private val taskAdapter = TaskStateAdapter(
        onItemClickListener = { task -> retryFailedTask(task) },
        onCancelLickListener = { task -> cancelTask(task) }
    )
    /**
     * Carries an in-list placeholder card, used by type 1 instead of binding.emptyView;
     * submitList(null) removes the card.
     */
    private val emptyAdapter = EmptyStateAdapter2(
        retryClickListener = this::onWallRetry
    )

    // 草稿变化监听器
    private val draftsChangedReceiver = object : BroadcastReceiver() {
        // Registered only for type 1 in onViewCreated and unregistered in onDestroyView, so it
        // fires only while a view exists.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "drafts_changed") {
                syncDraftsEntry()
            }
        }
    }
    
    companion object {
        val TAG = "MeNoteFragment"
        const val TAB_POSTS = 1
        const val TAB_PRODUCTS = 2

        /**
         * The type is kept in the arguments bundle under "TYPE", so a recreated fragment gets it
         * back in onAttach.
         */
        fun newInstance(type: Int) =
            MeNoteFragment().also {
                it.arguments = Bundle().apply {
                    putInt("TYPE", type)
                }
            }

        // ==================== Analytics events ====================
        const val EVENT_SUB_TAB_SHOW = "event_account_sub_tab_show"
        const val EVENT_TAB_ITEM_CLICKED = "event_account_tab_item_clicked"
        const val EVENT_TAB_DATA_RESULT = "event_account_tab_data_result"

        // pageType 枚举值
        const val PAGE_TYPE_POSTS = "posts"
        const val PAGE_TYPE_LIKED = "liked"
        const val PAGE_TYPE_VIEWED = "viewed"

        // tab 枚举值
        const val TAB_POSTS_KEY = "posts"
        const val TAB_PRODUCTS_KEY = "products"
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so type is set before onCreate and onViewCreated branch on it; missing
        // arguments give 0, which takes the else branches: no WallPageType and no products list.
        type = arguments?.getInt("TYPE") ?: 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not the view, as owner, so events can arrive after
        // onDestroyView; tabIndex is 0 by then, so onAccountRefreshEvent does nothing until the
        // next resume.
        BridgeRegistry.getInstance(WallEvent::class.java).observe(this) {
            onAccountRefreshEvent(it)
        }

        // The view model is shared at activity scope; each update waits 500 ms, then reloads posts
        // through releaseResources (the same call the retry handlers use) and refreshes the first
        // products page.
        lifecycleScope.launch {
            val vm = ViewModelProvider(requireActivity())[MeViewModel::class.java]
            vm.updateFlow.collect {
                // 延迟 500ms 后刷新帖子和商品列表
                delay(500)

                wallHelper?.releaseResources()
                productHelper?.loadPage(true)
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeNoteBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the type 3 return, so the tab header and, for type 1, the task spacing and
        // service listener are set up for every type.
        initView()

        // Type 3 leaves before any helper is created, so wallHelper and productHelper stay null
        // and only the offline prompt is shown.
        if (type == 3) {
            showOfflineEmptyState()

            return
        }

        // Types 1, 2 and 4 map to Me, Saved and Viewed pages, any other value to null; type 4 uses
        // 3 phone columns, every other type 2. The extra adapters carry the task cards and the
        // in-list placeholder.
        wallHelper = WallHelper(
            this,
            getViewLifecycleOwner(),
            this,
            feedState,
            ItemDocsRepository(type, null, true),
            postLoader,
            binding.recyclerView,
            listOf(taskAdapter, emptyAdapter),
            false,
            wallPageType = when (type) {
                1 -> WallPageType.Me(null)
                2 -> WallPageType.Saved(null)
                3 -> WallPageType.Liked(null)
                4 -> WallPageType.Viewed(null)
                else -> null
            },
            onClickItemInterceptor = this::onWallItemClick,
            showLoadMore = true,
            phoneSpanCount = if (type == 4) 3 else 2
        )
        // Only refresh results touch the empty view; loading is ignored, and IdleState and
        // EndState are handled the same way.
        feedState.loadState.observe(
            viewLifecycleOwner,
            object : ValueObserver<LoadState2> {
                override fun onChanged(state: LoadState2) {
                    when (state) {
                        is LoadState2.LoadingState -> {
                            // do nothing
                        }

                        is LoadState2.ErrorState -> {
                            // Errors while loading further pages leave the current view as it is.
                            if (!state.isRefresh) return

                            // The retry button replaces the empty view only if it was still
                            // showing loading; an already loaded list stays visible.
                            if (tabIndex == TAB_POSTS) {
                                if (binding.emptyView.isLoading()) {
                                    binding.emptyView.showRetry()
                                }
                            }
                        }

                        is LoadState2.IdleState -> {
                            if (!state.isRefresh) return

                            if (tabIndex == TAB_POSTS) {
                                // 帖子数据获取成功，切换到帖子列表
                                if (!feedState.items.value.isNullOrEmpty()) {
                                    binding.emptyView.hide()
                                    emptyAdapter.submitList(null)
                                } else {
                                    showEmptyState()
                                    reportPageShown()
                                }

                                // Posted so the scroll runs after the RecyclerView has taken the
                                // new list.
                                binding.recyclerView.post {
                                    // 将列表滚到顶部
                                    scrollToTop()
                                }

                                reportPostsViewed()
                            }

                            // 更新帖子数量（确保即使切换到商品页签也能更新帖子数量）
                            updatePostsCount(state.total)
                        }

                        is LoadState2.EndState -> {
                            // The count is updated below whatever tab is selected, because a posts
                            // load can finish after a switch to products.
                            if (!state.isRefresh) return

                            if (tabIndex == TAB_POSTS) {
                                // 帖子数据获取成功，切换到帖子列表
                                if (!feedState.items.value.isNullOrEmpty()) {
                                    binding.emptyView.hide()
                                    emptyAdapter.submitList(null)
                                } else {
                                    showEmptyState()
                                    reportPageShown()
                                }

                                binding.recyclerView.post {
                                    // 将列表滚到顶部
                                    scrollToTop()
                                }

                                reportPostsViewed()
                            }

                            // 更新帖子数量（确保即使切换到商品页签也能更新帖子数量）
                            updatePostsCount(state.total)
                        }
                    }
                }
            }
        )
        
        // 收藏页和浏览记录页有商品列表
        if (type == 2 || type == 4) {
            // Shares binding.recyclerView with the wall; selectTab decides which of the two is
            // attached.
            productHelper = GoodsListController(
                type = type,
                fragment = this,
                rv = binding.recyclerView,
                onItemClick = this::trackProductClick
            )
        }
        // 监听 productHelper total
        productHelper?.total?.observe(viewLifecycleOwner) {
            // 更新商品数量
            updateProductsCount(it)
        }

        // 注册草稿变化监听器
        if (type == 1) {
            // Paired with the unregister in onDestroyView, which checks the same type.
            LocalBroadcaster.getInstance().register(draftsChangedReceiver, "drafts_changed")
        }
    }
    
    /**
     * Products on types 2 and 4 are not forwarded; every other case, including type 0, goes to
     * WallHelper. Example: type 4 on the products tab returns early.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 收藏页和浏览记录页的商品 Tab 不由 WallHelper 处理
        if ((type == 2 || type == 4)
            && tabIndex != TAB_POSTS) {
            return
        }

        // 帖子列表：横竖切换由 WallHelper 统一处理
        wallHelper?.onConfigChanged(newConfig)
    }
    
    override fun onDestroyView() {
        // 取消注册广播接收器
        if (type == 1) {
            // Also drops the ServiceStateListener set in setupRecycler, so start and stop
            // callbacks no longer refer to this view.
            LocalBroadcaster.getInstance().unregister(draftsChangedReceiver)
            publishService.clearListener()
        }
        // A recreated view starts with no tab chosen, so the next resume sets up the posts tab.
        tabIndex = 0
        
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // 首次进入时默认选中帖子 Tab
        if (tabIndex == 0) {
            // The first resume after a new view selects posts; later resumes only resend the
            // sub-tab event, which trackSubTabShown limits to type 4.
            selectTab(TAB_POSTS)
        } else {
            trackSubTabShown(if (tabIndex == TAB_PRODUCTS) TAB_PRODUCTS_KEY else TAB_POSTS_KEY)
        }
    }

    private fun initView() {
        // With no item animator, changes such as the drafts entry update are drawn without change
        // animations.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null

        setupRecycler()

        binding.tabHeader.tvPosts.text = getString(R.string.note_account_posts)
        binding.tabHeader.tvProducts.text = getString(R.string.note_account_product)

        // Taps are throttled to one per 1000 ms; selectTab also ignores a tap on the tab already
        // selected.
        binding.tabHeader.tvPosts.setOnThrottledClickListener(1000L) { onPostsTabClick(it) }
        binding.tabHeader.tvProducts.setOnThrottledClickListener(1000L) { onProductsTabClick(it) }

        // 我的帖子页和点赞页不显示帖子/商品切换栏
        if (type != 1 && type != 3) {
            // The header shows for every type except 1 and 3, including 0.
            binding.tabHeader.root.visibility = View.VISIBLE
        } else {
            binding.tabHeader.root.visibility = View.GONE
        }
    }

    // ==================== Click handlers ====================

    private fun onPostsTabClick(view: View) {
        selectTab(TAB_POSTS)
    }

    private fun onProductsTabClick(view: View) {
        selectTab(TAB_PRODUCTS)
    }

    private fun onLikedHistoryClick(view: View) {
        RouteRegistry.resolvePath("note_liked_history").open(requireContext())
    }

    private fun trackProductClick(info: ItemCommonSingleColumnInfo, position: Int) {
        trackItemClick(TAB_PRODUCTS_KEY, info.itemId, position)
    }

    private fun cancelTask(task: PublishTask) {
        publishService.cancelTask(task.id)
    }

    private fun retryFailedTask(task: PublishTask) {
        // Only FAILED tasks are retried; clicks on tasks in any other status do nothing.
        val taskToRetry = task.takeIf { it.status == PublishTaskStatus.FAILED } ?: return

        // 调用重试逻辑
        retryTask(taskToRetry)
    }
    
    // ==================== Public methods for MeFragment ====================
    
    /**
     * 接收账号页面的刷新信号
     */
    private fun onAccountRefreshEvent(i: Int) {
        // Acts only while the posts tab is selected: the value 4 resumes video playback if the
        // fragment is resumed, any other value refreshes the wall view model.
        if (tabIndex == TAB_POSTS) {
            if (i != 4) {
                wallHelper?.getWallViewModel()?.refresh()
            } else if (isResumed) {
                wallHelper?.onResumeVideo()
            }
        }
    }

    // ==================== Click handlers ====================

    private fun onWallRetry(view: View) {
        // 瀑布流加载失败时的重试按钮
        wallHelper?.releaseResources()
    }

    /**
     * Bound to binding.emptyView in updateEmptyState, while onWallRetry serves the placeholder
     * card through emptyAdapter; both reload posts the same way.
     */
    private fun onEmptyRetry(view: View) {
        // 空状态加载失败时的重试按钮
        wallHelper?.releaseResources()
    }

    private fun retryProducts(view: View) {
        // Bound to the empty view in setupProductsList and reloads the first products page.
        if (productHelper != null) {
            productHelper?.loadPage(true)
        }
    }

    /**
     * 我的帖子列表中的草稿项处理
     */
    private fun onWallItemClick(itemIDStr: String, position: Int): Boolean {
        // 点击草稿项时跳转到草稿页
        trackItemClick(TAB_POSTS_KEY, itemIDStr, position)

        // Finds the clicked item by id in the adapter's current list; null when the helper or
        // adapter is missing or the id is not found.
        val item = wallHelper?.wallAdapter?.currentList?.let { items ->
            items.find { it.itemInfo.id == itemIDStr }?.itemInfo
        }
        // Returns true only for a draft item on type 1, after routing to the drafts page; every
        // other click returns false and is left to the caller.
        if (type == 1 && item?.type == "draft") {
            RouteRegistry.resolvePath("post_drafts").open(requireContext())

            return true
        }

        return false
    }

    /**
     * 在 IO 线程读取本地草稿列表，并更新列表中的草稿入口
     */
    private fun syncDraftsEntry() {
        // The checks repeat after the read because the coroutine resumes later; it is bound to the
        // view lifecycle, so it ends if the view is destroyed first.
        if (type == 1 && wallHelper != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The draft files are read on the IO dispatcher, and updateDraftsEntry runs
                // afterwards in the launching context.
                val drafts = withContext(Dispatchers.IO) {
                    TaskFileManager(AppContext.getApplication()).loadDraftTasksSync()
                }

                if (type == 1 &&
                    wallHelper != null) {
                    updateDraftsEntry(drafts)
                }
            }
        }
    }

    private fun updateDraftsEntry(draftTasks: List<PublishTask>) {
        // A mutable copy of the feed, or an empty list when there is none yet.
        val currentItems = feedState.items.value?.toMutableList() ?: ArrayList()
        // -1 when the list has no drafts entry.
        val draftsEntryIndex = currentItems.indexOfFirst { it.itemInfo.id == "drafts_entry" }
        val size = draftTasks.size

        if (size > 0) {
            // 有草稿，需要更新或创建展示项
            val latestDraft = draftTasks.maxByOrNull { it.updatedAt }
            val coverPath = latestDraft?.let {
                PublishTaskMapper.pickCoverPath(it)
            } ?: ""

            if (draftsEntryIndex >= 0) {
                // 已存在，更新数量和封面
                val item = currentItems[draftsEntryIndex].itemInfo
                // 数量未变且封面为空或未变时无需更新
                if (item.title == size.toString()) {
                    if (coverPath.isEmpty()) return
                    if (item.display_image == coverPath) return
                }
                item.title = size.toString()
                // 只有 coverPath 非空才更新，否则保持原有封面
                if (coverPath.isNotEmpty()) {
                    item.display_image = coverPath
                }
                wallHelper?.wallAdapter?.notifyItemChanged(draftsEntryIndex)
            } else {
                // 不存在，创建新的展示项并插入到列表第一位
                val item = PublishTaskMapper.createDraftsEntry(coverPath, size)
                // A new entry goes to index 0 with item kind 8, its id joins selectedIds, and the
                // list is republished through feedState.items.
                currentItems.add(0, WallItem(8, item))
                feedState.selectedIds.add("drafts_entry")
                feedState.items.value = currentItems
            }

            // Any draft fills the list, so both the empty view and the placeholder card are
            // cleared.
            binding.emptyView.hide()
            emptyAdapter.submitList(null)
        } else {
            // 没有草稿，移除展示项
            if (draftsEntryIndex >= 0) {
                // With zero drafts an existing entry is removed, and the empty state appears if
                // nothing else remains; without an entry nothing changes.
                currentItems.removeAt(draftsEntryIndex)
                // 更新状态
                feedState.selectedIds.remove("drafts_entry")
                feedState.items.value = currentItems

                // 如果列表为空，显示空状态
                currentItems.isEmpty().let {
                    if (it) {
                        showEmptyState()
                    }
                }
            }
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        // The empty view is shown first, then set per type: type 1 hides it again and uses the
        // placeholder card instead, types 2 to 4 set text and image, and any other type keeps its
        // default content.
        binding.emptyView.showEmpty()

        when (type) {
            1 -> {
                binding.emptyView.hide()

                val data =
                    EmptyViewData(R.drawable.pic_post_empty, R.string.note_other_post_empty, EmptyState.EMPTY)

                emptyAdapter.submitList(listOf(data))
            }

            2 -> {
                binding.emptyView.run {
                    setEmptyText(getString(
                        if (tabIndex == TAB_POSTS) R.string.note_account_saved_empty
                        else R.string.note_other_saved_empty
                    ))

                    setEmptyDrawable(resources.getDrawable(R.drawable.pic_saved_empty))
                }
            }

            3 -> {
                binding.emptyView.run {
                    setEmptyText(getString(R.string.note_account_liked_empty))
                    setEmptyDrawable(resources.getDrawable(R.drawable.pic_liked_empty))
                }
            }

            4 -> {
                binding.emptyView.run {
                    setEmptyText(getString(R.string.note_account_viewed_emtpy))
                    setEmptyDrawable(resources.getDrawable(R.drawable.pic_viewed_empty))
                }
            }
        }
    }

    /**
     * 回到首行
     */
    private fun scrollToTop() {
        // Acts only when the layout manager is a StaggeredGridLayoutManager; after jumping to the
        // top, span assignments are recomputed so items are placed into columns again, and
        // exceptions are printed and ignored.
        try {
            (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.let { layoutManager ->
                layoutManager.scrollToPositionWithOffset(0, 0)
                layoutManager.invalidateSpanAssignments()
                binding.recyclerView.invalidateItemDecorations()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    // ==================== Publish / task management ====================

    private fun setupRecycler() {
        // 任务卡片间距，仅我的帖子页
        if (type != 1) return

        // 横向间距
        val horizontalSpace = ViewUtils3.dp2px(6)
        // 顶部间距
        val verticalSpace = ViewUtils3.dp2px(6)
        // 底部间距
        val bottomSpace = ViewUtils3.dp2px(1)

        // Spacing of 6, 6 and 1 dp; SpacingItemDecoration applies it only to task cards.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(horizontalSpace, verticalSpace, bottomSpace)
        )

        // If the service is already running, tasks load now; the listener covers a later start,
        // and onStopped empties the task list.
        if (publishService.isStarted()) {
            loadInitialTasks()
            observeTaskUpdates()
        }

        publishService.setListener(object : ServiceStateListener {
            override fun onStarted() {
                loadInitialTasks()
                observeTaskUpdates()
            }

            override fun onStopped() {
                // 清空任务列表
                taskAdapter.clearTasks()
            }
        })
    }

    /**
     * 重试任务
     */
    private fun retryTask(task: PublishTask) {
        // 在重试前确保Fragment的View仍然存在，否则跳过
        if (view == null) {
            // viewLifecycleOwner throws when the fragment has no view, so the guard must come
            // first.
            Log.w(TAG, "handleRetryTask: view is null, skipping")
            return
        }

        // 在 viewLifecycleOwner 范围内启动协程，确保生命周期安全
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The coroutine is cancelled with the view; a failing restart is only logged.
                Log.d(TAG, "Retrying task: ${task.id}")

                // 重试
                publishService.restartTask(task)
            } catch (e: Exception) {
                Log.e(TAG, "Error retrying task: ${task.id}", e)
            }
        }
    }

    /**
     * 加载初始任务列表
     */
    private fun loadInitialTasks() {
        // Same guard as retryTask, needed before viewLifecycleOwner is used.
        if (view == null) {
            Log.w(TAG, "loadInitialTasks: view is null, skipping")
            return
        }

        // 在 viewLifecycleOwner 范围内启动协程
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits one second, then replaces the adapter's list with the unfinished tasks;
            // destroying the view during the wait cancels the load.
            try {
                // 等待一秒
                delay(1000)
                // Load tasks
                val tasks = publishService.getUnfinishedTasks()

                Log.d(TAG, "Loaded ${tasks.size} initial tasks")

                // Submit to adapter
                taskAdapter.submitList(tasks)
            } catch (e: Exception) {
                Log.e(TAG, "Error loading initial tasks", e)
            }
        }
    }

    /**
     * 观察任务更新
     */
    private fun observeTaskUpdates() {
        // 防御性检查：确保 View 仍然存在
        if (view == null) {
            Log.w(TAG, "observeTaskUpdates: view is null, skipping")
            return
        }
        // Collects task updates for the view's lifetime and handles each on Main; an exception
        // ends the collection and is only logged.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                publishService.taskUpdatesFlow
                    .collect { task ->
                        withContext(Dispatchers.Main) {
                            handleTaskStatusUpdate(task)
                        }
                    }
            } catch (e: Exception) {
                Log.e(TAG, "Error observing task updates", e)

                e.printStackTrace()
            }
        }
    }

    private fun handleTaskStatusUpdate(task: PublishTask) {
        // Completed and cancelled tasks are removed, failed ones updated in place, and all other
        // statuses updated or added.
        when (task.status) {
            PublishTaskStatus.COMPLETED -> {
                // 成功发布的任务，从列表中删除
                taskAdapter.removeTask(task)
            }

            PublishTaskStatus.FAILED -> {
                // 更新失败的任务
                taskAdapter.updateTask(task)
            }

            PublishTaskStatus.CANCELLED -> {
                // 取消的任务，从列表中删除
                taskAdapter.removeTask(task)
            }

            else -> {
                // 更新已存在的任务，或添加新任务
                updateOrAddTask(task)
            }
        }
    }

    /**
     * 更新或添加任务
     */
    private fun updateOrAddTask(task: PublishTask) {
        // A new task is added and the list scrolls to position 0.
        val existed = taskAdapter.hasTask(task)

        if (existed) {
            // 更新已存在的任务
            taskAdapter.updateTask(task)
        } else {
            // 添加新任务到列表开头
            taskAdapter.addTask(task)
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun selectTab(index: Int) {
        // A repeat selection is a no-op, which is why onDestroyView resets tabIndex to 0.
        if (this.tabIndex == index) return

        this.tabIndex = index

        val isPostsTab = index == TAB_POSTS
        val isProductsTab = index == TAB_PRODUCTS

        binding.tabHeader.apply {
            // The selected tab gets weight 500, the other 400.
            tvPosts.isSelected = isPostsTab
            tvProducts.isSelected = isProductsTab
            setTextWeight(tvPosts, if (isPostsTab) 500 else 400, isPostsTab)
            setTextWeight(tvProducts, if (isProductsTab) 500 else 400, isProductsTab)
        }

        // Both helpers share the RecyclerView, so both are destroyed before the chosen tab sets
        // itself up again.
        wallHelper?.destroy()
        productHelper?.destroy()

        // 根据 Tab 状态更新列表数据
        when (index) {
            TAB_POSTS -> {
                updateEmptyState()

                trackSubTabShown(TAB_POSTS_KEY)
            }
            TAB_PRODUCTS -> {
                setupProductsList()

                trackSubTabShown(TAB_PRODUCTS_KEY)
            }
        }

        if (index == TAB_POSTS) {
            // Posts reload only when none are held; example: coming back from products with posts
            // already loaded reuses the feedState items.
            if (feedState.items.value.isNullOrEmpty()) {
                wallHelper?.releaseResources()
            }
        }

        if (index == TAB_PRODUCTS) {
            // Products load only when the adapter list is known and empty; a null controller or
            // adapter skips the load.
            if (productHelper?.listAdapter?.currentList?.isEmpty() == true) {
                productHelper?.loadPage(true)
            }
        }
    }

    /**
     * 更新帖子 Tab 的空状态显示
     */
    private fun updateEmptyState() {
        // Checked in order: posts present hides everything, type 1 shows a waiting placeholder
        // card, type 3 the offline prompt, and any other type the waiting empty view.
        if (!feedState.items.value.isNullOrEmpty()) {
            emptyAdapter.submitList(null)
            binding.emptyView.hide()
        } else if (type == 1) {
            binding.emptyView.hide()

            emptyAdapter.submitList(listOf(EmptyViewData(emptyState = EmptyState.WAITING)))
        } else if (type == 3) {
            // 点赞页显示离线提示
            showOfflineEmptyState()
        } else {
            binding.emptyView.showWaiting()
        }

        // 绑定重试回调
        binding.emptyView.setOnRetryListener(this::onEmptyRetry)

        // Runs after the empty state and retry listener are set, to bind the wall to the
        // RecyclerView again.
        wallHelper?.setupRecyclerView()
    }

    /**
     * 点赞页的离线提示，带跳转到点赞历史的按钮
     */
    private fun showOfflineEmptyState() {
        // The list is hidden entirely; the prompt has a button that opens the liked history page.
        binding.recyclerView.visibility = View.GONE
        binding.emptyView.showEmpty()

        binding.emptyView.run {
            // 离线提示文字
            setEmptyText(getString(R.string.note_liked_taken_offline_tips))

            setEmptyTextSize(14f)

            setEmptyTextPadding(ViewUtils3.dp2px(32) ,0, ViewUtils3.dp2px(32), 0)

            setEmptyDrawable(ContextColorCompat.getDrawable(requireContext(), R.drawable.pic_liked_empty))

            // 设置按钮文本
            setButtonText(getString(R.string.note_liked_history))

            // 设置按钮样式
            setButtonStyle(
                Color.parseColor("#222222"),
                CommonResources.drawable.shape_liked_empty_btn
            )

            setButtonTextSize(13f)

            setButtonMinWidth(ViewUtils3.dp2px(130))

            setButtonTopMargin(ViewUtils3.dp2px(12))

            setButtonFontWeight(500, false)

            // 点击跳转到点赞历史页面
            setOnButtonClickListener(this@MeNoteFragment::onLikedHistoryClick)
        }
    }

    /**
     * 设置商品 Tab 的列表
     */
    private fun setupProductsList() {
        // 根据数据状态检查空状态
        if (productHelper?.listAdapter?.currentList?.isEmpty() == true) {
            // Waiting shows only for a known empty list; a null controller or adapter takes the
            // hide branch.
            binding.emptyView.showWaiting()
        } else {
            binding.emptyView.hide()
        }

        binding.emptyView.setOnRetryListener(this::retryProducts)

        productHelper?.attach()
        // Set after attach; it replaces any listener from an earlier products selection.
        productHelper?.listener = object : WallCallback {
            override fun onDataStateChanged(isRefresh: Boolean, state: DataState) {
                when (state) {
                    is DataState.ErrorState -> {
                        // A failure shows retry only over an empty list, so loaded products stay
                        // visible.
                        if (productHelper?.listAdapter?.currentList?.isEmpty() == true) {
                            binding.emptyView.showRetry()
                        }
                    }

                    is DataState.SuccessState -> {
                        // 隐藏空状态视图
                        binding.emptyView.hide()

                        // A refresh success scrolls products to the top after layout, reports the
                        // view and returns; a load-more success only hides the empty view.
                        if (isRefresh) {
                            binding.recyclerView.post {
                                try {
                                    // 全量刷新：将列表滚动到顶部
                                    productHelper?.layoutManager?.scrollToPositionWithOffset(0, 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // 商品数据加载成功，上报浏览事件
                            reportProductsViewed()
                            return
                        }
                    }

                    is DataState.EmptyState -> {
                        // 只有列表为空时才显示空状态
                        if (productHelper?.listAdapter?.currentList?.isEmpty() == true) {
                            // Only an empty list shows the empty state; a refresh also reports the
                            // view with its item count.
                            showEmptyState()
                        }

                        if (isRefresh) {
                            reportProductsViewed()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 更新页面头部的帖子数量
     */
    private fun updatePostsCount(count: Int) {
        // 仅收藏页显示数量
        if (type == 2) {
            // Type 2 only; example: count 12 gives the posts label followed by "(12)", and 0 or
            // less gives the plain label.
            if (count > 0) {
                binding.tabHeader.tvPosts.text = "${getString(R.string.note_account_posts)}(${count})"
            } else {
                binding.tabHeader.tvPosts.text = getString(R.string.note_account_posts)
            }
        }
    }

    /**
     * 更新页面头部的商品数量
     */
    private fun updateProductsCount(count: Int) {
        // 仅收藏页显示数量
        if (type == 2) {
            if (count > 0) {
                binding.tabHeader.tvProducts.text = "${getString(R.string.note_account_product)}(${count})"
            } else {
                binding.tabHeader.tvProducts.text = getString(R.string.note_account_product)
            }
        }
    }

    /**
     * 我的帖子为空时上报一次
     */
    private fun reportPageShown() {
        // Sent only for type 1 and at most once per fragment instance.
        if (type == 1 && !hasReportedPageShown) {
            hasReportedPageShown = true

            ChannelHolder.getChannel()
                .report(2)
        }
    }

    /**
     * 浏览事件上报
     */
    private fun reportPostsViewed() {
        if (type == 4 && tabIndex == TAB_POSTS) {
            // Counts the items held in feedState, or 0 when there are none.
            val count = feedState.items.value?.size ?: 0

            val apar = JSONObject().apply {
                put("page_type", PAGE_TYPE_VIEWED)
                put("tab", TAB_POSTS_KEY)
                put("item_count", count)
            }.toJSONString()

            trackEvent(EVENT_TAB_DATA_RESULT, apar)
        }
    }

    /**
     * 上报商品浏览事件
     */
    private fun reportProductsViewed() {
        if (type == 4 && tabIndex == TAB_PRODUCTS) {
            // Counts the products adapter's current list, or 0 when the controller or adapter is
            // missing.
            val count = productHelper?.listAdapter?.currentList?.size ?: 0

            val apar = JSONObject().apply {
                put("page_type", PAGE_TYPE_VIEWED)
                put("tab", TAB_PRODUCTS_KEY)
                put("item_count", count)
            }.toJSONString()

            trackEvent(EVENT_TAB_DATA_RESULT, apar)
        }
    }

    private fun trackSubTabShown(tab: String) {
        // Only type 4 pages send this event.
        if (type != 4) return

        val apar = JSONObject().apply {
            put("page_type", PAGE_TYPE_VIEWED)
            put("tab", tab)
        }.toJSONString()

        trackEvent(EVENT_SUB_TAB_SHOW, apar)
    }

    private fun trackEvent(eventName: String, apar: String? = null) {
        // When mActivity is null the event is dropped.
        mActivity?.addTraceEvent(eventName, apar)
    }

    private fun trackItemClick(tab: String, itemId: String?, position: Int) {
        // Types 1, 3 and 4 map to a page type; any other type, such as 2, returns without sending.
        // A null itemId is sent as "".
        val pageType = when (type) {
            1 -> PAGE_TYPE_POSTS
            3 -> PAGE_TYPE_LIKED
            4 -> PAGE_TYPE_VIEWED
            else -> return
        }

        val apar = JSONObject().apply {
            put("page_type", pageType)
            put("tab", tab)
            put("item_id", itemId ?: "")
            put("position", position)
        }.toJSONString()

        trackEvent(EVENT_TAB_ITEM_CLICKED, apar)
    }
}
