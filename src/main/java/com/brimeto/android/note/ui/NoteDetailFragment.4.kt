package com.brimeto.android.note.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.NoteRatingItemInfo
import com.brimeto.android.note.model.TranslateResp
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.DataItem
import unnamed.DetailCache
import unnamed.FragmentInspiredDetailBinding
import unnamed.InspiredProductHeader
import unnamed.ItemDetailAdapter
import unnamed.LiveValue
import unnamed.NoteCommentAdapter
import unnamed.OnLayoutRunner
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.Tracker
import unnamed.ViewUtils3
import unnamed.lifecycleScope
import unnamed.traceIdFrom

class NoteDetailFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): NoteDetailFragment = NoteDetailFragment()
    }

    private lateinit var viewBinding: FragmentInspiredDetailBinding
    private var wallHelper: WallHelper? = null
    private var headerText: String? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var commentListAdapter: NoteCommentAdapter
    private lateinit var noteCommentViewModel: NoteCommentViewModel
    var isActivePage = false
    var firstLoadFlag = AtomicBoolean(false)

    private val collapsedConstraints = ConstraintSet()

    fun bindScrollListener() {
        // The scroll listener is attached only when a source code is present.
        if (detailViewModel.sourceCode.isNullOrEmpty()) return
        val view = viewBinding.recyclerView
        OnLayoutRunner.add(view, ModelRefreshRunnable(view, this))
    }

    private fun onWallStateChanged(loadState: LoadState2) {

        when (loadState) {
            is LoadState2.IdleState,
            is LoadState2.EndState -> Unit
            is LoadState2.SuccessState -> {
                // Only the first page, whether it loaded or failed, triggers a relayout. Later
                // pages and idle or end states are ignored.
                if (loadState.isFirstPage) {
                    lifecycleScope.launch { refreshStaggeredLayout() }
                }
            }
            is LoadState2.ErrorState -> {
                if (loadState.isFirstPage) {
                    lifecycleScope.launch { refreshStaggeredLayout() }
                }
            }
        }
    }

    fun buildItemList(dataLists: List<NoteCommentItem>?, commentCount: Int?): List<DataItem<*>>{
        val items = mutableListOf<DataItem<*>>()
        // A null count counts as zero, so no type-5 item is added.
        val commentNum = commentCount ?: 0
        val displayCount = getCommentCountOrDefault()

        if (dataLists != null && dataLists.isNotEmpty()) {
            items.add(DataItem(6, 12f) { a, b -> isFlingDisabled(a, b) })
            val liveTitle = detailViewModel.titleLiveData
            items.add(DataItem(8, liveTitle) { a, b -> areLiveValuesSame(a, b) })
            // At most displayCount comments are shown, each with only its first reply. For
            // example, with a display count of 3 and a comment count of 5, three comments are
            // listed and a type-5 item is appended.
            dataLists.take(displayCount).forEach { comment ->
                items.add(DataItem(1, comment) { a, b -> commentItemsSame(a, b) })
                comment.subComment?.firstOrNull()?.let { reply ->
                    items.add(DataItem(2, reply) { a, b -> commentItemsEqual(a, b) })
                }
                // A reply row is already shown, so the extra row is added only when there is more
                // than that one reply.
                if (comment.subCommentCount > 1) {
                    items.add(DataItem(3, CommentMoreReply(comment.commentId, null)))
                }
            }
            if (commentNum > displayCount)
                items.add(DataItem(5, detailViewModel.titleLiveData) { a, b -> areContentsSame(a, b) })
            items.add(DataItem(6, 68f) { a, b -> isDoubleTapAllowed(a, b) })
        } else {
            // With no comments, only the spacer is added, plus the closing type-9 item below.
            items.add(DataItem(6, 68f) { a, b -> isTouchBlocked(a, b) })
        }
        // The type-9 item is always last, and its comparator never reports a match.
        items.add(DataItem(9, null,  { _, _ -> false }))
        return items
    }

    private fun onFeedLoaded(triple: Triple<Resource<FeedDetail?>, Resource<InspiredDetailReleaseItems?>, Resource<CommentListData?>?>) {
        if (triple.first.isStatusSuccess) {
            val items = mutableListOf<DataItem<*>>()
            val detail = triple.first.data
            // A note with a video URL is handed to the video fragment and this method returns at
            // once, so onResourceChanged, exposure setup and the scroll listener never run for it.
            if (detail?.video?.url.isNullOrEmpty().not()) {
                (requireActivity() as? NoteDetailActivity)?.showVideoNoteFragment()
                return
            }
            wallHelper?.releaseResources()
            detail?.let {
                it.feedId?.let { feedId ->
                    DetailCache.putFeedDetail(feedId, it)
                }

                val relatedProducts = triple.second.data

                // An empty active key falls back to the detail's own key
                val targetActBannerKey = relatedProducts?.active?.takeIf { key -> key.isNotEmpty() } ?: it.activeActBannerKey
                // The fallback key can be empty too. Only a non-empty key sets
                // targetActBannerInfo; otherwise its existing value is kept.
                targetActBannerKey?.takeIf { key -> key.isNotEmpty() }?.let { targetKey ->
                    detail.targetActBannerInfo = detail.actBannerInfo?.get(targetKey)
                }
                items.addAll(buildDetailItems(it))

                Tracker.track(triple.first.traceIdFrom(), detailViewModel.feedId)
            }

            if ((triple.second.isStatusSuccess && (triple.second.data?.docs.isNullOrEmpty().not()))
                || detail?.reviewCardList.isNullOrEmpty().not()
            ) {
                val releaseItemData = triple.second.data
                headerText = releaseItemData?.header?.textValue
                releaseItemData?.also { itemData ->
                    items.add(DataItem(7, itemData.header) { a, b -> areHeadersSame(a, b) })
                    detail?.reviewCardList?.forEach {
                        items.add(
                            DataItem(
                                12,
                                it
                            ) { a, b ->
                                areReviewsSame(a, b)
                            })
                    }
                }

                if (releaseItemData != null && releaseItemData.docs.isNotEmpty()) {
                    releaseItemData.docs.forEachIndexed { index, itemInfo ->
                        if (itemInfo.btnStyle != null && itemInfo.isOnlyLinkItem) {
                            items.add(DataItem(11, itemInfo) { a, b -> itemInfosEqual(a, b) })
                        } else {
                            items.add(DataItem(8, itemInfo) { a, b -> itemInfosSame(a, b) })
                        }
                    }

                    items.add(DataItem(5, 12f) { a, b -> isNestedScrollDisabled(a, b) })
                    addScrollExposureListener()
                }
            }

            // 更新评论列表适配器数据
            noteCommentViewModel.userId = detailViewModel.feedId
            // 处理评论列表数据
            var dataLists: List<NoteCommentItem>? = null
            if (triple.third?.isStatusSuccess == true) {
                noteCommentViewModel.commentCursor = triple.third?.data?.cursor
                noteCommentViewModel.hasMore = triple.third?.data?.hasMore ?: false
                dataLists = triple.third?.data?.docs
                if (dataLists != null) {
                    // Comments are appended to the view model's list, not replacing it, so each
                    // successful load adds to what is already there.
                    noteCommentViewModel.comments.addAll(dataLists)
                }
            }
            (noteCommentViewModel.commentListLiveData as LiveValue<Resource<CommentListData?>?>).value = triple.third
            val items2 = buildItemList(dataLists, detail?.interactInfo?.commentCount)
            commentListAdapter.appendItems(items2)
            rvAdapter.setData(items)
        }
        // This runs for failed loads as well as successful ones.
        onResourceChanged(triple.first)
        setupLayoutExposure()
        bindScrollListener()
    }

    private fun onItemTracked(item: ItemInfo?) {
        item?.let {
            getSpacingDecoration().report(it.ctm)
        }
    }

    private fun onTranslateSuccess(callback: (String) -> Unit, resp: TranslateResp) {
        // A null translation is passed on as an empty string.
        callback(resp.text ?: "")
    }

    /**
     * The error is dropped; the caller is only told that the translation failed.
     */
    private fun onTranslateFailed(callback: () -> Unit, e: Throwable) {
        callback()
    }

    private fun onCloseEvent(close: Boolean?) {
        // Any non-null value closes the page, including false. The event is cleared first so it is
        // not delivered again.
        if (close != null) {
            getParentViewModel().closeEvent.postValue(null)
            (activity as? NoteDetailActivity)?.closePage()
        }
    }

    /**
     * This always returns false, so these items never compare equal and are redrawn on every
     * update.
     */
    private fun areContentsSame(ric1: LiveValue<*>, ric2: LiveValue<*>): Boolean = false

    private fun openCollectionDetail(collectionId: Long, collectionName: String?) {
        val request = RouteRegistry.build("note_collection_detail")
        val bundle = Bundle()
        bundle.putString("userIdentityId", PreferenceStore.get("USER_IDENTITY_ID", ""))
        bundle.putString("collectionId", collectionId.toString())
        bundle.putString("collectionName", collectionName)
        request.withBundle(bundle).navigate(requireContext())
    }

    private fun areHeadersSame(w: InspiredProductHeader, w1: InspiredProductHeader): Boolean = false

    private fun openCommentPhotoPicker() {
        showCommentList(null, false, true)
    }

    private fun areReviewsSame(info: NoteRatingItemInfo, info1: NoteRatingItemInfo): Boolean = false

    fun showAddToCollectionDialog() {
        val imageUrl = detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
        // A missing or non-numeric feedId gives an empty list.
        val list = listOfNotNull(detailViewModel.feedId?.toLongOrNull())
        AddToCollectionDialog.show(
            childFragmentManager,
            list,
            onCreateCollection = { showCreateCollectionDialog(this, imageUrl, list) },
            onCollectionSelected = { onCollectionSelected(this, it) },
            onCollectionNameSelected = { onCollectionNameItemSelected(this, imageUrl, list, it) }
        )
    }

    fun showBottomBar() {
        // Returning early here stops the transition from running again while the bar is already
        // shown.
        if (viewBinding.bottomBar.visibility == View.VISIBLE) return
        val layout = viewBinding.bottomBar
        ViewUtils3.visible(layout)
        // Animate the bottom bar and content into the stored constraints
        val set: TransitionSet = AutoTransition()
        set.setDuration(300L)
        set.setInterpolator(AccelerateDecelerateInterpolator())
        set.addTarget(R.id.bottom_bar)
        set.addTarget(R.id.content_view)
        // The delayed transition must begin before the constraints are applied, or the layout
        // jumps to the new constraints without animating.
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout, set)
        collapsedConstraints.applyTo(viewBinding.rootLayout)
    }
}
