/*
 * Shows one feed collection as a header row above a paged wall of posts, with collection details
 * coming from CollectionDetailViewModel LiveData and the posts from a WallHelper that shares one
 * WallState. onCreate reads the intent, wires the toolbar and bottom-bar buttons, starts observing
 * the view model and fetches the collection; when collectionId is positive it also builds the wall
 * and starts its first load. The wall's load states then choose between the list, an empty panel,
 * a private hint or a retry view. Manage mode, kept in detailViewModel.ready, rebuilds the wall
 * with selection indicators so selected posts can be moved or removed through
 * CollectionViewModel.manageCollection. After each change the page reloads and a
 * "collection_changed" local broadcast goes out, and this screen reloads itself when another
 * screen reports a change to a post it lists.
 */
package com.brimeto.android.note.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.fd.mod.share.ShareData
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.InspiredCollectionNameItem
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionsBinding
import unnamed.ActivityCollectionDetailBinding
import unnamed.BackPressCallback
import unnamed.BridgeRegistry
import unnamed.CollectionHeaderBinding
import unnamed.CommonAlertDialogFragment
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ShareDialogService
import unnamed.ViewUtils3
import unnamed.WallRequest
import unnamed.applyFullSpan
import unnamed.setTextWeight
import com.fd.lib.common.R as CommonR

/**
 * Registered with the router under note_collection_detail; which collection to show is read from
 * the launching intent by detailViewModel.bindIntent.
 */
