/*
 * Shows the locally stored post drafts in a two-column wall and lets the user edit a draft, delete
 * one, or switch into a manage mode with multi-selection, bulk delete and publish. The view model
 * holds the draft list, the set of selected ids and the pending flag that marks manage mode. The
 * activity rebuilds its WallHelper whenever that mode changes, so the selection indicator and
 * click callbacks match the mode. The wall reads its single page from the view model's items
 * through an inline FeedPageLoader. Each emission of items either patches the wall with a queued
 * DraftAction or calls releaseResources on the helper, and editor results are routed back into the
 * view model.
 */
package com.brimeto.android.postnote.draft

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.postnote.service.PublishService
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.ui.common.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.BackPressCallback
import unnamed.CommonAlertDialogFragment
import unnamed.DraftsBinding
import unnamed.FeedPageLoader
import unnamed.Resource
import com.brimeto.android.model.ItemDocsData
import com.drabebex.android.base.netclient.repository.Status
import unnamed.ManageBarBinding
import unnamed.NoOpListener
import unnamed.PublishTaskMapper
import unnamed.ReviewTrackHelper
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.WallLayoutHelper
import unnamed.hide
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.show

@Route("post_drafts")
class DraftsActivity : BaseActivity() {
    private lateinit var binding: DraftsBinding
    private val viewModel: DraftsViewModel by viewModels()
    /**
     * One instance is shared with every WallHelper that setupWall builds, so its items and
     * selectedIds outlive a helper being recreated on a mode change.
     */
    private val wallState = WallState()
    /**
     * Replaced on each setupWall call and set back to null in onDestroy; every use is null-safe.
     */
    private var wallHelper: WallHelper? = null
    /**
     * Bound from the toolbar's inflated actions view, so it stays null when the toolbar has none.
     */
    private var manageBar: ManageBarBinding? = null
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity starts; results from the editor go to onEditorResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEditorResult(result)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DraftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        manageBar = binding.toolbar.inflatedActionsView?.let { ManageBarBinding.bind(it) }
        manageBar?.manageButton?.setOnThrottledClickListener(1000L) {
            onManageClick()
        }
        // The check view and its label both toggle select-all.
        binding.selectAllView.setOnThrottledClickListener(500L) {
            toggleSelectAll()
        }
        binding.selectAllText.setOnThrottledClickListener(500L) {
            toggleSelectAll()
        }
        binding.deleteButton.setOnThrottledClickListener(1000L) {
            deleteSelected()
        }
        binding.postNowButton.setOnThrottledClickListener(1000L) {
            postNowSelected()
        }
        binding.postNowButton.setTextWeight(600, true)
        binding.stateView.setOnRetryListener { viewModel.loadDrafts() }
        binding.stateView.setEmptyText(getString(ItemDetailResources.string.post_drafts_empty))
        binding.stateView.setEmptyDrawable(getDrawable(ItemDetailResources.drawable.pic_post_empty))
        // Stays hidden until updateEmptyState sees at least one draft.
        manageBar?.manageButton?.hide()
        // Back, including the toolbar back button routed through the dispatcher, first leaves
        // manage mode and finishes the activity only when not in it.
        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.pending) {
                    exitManageMode()
                } else {
                    finish()
                }
            }
        })

        // The wall and its state observer exist before the first load, so the first emission from
        // items already has a helper and wallState to work on.
        setupWall(manageMode = false)
        observeWallState()
        binding.stateView.showWaiting()
        viewModel.items.observe(this) { drafts ->
            onDraftsLoaded(drafts)
        }
        viewModel.loadDrafts()
    }

    override fun onDestroy() {
        wallHelper?.destroy()
        wallHelper = null
        super.onDestroy()
    }

    /**
     * The empty view and manage button are synced first. A DraftAction taken from the view model
     * is applied as an in-place patch of the wall; with none, the code falls back to
     * wallHelper.releaseResources(), the same call used after mode changes and failed patches.
     */
    private fun onDraftsLoaded(drafts: List<ItemInfo>?) {
        updateEmptyState(drafts)
        val action = viewModel.takePendingEvent()
        if (action != null) {
            applyPatch(action)
        } else {
            wallHelper?.releaseResources()
        }
    }

    /**
     * Any previous helper is destroyed before a new one is bound to the same recyclerView and
     * wallState, so only one helper drives the list. manageMode decides whether the selection
     * indicator is shown and the selection callbacks are wired; outside it both callbacks are
     * null. Item taps go through onItemLongPress and the per-row delete through deleteDraft in
     * both modes.
     */
    private fun setupWall(manageMode: Boolean) {
        wallHelper?.destroy()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        wallHelper = WallHelper(
            eventPage = this,
            lifecycleOwner = this,
            viewModelStoreOwner = this,
            wallData = wallState,
            wallRepository = object : FeedPageLoader {
                // The drafts are kept on the device: they are the wall's one and last page.
                override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?> =
                    Resource(Status.SUCCESS, "", null, ItemDocsData(docs = currentDrafts(), isEnd = true), null, 0, null)
            },
            ctmExposer = NoOpListener,
            recyclerView = binding.recyclerView,
            showSelectionIndicator = manageMode,
            phoneSpanCount = 2,
            selectionStateProvider = if (manageMode) { id -> isDraftSelected(id) } else null,
            onClickSelectionView = if (manageMode) { id, _ -> toggleItemSelection(id) } else null,
            onClickItemInterceptor = { id, _ -> onItemLongPress(id) },
            showItemDelete = true,
            onClickDeleteView = { id, _ -> deleteDraft(id) }
        )
    }

    private fun isDraftSelected(id: String): Boolean = viewModel.selectedIds.contains(id)

    // In manage mode a tap toggles the selection, otherwise it opens the draft for editing
    private fun onItemLongPress(id: String): Boolean {
        if (viewModel.pending) {
            toggleItemSelection(id)
        } else {
            openEditor(id)
        }
        return true
    }

    /**
     * Sole data source of the wall's loader; before items has a value the page is an empty list
     * rather than null.
     */
    private fun currentDrafts(): List<ItemInfo> = viewModel.items.value ?: emptyList()

    /**
     * Load states are mapped to the state view using the view model's items, not the wall's list.
     * A refresh shows waiting only when there are no drafts and the state view is not already
     * showing. Idle and end states show the list or the empty view, and refresh the bottom bar in
     * manage mode. An error shows retry only when there is nothing to display; otherwise the
     * current list stays visible.
     */
    private fun observeWallState() {
        wallState.loadState.observe(this) { state ->
            when (state) {
                is LoadState2.LoadingState -> {
                    if (state.isRefreshFlag) {
                        val isEmpty = viewModel.items.value.isNullOrEmpty()
                        if (isEmpty && !binding.stateView.isShow) {
                            binding.stateView.showWaiting()
                        }
                    }
                }
                is LoadState2.IdleState, is LoadState2.EndState -> {
                    val hasItems = !viewModel.items.value.isNullOrEmpty()
                    if (hasItems) {
                        binding.stateView.hide()
                    } else {
                        binding.stateView.showEmpty()
                    }
                    if (viewModel.pending) {
                        updateBottomBar()
                    }
                }
                is LoadState2.ErrorState -> {
                    val isEmpty = viewModel.items.value.isNullOrEmpty()
                    if (isEmpty) {
                        binding.stateView.showRetry()
                    }
                }
            }
        }
    }

    private fun onManageClick() {
        if (viewModel.pending) {
            exitManageMode()
        } else {
            enterManageMode()
        }
    }

    /**
     * The selection is cleared before the wall is rebuilt, so no marks from an earlier session
     * appear, and updateBottomBar starts with zero selected, leaving both action buttons disabled
     * and dimmed.
     */
    private fun enterManageMode() {
        viewModel.pending = true
        viewModel.selectedIds.clear()
        manageBar?.manageButton?.setText(ItemDetailResources.string.Done)
        binding.bottomBar.show()
        setupWall(manageMode = true)
        wallHelper?.releaseResources()
        updateBottomBar()
    }

    /**
     * Mirrors enterManageMode; the bottom bar is hidden, so it is not updated.
     */
    private fun exitManageMode() {
        viewModel.pending = false
        viewModel.selectedIds.clear()
        manageBar?.manageButton?.setText(ItemDetailResources.string.Manage)
        binding.bottomBar.hide()
        setupWall(manageMode = false)
        wallHelper?.releaseResources()
    }

    /**
     * Compares counts, not contents: when the selection size equals the number of wall ids,
     * everything is cleared; otherwise the selection becomes all wall ids. For example, 3 of 5
     * selected gives all 5, and 5 of 5 gives none. Every row is then rebound so its indicator
     * redraws.
     */
    private fun toggleSelectAll() {
        val ids = currentWallIds()
        if (ids.isEmpty()) {
            viewModel.selectedIds.clear()
        } else if (viewModel.selectedIds.size == ids.size) {
            viewModel.selectedIds.clear()
        } else {
            viewModel.selectedIds.clear()
            viewModel.selectedIds.addAll(ids)
        }
        wallHelper?.wallAdapter?.notifyItemRangeChanged(0, wallHelper?.wallAdapter?.itemCount ?: 0)
        updateBottomBar()
    }

    /**
     * A null id is ignored. Only the row whose itemInfo id matches is rebound; if the id is not in
     * the adapter's current list, no row is rebound, but the selection and bottom bar still
     * change.
     */
    private fun toggleItemSelection(itemId: String?) {
        val id = itemId ?: return
        if (viewModel.selectedIds.contains(id)) {
            viewModel.selectedIds.remove(id)
        } else {
            viewModel.selectedIds.add(id)
        }
        val adapter = wallHelper?.wallAdapter
        val position = adapter?.currentList?.indexOfFirst { it.itemInfo.id == id } ?: -1
        if (position >= 0) adapter?.notifyItemChanged(position)
        updateBottomBar()
    }

    /**
     * Delete and post-now are enabled and fully opaque only with at least one selection; otherwise
     * they are disabled at 0.4 alpha. The post-now label is formatted with the selected count.
     * Select-all is marked when that count equals a non-empty wall's id count, e.g. 4 selected of
     * 4 rows.
     */
    private fun updateBottomBar() {
        val hasSelection = viewModel.selectedIds.isNotEmpty()
        binding.deleteButton.isEnabled = hasSelection
        binding.deleteButton.alpha = if (hasSelection) 1.0f else 0.4f
        binding.postNowButton.isEnabled = hasSelection
        binding.postNowButton.alpha = if (hasSelection) 1.0f else 0.4f
        binding.postNowButton.text = getString(
            ItemDetailResources.string.review_post_guide_post_now,
            viewModel.selectedIds.size
        )
        val allIds = currentWallIds()
        val isAllSelected = allIds.isNotEmpty() && viewModel.selectedIds.size == allIds.size
        binding.selectAllView.isSelected = isAllSelected
    }

    /**
     * Ids of the rows the adapter currently holds, skipping null ids; empty when there is no
     * helper or no adapter list.
     */
    private fun currentWallIds(): List<String> {
        val result = ArrayList<String>()
        val list = wallHelper?.wallAdapter?.currentList ?: return emptyList()
        for (item in list) {
            val itemId = item.itemInfo.id
            if (itemId != null) result.add(itemId)
        }
        return result
    }

    /**
     * With no drafts it leaves manage mode first, which rebuilds the wall and hides the bottom
     * bar. It then hides the manage button, so manage mode cannot be entered on an empty list.
     */
    fun updateEmptyState(drafts: List<ItemInfo>?) {
        val hasDrafts = !drafts.isNullOrEmpty()
        if (hasDrafts) {
            manageBar?.manageButton?.show()
            binding.stateView.hide()
        } else {
            if (viewModel.pending) {
                exitManageMode()
            }
            manageBar?.manageButton?.hide()
            binding.stateView.showEmpty()
        }
    }

    /**
     * Only the affected row changes. In manage mode the bottom bar is refreshed, because a removal
     * changes the wall id count that select-all compares against.
     */
    fun applyPatch(action: DraftAction) {
        when (action) {
            is DraftAction.DraftRemoved -> removeFromWall(action.id)
            is DraftAction.DraftUpdated -> updateDraftItem(action.id)
        }
        if (viewModel.pending) {
            updateBottomBar()
        }
    }

    /**
     * The draft is looked up in the view model's items, and releaseResources is the fallback when
     * the draft, the wall's list or the built row is missing. The rebuilt row goes to index 0, and
     * the list is assigned as a new copy so wallState.items gets a new value.
     */
    fun updateDraftItem(id: String) {
        val updated = viewModel.items.value?.firstOrNull { it.id == id }
        if (updated == null) {
            wallHelper?.releaseResources()
            return
        }
        val current = wallState.items.value?.toMutableList() ?: run {
            wallHelper?.releaseResources()
            return
        }
        // Drop the stale entry and put the rebuilt one at the top
        val currentIndex = current.indexOfFirst { it.itemInfo.id == id }
        if (currentIndex >= 0) {
            current.removeAt(currentIndex)
            // Its mark in wallState's selection is dropped too, before that set is passed to
            // buildWallItems.
            wallState.selectedIds.remove(id)
        }
        val converted = WallLayoutHelper.buildWallItems(
            true,
            null,
            wallState.selectedIds,
            listOf(updated)
        )
        if (converted.isEmpty()) {
            wallHelper?.releaseResources()
            return
        }
        current.addAll(0, converted)
        wallState.items.value = current.toList()
    }

    /**
     * Removes the row and its wallState selection mark; when the wall has no list yet, the value
     * stays null.
     */
    fun removeFromWall(id: String) {
        wallState.selectedIds.remove(id)
        wallState.items.value = wallState.items.value?.filter { it.itemInfo.id != id }
    }

    /**
     * Does nothing when the view model finds no PublishTask for the id. The task id is passed as
     * both draftTaskId and draftItemId, and the launch goes through resultLauncher, so the outcome
     * reaches onEditorResult.
     */
    fun openEditor(id: String) {
        val task = viewModel.findTask(id) ?: return
        val intent = NotePostActivity.createPostIntent(
            this,
            PublishTaskMapper.toFeedDetail(task),
            commentId = task.sourceCommentId,
            fromDrafts = true,
            draftTaskId = task.id,
            draftItemId = task.id,
            from = "drafts",
        )
        resultLauncher.launch(intent)
    }

    /**
     * Any result other than RESULT_OK reloads the drafts. On OK, a published or saved action with
     * a non-empty draft_item_id goes to onPublished or onSaved. Any other case, such as a missing
     * id or an unknown action, falls back to loadDrafts.
     */
    private fun onEditorResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            viewModel.loadDrafts()
            return
        }
        val publishedId = result.data?.getStringExtra("draft_item_id")
        val action = result.data?.getStringExtra("draft_result_action")

        if (action == "published") {
            if (!publishedId.isNullOrEmpty()) {
                viewModel.onPublished(publishedId)
            } else {
                viewModel.loadDrafts()
            }
        } else if (action == "saved") {
            if (!publishedId.isNullOrEmpty()) {
                viewModel.onSaved(publishedId)
            } else {
                viewModel.loadDrafts()
            }
        } else {
            viewModel.loadDrafts()
        }
    }

    /**
     * Does nothing with an empty selection. The event is tracked on the tap, before confirmation,
     * with the selected count and how many selected tasks carry a source comment.
     */
    fun deleteSelected() {
        if (viewModel.selectedIds.isEmpty()) return
        val selectedTasks = viewModel.getSelectedTasks()
        ReviewTrackHelper.trackEvent(
            this,
            "post_drafts_delete_click",
            ReviewTrackHelper.buildItemAndReviewPostCountJson(
                itemCount = viewModel.selectedIds.size,
                reviewPostCount = countCommentedTasks(selectedTasks)
            )
        )
        showDeleteConfirm { deleteAllSelected() }
    }

    /**
     * Per-row delete, available in both modes. The tracked count is 0 or 1, depending on whether a
     * task exists for the id and has a source comment.
     */
    fun deleteDraft(id: String) {
        ReviewTrackHelper.trackEvent(
            this,
            "post_drafts_item_delete_click",
            ReviewTrackHelper.buildReviewPostCountJson(
                reviewPostCount = countCommentedTasks(
                    listOfNotNull(viewModel.findTask(id))
                )
            )
        )
        showDeleteConfirm { deleteDraftById(id) }
    }

    /**
     * The selection is copied first because exitManageMode clears selectedIds right after the
     * delete is requested.
     */
    private fun deleteAllSelected() {
        val ids = viewModel.selectedIds.toList()
        viewModel.deleteDrafts(ids)
        exitManageMode()
    }

    private fun deleteDraftById(id: String) {
        viewModel.deleteDrafts(listOf(id))
    }

    /**
     * Returns early when nothing is selected or no selected id maps to a task. The tracked
     * itemCount is the number of all loaded drafts, sent beside the selected count. The tasks are
     * handed to PublishService, then the app navigates to the tab route and this activity
     * finishes, so no publish outcome is handled here.
     */
    fun postNowSelected() {
        if (viewModel.selectedIds.isEmpty()) {
            return
        }
        val selectedTasks = viewModel.getSelectedTasks()
        if (selectedTasks.isEmpty()) {
            return
        }
        val itemSelected = viewModel.items.value?.size ?: 0
        ReviewTrackHelper.trackEvent(
            this,
            "post_drafts_post_now_click",
            ReviewTrackHelper.buildItemSelectedReviewPostCountJson(
                itemCount = itemSelected,
                selectedCount = viewModel.selectedIds.size,
                reviewPostCount = countCommentedTasks(selectedTasks)
            )
        )

        val service = PublishService.getInstance(applicationContext)
        service.publishDraftTasks(selectedTasks)
        RouteRegistry.resolvePath("index_cate?tab=4").navigate(this)
        finish()
    }

    /**
     * A task counts when sourceCommentId is non-blank and not the string "0". For example, ids
     * null, "0", " " and "17" give 1.
     */
    fun countCommentedTasks(tasks: List<PublishTask>): Int = tasks.count { !it.sourceCommentId.isNullOrBlank() && it.sourceCommentId != "0"  }

    /**
     * Shows the dialog under the drafts_delete_confirm tag and listens for results under the same
     * key. setFragmentResultListener keeps one listener per key, so each call replaces the earlier
     * onConfirm. Any result other than the right-button click leaves onConfirm unrun.
     */
    fun showDeleteConfirm(onConfirm: () -> Unit) {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            "drafts_delete_confirm",
            CommonAlertDialogParams(
                msg = getString(ItemDetailResources.string.post_drafts_sure_to_delete),
                leftBtnText = getString(CommonResources.string.Cancel),
                rightBtnText = getString(CommonResources.string.Delete)
            )
        )
        // The right button of the dialog confirms the deletion
        supportFragmentManager.setFragmentResultListener("drafts_delete_confirm", this) { requestKey, bundle ->
            val result = bundle.getString("result_key")
            if (result == "on_click_right_btn") {
                onConfirm()
            }
        }
    }
}
