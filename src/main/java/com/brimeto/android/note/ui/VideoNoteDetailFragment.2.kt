package com.brimeto.android.note.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BlockingDialog
import unnamed.DataItem
import unnamed.ExternalLinkOpener
import unnamed.FeedRecommendRequest
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailAdapter
import unnamed.NoteSharedViewModel
import unnamed.RouteRegistry
import unnamed.ScrollPositionTracker
import unnamed.TranslationToggler
import unnamed.VideoNoteDetailBinding
import com.brimeto.android.note.ui.VideoNoteDetailPagerAdapter
import unnamed.show
import java.util.concurrent.atomic.AtomicBoolean

// This excerpt opens the video note detail fragment. It holds the companion factory,
// the view models, adapters and view state, and the handlers for wall state, comment
// actions, collection dialogs, short-code jumps and opening a profile. The members below
// are declared elsewhere in the class and are used here:
// fun addToCollection(collectionName: String, collectionId: Long)
// fun showCommentActions(item: NoteCommentItem, function: (NoteCommentItem) -> Unit, function1: () -> Unit)
// fun areFeedDetailsEqual(old: FeedDetail, new: FeedDetail): Boolean
// fun onCollectionClicked(collection: FeedCollection)
// fun onCreateCollection(coverImage: String?, noteIds: List<Long?>, item: InspiredCollectionNameItem)
// fun scrollToTop()
// fun refreshWall()
// fun bindInteractInfo(interactInfo: InteractInfo?)
// fun bindUserInfo(userInfo: UserInfo?)
// fun updateFollowState(userIdentityId: String, followed: Boolean)
class VideoNoteDetailFragment : BaseFragment() {


    companion object {
        const val SPAN_COUNT = 3
        const val TAG = "VideoNoteDetailFragment"

        @JvmStatic
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }

    lateinit var binding: VideoNoteDetailBinding
    private val parentViewModel: NoteParentViewModel by activityViewModels()
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private lateinit var commentViewModel: NoteCommentViewModel
    private val sharedViewModel: NoteSharedViewModel by activityViewModels()
    private var overlayView: View? = null

    private var hasLoaded = false
    private var isExpanded = false
    private var headerAnimating = false
    private var footerAnimating = false
    private var isLoading = false
    private var hasRestoredPosition = false
    private val constraintSetShown = ConstraintSet()
    private val constraintSetHidden = ConstraintSet()

    private val rvAdapter by lazy {
        ItemDetailAdapter(lifecycle, parentViewModel, sharedViewModel)
    }

    private var loadingFlag = AtomicBoolean(false)


    private lateinit var detailAdapter: NoteDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    private lateinit var detailHelper: NoteDetailHelper

    private val pagerAdapter by lazy {
        VideoNoteDetailPagerAdapter(this)
    }

    private val wallState = FeedRecommendRequest()
    private var wallHelper: WallHelper? = null

    private var recyclerHelper: ScrollPositionTracker? = null


    private fun updateCommentCount(count: Int) {
        // Without interact info the title keeps its current value.
        detailViewModel.interactInfo?.let {
            val formattedCount = detailViewModel.formatCount(
                count,
                it.countThreshold,
                it.commentCountFormatted
            )
            detailViewModel.titleLiveData.value = formattedCount
        }
    }

    private fun buildDetailItems(detail: FeedDetail): List<DataItem<*>> {
        val items: MutableList<DataItem<*>> = mutableListOf()
        detailViewModel.setSharing(detail.pinned)

        // Only video-only notes, with no images and a video, switch the host window out of light
        // mode, and only when the host is NoteDetailActivity.
        if (detail.imageList.isNullOrEmpty() && (detail.video != null)) {
            val activity = mActivity
            if (activity is NoteDetailActivity) {
                activity.setWindowLightMode(false)
            }
        }
        // The detail is the only item in the list. areFeedDetailsEqual decides whether a new
        // detail replaces it.
        items.add(DataItem(4, detail, ::areFeedDetailsEqual))
        bindInteractInfo(detail.interactInfo)

        val userInfo = detail.userInfo
        bindUserInfo(userInfo)
        binding.apply {
            constraintLayout.show()
            imageView.show()
        }
        return items
    }

    private fun showAddToCollectionDialog() {
        // The cover prefers the video thumbnail, then the first media image, and may end up null.
        val coverImage = detailViewModel.feedDetail?.video?.videoImage
            ?: detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
        // A missing or non-numeric feedId gives a one-element list holding null, not an empty
        // list.
        val noteIds = listOf(detailViewModel.feedId?.toLongOrNull())

        AddToCollectionDialog.show(
            fragmentManager = childFragmentManager,
            noteIds = noteIds,
            onEditResult = {
                showCreateCollectionDialog(coverImage, noteIds)
            },
            onCollectionClicked = { collection ->
                onCollectionClicked(collection)
            },
            onCreateDialogResult = { collectionItem ->
                onCreateCollection(coverImage, noteIds, collectionItem)
            }
        )
    }

    private fun showCreateCollectionDialog(coverImage: String?, noteIds: List<Long?>) {

        CreateCollectionDialog.showCreateDialog(childFragmentManager, listOf(coverImage), noteIds = noteIds) { collectionName, collectionId ->
            addToCollection(collectionName, collectionId)
        }
    }

    private fun onCommentAction(item: NoteCommentItem, position: Int) {
        // The toggler receives the adapter and position. The two callbacks it hands back are
        // forwarded unchanged to showCommentActions.
        TranslationToggler.toggleTranslation(item, position, commentListAdapter) { function, function1 ->
            showCommentActions(item, function, function1)
        }
    }