@Route("note_collection_detail")
class CollectionDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCollectionDetailBinding
    /**
     * Null until setupRecycler first runs, and replaced, with the old one destroyed, on every
     * later call, so every use goes through a null-safe call.
     */
    private var wallHelper: WallHelper? = null
    /**
     * Set to true by showPrivateState and showEmptyState and to false by showListState; while
     * true, updateTitleVisibility keeps the toolbar title hidden whatever the scroll position.
     */
    private var contentEmpty = false

    private val detailViewModel: CollectionDetailViewModel by viewModels()
    private val collectionViewModel: CollectionViewModel by viewModels()
    /**
     * The same WallState is passed to every WallHelper that setupRecycler creates, so the
     * loadState observer from observeWallState and the items read across this class keep working
     * after the wall is rebuilt for manage mode.
     */
    private val wallModel: WallState = WallState()

    private lateinit var headerAdapter: HeaderAdapter
    /**
     * Makes the detail-show tracking event fire once per activity instance, although
     * onCollectionLoaded runs on every emission of the collection LiveData.
     */
    private var detailShown = false

    /**
     * Manage mode is stored in the view model's ready flag, which only enterManageMode and
     * exitManageMode change.
     */
    private val isInManageMode: Boolean
        get() = detailViewModel.ready

    private val isSelf: Boolean
        get() = detailViewModel.isOwner()

    /**
     * True when the wall has no items, except for a private collection whose empty panel is
     * already on screen. Example: no items in a public collection gives true, so callers swap in
     * the waiting indicator. No items in a private collection with flEmptyState visible gives
     * false, so the private hint stays up during a reload.
     */
    private val isEmptyStateVisible: Boolean
        get() {
            val items = wallModel.items.value
            if (!items.isNullOrEmpty()) return false
            if (isPrivateCollection && binding.flEmptyState.visibility == View.VISIBLE) return false
            return true
        }

    // Back press leaves manage mode first, otherwise falls through to the default handling.
    private val backCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            if (detailViewModel.ready) {
                exitManageMode()
            } else {
                // Disabling the callback before calling onBackPressed lets the dispatcher skip it
                // and run the default handling instead of re-entering this method. It is enabled
                // again right after, so the next press is intercepted again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Called before each reload: when the wall is empty and isEmptyStateVisible allows it, the
     * empty panel is hidden and the empty view shows its waiting state. It does nothing while
     * items are listed.
     */
    private fun updateEmptyState() {
        val items = wallModel.items.value
        if (!items.isNullOrEmpty()) return
        if (isEmptyStateVisible) {
            binding.flEmptyState.visibility = View.GONE
            binding.emptyView.showWaiting()
        }
    }

    /**
     * Created on first use and shared by every progress indication: the view model's loading
     * LiveData and the move and remove requests.
     */
    private val manageDialog by lazy { LoadingDialog(this) }
    /**
     * Binds the toolbar's inflated actions view on first access, so it must not be touched before
     * binding is set in onCreate.
     */
    private val actionsBinding by lazy { ActionsBinding.bind(binding.titleToolBar.inflatedActionsView) }

    // Reloads the page when a feed shown in this collection was changed elsewhere.
    private val collectionFeedChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcasts this activity sends itself carry no FEED_ID extra, so they end at the
            // empty-id check below and don't start a second reload here.
            if (intent?.action != "collection_changed") return
            val feedId = intent.getStringExtra("FEED_ID")?.trim().orEmpty()
            if (feedId.isEmpty()) return
            val helper = wallHelper ?: return
            val list = helper.wallAdapter?.getCurrentList() ?: return
            // Ids are compared after trimming, and items with a null id never match. Example:
            // FEED_ID " 42 " matches an item whose id is "42".
            val found = list.any { it.itemInfo.id?.trim() == feedId }
            if (!found) return
            updateEmptyState()
            wallHelper?.viewModel?.refresh()
            detailViewModel.fetchCollectionInfo()
        }
    }

    @Deprecated("Use Activity Result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_POST && resultCode == RESULT_OK) {
            detailViewModel.fetchCollectionInfo()
            updateEmptyState()
            wallHelper?.viewModel?.refresh()
            LocalBroadcaster.getInstance().send(Intent("collection_changed"))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hands the new configuration to the current wall so it can adjust its layout. Before the
        // first setupRecycler there is no helper and nothing happens.
        wallHelper?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding = ActivityCollectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything reads collectionId or collectionName, which refreshHeader and
        // the id check below both do.
        detailViewModel.bindIntent(intent)

        // Created before refreshHeader and setHeaderPrivate run, though both still check
        // isInitialized before using it.
        headerAdapter = HeaderAdapter().apply {
            onUserClick = {
                val user = detailViewModel.collectionLiveData.value?.userInfo
                if (user != null) {
                    // The owner's own avatar opens the route index?tab=4. Another user's avatar
                    // opens that user's homepageUrl, and nothing happens when that URL is null.
                    if (isSelf) {
                        RouteRegistry.resolvePath("index?tab=4").open(this@CollectionDetailActivity)
                    } else {
                        val url = user.homepageUrl
                        if (url != null) RouteRegistry.resolvePath(url).open(this@CollectionDetailActivity)
                    }
                }
            }
        }

        binding.titleToolBar.setOnBackClickListener(View.OnClickListener {
            if (detailViewModel.ready) {
                exitManageMode()
            } else {
                finish()
            }
        })

        // Reading actionsBinding here is what performs its lazy bind.
        actionsBinding.btnShare.setOnClickListener { onShareClick(it) }
        actionsBinding.btnMore.setOnClickListener { onMoreClick(it) }
        actionsBinding.btnDone.setOnClickListener { onManageDone(it) }
        binding.btnEmptyAddPosts.setOnClickListener {
            openAddPost()
        }
        binding.emptyView.setOnRetryListener { onRetryClick(it) }

        binding.cbSelectAll.setOnClickListener(View.OnClickListener { toggleSelectAll() })
        setTextWeight(binding.btnMove, 500, true)
        setTextWeight(binding.btnDelete, 500, true)
        binding.btnMove.setOnClickListener(View.OnClickListener { moveSelected() })
        binding.btnDelete.setOnClickListener { confirmRemoveSelected() }

        // Shows the name taken from the intent before the network result arrives. The title stays
        // hidden until the header is scrolled away.
        refreshHeader()
        setTitleVisible(false)
        observeViewModel()

        detailViewModel.fetchCollectionInfo()

        // Only a positive collectionId builds the wall here, sets up pull-to-refresh, observes
        // load states and starts the first load. With any other id, no wall is set up in this
        // method.
        if (detailViewModel.collectionId > 0) {
            setupRecycler(manageMode = false)
            binding.refreshLayout.setOnRefreshListener {
                wallHelper?.viewModel?.refresh()
            }
            observeWallState()
            updateEmptyState()
            wallHelper?.viewModel?.refresh()
        }

        // Stays registered until onDestroy unregisters it.
        LocalBroadcaster.getInstance().register(collectionFeedChangedReceiver, "collection_changed")
    }

    override fun onDestroy() {
        LocalBroadcaster.getInstance().unregister(collectionFeedChangedReceiver)
        super.onDestroy()
    }

    /**
     * Every observer is bound to this activity's lifecycle. The value from deleteResultLiveData is
     * ignored, so any emission ends the screen through onCollectionDeleted.
     */
    fun observeViewModel() {
        detailViewModel.collectionLiveData.observe(this) { onCollectionLoaded(it) }
        detailViewModel.shareDataLiveData.observe(this) { onShareData(it) }
        detailViewModel.deleteResultLiveData.observe(this) { onCollectionDeleted() }
        detailViewModel.errorLiveData.observe(this) { onError(it) }
        detailViewModel.loadingLiveData.observe(this) { setManageDialogVisible(it) }
    }

    private fun onCollectionLoaded(collection: FeedCollection) {
        // True only while no WallHelper exists yet and the id is positive. In that case the
        // branches below build the wall.
        val isFirstLoad = wallHelper == null && detailViewModel.collectionId > 0

        // Visibility 0 marks a private collection. The header badge and the private hints all key
        // off this value.
        val isPrivate = collection.visibility == 0
        updateShareButton(collection.userInfo, detailViewModel.isOwner())
        setHeaderPrivate(isPrivate)
        refreshHeader()

        // Collection properties are sent as a JSON string. is_inspiration is always "0" on this
        // screen.
        if (!detailShown) {
            detailShown = true
            val apar = JSONObject().apply {
                put("collection_id", collection.collectionId.toString())
                put("collection_name", collection.title ?: "")
                put("is_inspiration", "0")
                put("post_count", collection.total.toString())
            }
            trackEvent("event_note_collection_detail_show", apar.toJSONString())
        }

        when {
            // The private branch applies to any viewer of a private collection. It still sets up
            // the list on first load, but then, while the list is empty, shows the private hint
            // with 60dp padding on every side and no add-posts button.
            collection.userInfo != null && collection.visibility == 0 -> {
                if (isFirstLoad) {
                    setupRecycler(manageMode = false)
                    binding.refreshLayout.setOnRefreshListener {
                        wallHelper?.viewModel?.refresh()
                    }
                    observeWallState()
                    updateEmptyState()
                    wallHelper?.viewModel?.refresh()
                }
                // The private hint replaces the list only while the wall holds no items.
                if (wallModel.items.value.isNullOrEmpty()) {
                    showPrivateState()
                    val dp60 = ViewUtils3.dp(60)
                    binding.tvEmptyText.setPadding(dp60, dp60, dp60, dp60)
                    binding.tvEmptyText.text = resources.getString(R.string.private_collection_hint)
                    ViewUtils3.hide(binding.btnEmptyAddPosts)
                }
            }
            isFirstLoad -> {
                setupRecycler(manageMode = false)
                binding.refreshLayout.setOnRefreshListener {
                    wallHelper?.viewModel?.refresh()
                }
                observeWallState()
                updateEmptyState()
                wallHelper?.viewModel?.refresh()
            }
        }

        // A total of 0 forces the empty presentation even if the wall has not answered yet.
        // Example: the owner sees the no-posts hint with the add-posts button, and other viewers
        // get showEmptyState.
        if (collection.total == 0) {
            showEmptyOrPrivateState()
        }

        updateTitleVisibility()
    }

    /**
     * The owner gets the add-posts hint from showSelfEmptyHint. Everyone else gets showEmptyState,
     * which shows either the private hint or the generic empty view.
     */
    private fun showEmptyOrPrivateState() {
        if (detailViewModel.isOwner()) {
            showSelfEmptyHint()
        } else {
            showEmptyState()
        }
    }

    /**
     * A null value is ignored. The share dialog service is looked up through BridgeRegistry on
     * every call.
     */
    private fun onShareData(shareData: ShareData?) {
        if (shareData == null) return
        BridgeRegistry.getInstance(ShareDialogService::class.java).showShareDialog(supportFragmentManager, shareData)
    }

    /**
     * Loading with the refresh flag swaps to the waiting indicator only when isEmptyStateVisible
     * allows it. An error stops the pull spinner, and on a refresh with nothing listed it hides
     * the empty view for a non-owner of a private collection and shows retry for everyone else.
     * Idle and End are handled the same way: the list is shown if items exist, otherwise the empty
     * or private state.
     */
    private fun observeWallState() {
        wallModel.loadState.observe(this) { state ->
            when (state) {
                is LoadState2.LoadingState -> {
                    if (state.isRefreshFlag) {
                        if (isEmptyStateVisible) {
                            binding.flEmptyState.visibility = View.GONE
                            binding.emptyView.showWaiting()
                        }
                    }
                }
                is LoadState2.ErrorState -> {
                    binding.refreshLayout.isRefreshing = false
                    if (state.isRefreshFlag) {
                        val items = wallModel.items.value
                        if (items.isNullOrEmpty()) {
                            // A non-owner of a private collection gets no retry view; whatever
                            // private panel is already showing stays in place.
                            if (!isSelf && isPrivateCollection) {
                                binding.emptyView.hide()
                            } else {
                                binding.flEmptyState.visibility = View.GONE
                                binding.emptyView.showRetry()
                            }
                        }
                    }
                    updateTitleVisibility()
                    if (isInManageMode) updateManageButtons()
                }
                is LoadState2.IdleState -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.emptyView.hide()
                    val items = wallModel.items.value
                    if (!items.isNullOrEmpty()) {
                        showListState()
                    } else {
                        showEmptyOrPrivateState()
                    }
                    if (isInManageMode) updateManageButtons()
                    if (state.isRefreshFlag) {
                        // Runs after 100 ms on lifecycleScope, so it is cancelled if the activity
                        // is destroyed first.
                        lifecycleScope.launch {
                            delay(100)
                            refreshItemDecorations()
                        }
                    }
                }
                is LoadState2.EndState -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.emptyView.hide()
                    val items = wallModel.items.value
                    if (!items.isNullOrEmpty()) {
                        showListState()
                    } else {
                        showEmptyOrPrivateState()
                    }
                    if (isInManageMode) updateManageButtons()
                    if (state.isRefreshFlag) {
                        lifecycleScope.launch {
                            delay(100)
                            refreshItemDecorations()
                        }
                    }
                }
            }
        }
    }

    /**
     * For a staggered grid, span assignments are recalculated before the decorations are
     * invalidated. Any exception is printed and the method carries on.
     */
    private fun refreshItemDecorations() {
        try {
            val lm = binding.rv.layoutManager
            if (lm is StaggeredGridLayoutManager) {
                lm.invalidateSpanAssignments()
            }
            binding.rv.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onEditClick() {
        // The tracking event is sent even when no collection has loaded yet; the method then
        // returns without opening the dialog.
        trackEvent("event_note_collection_edit", JSONObject().apply {
            put("collection_id", detailViewModel.collectionId.toString())
        }.toJSONString())

        val collection = detailViewModel.collectionLiveData.value ?: return
        // The callback's name and visibility are applied locally to the header right away, and
        // other screens are told about the change.
        CreateCollectionDialog.showEditDialog(supportFragmentManager, collection) { newName, newVisibility ->
            detailViewModel.updateCollectionName(newName)
            setHeaderPrivate(newVisibility == 0)
            refreshHeader()
            updateTitleVisibility()
            LocalBroadcaster.getInstance().send(Intent("collection_changed"))
        }
    }

    private fun onDeleteClick() {
        // The dialog reports its choice as a fragment result under the same request key.
        // Registering the listener again replaces any earlier one for that key, and only the right
        // button starts the delete.
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            "collection_delete_confirm",
            CommonAlertDialogParams(
                msg = getString(R.string.delete_collection_confirm_tips),
                leftBtnText = getString(CommonR.string.Cancel),
                rightBtnText = getString(CommonR.string.Delete),
            )
        )
        supportFragmentManager.setFragmentResultListener("collection_delete_confirm", this) { _, result ->
            when (result.getString("result_key")) {
                "on_click_right_btn" -> detailViewModel.deleteCollection()
            }
        }
    }

    private fun onCollectionDeleted() {
        trackEvent("event_note_collection_delete", JSONObject().apply {
            put("collection_id", detailViewModel.collectionId.toString())
            // Falls back to the loaded title, or to an empty string, when the view model's name is
            // empty.
            put("collection_name", detailViewModel.collectionName.ifEmpty {
                detailViewModel.collectionLiveData.value?.title ?: ""
            })
        }.toJSONString())
        // Other screens are told the collection is gone before this screen closes.
        LocalBroadcaster.getInstance().send(Intent("collection_deleted"))
        finish()
    }

    private fun onError(msg: String?) {
        // Null messages are ignored.
        if (msg != null) Toaster.show(msg)
    }

    private fun onMoreClick(view: View) {
        trackEvent("event_note_collection_more_clicked", JSONObject().apply {
            put("collection_id", detailViewModel.collectionId.toString())
            put("is_inspiration", "0")
        }.toJSONString())

        // Each menu entry goes to the same handler this screen uses elsewhere. Add-post records
        // its own tracking event first.
        AlbumMoreMenuDialog.show(
            fragmentManager = supportFragmentManager,
            onAddPost = {
                trackEvent("event_note_collection_add_post", JSONObject().apply {
                    put("collection_id", detailViewModel.collectionId.toString())
                }.toJSONString())
                openAddPost()
            },
            onManage = { enterManageMode() },
            onEdit = { onEditClick() },
            onDelete = { onDeleteClick() },
        )
    }

    private fun trackEvent(eventName: String, apar: String? = null) {
        // apar is an optional JSON string of event properties.
        addTraceEvent(eventName, apar)
    }

    private fun openAddPost() {
        val intent = Intent(this, AddPostActivity::class.java).apply {
            putExtra("collectionId", detailViewModel.collectionId)
            putExtra("collectionName", detailViewModel.collectionName)
        }
        // The result comes back in onActivityResult under REQUEST_ADD_POST.
        startActivityForResult(intent, REQUEST_ADD_POST)
    }

    private fun enterManageMode() {
        trackEvent("event_note_collection_manage_enter", JSONObject().apply {
            put("collection_id", detailViewModel.collectionId.toString())
            put("post_count", (detailViewModel.collectionLiveData.value?.total ?: 0).toString())
        }.toJSONString())

        // Setting ready and clearing the selection comes before the rebuild, so the new wall's
        // selection provider starts with nothing selected.
        detailViewModel.ready = true
        detailViewModel.selectedKeys.clear()
        // INVISIBLE keeps the back arrow's space in the toolbar. Share and More give way to Done,
        // pull-to-refresh is turned off, and the wall is rebuilt with selection callbacks.
        binding.titleToolBar.backView.visibility = View.INVISIBLE
        actionsBinding.btnShare.visibility = View.GONE
        actionsBinding.btnMore.visibility = View.GONE
        actionsBinding.btnDone.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        binding.refreshLayout.isEnabled = false
        setupRecycler(manageMode = true)
        updateManageButtons()
    }

    private fun exitManageMode() {
        detailViewModel.ready = false
        detailViewModel.selectedKeys.clear()
        binding.titleToolBar.backView.visibility = View.VISIBLE
        actionsBinding.btnDone.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.refreshLayout.isEnabled = true
        // On the way out, the More button comes back only for the owner, while share always comes
        // back.
        val self = detailViewModel.isOwner()
        actionsBinding.btnShare.visibility = View.VISIBLE
        actionsBinding.btnMore.visibility = if (self) View.VISIBLE else View.GONE
        setupRecycler(manageMode = false)

        // The reload and the broadcast happen on every exit, even when nothing was moved or
        // removed.
        detailViewModel.fetchCollectionInfo()
        updateEmptyState()
        wallHelper?.viewModel?.refresh()
        LocalBroadcaster.getInstance().send(Intent("collection_changed"))
    }

    private fun toggleSelectAll() {
        // If every listed id is selected, the selection is cleared; otherwise all listed ids are
        // selected. Example: with 5 items, 5 selected clears the selection and 3 selected selects
        // all 5. An empty list leaves the selection empty.
        val allIds = currentItemIds
        val current = detailViewModel.selectedKeys
        if (allIds.isNotEmpty() && current.size == allIds.size) {
            current.clear()
        } else {
            current.clear()
            current.addAll(allIds)
        }
        // A full notify makes every visible selection indicator bind again.
        binding.rv.adapter?.notifyDataSetChanged()
        updateManageButtons()
    }

    private fun moveSelected() {
        if (detailViewModel.selectedKeys.isEmpty()) return
        // Keys that don't parse as Long are dropped from the move.
        val toCollectionInt = detailViewModel.selectedKeys.mapNotNull { it.toLongOrNull() }

        var collectionCoverUrls: List<String>? = null
        wallHelper?.let { helper ->
            val list = helper.wallAdapter?.getCurrentList()
            if (list != null) {
                val selected = list.filter { detailViewModel.selectedKeys.contains(it.itemInfo.id) }
                val topThree = selected.take(3)
                // Cover URLs come from at most the first three selected items in list order,
                // skipping empty images, and become null when none remain. Example: if the first
                // three selected items have images "", "a" and "b", the covers are ["a", "b"].
                collectionCoverUrls = topThree.mapNotNull { item -> item.itemInfo.display_image?.takeIf { it.isNotEmpty() } }.takeIf { it.isNotEmpty() }
            }
        }

        // The current collection is excluded from the targets. Every path in the dialog ends in
        // moveSelectedToCollection.
        AddToCollectionDialog.show(
            fragmentManager = supportFragmentManager,
            feedIds = toCollectionInt,
            excludeCollectionId = detailViewModel.collectionId,
            dialogTitle = getString(R.string.moved_to),
            onNewCollectionClick = { onCreateCollectionRequested(collectionCoverUrls) },
            onCollectionSelected = { collection -> onCollectionIdSelected(collection) },
            onWordClick = { inspiredCollection -> onInspiredCollectionPicked(inspiredCollection, collectionCoverUrls) },
        )
    }

    private fun onCreateCollectionRequested(collectionCoverUrls: List<String>?) {
        // Once the new collection is created, the selected posts are moved into it using the id
        // the dialog returns.
        CreateCollectionDialog.showCreateDialog(
            fragmentManager = supportFragmentManager,
            imageUrls = collectionCoverUrls,
        ) { _, collectionId ->
            moveSelectedToCollection(collectionId)
        }
    }

    private fun onCollectionIdSelected(collection: FeedCollection) {
        moveSelectedToCollection(collection.collectionId)
    }

    private fun onInspiredCollectionPicked(inspiredCollection: InspiredCollectionNameItem, collectionCoverUrls: List<String>?) {
        // Creates a collection named after the picked inspiration word, tagged with from "tag" and
        // the word's id, then moves the selected posts into it.
        CreateCollectionDialog.showCreateDialog(
            fragmentManager = supportFragmentManager,
            imageUrls = collectionCoverUrls,
            defaultName = inspiredCollection.name,
            from = "tag",
            inspiredId = inspiredCollection.inspiredCollectionId.toString(),
        ) { _, collectionId ->
            moveSelectedToCollection(collectionId)
        }
    }

    private fun moveSelectedToCollection(targetCollectionId: Long) {
        // Only numeric keys are kept. The string form is used for tracking and the Long form for
        // the request.
        val selectedIds = detailViewModel.selectedKeys.mapNotNull { it.toLongOrNull() }.map { it.toString() }
        // The progress dialog opens here and is closed in onFinally, whether the request succeeds
        // or fails.
        setManageDialogVisible(true)

        collectionViewModel.manageCollection(
            collectionId = detailViewModel.collectionId,
            action = "MOVE_TO_COLLECTION",
            feedIds = ArrayList(selectedIds.mapNotNull { it.toLongOrNull() }),
            targetCollectionId = targetCollectionId,
        ).onSuccess {
            val apar = JSONObject().apply {
                put("from_collection_id", detailViewModel.collectionId.toString())
                put("to_collection_id", targetCollectionId.toString())
                put("feed_ids", JSON.toJSONString(selectedIds))
                // The tracked count is the number of numeric ids actually sent, which can be lower
                // than the number of selected keys.
                put("count", selectedIds.size)
            }
            trackEvent("event_note_collection_manage_move", apar.toJSONString())
            onMoveSuccess()
        }.onError { throwable ->
            Toaster.show(throwable.message)
        }.onFinally {
            setManageDialogVisible(false)
        }.execute(this)
    }

    /**
     * Manage mode stays on after a move. The selection is cleared, the buttons go back to
     * disabled, and both the wall and the collection info reload.
     */
    private fun onMoveSuccess() {
        Toaster.show(getString(R.string.suc))
        detailViewModel.selectedKeys.clear()
        updateManageButtons()
        updateEmptyState()
        wallHelper?.viewModel?.refresh()
        detailViewModel.fetchCollectionInfo()
    }

    private fun confirmRemoveSelected() {
        // Does nothing with an empty selection, a case the disabled buttons normally prevent too.
        if (detailViewModel.selectedKeys.isEmpty()) return
        showRemoveConfirm()
    }

    private fun showRemoveConfirm() {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            "remove_from_collection_confirm",
            CommonAlertDialogParams(
                msg = getString(R.string.remove_form_collection_title),
                leftBtnText = getString(CommonR.string.Cancel),
                rightBtnText = getString(R.string.remove),
            ),
        )
        supportFragmentManager.setFragmentResultListener("remove_from_collection_confirm", this) { _, result ->
            when (result.getString("result_key")) {
                "on_click_right_btn" -> deleteSelected()
            }
        }
    }

    private fun deleteSelected() {
        // Same id handling as a move. Removal sends target collection 0L with the
        // REMOVE_FROM_COLLECTION action.
        val selectedIds = detailViewModel.selectedKeys.mapNotNull { it.toLongOrNull() }.map { it.toString() }
        setManageDialogVisible(true)

        collectionViewModel.manageCollection(
            collectionId = detailViewModel.collectionId,
            action = "REMOVE_FROM_COLLECTION",
            feedIds = ArrayList(selectedIds.mapNotNull { it.toLongOrNull() }),
            targetCollectionId = 0L,
        ).onSuccess {
            val apar = JSONObject().apply {
                put("collection_id", detailViewModel.collectionId.toString())
                put("feed_ids", JSON.toJSONString(selectedIds))
                put("count", selectedIds.size)
            }
            trackEvent("event_note_collection_manage_unsave", apar.toJSONString())
            onRemoveSuccess()
        }.onError { throwable ->
            Toaster.show(throwable.message)
        }.onFinally {
            setManageDialogVisible(false)
        }.execute(this)
    }

    /**
     * As after a move, manage mode stays on while the selection resets and the page reloads.
     */
    private fun onRemoveSuccess() {
        Toaster.show(getString(R.string.suc))
        detailViewModel.selectedKeys.clear()
        updateManageButtons()
        updateEmptyState()
        wallHelper?.viewModel?.refresh()
        detailViewModel.fetchCollectionInfo()
    }

    private fun onManageDone(view: View) {
        trackEvent("event_note_collection_manage_done", JSONObject().apply {
            put("collection_id", detailViewModel.collectionId.toString())
        }.toJSONString())
        exitManageMode()
    }

    private fun onRetryClick(view: View) {
        // Retries both requests, since either one can fail on its own.
        detailViewModel.fetchCollectionInfo()
        wallHelper?.viewModel?.refresh()
    }

    private fun onShareClick(view: View) {
        trackEvent("event_share_clicked", JSONObject().apply {
            put("from", "collection_detail")
            put("collection_id", detailViewModel.collectionId.toString())
        }.toJSONString())
        // The dialog opens later, when shareDataLiveData emits and onShareData receives the data.
        detailViewModel.fetchShareData()
    }

    private fun setupRecycler(manageMode: Boolean) {
        // The previous helper and scroll listener are removed first, so listeners don't pile up
        // and only one wall drives the RecyclerView.
        wallHelper?.destroy()
        scrollListener?.let { binding.rv.removeOnScrollListener(it) }

        val tracker2 = CtmTracker2(this)
        binding.rv.setHasFixedSize(true)
        // With no item animator, the full notifies used for selection changes redraw without
        // change animations.
        binding.rv.itemAnimator = null
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateTitleVisibility()
            }
        }
        binding.rv.addOnScrollListener(scrollListener!!)

        val request = WallRequest(detailViewModel.collectionId)
        val header = listOf(headerAdapter)

        // The header adapter sits above the wall items. In manage mode, the selection provider,
        // the selection-view click and the item-click interceptor all lead to toggleItemSelection;
        // outside it, all three are null.
        wallHelper = WallHelper(
            /* context = */ this,
            /* lifecycleOwner = */ this,
            /* viewModelStoreOwner = */ this,
            /* wallViewModel = */ wallModel,
            /* request = */ request,
            /* ytmCtm = */ tracker2,
            /* recyclerView = */ binding.rv,
            topAdapterList = header,
            showSelectionIndicator = manageMode,
            wallPageType = WallPageType.Collection(detailViewModel.collectionId),
            selectionStateProvider = if (manageMode) { { id: String -> isItemSelected(id) } } else null,
            onClickSelectionView = if (manageMode) { { id: String, position: Int -> onItemSelectedCallback(id, position) } } else null,
            onClickItemInterceptor = if (manageMode) { { id: String, position: Int -> onItemLongClick(id, position) } } else null,
        )
    }

    private fun isItemSelected(feedId: String): Boolean = detailViewModel.selectedKeys.contains(feedId)

    private fun onItemSelectedCallback(feedId: String, position: Int) = toggleItemSelection(feedId)

    /**
     * Returns true for every id after toggling the selection.
     */
    private fun onItemLongClick(feedId: String, position: Int): Boolean {
        toggleItemSelection(feedId)
        return true
    }

    /**
     * Items with a null id are skipped. With no helper or adapter the list is empty.
     */
    private val currentItemIds: List<String> get() = wallHelper?.wallAdapter?.getCurrentList()?.mapNotNull { it.itemInfo.id } ?: emptyList()

    private val selectedIds: Set<String> get() = detailViewModel.selectedKeys

    private val isPrivateCollection: Boolean
        get() {
            // False until the collection has loaded. A private collection also needs a non-null
            // userInfo.
            val col = detailViewModel.collectionLiveData.value ?: return false
            return col.userInfo != null && col.visibility == 0
        }

    private fun showListState() {
        contentEmpty = false
        binding.emptyView.hide()
        binding.flEmptyState.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        updateTitleVisibility()
    }

    /**
     * Reuses the private panel, but with zero padding, the no-posts text and the add-posts button
     * visible.
     */
    private fun showSelfEmptyHint() {
        showPrivateState()
        binding.tvEmptyText.setPadding(0, 0, 0, 0)
        binding.tvEmptyText.text = resources.getString(R.string.no_posts_in_collection)
        ViewUtils3.show(binding.btnEmptyAddPosts)
    }

    private fun showPrivateState() {
        contentEmpty = true
        binding.emptyView.hide()
        binding.flEmptyState.visibility = View.VISIBLE
        // The refresh layout stays visible behind the panel, and the toolbar title is hidden.
        binding.refreshLayout.visibility = View.VISIBLE
        setTitleVisible(false)
    }

    private fun showEmptyState() {
        contentEmpty = true
        binding.refreshLayout.visibility = View.VISIBLE
        // A private collection shows the panel with the 60 dp padded hint and no add button, then
        // returns. Other collections hide the panel and show the generic empty view with its
        // drawable and text.
        if (isPrivateCollection) {
            ViewUtils3.show(binding.flEmptyState)
            binding.emptyView.hide()
            val dp60 = ViewUtils3.dp(60)
            binding.tvEmptyText.setPadding(dp60, dp60, dp60, dp60)
            binding.tvEmptyText.text = resources.getString(R.string.private_collection_hint)
            ViewUtils3.hide(binding.btnEmptyAddPosts)
            return
        }
        ViewUtils3.hide(binding.flEmptyState)
        binding.emptyView.setEmptyDrawable(ContextColorCompat.getDrawable(this, R.drawable.pic_saved_empty))
        binding.emptyView.setEmptyText(getString(R.string.no_posts_in_collection))
        binding.emptyView.showEmpty()
        setTitleVisible(false)
    }

    private fun toggleItemSelection(itemId: String?) {
        // A null id is ignored. Otherwise the id is added or removed, the list rebinds and the
        // buttons update.
        if (itemId == null) return
        val selected = detailViewModel.selectedKeys
        if (selected.contains(itemId)) {
            selected.remove(itemId)
        } else {
            selected.add(itemId)
        }
        binding.rv.adapter?.notifyDataSetChanged()
        updateManageButtons()
    }

    private fun updateManageButtons() {
        val hasSelected = detailViewModel.selectedKeys.isNotEmpty()
        binding.btnMove.isEnabled = hasSelected
        // Move and delete are disabled and dimmed to 0.4 alpha while nothing is selected.
        binding.btnMove.alpha = if (hasSelected) 1.0f else 0.4f
        binding.btnDelete.isEnabled = hasSelected
        binding.btnDelete.alpha = if (hasSelected) 1.0f else 0.4f
        val allIds = currentItemIds
        // Select-all is compared by count only. Example: 4 listed and 4 selected marks it; 4
        // listed and 3 selected unmarks it.
        val allSelected = allIds.isNotEmpty() && detailViewModel.selectedKeys.size == allIds.size
        binding.cbSelectAll.setSelected(allSelected)
    }

    private fun refreshHeader() {
        // The toolbar title is always updated. The header shows the sharer row only when both
        // userKey and collectionKey are non-empty.
        binding.titleToolBar.setTitle(detailViewModel.collectionName)
        if (::headerAdapter.isInitialized) {
            headerAdapter.update(
                collectionName = detailViewModel.collectionName,
                postCountText = detailViewModel.totalFormatted,
                userInfo = detailViewModel.collectionLiveData.value?.userInfo,
                showShareUserInfo = !detailViewModel.userKey.isNullOrEmpty() && !detailViewModel.collectionKey.isNullOrEmpty(),
            )
        }
    }

    private fun setHeaderPrivate(isPrivate: Boolean) {
        if (::headerAdapter.isInitialized) {
            headerAdapter.setPrivate(isPrivate)
        }
    }

    private fun setTitleVisible(showTitle: Boolean) {
        // INVISIBLE rather than GONE keeps the toolbar layout the same when the title shows or
        // hides.
        binding.titleToolBar.titleView.visibility = if (showTitle) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The title shows once the header at position 0 is fully scrolled above the top or no longer
     * laid out. Example: header bottom at 120 px keeps it hidden; after scrolling 130 px the
     * bottom is -10 and the title shows.
     */
    private fun updateTitleVisibility() {
        if (contentEmpty) {
            setTitleVisible(false)
            return
        }
        val layoutManager = binding.rv.layoutManager
        val firstView = layoutManager?.findViewByPosition(0)
        setTitleVisible(firstView == null || firstView.bottom <= 0)
    }

    private fun updateShareButton(userInfo: UserInfo?, isSelf: Boolean) {
        // Shows More only for the owner outside manage mode. The share button is not changed here.
        if (isSelf && !detailViewModel.ready) {
            ViewUtils3.show(actionsBinding.btnMore)
        } else {
            ViewUtils3.hide(actionsBinding.btnMore)
        }
    }

    private fun setManageDialogVisible(show: Boolean) {
        if (show) manageDialog.show() else manageDialog.dismiss()
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the add-post screen.
         */
        const val REQUEST_ADD_POST = 1001
    }

    /**
     * A single-row adapter for the header. The activity sets its state through update and
     * setPrivate, and both rebind row 0.
     */
    private class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {
        var collectionName: String = ""
            private set
        var postCountText: String = ""
            private set
        var userInfo: UserInfo? = null
            private set
        var showUser: Boolean = false
            private set
        var isPrivate: Boolean = false
            private set

        /**
         * Set by the activity and read again on each bind, so the latest handler is used.
         */
        var onUserClick: (() -> Unit)? = null

        fun update(
            collectionName: String,
            postCountText: String,
            userInfo: UserInfo? = null,
            showShareUserInfo: Boolean = false,
        ) {
            this.collectionName = collectionName
            this.postCountText = postCountText
            this.userInfo = userInfo
            this.showUser = showShareUserInfo
            notifyItemChanged(0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val binding = CollectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
            holder.bind(collectionName, postCountText, userInfo, showUser, isPrivate, onUserClick)
        }

        override fun getItemCount(): Int = 1

        override fun onViewAttachedToWindow(holder: HeaderViewHolder) {
            super.onViewAttachedToWindow(holder)
            // applyFullSpan runs on the header's view every time it is attached.
            holder.itemView.applyFullSpan()
        }

        fun setPrivate(isPrivate: Boolean) {
            this.isPrivate = isPrivate
            notifyItemChanged(0)
        }

        class HeaderViewHolder(val binding: CollectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                collectionName: String,
                postCountText: String,
                userInfo: UserInfo?,
                showShareUserInfo: Boolean,
                isPrivate: Boolean,
                onUserClick: (() -> Unit)?,
            ) {
                binding.titleView.text = collectionName
                binding.postCountView.text = postCountText
                binding.privateBadge.visibility = if (isPrivate) View.VISIBLE else View.GONE

                // With the flag off or no user, the sharer row is hidden and the avatar and click
                // listener are left as they were.
                if (!showShareUserInfo || userInfo == null) {
                    binding.shareUserRow.visibility = View.GONE
                    return
                }
                binding.shareUserRow.visibility = View.VISIBLE
                // Loads the avatar center-cropped, showing the default avatar drawable if loading
                // fails.
                Glide.with(binding.root.context)
                    .load(userInfo.avatar)
                    .error(R.drawable.pic_default_avatar)
                    .centerCrop()
                    .into(binding.avatarView)
                binding.nicknameView.text = userInfo.nickname
                binding.shareUserRow.setOnClickListener { onUserClick?.invoke() }
            }
        }
    }
}
