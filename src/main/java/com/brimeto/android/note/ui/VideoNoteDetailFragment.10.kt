package com.brimeto.android.note.ui

import androidx.constraintlayout.widget.c
import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.ConfirmDialogHelper
import unnamed.DetailCache
import unnamed.DetailViewModel
import unnamed.FragmentVideoNoteDetailBinding
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.PublicApi
import unnamed.Tracker
import unnamed.WallItem
import unnamed.hide
import unnamed.lifecycleScope
import unnamed.show
import unnamed.traceIdFrom

class VideoNoteDetailFragment : BaseFragment() {

    // ViewBinding
    lateinit var viewBinding: FragmentVideoNoteDetailBinding

    // ViewModel
    lateinit var detailViewModel: NoteViewModel
    lateinit var moreInspiredViewModel: MoreInspiredViewModel

    var rvAdapter: ItemDetailAdapter? = null
    var commentListAdapter: NoteCommentAdapter? = null
    var pagerAdapter: VideoNoteDetailPagerAdapter? = null

    var isExpanded = false

    var headerAnimating = false

    var footerAnimating = false

    var isLoading = false

    var loadingFlag = AtomicBoolean(false)

    val constraintSet = c()

    fun likeFeed() {
        if (detailViewModel.isLoadingMore) return
        // The flag is set before launching, so a second tap during the request returns early. It
        // is cleared once the result arrives, whether the like succeeded or not.
        detailViewModel.isLoadingMore = true
        lifecycleScope(viewLifecycleOwner).launch {
            viewBinding.likeLayout.ivIcon.hide()
            // The animation plays before the request finishes, so it shows even when the like
            // fails; the icon's selected state then follows the result.
            viewBinding.likeLayout.lavIcon.show()
            viewBinding.likeLayout.lavIcon.setAnimation(ItemDetailResources.raw.note_liked_bottom)
            viewBinding.likeLayout.lavIcon.playAnimation()
            viewBinding.likeLayout.lavIcon.addAnimatorListener(FeedLikeAnimatorListener(this@VideoNoteDetailFragment))

            val result = detailViewModel.feedLike2()
            if (result.isStatusSuccess) {
                viewBinding.likeLayout.ivIcon.isSelected = true
            } else {
                viewBinding.likeLayout.ivIcon.isSelected = false
                Toaster.show(result.message)
            }

            detailViewModel.isLoadingMore = false

            // Trace
            val traceBean = JSONObject()
            traceBean["feed_id"] = detailViewModel.feedId
            traceBean["client_url"] = detailViewModel.deepLinkUriString
            traceBean["num"] = 1
            traceBean["loc"] = "dtl"
            val traceStr = traceBean.toJSONString()
            addTraceEvent("feed_like", traceStr)
            Tracker.track(
                result.traceIdFrom(),
                detailViewModel.feedId,
                "feed_like",
                "1"
            )
        }
    }

    fun uncollectFeed() {
        lifecycleScope(viewLifecycleOwner).launch {
            // 查询是否已收藏在哪些收藏夹
            val collectionIds = detailViewModel.getFeedInCollections()
            // A null or empty list takes the direct uncollect path. Otherwise the user must
            // confirm, and the feed is removed from every listed collection.
            if (!collectionIds.isNullOrEmpty()) {
                ConfirmDialogHelper.showConfirmDialog(childFragmentManager, viewLifecycleOwner, requireContext()) {
                    lifecycleScope(viewLifecycleOwner).launch {
                        detailViewModel.removeFromCollections(collectionIds)
                    }
                }
            } else {
                val result = detailViewModel.feedUncollect2()
                if (result.isStatusSuccess) {
                    viewBinding.collectLayout.ivIcon.isSelected = false
                } else {
                    viewBinding.collectLayout.ivIcon.isSelected = true
                    Toaster.show(result.message)
                }

                // Trace
                val traceBean = JSONObject()
                traceBean["feed_id"] = detailViewModel.feedId
                traceBean["client_url"] = detailViewModel.deepLinkUriString
                traceBean["num"] = -1
                val traceStr = traceBean.toJSONString()
                addTraceEvent("feed_collect", traceStr)
                Tracker.track(
                    result.traceIdFrom(),
                    detailViewModel.feedId,
                    "feed_collect",
                    "-1"
                )
            }
        }
    }

    //==============================================================================================
    // 点击评论区
    //==============================================================================================
    fun clickCommentRoot() {
        lifecycleScope(this).launch {
            // performClick runs the comment layout's click handler synchronously, before the delay
            // starts.
            viewBinding.commentLayout.root.performClick()

            // 延时后将内容区移到最小 ViewPager 高度
            delay(100)
            viewBinding.contentLayout.animateContentViewTopToMinViewPagerHeight()
        }
    }

    fun observeViewModels2() {
        detailViewModel.refreshEvent.q(viewLifecycleOwner)
        detailViewModel.pinnedStateLiveData.q(viewLifecycleOwner)
        detailViewModel.shareCountLiveData.q(viewLifecycleOwner)
        detailViewModel.titleLiveData.q(viewLifecycleOwner)
        detailViewModel.likeCountLiveData.q(viewLifecycleOwner)
        detailViewModel.collectCountLiveData.q(viewLifecycleOwner)
        detailViewModel.collectedLiveData.q(viewLifecycleOwner)
        detailViewModel.likedLiveData.q(viewLifecycleOwner)
        detailViewModel.commentListLiveData.q(viewLifecycleOwner)
        detailViewModel.pinnedCommentLiveData.q(viewLifecycleOwner)
        moreInspiredViewModel.loadingState.q(viewLifecycleOwner)

        detailViewModel.feedDetailLiveData.q(viewLifecycleOwner)
    }

    override fun logPageEventSelf(): Boolean = true

    fun isPendingScroll(): Boolean {
        return isExpanded
    }

    fun setHasLoaded(value: Boolean) {
        footerAnimating = value
    }

    fun setVerticalScrollEnabled(enable: Boolean) {
        viewBinding.contentLayout.setEnableVerticalScroll(enable)
    }

    /**
     * Throws ClassCastException if the shared view model is not a DetailViewModel.
     */
    fun getVideoPlayer(): DetailViewModel = sharedViewModel.value as DetailViewModel

    fun resolveVideoUrl(feedId: String, rawResponse: List<WallItem>): String? {
        // Sources are tried in order: cached detail, the parent's note view model detail, its wall
        // item, then the matching entry in rawResponse. The first non-empty URL wins; null means
        // none had one.
        DetailCache.getFeedDetail(feedId)?.video?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        val parentData = parentViewModel.getNoteViewModel(feedId)
        parentData.feedDetail?.video?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        parentData.wallItemInfo?.videoInfo?.fullUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        // A wall item matches on either feed_id or id, and find returns only the first match.
        val matchingItem = rawResponse.find { it.item.feed_id == feedId || it.item.id == feedId }
        matchingItem?.item?.videoInfo?.fullUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

    fun setMuted(value: Boolean) {
        isLoading = value
    }

    fun setBottomBarVisible(visible: Boolean) {
        headerAnimating = visible
    }

    companion object {
        @PublicApi
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }
}
