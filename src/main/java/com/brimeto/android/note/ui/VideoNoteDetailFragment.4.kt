package com.brimeto.android.note.ui

import android.os.Bundle
import android.view.View
import com.fd.common.wall.WallHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InteractInfo
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.ContentTopInfo
import unnamed.CtmTracker2
import unnamed.DataItem
import unnamed.DetailCache
import unnamed.FeedRecommendRequest
import unnamed.InspiredProductHeader
import unnamed.ItemDetailAdapter
import unnamed.LoadingDialog
import unnamed.NoteCommentAdapter
import unnamed.RouteRegistry
import unnamed.ScrollEvent
import unnamed.TranslationToggler

/**
 * 视频笔记详情页
 */
class VideoNoteDetailFragment : BaseFragment() {

    private lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private lateinit var noteCommentViewModel: NoteCommentViewModel

    private var overlayView: View? = null
    private var wallHelper: WallHelper? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private val pagingState = FeedRecommendRequest()
    private lateinit var commentListAdapter: NoteCommentAdapter
    private var hasLoaded = false
    private var hasRestoredPosition = false
    private var headerAnimating = false

    private var isLoading = false

    private fun areFeedDetailsEqual(oldItem: FeedDetail, newItem: FeedDetail): Boolean {
        return false
    }

    /**
     * 创建详情列表适配器并绑定各项回调
     */
    private fun setupRvAdapter() {
        // Throws if the fragment is not attached; rvAdapter is lateinit and must be set here
        // before any other use.
        rvAdapter = ItemDetailAdapter(mActivity!!)
        rvAdapter.setOnPageChanged { first, second -> onMediaPageChanged(first, second) }
        rvAdapter.setOnActionClick { onDetailAction() }
        rvAdapter.setOnMediaSizeReady { width, height -> onMediaSizeReady(width, height) }
        rvAdapter.setOnTagClick { text -> onTagClick(text) }
        rvAdapter.setOnLinkClick { first, second -> onLinkClick(first, second) }
        rvAdapter.setOnItemClick { info, onFinish ->
            if (info != null) {
                jumpToItem(info.shortCode, info.client_url, info.ctm, info, onFinish)
            }
        }
        rvAdapter.setOnItemShow { info ->
            if (info != null) {
                getCtmTracker().reportCtm(info.ctm)
            }
        }
        rvAdapter.setOnKitClick { kit ->
            val json = JsonObject()
            // The trace event records the feed and kit ids before the kit link is opened.
            json.addProperty("feedId", detailViewModel.feedId)
            json.addProperty("kitId", kit.id)
            addTraceEvent("event_note_detail_kit_clicked", json.toString())
            RouteRegistry.resolvePath(kit.link).open(mActivity)
        }
        // A null translation text is shown as an empty string.
        rvAdapter.setOnTranslateClick { detail, position ->
            TranslationToggler.toggle(detail, position, rvAdapter) { onTranslated, onFailed ->
                detailViewModel.translateContent()
                    .onSuccess { resp -> onTranslated(resp.text ?: "") }
                    .onError { onFailed() }
                    .start(mActivity)
            }
        }
    }

    private fun onMenuViewClick(view: View) {
        onMenuClick()
    }

    private fun onTranslationUpdated(text: String) {
        // The translation callback can arrive after the fragment is detached, so the list is
        // refreshed only while added.
        if (isAdded) {
            rvAdapter.notifyContentChanged()
        }
    }

    private fun onCollectionClick(collection: FeedCollection) {
        openCollection(collection.title, collection.collectionId)
    }

    private fun createCtmTracker(): CtmTracker2 {
        return CtmTracker2(this)
    }

    private fun onReloadClick() {
        reloadDetail()
    }

    /**
     * 评论数据变化后重新组装评论列表
     */
    private fun onCommentListChanged(list: List<*>?) {
        // The items come from the view model's comment list and current comment count, so each
        // change rebuilds the whole list.
        val items = buildCommentItems(noteCommentViewModel.commentList, detailViewModel.commentCount.f() as Int?)
        commentListAdapter.setItems(items)
    }

    /**
     * 优先使用缓存的详情，其次用瀑布流传入的数据生成详情
     */
    private fun showCachedDetail() {
        // A cached detail wins; the wall item is used only on a cache miss, and if both are absent
        // the adapter is left unchanged.
        val detail = DetailCache.getDetail(detailViewModel.feedId)
        if (detail != null) {
            val list = buildDetailItems(detail)
            rvAdapter.setItems(list)
            return
        }
        if (detailViewModel.wallItemInfo != null) {
            val detailFromWall = detailViewModel.buildFeedDetail(detailViewModel.wallItemInfo!!)
            if (detailFromWall != null) {
                val list = buildDetailItems(detailFromWall)
                rvAdapter.setItems(list)
            }
        }
    }

