/*
 * Shows the review posts held by an activity-scoped view model as a selectable wall in a bottom
 * sheet. From there the user can open one post in the note editor or publish every selected post
 * at once. The wall gets its data from a loader that returns all review posts as one final page.
 * After an edit, the wall's items are changed directly in wallStore instead of being loaded again.
 * Every programmatic close goes through dismissWith, which stores an action for onDismiss to run.
 * When no action is stored, dismissing finishes the host activity.
 */
package com.brimeto.android.reviewpost

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.ActivityAware
import unnamed.BaseBottomDialog
import unnamed.DialogReviewToPostGuideBinding
import com.brimeto.android.model.ItemDocsData
import com.drabebex.android.base.netclient.repository.Status
import unnamed.FeedPageLoader
import unnamed.NoOpListener
import unnamed.Resource
import unnamed.ReviewTrackHelper
import unnamed.RouteRegistry
import unnamed.ViewUtils3
import unnamed.setTextWeight

class ReviewToPostGuideDialog : BaseBottomDialog<DialogReviewToPostGuideBinding>() {

    companion object {
        const val TAG = "ReviewToPostGuideDialog"
        /**
         * The sheet's share of screen height: on a 2000 px tall screen the content view is set to
         * 1800 px.
         */
        const val HEIGHT_RATIO = 0.9f
    }

    private val viewModel by activityViewModels<ReviewToPostGuideViewModel>()
    private var wallHelper: WallHelper? = null
    private var dismissAction: (() -> Unit)? = null
    private var hasTrackedShow = false
    /**
     * Id of the post opened in the editor, held until the result arrives. On the published path it
     * wins over the ids returned in the result.
     */
    private var pendingItemId: String? = null
    private val wallStore = WallState()
    /**
     * The setter writes to dataBindingChecked, so it must only be set while the view exists. Its
     * one caller is an observer bound to viewLifecycleOwner. Once isClosing is true, the close
     * button stays disabled.
     */
    private var isLoading = false
        set(value) {
            field = value
            dataBindingChecked.btnClose.isEnabled = !value && !isClosing
            if (value) {
                ViewUtils3.invisible(dataBindingChecked.tvPostNow)
                ViewUtils3.visible(dataBindingChecked.lottieLoading)
                dataBindingChecked.lottieLoading.playAnimation()
            } else {
                dataBindingChecked.lottieLoading.cancelAnimation()
                ViewUtils3.gone(dataBindingChecked.lottieLoading)
                ViewUtils3.visible(dataBindingChecked.tvPostNow)
            }
            updatePostButton()
        }
    private var isClosing = false