    protected fun onBackClick(view: View) {
        mActivity.onBackPressed()
    }

    private fun handleShortCodeJump(shortCode: String?, link: String, ctm: String? = null, itemInfo: ItemInfo? = null, onFinishCallback: (() -> Unit)? = null) {
        try {
            // Returns before launching when no detail is loaded, so no dialog is shown and the
            // callback never runs.
            val feedDetail = detailViewModel.feedDetail ?: return
            // The coroutine is bound to the view lifecycle, so it is cancelled once the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val waitingDialog = BlockingDialog(requireContext())
                waitingDialog.show()
                val response = detailViewModel.shortCodeToLink(shortCode, link, ctm)
                if (response.isStatusSuccess()) {
                    response.data?.let { shortCodeData ->
                        val url: String? = when (shortCodeData.type) {
                            "0" -> {
                                val dynamicLink = shortCodeData.link
                                if (!dynamicLink.isNullOrEmpty()) {
                                    dynamicLink
                                } else {
                                    // When type "0" has no link, the URL is built from the
                                    // redirect prefix plus the short code. For example, prefix
                                    // "p/" and code "ab12" give "p/ab12". A missing prefix or an
                                    // empty code leaves it null.
                                    feedDetail.shortUrlRedirectPrefix?.takeIf { !shortCode.isNullOrEmpty() }?.let { "$it$shortCode" }
                                }
                            }
                            "1" -> shortCodeData.link
                            else -> null
                        }
                        // Runs before any navigation, with the resolved URL (null for unknown
                        // types) and the original link.
                        ExternalLinkWarningHelper.showAfterNoteTransfer(shortCodeData.type, url, link)
                        if (shortCodeData.type == "0") {

                            val linkUrl = shortCodeData.link
                            if (!linkUrl.isNullOrEmpty())
                                OriginItemWebActivity.start(
                                    activity = mActivity,
                                    url = shortCodeData.link,
                                    reportUrl = feedDetail.extension?.reportUrl,
                                    resetScreenType = "shortCode",
                                    feedId = detailViewModel.feedId, shortCode = shortCode, returnScreen = "note_detail")
                            else {
                                val shortUrl = shortCodeData.shortCode
                                if (!shortUrl.isNullOrEmpty()) {
                                    // The URL uses the shortCode argument. The response's own
                                    // shortCode only decides whether this call happens.
                                    OriginItemWebActivity.start(
                                        activity = mActivity,
                                        url = feedDetail.shortUrlRedirectPrefix + shortCode,
                                        reportUrl = feedDetail.extension?.reportUrl,
                                        resetScreenType = "shortCode",
                                        shortCode = shortCode,
                                        returnScreen = "note_detail"
                                    )
                                }
                            }
                        } else if (shortCodeData.type == "1") {
                            ExternalLinkOpener.open(mActivity, shortCodeData.link)
                        } else if (shortCodeData.type == "2") {
                            // The bundle is empty when no itemInfo is passed. Otherwise it carries
                            // a WallItemInfo under "wallItemInfo".
                            RouteRegistry.resolvePath(shortCodeData.link).withExtras(
                                Bundle().apply {
                                    if (itemInfo != null) {
                                        putParcelable(
                                            "wallItemInfo",
                                            WallItemInfo(itemInfo.item_id, itemInfo.title, itemInfo.image_width, itemInfo.image_height, itemInfo.userInfo, itemInfo.videoInfo, itemInfo.display_image)
                                        )
                                    }
                                }
                            ).open(mActivity)
                        }
                    }
                } else {
                    // On a non-success response the original link opens directly, with the prefix
                    // and short code passed alongside it.
                    OriginItemWebActivity.start(
                        activity = mActivity,
                        url = link,
                        urlPrefix = feedDetail.shortUrlRedirectPrefix,
                        shortCode = shortCode,
                        reportUrl = feedDetail.extension?.reportUrl,
                        resetScreenType = "shortCode",
                        feedId = detailViewModel.feedId
                    )
                }
                // Reached after every branch, including a non-success response, null data and
                // unknown types, so the callback fires and the dialog closes in each of those
                // cases.
                onFinishCallback?.invoke()
                waitingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openProfile(isVideo: Boolean, userInfo: UserInfo, view: View) {
        if (isVideo) {
             // For video the user info is ignored and a fixed tab route opens instead.
             RouteRegistry.resolvePath("index?tab=4").open(requireContext())
        } else {
            RouteRegistry.resolvePath(userInfo.homepageUrl).open(requireContext())
        }
    }

    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "FOLLOW_STATE_CHANGED" -> {
                        // A missing id becomes an empty string and a missing state counts as not
                        // followed.
                        val userIdentityId = it.getStringExtra("USER_IDENTITY_ID") ?: ""
                        val followed = it.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                        
                        updateFollowState(userIdentityId, followed)
                    }
                }
            }
        }
    }

    private fun handleWallState(state: LoadState2) {
        when (state) {
            is LoadState2.LoadingState, is LoadState2.ErrorState -> {
            }
            is LoadState2.IdleState -> {
                if (state.isRefreshFlag()) {

                    // Posted to the view's message queue so the scroll runs after this state
                    // callback returns, not inside it.
                    binding.contentView.post {
                        scrollToTop()
                    }
                }
            }
            is LoadState2.EndState -> {
                if (state.isRefreshFlag()) {

                    // Deferred the same way as the idle case, and only when the end state came
                    // from a refresh.
                    binding.contentView.post {
                        refreshWall()
                    }
                }
            }
        }
    }

}