    private fun updateInteractInfo(interactInfo: InteractInfo?) {
        // A null interact info leaves the like, collect, comment and follow state unchanged.
        if (interactInfo != null) {
            detailViewModel.updateCollected(interactInfo.collected)
            // The icon selection is set along with the view model, so the UI shows the new state
            // before any observer runs.
            getBinding().layoutCollect.ivIcon.isSelected = interactInfo.collected
            detailViewModel.updateLiked(interactInfo.liked)
            getBinding().layoutLike.ivIcon.isSelected = interactInfo.liked
            detailViewModel.collectCount.o(interactInfo.collectedCount)
            detailViewModel.likeCount.o(interactInfo.likedCount)
            detailViewModel.commentCount.o(interactInfo.commentCount)
            detailViewModel.followState.o(interactInfo.followed)
        }
    }

    private fun onRefresh() {
        requestData(null, true)
    }

    private fun isSameSize(first: Float, second: Float): Boolean {
        return false
    }

    private fun onCommentImageClick(item: NoteCommentItem, position: Int) {
        val arg = Bundle()
        val mediaComment = item.mediaComment
        // A comment without media passes a null path to the image viewer.
        arg.putString("path", mediaComment?.url)
        val builder = RouteRegistry.resolvePath("common/viewImage").withExtras(arg)
        val activity = requireActivity()
        builder.open(activity)
    }

    private fun onCommentLikeClick(item: NoteCommentItem, onLikeChanged: () -> Unit) {
        val commentId: CharSequence? = item.commentId
        // A null or empty comment id sends no like request.
        if (!commentId.isNullOrEmpty()) {
            detailViewModel.likeComment(
                item.commentId ?: "",
                item.liked,
                { onCommentLiked(onLikeChanged) },
                { msg -> onCommentLikeFailed(msg) }
            )
        }
    }

    /**
     * 上报列表中 [start, end] 区间内商品项的 ctm
     */
    private fun reportItemCtm(list: List<DataItem<*>>, start: Int, end: Int) {
        // Both ends are inclusive, so end must be below list.size or the loop throws
        // IndexOutOfBoundsException.
        for (i in start..end) {
            if (list[i].type == 8 && list[i].data is ItemInfo) {
                getCtmTracker().reportCtm((list[i].data as ItemInfo).ctm)
            }
        }
    }

    private fun onHeaderOffsetChanged(offset: Int) {
        // Players get the header height, offset and minimum pager height on every offset change,
        // before the header state is updated.
        getVideoPlayer().contentTopEvent.r(
            ContentTopInfo(getBinding().headerContainer.height, offset, getBinding().headerContainer.minViewPagerHeight)
        )
        // Offset 0 means the header is fully expanded, so its state is reset before the expanded
        // callback runs.
        if (offset == 0) {
            resetHeaderState()
            onHeaderExpanded()
        } else {
            if (shouldCollapseHeader()) {
                onHeaderCollapsed()
            }
            onHeaderMoving()
            // Comparing rvDetail.top with the full and minimum header heights finds the two
            // resting positions while offset is non-zero.
            if (getBinding().rvDetail.top == getBinding().headerContainer.height) {
                onHeaderExpanded()
            } else if (getBinding().rvDetail.top == getBinding().headerContainer.minViewPagerHeight) {
                onHeaderCollapsed()
            }
        }
    }

    private fun showTopText(text: String?) {
        getBinding().layoutTop.tvText.text = text
    }

    private fun resumeCurrentVideo() {
        playVideo(getBinding().viewPager.currentItem, true)
    }

    /**
     * 将列表滚动回顶部并刷新分割装饰
     */
    private fun refreshVideoState() {
        // Errors from the layout manager are printed rather than thrown, so a failed reset does
        // not crash the page.
        try {
            getBinding().rvDetail.let {
                (it.layoutManager as? StaggeredGridLayoutManager)?.apply {
                    scrollToPositionWithOffset(0, 0)
                    // Span assignments are dropped after jumping to the top so the staggered grid
                    // re-lays its items from position 0.
                    invalidateSpanAssignments()
                }
                it.invalidateItemDecorations()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun onCommentItemChanged(item: NoteCommentItem) {
        updateCommentLikeState(item)
    }

    private fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(mActivity)
    }

    private fun areWallItemsSame(oldItem: InspiredProductHeader, newItem: InspiredProductHeader): Boolean {
        return false
    }

    private fun areItemInfosSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun onContentScrolled(limit: Int, offset: Int) {
        getVideoPlayer().scrollEvent.r(ScrollEvent(limit, offset))
        // Pager swipes stay disabled until offset reaches limit; offset equal to limit counts as
        // unlocked.
        if (offset < limit) {
            getBinding().viewPager.isUserInputEnabled = false
            onPagingLocked()
        } else {
            getBinding().viewPager.isUserInputEnabled = true
            onPagingUnlocked()
        }
    }

    private fun areProductsSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun onBackClick(view: View) {
        mActivity.onBackPressed()
    }

    private fun isSameRatio(first: Float, second: Float): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }
}