    // A published post leaves the guide; anything else refreshes the item from its saved draft.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val draftAction = result.data?.getStringExtra("draft_result_action")
        val resultItemId = result.data?.getStringExtra("commentId")
        val draftItemId = result.data?.getStringExtra("draft_item_id")
        // Counts as a publish only with RESULT_OK, a draft action other than "saved", and either a
        // commentId or a "published" action. RESULT_OK with "saved" and a commentId still takes
        // the refresh branch.
        if (result.resultCode == Activity.RESULT_OK && draftAction != "saved" && (!resultItemId.isNullOrEmpty() || draftAction == "published")) {
            val targetId = pendingItemId ?: draftItemId ?: resultItemId
            pendingItemId = null
            if (!targetId.isNullOrEmpty()) {
                removePostedItem(targetId)
            }
        } else {
            // On this branch the draft id returned by the editor wins over pendingItemId, the
            // reverse of the publish branch.
            val targetId = draftItemId ?: pendingItemId
            pendingItemId = null
            if (!targetId.isNullOrEmpty()) {
                refreshWallItemFromDraft(targetId)
            }
        }
    }

    override fun getTitle(): String = ""

    override fun getContentLayoutId(): Int = R.layout.dialog_review_to_post_guide

    override fun getContentView(): View? = dataBinding?.layoutContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside touches cannot dismiss the sheet on their own. Back is routed through
        // the key listener set up in onActivityCreated.
        setCancelable(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            height = (HEIGHT_RATIO * resources.displayMetrics.heightPixels).toInt()
            gravity = Gravity.BOTTOM
        }?.let { view?.layoutParams = it }
        // The window fills the screen, so the view's own height and bottom gravity set the visible
        // sheet size.
        dialog?.window?.also {
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onCloseRequested()
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), getContentLayoutId(), container, false)
        return dataBindingChecked.root
    }

    override fun onDestroyView() {
        // The helper holds the RecyclerView and viewLifecycleOwner, so it is released together
        // with the view.
        wallHelper?.destroy()
        wallHelper = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBindingChecked.tvTitle.setTextWeight(600, true)
        dataBindingChecked.tvPostNow.setTextWeight(600, true)

        dataBindingChecked.btnClose.setOnClickListener { onCloseRequested() }
        dataBindingChecked.btnPostNow.setOnClickListener { onPostNowRequested() }

        setupWallHelper()
        observeWallState()
        updatePostButton()
        observeLoading()

        // Because this flag is a field, recreating the view does not send the show event again.
        if (!hasTrackedShow) {
            hasTrackedShow = true
            ReviewTrackHelper.trackEvent(
                activity as? ActivityAware,
                "review_to_post_guide_show",
                ReviewTrackHelper.buildItemCountOnlyJson(viewModel.reviewPosts.size)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val action = dismissAction
        // Cleared before it runs, so a stored action runs at most once.
        dismissAction = null
        if (action != null) {
            action()
            return
        }
        val host = activity
        // With no stored action, dismissal finishes the host unless it is already finishing.
        if (host == null || host.isFinishing) return
        host.finish()
    }

    private fun setupWallHelper() {
        val aa = activity as? ActivityAware ?: return
        dataBindingChecked.rvWall.apply {
            setHasFixedSize(true)
            itemAnimator = null
        }
        wallHelper = WallHelper(
            eventPage = aa,
            lifecycleOwner = viewLifecycleOwner,
            viewModelStoreOwner = this,
            wallData = wallStore,
            wallRepository = object : FeedPageLoader {
                // The review posts are loaded already: they are the wall's one and last page.
                override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?> =
                    Resource(Status.SUCCESS, "", null, ItemDocsData(docs = collectItemInfos(), isEnd = true), null, 0, null)
            },
            ctmExposer = NoOpListener,
            recyclerView = dataBindingChecked.rvWall,
            showSelectionIndicator = true,
            selectionStateProvider = { id -> viewModel.selectedIds.contains(id) },
            onClickSelectionView = { id, _ ->
                viewModel.toggleSelection(id)
                val position = wallHelper?.wallAdapter?.currentList?.indexOfFirst { it.itemInfo.id == id } ?: -1
                if (position >= 0) {
                    wallHelper?.wallAdapter?.notifyItemChanged(position)
                }
                updatePostButton()
            },
            onClickItemInterceptor = { id, _ ->
                viewModel.reviewPosts.firstOrNull { it.id == id }?.let { openReviewEditor(it) }
                true
            },
        )
        wallHelper?.releaseResources()
    }

    private fun collectItemInfos(): List<ItemInfo> {
        // Posts whose toItemInfo returns null are left out, so the wall can have fewer entries
        // than reviewPosts.
        return viewModel.reviewPosts.mapNotNull { it.toItemInfo() }
    }

    private fun observeWallState() {
        wallStore.loadState.observe(viewLifecycleOwner) { loadState ->
            if (when (loadState) {
                    is LoadState2.IdleState -> !loadState.isRefreshFlag
                    is LoadState2.EndState -> !loadState.isRefreshFlag
                    else -> true
                }
            ) {
                return@observe
            }
            dataBindingChecked.rvWall.post { invalidateWallDecorations() }
        }
    }

    fun observeLoading() {
        viewModel.postingState.observe(viewLifecycleOwner) { loading ->
            isLoading = loading == true
        }
    }

    private fun invalidateWallDecorations() {
        // The posted runnable can run after the fragment is detached or being removed, hence the
        // guard.
        if (!isAdded || isRemoving) return
        dataBindingChecked.rvWall.invalidateItemDecorations()
    }

    fun onCloseRequested() {
        if (isLoading || isClosing) {
            return
        }
        // With no posts there are no drafts to report, so the host just finishes. Otherwise the
        // count is captured before dismissal and handed to the activity's drafts-saved dialog.
        if (viewModel.reviewPosts.isEmpty()) {
            dismissWith { activity?.finish() }
            return
        }
        // Blocks repeated close requests while the dismissal is pending.
        isClosing = true
        val draftCount = viewModel.reviewPosts.size
        dismissWith {
            (activity as? ReviewToPostGuideActivity)
                ?.showDraftsSavedDialog(draftCount)
        }
    }

    fun onPostNowRequested() {
        // Does nothing while a post is running or when nothing is selected.
        if (isLoading || viewModel.selectedIds.isEmpty()) return
        ReviewTrackHelper.trackEvent(
            activity as? ActivityAware,
            "review_to_post_guide_post_now_click",
            ReviewTrackHelper.buildItemSelectedCountJson(
                viewModel.reviewPosts.size,
                viewModel.selectedIds.size
            )
        )
        // On success the sheet closes and the app opens home. On failure a toast is shown and the
        // sheet stays open with its selection.
        viewModel.postSelectedNow { success ->
            if (success) {
                dismissWith { openHomeAndFinish() }
            } else {
                Toaster.show(R.string.data_error)
            }
        }
    }

    fun dismissWith(action: () -> Unit) {
        dismissAction = action
        // Allowing state loss lets this close the sheet even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    fun openReviewEditor(item: BuyerReviewPost) {
        // Set before launching so the result callback can tell which wall item to update.
        this@ReviewToPostGuideDialog.pendingItemId = item.id
        resultLauncher.launch(
            NotePostActivity.createPostIntent(
                context = requireActivity(),
                feedDetail = item.toReviewFeedDetail(),
                fromReviewGuide = true,
                commentId = item.sourceCommentId.toString(),
                draftTaskId = item.id,
                draftItemId = item.id,
            )
        )
    }

    fun refreshWallItemFromDraft(itemId: String) {
        // Runs in the view's lifecycle scope and is cancelled with it. If the refresh fails, or
        // the post is gone or cannot be converted, the wall is left unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            val refreshed = viewModel.refreshItemFromDraft(itemId)
            if (!refreshed) return@launch
            val updatedPost = viewModel.reviewPosts.firstOrNull { it.id == itemId } ?: return@launch
            val itemInfo = updatedPost.toItemInfo() ?: return@launch
            // Only the matching entry is replaced, so the other items and their order stay as they
            // are.
            wallStore.items.value = wallStore.items.value?.map { wallItem ->
                if (wallItem.itemInfo.id == itemId) {
                    wallItem.copy(itemInfo = itemInfo)
                } else {
                    wallItem
                }
            }
        }
    }

    fun removePostedItem(itemId: String) {
        // The incoming id may be either a post id or a source comment id. It is mapped to the post
        // id when a match exists, otherwise used as given.
        val targetId = viewModel.reviewPosts
            .firstOrNull { it.id == itemId || it.sourceCommentId.toString() == itemId }
            ?.id
            ?: itemId
        viewModel.removeItem(targetId)
        wallStore.selectedIds.remove(targetId)
        wallStore.items.value = wallStore.items.value?.filterNot { it.itemInfo.id == targetId }
        // Removing the last post closes the sheet and finishes the host.
        if (viewModel.reviewPosts.isEmpty()) {
            dismissWith { activity?.finish() }
            return
        }
        updatePostButton()
    }

    fun updatePostButton() {
        val selectedCount = viewModel.selectedIds.size
        dataBindingChecked.tvPostNow.text =
            getString(R.string.review_post_guide_post_now, selectedCount)
        // Alpha follows only the selection count. While posting, the button is disabled but stays
        // fully opaque if anything is selected.
        val enabled = selectedCount > 0 && !isLoading
        dataBindingChecked.btnPostNow.isEnabled = enabled
        dataBindingChecked.btnPostNow.alpha = if (selectedCount > 0) 1f else 0.4f
    }

    private fun openHomeAndFinish() {
        val host = activity ?: return
        // Opens the route on the host before finishing it, so the new screen is launched first.
        RouteRegistry.resolvePath("index_cate?tab=4")
            .open(host)
        host.finish()
    }
}
