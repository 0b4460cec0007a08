/*
 * Shows a vertically paged video note: a ViewPager2 of video pages sits above a detail list
 * (rvDetail) inside scrollLayout, and a top bar and a bottom bar slide in and out as the content
 * moves. NoteParentViewModel supplies the pager list and one NoteViewModel, MoreInspiredViewModel
 * and NoteCommentViewModel per note. When a page settles on another note, the fragment drops the
 * old observers with observeViewModels2, swaps all three view models and attaches new observers
 * with observeViewModels. feedDetailLiveData delivers a Triple of detail, inspired products and
 * comments, and onDetailLoaded turns it into rows for rvAdapter and commentListAdapter. Video
 * playback goes through PlayerPool: prepareVideos keeps players only for the current page and its
 * neighbours, and updatePlayerState decides whether each one plays, pauses or rewinds.
 */
package com.brimeto.android.note.ui

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.Router
import unnamed.RouteRegistry
import unnamed.Tracker
import unnamed.ViewUtils3
import unnamed.traceIdFrom
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import unnamed.BlockingDialog
import unnamed.DataItem
import unnamed.ExternalLinkOpener
import unnamed.FeedRecommendRequest
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.ScrollPositionTracker
import unnamed.TranslationToggler
import com.brimeto.android.note.ui.VideoNoteDetailPagerAdapter
import unnamed.show
import java.util.concurrent.atomic.AtomicBoolean
import android.net.Uri
import androidx.fragment.app.FragmentResultListener
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import unnamed.AddToCollectionTip
import unnamed.CollectionPopup
import unnamed.CommonAlertDialogFragment
import unnamed.DetailCache
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.PreferenceStore
import unnamed.Resource
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.InteractInfo
import com.google.gson.JsonObject
import unnamed.ContentTopInfo
import unnamed.CtmTracker2
import unnamed.InspiredProductHeader
import unnamed.LoadingDialog
import unnamed.ScrollEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fd.common.wall.WallState
import com.brimeto.android.note.model.CommentMoreReply
import kotlin.math.abs
import kotlinx.coroutines.delay
import unnamed.CouponReceiver
import unnamed.FragmentVideoNoteDetailBinding
import unnamed.GridSpacingDecoration
import unnamed.OnLayoutRunner
import unnamed.SpacingItemDecoration
import unnamed.WallItem
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fd.api.search.SearchEntry
import com.brimeto.android.note.model.InspiredCollectionNameItem
import com.brimeto.android.postnote.ui.NotePostActivity
import kotlin.Triple
import unnamed.BridgeRegistry
import unnamed.CtmReporter
import unnamed.DiscoverTabFeature
import unnamed.setFragmentResultListener
import android.Manifest
import android.graphics.Rect
import android.view.LayoutInflater
import com.fd.mod.share.ShareItem
import unnamed.GuidePopupBinding
import unnamed.FollowStateBroadcaster
import unnamed.PermissionRequester2
import unnamed.ScreenUtils2
import unnamed.ShareDefaults
import unnamed.ShareDialogService
import kotlin.math.min
import unnamed.ElapsedTimer
import unnamed.PlayerPool
import unnamed.SpacerAdapter
import unnamed.WallViewHolder
import android.content.IntentFilter
import android.content.res.Configuration
import com.blankj.utilcode.util.NetworkUtils
import unnamed.LocalBroadcasts
import unnamed.VideoPreloadManager
import unnamed.ConfirmDialogHelper
import unnamed.DetailViewModel
import unnamed.hide

/**
 * Depends on activity-scoped NoteParentViewModel and DetailViewModel. The per-note view models are
 * read in onAttach, before any view exists, so they are ready when onViewCreated wires observers.
 */
class VideoNoteDetailFragment : BaseFragment() {
    /**
     * Assigned in onAttach and reassigned in onPageSettled whenever the pager lands on another
     * note. Click handlers read this property when they fire, so they act on the note shown at
     * that moment rather than the note shown when they were installed.
     */
    lateinit var detailViewModel: NoteViewModel

    private val alwaysFalse: (Void?, Void?) -> Boolean = { _, _ -> false }

    /**
     * Order matters here. initAdapters must run before initView, because initView hands rvAdapter
     * and commentListAdapter to WallHelper and reading them earlier would throw on the
     * uninitialised lateinit. showCachedDetail also needs rvAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Move the bars off-screen before the first frame is drawn
        view.doOnPreDraw {
            // Both bars start fully off-screen, the top bar shifted up and the bottom bar shifted
            // down by their own heights, for example -56 and +56 for 56px bars. The show and hide
            // methods compare translationY against exactly these values to decide whether they
            // need to animate.
            binding.topBar.translationY = -binding.topBar.height.toFloat()
            // Publishes the first ContentTopInfo and chooses the bar state for the list's starting
            // position, using measured sizes that exist only once pre-draw has been reached.
            onHeaderOffsetChanged(binding.rvDetail.top)
            binding.bottomBar.translationY = binding.bottomBar.height.toFloat()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The pager list may still be empty at this point. In that case prepareVideos returns
            // at once, and submitPagerList later triggers restoreCurrentPosition, which prepares
            // the videos again.
            prepareVideos(binding.vpVideo.currentItem)
        }


        initAdapters()
        initView()
        registerActionListener()
        // Registered here and unregistered in onDestroyView, so the follow receiver lives exactly
        // as long as the fragment's view.
        LocalBroadcasts.getInstance(mActivity)
            .registerReceiver(mFollowStateChangedReceiver, IntentFilter("FOLLOW_STATE_CHANGED"))

        // Fills the list from the cache or the wall item before the network result arrives.
        // onDetailLoaded later clears these rows and rebuilds them.
        showCachedDetail()
        // A non-null loadingState value is treated as a back request. onBackEvent resets the value
        // and then runs handleBack.
        parentViewModel.loadingState.observe(viewLifecycleOwner) { onBackEvent(it) }
        parentViewModel.feedState.items.observe(viewLifecycleOwner) { submitPagerList(it) }

        // Removes observers this view owner might already hold on the current view models, so that
        // observeViewModels attaches exactly one set.
        observeViewModels2()
        observeViewModels()
    }

    /**
     * Installs the bottom action bar's click handlers, each throttled to one click per 1000 ms.
     * Like and collect do nothing until interactInfo is known, because the direction of the toggle
     * comes from isLiked and isCollected, which updateInteractInfo sets from that same data.
     */
    private fun refreshInteractPart() {
        binding.layoutLike.root.setOnThrottledClickListener(1000L) {
            if (detailViewModel.interactInfo != null) {
                if (detailViewModel.isLiked()) {
                    feedDislike()
                } else {
                    likeFeed()
                }
            }
        }
        binding.layoutCollect.root.setOnThrottledClickListener(1000L) {
            if (detailViewModel.interactInfo != null) {
                if (detailViewModel.isCollected()) {
                    // When the note is already collected, a tap opens the add-to-collection dialog
                    // instead of uncollecting.
                    showAddToCollectionDialog()
                } else {
                    feedCollect()
                }
            }
        }
        binding.layoutComment.root.setOnThrottledClickListener(1000L) {
            showCommentListDialog()
            // Builds the trace payload (action, feed_id, client_url) for the comment tap. The same
            // event also goes to Tracker below.
            JSONObject().apply {
                put("action", "v")
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
            }.run {
                val string = toJSONString()
                addTraceEvent("feed_comment", string)
            }
            Tracker.report(null, detailViewModel.feedId, "feed_comment", "v")
        }
        binding.layoutShare.root.setOnThrottledClickListener(1000L) {
            shareNote()
        }
        binding.categoryButton.setOnThrottledClickListener(1000L) {
            RouteRegistry.resolvePath("index_cate?id=0").open(requireContext())
        }
        binding.actionButton.setOnThrottledClickListener(1000L) {
            // The more entry opens the share sheet with the note's own actions (as the share button).
            shareNote()
        }
    }

    /**
     * Defers until the next pre-draw so the list has laid out before highlightContentIfNeeded
     * schedules its scroll.
     */
    private fun scrollToPendingTarget(view: View) {
        view.doOnPreDraw {
            highlightContentIfNeeded()
            // Cleared after use so the target is applied only once. A later call to
            // scrollToPendingTarget then finds none.
            detailViewModel.commentSourceId = null
        }
    }

    /**
     * Only registers a listener and never starts the animation itself. When the like animation
     * ends, the listener shows the static icon again in its selected state and hides the Lottie
     * view.
     */
    private fun feedLike() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutLike.animation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils3.visible(binding.layoutLike.ivIcon)
                    ViewUtils3.gone(binding.layoutLike.animation)
                    binding.layoutLike.ivIcon.isSelected = true
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Removes the given Lottie view from the layout once its animation ends, so one-shot overlay
     * animations do not pile up in the layout.
     */
    private fun removeAfterAnimation(layout: ConstraintLayout, lottieView: LottieAnimationView) {
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                layout.removeView(lottieView)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Removes the note from the given collections first and then uncollects it. The collect icon
     * follows the result, and a failure keeps it selected and shows the server message. The trace
     * is sent with num -1 whether or not the call succeeded.
     */
    private fun feedUncollect(collectionList: List<Long>) {
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.removeFeedInCollections(collectionList)
            detailViewModel.feedUncollect().let {
                if (it.isStatusSuccess) {
                    binding.layoutCollect.ivIcon.isSelected = false
                    Toaster.show(ItemDetailResources.string.suc)
                } else {
                    binding.layoutCollect.ivIcon.isSelected = true
                    Toaster.show(it.message)
                }
                JSONObject().apply {
                    put("feed_id", detailViewModel.feedId)
                    put("client_url", detailViewModel.deepLinkUriString)
                    put("num", -1)
                }.run {
                    val string = toJSONString()
                    addTraceEvent("feed_collect", string)
                    Tracker.report(traceIdFrom(it), detailViewModel.feedId, "feed_collect", "-1")
                }
            }
        }
    }

    /**
     * Set in onCreateView. Methods that touch it must not run before that point.
     */
    internal lateinit var binding: FragmentVideoNoteDetailBinding

    /** The page's binding while its view exists (the comment sheet moves the video pager through it). */
    fun getDetailBinding(): FragmentVideoNoteDetailBinding? = if (::binding.isInitialized) binding else null

    /**
     * Shared by every page fragment of the activity. It owns the pager list, the targetId of the
     * current note and the per-note view models.
     */
    private val parentViewModel: NoteParentViewModel by activityViewModels()

    private lateinit var moreInspiredViewModel: MoreInspiredViewModel

    /**
     * Returned by getVideoPlayer. This fragment writes contentTopEvent and scrollEvent into it,
     * and isLoadSuccessful reads contentTopEvent back.
     */
    private val sharedViewModel: DetailViewModel by activityViewModels()

    private var overlayView: View? = null

    /**
     * Guard for the alpha animations in showTopBar and hideTopBar. It is set when one starts and
     * cleared in its onAnimationEnd, so a second fade request made during a fade is dropped.
     */
    private var hasLoaded = false

    /**
     * Set in onPause and checked in onResume, so videos are prepared again only when the fragment
     * comes back from a pause. isPendingScroll returns the same flag.
     */
    private var isExpanded = false

    /**
     * Guard for the top bar translation animations in hideHeader and showBottomBar2.
     * setBottomBarVisible(false) clears it, both from the animation end callbacks and from
     * onHeaderOffsetChanged.
     */
    private var headerAnimating = false

    /**
     * Guard for the bottom bar translation animations. setHasLoaded(false) clears it when an
     * animation ends.
     */
    private var footerAnimating = false

    /**
     * Together with loadingFlag, it blocks showSearchBox from restarting while its transition
     * runs. setMuted(false) clears this flag at the end of the transition, but loadingFlag is
     * never reset in this class, so the transition runs at most once per fragment instance.
     */
    private var isLoading = false

    /**
     * Becomes true on the first onPageScrolled callback. After that, restoreCurrentPosition stops
     * jumping the pager to parentViewModel.feedId.
     */
    private var hasRestoredPosition = false

    private val constraintSetShown = ConstraintSet()

    private val constraintSetHidden = ConstraintSet()

    private lateinit var rvAdapter: ItemDetailAdapter

    private var loadingFlag = AtomicBoolean(false)

    private lateinit var commentListAdapter: NoteCommentAdapter

    private lateinit var pagerAdapter: VideoNoteDetailPagerAdapter

    private val wallState = FeedRecommendRequest()

    /**
     * Created in initView. onDetailLoaded calls releaseResources on it before rebuilding the rows.
     */
    private var wallHelper: WallHelper? = null

    /**
     * Used only by isSpacerOrWallAtTop to read the first and last visible positions of rvDetail.
     */
    private var recyclerHelper: ScrollPositionTracker? = null

    /**
     * Observer of shareCountLiveData, which updateInteractInfo fills with commentCount. The
     * formatted count goes into titleLiveData, which showTopText puts in tvTitle and which
     * buildItems also hands to two comment rows. A null interactInfo leaves the title as it is.
     */
    private fun updateCommentCount(count: Int) {
        detailViewModel.interactInfo?.let {
            val formattedCount = detailViewModel.formatCount(
                count,
                it.countThreshold,
                it.commentCountFormatted
            )
            detailViewModel.titleLiveData.value = formattedCount
        }
    }

    /**
     * Used by both onDetailLoaded and showCachedDetail. Besides returning the single detail row,
     * it sets pinned state, interaction state and author header as side effects, so calling it for
     * cached data also refreshes the bars.
     */
    private fun buildDetailItems(detail: FeedDetail): List<DataItem<*>> {
        val items: MutableList<DataItem<*>> = mutableListOf()
        detailViewModel.setSharing(detail.pinned)

        // A note with no images but a video switches the activity window to its non-light mode.
        if (detail.imageList.isNullOrEmpty() && (detail.video != null)) {
            val activity = mActivity
            if (activity is NoteDetailActivity) {
                activity.setWindowLightMode(false)
            }
        }
        items.add(DataItem(4, detail, ::areFeedDetailsEqual))
        updateInteractInfo(detail.interactInfo)

        val userInfo = detail.userInfo
        bindUserInfo(userInfo)
        binding.apply {
            drawerUserLayout.show()
            ivAvatar.show()
        }
        return items
    }

    private fun showAddToCollectionDialog() {
        // The cover prefers the video's cover image and falls back to the first media image. It is
        // used both for the new-collection dialog and for the word-click path.
        val coverImage = detailViewModel.feedDetail?.video?.videoImage
            ?: detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
        // feedId is parsed to Long. A non-numeric id becomes null, and filterNotNull then leaves
        // the dialog an empty id list.
        val noteIds = listOf(detailViewModel.feedId?.toLongOrNull())

        AddToCollectionDialog.show(
            fragmentManager = childFragmentManager,
            feedIds = noteIds.filterNotNull(),
            onNewCollectionClick = {
                showCreateCollectionDialog(coverImage, noteIds)
            },
            onCollectionSelected = { collection ->
                onCollectionClick(collection)
            },
            onWordClick = { collectionItem ->
                onCreateCollection(coverImage ?: "", noteIds.filterNotNull().map { it.toString() }, collectionItem)
            }
        )
    }

    /**
     * After the user creates a collection, the callback shows the popup that links to it.
     */
    private fun showCreateCollectionDialog(coverImage: String?, noteIds: List<Long?>) {

        CreateCollectionDialog.showCreateDialog(childFragmentManager, listOfNotNull(coverImage), feedIds = noteIds.filterNotNull()) { collectionName, collectionId ->
            addToCollection(collectionName, collectionId)
        }
    }

    /**
     * TranslationToggler hands back a success callback and a failure callback. showCommentActions
     * runs the translation request and calls one of them.
     */
    private fun onCommentAction(item: NoteCommentItem, position: Int) {
        TranslationToggler.toggleTranslation(item, position, commentListAdapter) { function, function1 ->
            showCommentActions(item, function, function1)
        }
    }

    protected fun onBackClick(view: View) {
        mActivity.onBackPressed()
    }

    /**
     * Converts a short code or link into a destination. Nothing happens if the detail has not
     * loaded. A blocking dialog covers the shortCodeToLink request, and the finally block
     * dismisses it even when the code throws. The outer try only catches errors raised before the
     * coroutine is launched.
     */
    private fun handleShortCodeJump(shortCode: String?, link: String, ctm: String? = null, itemInfo: ItemInfo? = null, onFinishCallback: (() -> Unit)? = null) {
        try {
            val feedDetail = detailViewModel.feedDetail ?: return
            viewLifecycleOwner.lifecycleScope.launch {
                val waitingDialog = BlockingDialog(requireContext())
                waitingDialog.show()
                try {
                val response = detailViewModel.shortCodeToLink(shortCode, link, ctm)
                if (response.isStatusSuccess) {
                    response.data?.let { shortCodeData ->
                        val url: String? = when (shortCodeData.type) {
                            "0" -> {
                                val dynamicLink = shortCodeData.link
                                if (!dynamicLink.isNullOrEmpty()) {
                                    dynamicLink
                                } else {
                                    feedDetail.shortUrlRedirectPrefix?.takeIf { !shortCode.isNullOrEmpty() }?.let { "$it$shortCode" }
                                }
                            }
                            "1" -> shortCodeData.link
                            else -> null
                        }
                        ExternalLinkWarningHelper.showAfterNoteTransfer(shortCodeData.type, url, link)
                        // Type "0" opens the in-app web page with the returned link. Without a
                        // link it builds the URL from the redirect prefix and the short code, and
                        // only if the response carries its own shortCode.
                        if (shortCodeData.type == "0") {

                            val linkUrl = shortCodeData.link
                            if (!linkUrl.isNullOrEmpty())
                                OriginItemWebActivity.start(
                                    context = mActivity,
                                    url = linkUrl,
                                    reportUrl = feedDetail.extension?.reportUrl,
                                    source = "shortCode",
                                    sourceId = detailViewModel.feedId, shortCode = shortCode, entry = "note_detail")
                            else {
                                val shortUrl = shortCodeData.shortCode
                                if (!shortUrl.isNullOrEmpty()) {
                                    OriginItemWebActivity.start(
                                        context = mActivity,
                                        url = (feedDetail.shortUrlRedirectPrefix ?: "") + (shortCode ?: ""),
                                        reportUrl = feedDetail.extension?.reportUrl,
                                        source = "shortCode",
                                        shortCode = shortCode,
                                        entry = "note_detail"
                                    )
                                }
                            }
                        } else if (shortCodeData.type == "1") {
                            ExternalLinkOpener.open(mActivity, shortCodeData.link)
                        } else if (shortCodeData.type == "2") {
                            // Type "2" is routed inside the app. When the caller passed an
                            // ItemInfo, its id, title, image size, user, video and display image
                            // travel along as wallItemInfo.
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
                    // A failed response still opens the web page. The URL is the redirect prefix
                    // followed by the short code, with a null part contributing nothing.
                    OriginItemWebActivity.start(
                        context = mActivity,
                        url = (feedDetail.shortUrlRedirectPrefix ?: "") + (shortCode ?: ""),
                        shortCode = shortCode,
                        reportUrl = feedDetail.extension?.reportUrl,
                        source = "shortCode",
                        sourceId = detailViewModel.feedId
                    )
                }
                // Reached only when nothing above threw, so callers waiting on onFinish are not
                // told when the jump failed.
                onFinishCallback?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    waitingDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A true isVideo opens the fixed "index?tab=4" route, while false opens the author's homepage
     * URL, the same choice onAvatarClick makes.
     */
    private fun openProfile(isVideo: Boolean, userInfo: UserInfo, view: View) {
        if (isVideo) {
             RouteRegistry.resolvePath("index?tab=4").open(requireContext())
        } else {
            RouteRegistry.resolvePath(userInfo.homepageUrl).open(requireContext())
        }
    }

    /**
     * A missing user id arrives as an empty string, which updateFollowState ignores. A missing
     * follow flag counts as false.
     */
    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "FOLLOW_STATE_CHANGED" -> {
                        val userIdentityId = it.getStringExtra("USER_IDENTITY_ID") ?: ""
                        val followed = it.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                        
                        updateFollowState(userIdentityId, followed)
                    }
                }
            }
        }
    }

    /**
     * Loading and error states are ignored. An idle or end state caused by a refresh posts
     * refreshVideoState, so the list goes back to the top after the new rows have been added.
     */
    private fun handleWallState(state: LoadState2) {
        when (state) {
            is LoadState2.LoadingState, is LoadState2.ErrorState -> {
            }
            is LoadState2.IdleState -> {
                if (state.isRefreshFlag) {

                    binding.rvDetail.post {
                        refreshVideoState()
                    }
                }
            }
            is LoadState2.EndState -> {
                if (state.isRefreshFlag) {

                    binding.rvDetail.post {
                        refreshVideoState()
                    }
                }
            }
        }
    }

    private lateinit var noteCommentViewModel: NoteCommentViewModel

    /**
     * Snapshot of the top bar's constraints, taken by showSearchBox only the first time, when no
     * constraint for the search box has been recorded yet.
     */
    private val constraintSet = ConstraintSet()

    /** 显示收藏夹名称的 Bottombar，点击打开收藏夹 */
    private fun addToCollection(collectionName: String, collectionId: Long) {
        ((binding.root) as? ConstraintLayout)?.let {
            CollectionPopup(it, R.id.bottom_bar).show(
                collectionName
            ) { openCollectionDetail(collectionId, collectionName) }
        }
    }

    /**
     * Drives the loading dialog around a pin or unpin request. On success the local isSharing flag
     * is flipped rather than read back from the server, the matching toast is shown, and a local
     * broadcast tells other screens that the pin state changed.
     */
    private fun handleSubscribeState(result: Resource<*>?) {
        if (result == null) return
        if (result.status == Status.LOADING) {
            bottomBarHelper.show()
        } else {
            bottomBarHelper.dismiss()
            if (result.isSuccess()) {
                detailViewModel.isSharing = !detailViewModel.isSharing
                if (detailViewModel.isSharing) {
                    Toaster.show(getString(R.string.post_pinned_tips))
                } else {
                    Toaster.show(getString(R.string.post_unpinned_tips))
                }
                val intent = Intent("key_note_pin_state_change")
                LocalBroadcaster.getInstance().sendBroadcast(intent)
            } else {
                Toaster.show(result.message)
            }
        }
    }

    /**
     * Wired to rvAdapter.onExpand and onMenuViewClick, and reached through dispatchAction. Despite
     * its name, it opens the share dialog.
     */
    private fun reloadDetailCallback() {
        showShareDialog()
    }

    /** 显示图片及加入收藏按钮的 Bottombar */
    private fun showImageBar(imageUrl: String) {
        ((binding.root) as? ConstraintLayout)?.let {
            AddToCollectionTip(it, R.id.bottom_bar).show(
                imageUrl,
                getString(R.string.add_to_collection)
            ) {
                showAddToCollectionDialog()
            }
        }
    }

    /**
     * Both adapters must exist before initView builds WallHelper with them.
     */
    private fun initAdapters() {
        setupRvAdapter()
        initCommentAdapters()
    }

    /**
     * Opens at most one comment list. The fixed tag is checked first, so a second call made while
     * the dialog exists does nothing.
     */
    fun showCommentListDialog(
        commentId: String? = null, showInput: Boolean = false,
        pickPhoto: Boolean = false
    ) {
        if (childFragmentManager.findFragmentByTag("NoteCommentListDialog") != null) return
        // the list starts right below the title bar
        val atTop = binding.rvDetail.top == binding.topBar.height
        NoteCommentListDialog.newInstance(
            detailViewModel.feedId,
            commentId,
            showInput,
            atTop,
            pickPhoto
        ).showSafely(childFragmentManager, "NoteCommentListDialog")
    }

    /**
     * Each adapter callback goes to the handler named next to it, even where the names differ. For
     * instance, the translate-click callback drives onCommentLikeClick, the user-click callback
     * opens showCommentMenu, and the title click opens the photo picker flow.
     */
    private fun initCommentAdapters() {
        commentListAdapter = NoteCommentAdapter(mActivity)
        commentListAdapter.setOnReplyItemClickListener { item, position -> onCommentClick(item, position) }
        commentListAdapter.setOnTranslateClickListener { item, done -> onCommentLikeClick(item, done) }
        commentListAdapter.setOnMoreReplyClickListener { reply, position -> onReplyClicked(reply, position) }
        commentListAdapter.setOnCommentViewClickListener { item, position -> onCommentImageClick(item, position) }
        commentListAdapter.setOnNoCommentClickListener { onRefresh() }
        commentListAdapter.setOnTitleClickListener { openCommentPhotoPicker() }
        commentListAdapter.setOnCommentActionListener { item, position -> onCommentAction(item, position) }
        commentListAdapter.setOnUserClickListener { item, position -> showCommentMenu(item, position) }
    }

    private fun dismissLoading(callback: (() -> Unit)?) {
        callback?.invoke()
        bottomBarHelper.dismiss()
    }

    /**
     * Clears both adapters first, so a failed detail load leaves them empty. On success it
     * rebuilds the rows in order: detail, then inspired header, products and a 12f spacer. For
     * example, two docs, one of them link-only with a btnStyle, give the types [4, 7, 11, 8, 5].
     * Highlight and visibility checks run in both cases.
     */
    private fun onDetailLoaded(
        triple: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>?>
    ) {
        rvAdapter.items.clear()
        rvAdapter.notifyDataSetChanged()
        commentListAdapter.items.clear()
        commentListAdapter.notifyDataSetChanged()
        if (triple.first.isStatusSuccess) {
            // Releases what the wall held for the previous data before the rows are replaced.
            wallHelper?.releaseResources()
            val list = mutableListOf<DataItem<*>>()
            val detail = triple.first.data
            if (detail != null) {
                // Caches the detail under its feedId, so showCachedDetail can show it instantly
                // the next time this note opens.
                detail.feedId?.let { DetailCache.putFeedDetail(it, detail) }
                list.addAll(buildDetailItems(detail))
                Tracker.report(traceIdFrom(triple.first), detailViewModel.feedId)
            }
            if (triple.second.isStatusSuccess) {
                val inspired = triple.second.data
                if (inspired != null && inspired.docs.isNotEmpty()) {
                    list.add(DataItem(7, inspired.header) { w1, w2 -> areWallItemsSame(w1, w2) })
                    inspired.docs.forEachIndexed { _, info ->
                        if (info.btnStyle != null && info.isOnlyLinkItem()) {
                            list.add(DataItem(11, info) { info1, info2 -> areItemInfosSame(info1, info2) })
                        } else {
                            list.add(DataItem(8, info) { info1, info2 -> areProductsSame(info1, info2) })
                        }
                    }
                    list.add(DataItem(5, 12f) { f1, f2 -> isSameRatio(f1, f2) })
                    // Added only when inspired products exist. The exposure listener is replaced
                    // rather than stacked each time.
                    addRecyclerScrollListener()
                }
            }
            noteCommentViewModel.feedId = detailViewModel.feedId
            val third = triple.third
            val docs: List<NoteCommentItem>? = if (third != null && third.isStatusSuccess) {
                // Seeds paging for the comment view model, so later pages continue from this
                // response's cursor. A missing hasMore counts as false.
                noteCommentViewModel.cursor = triple.third?.data?.cursor
                noteCommentViewModel.hasMore = triple.third?.data?.hasMore ?: false
                triple.third?.extra = "1"
                triple.third?.data?.docs?.also {
                    // Replaces the cached comment list, so older comments do not survive a reload.
                    noteCommentViewModel.commentList.clear()
                    noteCommentViewModel.commentList.addAll(it)
                }
            } else {
                null
            }
            // Set even when the result is null or failed, so observers always learn how the load
            // ended.
            noteCommentViewModel.commentListResult.value = triple.third
            val commentCount = detail?.interactInfo?.commentCount
            // A null docs list, from missing or failed comments, produces only the placeholder
            // rows from buildItems.
            val commentItems = buildItems(docs, commentCount)
            commentListAdapter.replaceItems(commentItems)
            rvAdapter.setData(list)
        }
        highlightContentIfNeeded()
        setupRecyclerView()
    }

    private fun showToast(msg: String) {
        Toaster.show(msg)
    }

    /**
     * The viewer counts as owner when the stored guideUserId equals either the comment author or
     * the note author. When the note has a reportUrl, the comment's id is appended to it as the
     * commentId query parameter.
     */
    private fun showCommentMenu(item: NoteCommentItem, position: Int) {
        val userId = PreferenceStore.get("guideUserId", "")
        val isOwner = item.userInfo?.userId == userId ||
          detailViewModel.getFeedAuthorId() == userId
        var reportUrl: String? = null
        detailViewModel.feedDetail?.extension?.reportUrl?.let {
            reportUrl =
              Uri.parse(it)
                .buildUpon()
                .appendQueryParameter("commentId", item.commentId)
              .build()
              .toString()
        }
        NoteCommentMenuDialog.newInstance(isOwner, item.content, reportUrl).apply {
            deleteCallback = {
                this@VideoNoteDetailFragment.lifecycleScope.launch {
                    noteCommentViewModel.deleteComment(item)
                }
            }
            // Editing is refused with a toast while comments are downgraded. Otherwise it reopens
            // the comment list at this comment with the input shown.
            editCallback = {
                if (detailViewModel.isCommentDowngraded()) {
                    Toaster.show(
                        this@VideoNoteDetailFragment.mActivity.resources.getString(R.string.unable_to_comment)
                    )
                } else {
                    showCommentListDialog(item.commentId, showInput = true)
                }
            }
        }.showSafely(childFragmentManager, "NoteCommentMenuDialog")
    }

    private fun showCommentActions(item: NoteCommentItem, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // commentId must be non-null, because a null id throws before any request is sent. A
        // success with no text passes an empty string.
        detailViewModel.translateComment(item.commentId!!).setOnSuccess {
            onSuccess(this?.text ?: "")
        }.setOnError {
            onError()
        }.execute(mActivity)
    }

    /**
     * The overlay is removed whatever the result, so the guide bubble from showHeaderTip
     * disappears once loading reports back.
     */
    private fun onMoreInspiredResult(show: Boolean?) {
        if (show == true) {
            MoreInspiredDialog().showSafely(childFragmentManager, "")
        }
        removeDecorOverlayView()
    }

    /**
     * The argument is ignored, so any refreshEvent emission opens the delete confirmation.
     */
    private fun onDelClick(deleteClicked: Boolean?) {
        showDeleteConfirm()
    }

    /**
     * The value is cleared before going back, so a later observer of loadingState does not receive
     * the same back request again.
     */
    private fun onBackEvent(event: Boolean?) {
        if (event != null) {
            parentViewModel.loadingState.postValue(null)
            handleBack()
        }
    }

    /**
     * The result listener uses the same key as the dialog. Registering it again replaces the
     * previous listener for that key rather than adding another. Only the right button deletes the
     * note, while the left one just logs.
     */
    private fun showDeleteConfirm() {
        CommonAlertDialogFragment.show(
                childFragmentManager,
                "note_delete_confirm",
                CommonAlertDialogParams(
                        resources.getString(com.fd.lib.common.R.string.delete_post_tips),
                        resources.getString(com.fd.lib.common.R.string.Cancel),
                        resources.getString(com.fd.lib.common.R.string.Delete)
                )
        )
        childFragmentManager.setFragmentResultListener(
            "note_delete_confirm",
            viewLifecycleOwner,
            object : FragmentResultListener {
                override fun onFragmentResult(requestKey: String, bundle: Bundle) {
                    when (bundle.getString("result_key")) {
                        "on_click_left_btn" -> Logger4.log("click cancel")
                        "on_click_right_btn" -> lifecycleScope.launch {
                            detailViewModel.deleteNote()
                        }
                    }
                }
            }
        )
    }

    /**
     * Passed to WallHelper. Its feed_id and customer_trace are updated in onAttach and
     * onPageSettled, so recommendations follow the note on screen.
     */
    private val pagingState = FeedRecommendRequest()

    private fun areFeedDetailsEqual(oldItem: FeedDetail, newItem: FeedDetail): Boolean {
        return false
    }

    /**
     * 创建详情列表适配器并绑定各项回调
     */
    private fun setupRvAdapter() {
        rvAdapter = ItemDetailAdapter(mActivity)
        // The adapter reports a touch point, and showLikeAnimation likes the note and plays the
        // burst there. dispatchOffset reuses this callback.
        rvAdapter.onRatingChanged = { x, y -> showLikeAnimation(x, y) }
        rvAdapter.onCountChanged = { from, type -> onMoreProductsClick(from, type) }
        rvAdapter.onExpand = { reloadDetailCallback() }
        rvAdapter.onTagClick = { text -> onLinkClick(text) }
        rvAdapter.onSubmit = { first, second -> onShareClick(first, second) }
        // A product row's action goes through the short-code jump, and the adapter's onFinish runs
        // only after a jump that did not throw.
        rvAdapter.onItemAction = { info, onFinish ->
            handleShortCodeJump(info.shortCode, info.client_url, info.ctm, info, onFinish)
        }
        rvAdapter.onItemClick = { info ->
            if (info != null) {
                feedRecyclerViewTracker.reportCtms(info.ctm)
            }
        }
        // Logs the kit click with the feed and kit ids, then opens the kit's own link.
        rvAdapter.onCreatePost = { kit ->
            val json = JsonObject()
            json.addProperty("feedId", detailViewModel.feedId)
            json.addProperty("kitId", kit.id)
            addTraceEvent("event_note_detail_kit_clicked", json.toString())
            RouteRegistry.resolvePath(kit.link).open(mActivity)
        }
        rvAdapter.onFeedClick = { detail, position ->
            TranslationToggler.toggleTranslation(detail, position, rvAdapter) { onTranslated, onFailed ->
                detailViewModel.translateDetailContent()
                    .onSuccess { onTranslated(this?.text ?: "") }
                    .onError { onFailed() }
                    .execute(mActivity)
            }
        }
    }

    private fun onMenuViewClick(view: View) {
        reloadDetailCallback()
    }

    /**
     * The text is ignored and the whole list is rebound, but only while the fragment is attached.
     */
    private fun onTranslationUpdated(text: String) {
        if (isAdded) {
            rvAdapter.notifyDataSetChanged()
        }
    }

    private fun onCollectionClick(collection: FeedCollection) {
        openCollectionDetail(collection.collectionId, collection.title)
    }

    private fun createCtmTracker(): CtmTracker2 {
        return CtmTracker2(this)
    }

    private fun onReloadClick() {
        onRefresh()
    }

    /**
     * 评论数据变化后重新组装评论列表
     */
    private fun onCommentListChanged(list: List<*>?) {
        val items = buildItems(noteCommentViewModel.commentList, detailViewModel.shareCountLiveData.value)
        commentListAdapter.replaceItems(items)
    }

    /**
     * 优先使用缓存的详情，其次用瀑布流传入的数据生成详情
     */
    private fun showCachedDetail() {
        // The cache is keyed by feedId and filled by onDetailLoaded. When the wall item cannot be
        // converted, the list stays empty until network data arrives.
        val detail = DetailCache.getFeedDetail(detailViewModel.feedId)
        if (detail != null) {
            val list = buildDetailItems(detail)
            rvAdapter.setData(list)
            return
        }
        if (detailViewModel.wallItemInfo != null) {
            val detailFromWall = detailViewModel.convertToFeedDetail(detailViewModel.wallItemInfo!!)
            if (detailFromWall != null) {
                val list = buildDetailItems(detailFromWall)
                rvAdapter.setData(list)
            }
        }
    }

    /**
     * Icon states are set at once, while counts and follow state are posted, so their observers
     * run on a later main-thread turn. The comment count is posted into shareCountLiveData. A null
     * info changes nothing.
     */
    private fun updateInteractInfo(interactInfo: InteractInfo?) {
        if (interactInfo != null) {
            detailViewModel.setCollected(interactInfo.collected)
            binding.layoutCollect.ivIcon.isSelected = interactInfo.collected
            detailViewModel.setLiked(interactInfo.liked)
            binding.layoutLike.ivIcon.isSelected = interactInfo.liked
            detailViewModel.collectCountLiveData.postValue(interactInfo.collectedCount)
            detailViewModel.likeCountLiveData.postValue(interactInfo.likedCount)
            detailViewModel.shareCountLiveData.postValue(interactInfo.commentCount)
            detailViewModel.followLiveData.postValue(interactInfo.followed)
        }
    }

    /**
     * Used for reload taps, for the empty-comments click and after each page change in
     * onPageSettled.
     */
    private fun onRefresh() {
        detailViewModel.parseQueryParams()
    }

    private fun isSameSize(first: Float, second: Float): Boolean {
        return false
    }

    private fun onCommentImageClick(item: NoteCommentItem, position: Int) {
        // The comment's media URL is passed as the "path" extra. With no media comment, the extra
        // is null.
        val arg = Bundle()
        val mediaComment = item.mediaComment
        arg.putString("path", mediaComment?.url)
        val builder = RouteRegistry.resolvePath("common/viewImage").withExtras(arg)
        val activity = requireActivity()
        builder.open(activity)
    }

    /**
     * Nothing happens for a null or empty id. The current liked flag is passed along so the view
     * model can send the opposite, and errors are shown as a toast.
     */
    private fun onCommentLikeClick(item: NoteCommentItem, onLikeChanged: () -> Unit) {
        val commentId: CharSequence? = item.commentId
        if (!commentId.isNullOrEmpty()) {
            detailViewModel.toggleCommentLike(
                item.commentId ?: "",
                item.liked,
                { onLikeChanged() },
                { msg -> showToast(msg.orEmpty()) }
            )
        }
    }

    /**
     * 上报列表中 [start, end] 区间内商品项的 ctm
     */
    private fun reportItemCtm(list: List<DataItem<*>>, start: Int, end: Int) {
        // Both bounds are inclusive, so end must be below list.size. Only type 8 rows carrying an
        // ItemInfo are reported.
        for (i in start..end) {
            if (list[i].type == 8 && list[i].data is ItemInfo) {
                feedRecyclerViewTracker.reportCtms((list[i].data as ItemInfo).ctm)
            }
        }
    }

    /**
     * Publishes the content top for listeners of the shared view model. At offset 0 it clears
     * headerAnimating first, so a running hide cannot block showBottomBar2 from sliding the top
     * bar back in.
     */
    private fun onHeaderOffsetChanged(offset: Int) {
        getVideoPlayer().contentTopEvent.value =
            ContentTopInfo(binding.scrollLayout.height, offset, binding.scrollLayout.minViewPagerHeight)
        if (offset == 0) {
            setBottomBarVisible(false)
            showBottomBar2()
        } else {
            // While the content moves, a fully shown top bar is hidden and the guide bubble is
            // dropped. The bar comes back when the list top reaches scrollLayout's full height and
            // hides again at the minimum pager height.
            if (binding.topBar.translationY == 0f) {
                hideHeader()
            }
            removeDecorOverlayView()
            if (binding.rvDetail.top == binding.scrollLayout.height) {
                showBottomBar2()
            } else if (binding.rvDetail.top == binding.scrollLayout.minViewPagerHeight) {
                hideHeader()
            }
        }
    }

    private fun showTopText(text: String?) {
        binding.tvTitle.text = text
    }

    /**
     * Passing true tells updatePlayerState to restore each player's play or pause state instead of
     * starting a new session.
     */
    private fun resumeCurrentVideo() {
        prepareVideos(binding.vpVideo.currentItem, true)
    }

    /**
     * 将列表滚动回顶部并刷新分割装饰
     */
    private fun refreshVideoState() {
        // Only a staggered grid is scrolled to the top and has its spans reassigned, while any
        // layout manager gets its decorations invalidated. Exceptions are printed and swallowed.
        try {
            binding.rvDetail.let {
                (it.layoutManager as? StaggeredGridLayoutManager)?.apply {
                    scrollToPositionWithOffset(0, 0)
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

    /**
     * Paging between notes is allowed only once offset reaches limit. For example, limit 2000 with
     * offset 1500 locks the pager, while an offset of 2000 unlocks it.
     */
    private fun onContentScrolled(limit: Int, offset: Int) {
        getVideoPlayer().scrollEvent.value = ScrollEvent(limit, offset)
        if (offset < limit) {
            binding.vpVideo.isUserInputEnabled = false
        } else {
            binding.vpVideo.isUserInputEnabled = true
        }
    }

    private fun areProductsSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun isSameRatio(first: Float, second: Float): Boolean {
        return false
    }

    private val detailConstraintSet = ConstraintSet()

    private fun initView() {
        binding.tvTitle.setTextWeight(600, true)
        recyclerHelper = ScrollPositionTracker(binding.rvDetail)

        // One page kept attached on each side matches the three-page window that prepareVideos
        // keeps players for.
        binding.vpVideo.offscreenPageLimit = 1
        // The pager does not restore its own position. restoreCurrentPosition chooses the page
        // from parentViewModel.feedId instead.
        binding.vpVideo.isSaveEnabled = false
        // Disable prefetching and view caching of the pager's inner RecyclerView
        try {
            // ViewPager2's first child is its internal RecyclerView. Turning off prefetch and the
            // view cache means pages off the window are not kept alive with their players. A
            // failed cast is caught and printed.
            val layoutManager = (binding.vpVideo.getChildAt(0) as RecyclerView).layoutManager
            layoutManager?.setItemPrefetchEnabled(false)
            (binding.vpVideo.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Runs each time scrolling comes to rest, including drags that return to the same
                // page. onPageSettled filters those out with the targetId check.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    addTraceEvent("event_universal_video_slide_by_user")
                    onPageSettled()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires for any scroll, so once the pager has moved at all, later list submissions
                // no longer jump it.
                hasRestoredPosition = true
            }

            fun onPageSettled() {
                val pos = binding.vpVideo.currentItem
                val adapter = pagerAdapter.getCurrentList()
                // Guards against a list that shrank under the current index.
                if (pos < adapter.size) {
                    val wallItem = adapter[pos]
                    val newDetail = wallItem.itemInfo

                    val newDetailId = newDetail.id
                    if (parentViewModel.targetId != newDetailId) {
                        // Must run before the view models are replaced, because it removes
                        // observers from the old ones.
                        observeViewModels2()

                        // view model changed
                        parentViewModel.targetId = newDetailId

                        // Each note has its own three view models, fetched from the parent by id.
                        detailViewModel = parentViewModel.getNoteViewModel(newDetailId)
                        moreInspiredViewModel =
                            parentViewModel.getMoreInspiredViewModel(newDetailId)
                        noteCommentViewModel =
                            parentViewModel.getNoteCommentViewModel(newDetailId)

                        pagingState.feed_id = detailViewModel.feedId
                        pagingState.customer_trace = detailViewModel.currentUserId

                        // update detail recycler
                        wallHelper?.wallAdapter?.submitList(emptyList())
                        onRefresh()
                        binding.headerView.visibility = View.GONE
                        binding.tvTitle.visibility = View.GONE
                        // No-op listener: the area stays clickable but does nothing
                        binding.headerClickArea.setOnClickListener { }
                        observeViewModels()

                        // Reaching the last page asks the parent for more notes.
                        if (pos == adapter.size - 1) {
                            parentViewModel.loadMore()
                        }
                        feedRecyclerViewTracker.reportCtms(newDetail.ctm)

                        prepareVideos(pos)
                    }
                }

            }
        })

        val root = binding.root
        // Sets the initial pager lock by comparing the root height with scrollLayout's height,
        // once layout is done.
        OnLayoutRunner.run(root, Runnable { onContentScrolled(root.height, binding.scrollLayout.height) })

        binding.scrollLayout.showBottomBar = {
            onBottomBarVisibilityChanged(it)
        }

        binding.scrollLayout.onViewPagerHeightChanged = { offset, contentViewOffset ->
            onContentScrolled(offset, contentViewOffset)
        }

        binding.scrollLayout.onContentViewTopChanged = {
            onHeaderOffsetChanged(it)
        }

        // pagerAdapter was created in onCreate, before the view existed.
        binding.vpVideo.adapter = pagerAdapter

        binding.rvDetail.setHasFixedSize(true)
        binding.rvDetail.addItemDecoration(GridSpacingDecoration())

        binding.rvDetail.addItemDecoration(SpacingItemDecoration())

        // WallHelper receives the detail adapter and the comment adapter as a list, together with
        // the paging request that onPageSettled updates.
        wallHelper = WallHelper(
            this,
            viewLifecycleOwner,
            this,
            WallState(),
            pagingState,
            feedRecyclerViewTracker,
            binding.rvDetail,
            listOf(rvAdapter, commentListAdapter)
        )
        wallHelper!!.wallData.loadState.observe(viewLifecycleOwner) {
            handleWallState(it)
        }

        binding.layoutCollect.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_saved_btn)
        )
        binding.layoutShare.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.ic_video_note_share_black)
        )
        binding.layoutComment.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_comment_icon)
        )
        binding.layoutLike.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_like_btn)
        )

        binding.layoutShare.root.setOnThrottledClickListener(1000L) {
            shareNote()
        }
        // Like, collect, comment, category and more: their click handlers (throttled).
        refreshInteractPart()
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.searchBox.setOnThrottledClickListener(1000L) {
            onSearchClick(it)
        }

        // Scrolling the list down pulls the content area toward the top, unless comments are
        // downgraded. Scrolling up once the list cannot scroll further up moves the content back
        // to the minimum pager height.
        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (!detailViewModel.isCommentDowngraded()) {
                        binding.scrollLayout.animateContentViewTopTo0(dy)
                    }
                } else if (dy < 0) {
                    if (!binding.rvDetail.canScrollVertically(-1)) {
                        binding.scrollLayout.animateContentViewTopToMinViewPagerHeight()
                    }
                }
            }
        })
    }

    /**
     * Opens the comment list at the replied comment without the input.
     */
    private fun onReplyClicked(item: CommentMoreReply?, position: Int) {
        showCommentListDialog(item?.commentId, false)
    }

    /**
     * The user's own avatar opens the fixed "index?tab=4" route, and any other avatar opens that
     * user's homepage URL.
     */
    private fun onAvatarClick(isSelf: Boolean, userInfo: UserInfo, view: View) {
        if (isSelf) {
            RouteRegistry.resolvePath("index?tab=4").open(requireContext())
        } else {
            RouteRegistry.resolvePath(userInfo.homepageUrl).open(requireContext())
        }
    }

    /**
     * The completion callback only triggers a full rebind of the detail list.
     */
    private fun onShareClick(title: String, receiptCode: String) {
        CouponReceiver.receiveCoupon(
            mActivity, this, detailViewModel, title,
            receiptCode
        ) { onTranslationUpdated(it) }
    }

    /**
     * Opens the comment list with the photo picker flag set and no target comment.
     */
    private fun openCommentPhotoPicker() {
        showCommentListDialog(null, false, true)
    }

    private fun setCollectedState(it: Boolean) {
        binding.layoutCollect.ivIcon.isSelected = it
    }

    private var exposureScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The distance counter starts against a threshold of 0, so the first scroll always checks
     * exposure. After that a check needs 10dp of travel in either direction. At 3px per dp the
     * threshold is 30, so dy values of 12, 12 and 12 check only on the third, when the total
     * reaches 36, and then reset.
     */
    private fun addRecyclerScrollListener() {
        // Re-checks visibility each time the list has scrolled the threshold distance
        exposureScrollListener?.let { binding.rvDetail.removeOnScrollListener(it) }
        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolledDistance: Int = 0
            private var currentThreshold = 0
            private val threshold = ViewUtils3.dp2px(10)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy
                if (abs(scrolledDistance) >= currentThreshold) {
                    scrolledDistance = 0
                    currentThreshold = threshold
                    checkRecyclerVisibility(binding.rvDetail)
                }
            }
        }.also { exposureScrollListener = it })
    }

    /**
     * If the note is not yet liked and interaction data exists, the note is liked as well. Then a
     * 150dp Lottie burst is played over the root, whether or not the like happened.
     */
    private fun showLikeAnimation(x: Float, y: Float) {
        if (!detailViewModel.isLiked()) {
            if (detailViewModel.getInteractInfo() != null) {
                likeFeed()
            }
        }
        val root = binding.root as ConstraintLayout
        val child = LottieAnimationView(mActivity).apply {
            id = View.generateViewId()
            setAnimation(ItemDetailResources.raw.note_liked_screen)
            addAnimatorListener(RemoveViewAnimatorListener(root, this))
            playAnimation()
        }
        root.addView(child, ViewGroup.LayoutParams(
            ViewUtils3.dp2px(150),
            ViewUtils3.dp2px(150)
        ))
        // The margins are the touch point minus 75dp, half the 150dp side. For example, x = 500px
        // at 3px per dp gives a margin of 500 - 225 = 275px.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.connect(child.id, 6, 0, 6, (x - ViewUtils3.dp2px(75)).toInt())
        constraintSet.connect(child.id, 3, 0, 3, (y - ViewUtils3.dp2px(75)).toInt())
        constraintSet.applyTo(root)
    }

    private fun updateCollectCount(it: Int) {
        detailViewModel.getInteractInfo()?.apply {
            binding.layoutCollect.tvCount.text = detailViewModel
                .formatCount(it, countThreshold, collectedCountFormatted)
        }
    }

    /**
     * Before any pager scroll, it jumps without animation to the page whose id equals
     * parentViewModel.feedId, and an id not found leaves the page unchanged. Whether it jumps or
     * not, videos are prepared 300 ms after the fragment is resumed. launchWhenResumed holds the
     * wait while the fragment is paused.
     */
    private fun restoreCurrentPosition(adapter: List<WallItem>?) {
        try {
            if (!hasRestoredPosition) {
                var targetPosition: Int = -1
                adapter?.apply {
                    for (index in indices) {
                        if (adapter[index].itemInfo.id == parentViewModel.feedId) {
                            targetPosition = index
                            break
                        }
                    }
                }
                if (targetPosition >= 0) {
                    binding.vpVideo.setCurrentItem(
                        targetPosition, false
                    )
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(300)
                prepareVideos(binding.vpVideo.currentItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun submitPagerList(adapter: List<WallItem>) {
        // The commit callback runs after the new list is applied, so restoreCurrentPosition sees
        // positions that match the adapter.
        this.pagerAdapter.submitList(adapter) {
            restoreCurrentPosition(adapter)
        }
    }

    private fun setLikedState(it: Boolean) {
        binding.layoutLike.ivIcon.isSelected = it
    }

    /**
     * Traces the tap, scrolls up to show the guide bubble, then reloads more-inspired items with a
     * fresh copy of the note's query params. Its loadingState result later opens
     * MoreInspiredDialog and removes the bubble.
     */
    private fun onMoreProductsClick(from: Int, tipType: Int) {
        addTraceEvent(
            "event_note_search_more_products_click",
            JSONObject().apply {
                put("feedId", detailViewModel.feedId)
                put("from", from)
                put("type", tipType)
            }.toJSONString()
        )

        showHeaderTip()

        moreInspiredViewModel.apply {
            this.feedId = detailViewModel.feedId
            this.customerTrace = detailViewModel.currentUserId
            extraParams.clear()
            extraParams.putAll(detailViewModel.getQueryParams())
            load()
        }
    }

    /**
     * Created lazily on first use, because CtmTracker2 takes this fragment.
     */
    private val feedRecyclerViewTracker: CtmTracker2 by lazy { createCtmTracker() }

    /**
     * The guide bubble added to the window's decor view by showHeaderTip. It is kept so
     * removeDecorOverlayView can take it off again.
     */
    var decorOverlayView: View? = null

    private var helper: ScrollPositionTracker? = null

    /**
     * One LoadingDialog created lazily and reused for the pin, share-info and follow requests.
     */
    private val bottomBarHelper: LoadingDialog by lazy { createLoadingDialog() }

    /**
     * Builds the comment preview rows. For example, with a preview count of 3, five comments, a
     * total of 10 and the first comment having two replies, the types are 6, 8, then 1, 2 and 3
     * for the first comment, 1 for each of the next two, then 5 because 10 > 3, then 6 (68f), then
     * 9. An empty or null list gives only 6 (68f) and 9.
     */
    private fun buildItems(dataLists: List<NoteCommentItem>?, commentCount: Int?): List<DataItem<*>> {
        val bottomSpaceHeight = 68f

        val previewCount = getCommentPreviewCount()
        val totalCount = commentCount ?: 0

        val items = mutableListOf<DataItem<*>>()
        if (!dataLists.isNullOrEmpty()) {
            items.add(DataItem(6, 12f) { _: Float, _: Float -> false })

            items.add(DataItem(8, detailViewModel.titleLiveData) { _, _ -> false })

            // 评论列表
            dataLists.take(previewCount)
                .forEachIndexed { _, comment ->
                    items.add(DataItem(1, comment) { oldItem: NoteCommentItem, newItem: NoteCommentItem ->
                        isSameComment(oldItem, newItem)
                    })
                    // Only the first reply is shown inline. Its row comes right after its parent
                    // comment.
                    comment.subComment?.firstOrNull()?.let { subItem ->
                        items.add(DataItem(2, subItem) { oldItem: NoteCommentItem, newItem: NoteCommentItem ->
                            isSameReply(oldItem, newItem)
                        })
                    }
                    // More than one reply adds a row that carries the parent's commentId, and
                    // tapping it opens the list at that comment.
                    if (comment.subCommentCount > 1) {
                        items.add(DataItem(3, CommentMoreReply(comment.commentId, null)))
                    }
                }
            // 评论总数多于预览条数时追加一项
            if (totalCount > previewCount) {
                items.add(DataItem(5, detailViewModel.titleLiveData) { _, _ -> false })
            }
            items.add(DataItem(6, bottomSpaceHeight) { _: Float, _: Float -> false })

        } else {
            items.add(DataItem(6, bottomSpaceHeight) { oldSpace: Float, newSpace: Float ->
                isSameSize(oldSpace, newSpace)
            })
        }
        // Always the final row, with null data, whether or not comments exist.
        items.add(DataItem<Any>(9, null) { _, _ -> false })

        return items
    }

    private fun isSameComment(oldComment: NoteCommentItem, newComment: NoteCommentItem): Boolean =
        false

    private fun isSameReply(oldReply: NoteCommentItem, newReply: NoteCommentItem): Boolean =
        false

    // 返回 [第一个可见位置, 最后一个可见位置]
    private fun findVisibleRange(recycler: RecyclerView): IntArray {
        // Layout managers other than grid or staggered grid leave [0, 0], which reportVisibleItems
        // treats as nothing to report.
        val range = intArrayOf(0, 0)
        val layoutManager = recycler.layoutManager
        if (layoutManager is GridLayoutManager) {
            range[0] = layoutManager.findFirstVisibleItemPosition()
            range[1] = layoutManager.findLastVisibleItemPosition()
            return range
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span, and the range takes the smallest
            // first and the largest last. For example, firsts [4, 5, 3] and lasts [9, 10, 8] give
            // [3, 10].
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(positions)
            range[0] = positions.minOrNull() ?: 0
            layoutManager.findLastVisibleItemPositions(positions)
            range[1] = positions.maxOrNull() ?: 0
        }
        return range
    }

    // 评论预览条数，未配置时为 3
    private fun getCommentPreviewCount(): Int {
        val triple: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>? =
            detailViewModel.feedDetailLiveData.value
        val displayCommentCount = triple?.third?.data?.displayCommentCount ?: 0
        // A configured value of zero or less falls back to 3, while a configured 5 gives 5.
        return displayCommentCount.takeIf { it > 0 } ?: 3
    }

    private fun onCommentClick(comment: NoteCommentItem, position: Int) {
        showCommentListDialog(comment.commentId, true)
    }

    /**
     * The link is traced as a "link" content click before it is opened.
     */
    private fun onLinkClick(url: String) {
        val param = JSONObject()
        param.put("type", "link")
        param.put("value", url)
        addTraceEvent("note_content_click", param.toJSONString())
        Router.openUrl(mActivity, url)
    }

    private fun onSearchClick(view: View) {
        BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
            .openSearch(requireActivity(), SearchEntry.NOTE)
    }

    private fun onBottomBarVisibilityChanged(visible: Boolean) {
        if (visible) {
            showBottomBar()
        } else {
            hideBottomBar()
        }
    }

    /**
     * Slides the bottom bar into place over 300 ms. It returns early when the bar is already shown
     * or another bottom bar animation is running, and the end callback clears footerAnimating.
     */
    fun showBottomBar() {
        if (binding.bottomBar.translationY == 0f) {
            return
        }
        if (footerAnimating) {
            return
        }
        footerAnimating = true
        binding.bottomBar.animate().translationY(0f).setDuration(300L).setInterpolator(
            DecelerateInterpolator()
        ).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                setHasLoaded(false)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }).start()
    }

    /**
     * Removes the guide bubble from the decor view and forgets it, so a second call does nothing.
     */
    fun removeDecorOverlayView() {
        if (decorOverlayView != null) {
            (mActivity.window.decorView as ViewGroup).removeView(decorOverlayView)
            decorOverlayView = null
        }
    }

    /**
     * Slides the bottom bar down by its own height over 100 ms, with the same guards as
     * showBottomBar.
     */
    fun hideBottomBar() {
        val bottomBarHeight = binding.bottomBar.height.toFloat()
        if (binding.bottomBar.translationY == bottomBarHeight) {
            return
        }
        if (footerAnimating) {
            return
        }
        footerAnimating = true
        binding.bottomBar.animate().translationY(bottomBarHeight).setDuration(100L)
            .setInterpolator(DecelerateInterpolator()).setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setHasLoaded(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            ).start()
    }

    /**
     * Slides the top bar up by its own height over 300 ms. When it ends, headerAnimating is
     * cleared and the window switches to non-light mode, but only while the fragment is attached.
     */
    fun hideHeader() {
        val headerHeight = -binding.topBar.height.toFloat()
        if (binding.topBar.translationY == headerHeight) {
            return
        }

        if (headerAnimating) {
            return
        }

        headerAnimating = true
        binding.topBar.animate().translationY(headerHeight).setDuration(300L)
            .setInterpolator(DecelerateInterpolator()).setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setBottomBarVisible(false)
                        if (isAdded) {
                            (activity as? NoteDetailActivity)?.setWindowLightMode(false)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
            .start()
    }

    /**
     * Acts only when commentSourceId is set. The view model's muted flag works as a once-only
     * latch: it is set on the first call, and later calls return early. After the next layout, the
     * list scrolls down by one list height, for example 1200px for a 1200px list.
     */
    fun highlightContentIfNeeded() {
        val highlightContentId = detailViewModel.commentSourceId

        if (highlightContentId.isNullOrEmpty()) {
            return
        }

        if (detailViewModel.isMuted()) {
            return
        }
        detailViewModel.setMuted(true)

        val view = binding.rvDetail
        OnLayoutRunner.add(view, Runnable {
            view.smoothScrollBy(0, view.height)
        })
    }

    /**
     * An open comment dialog, or a list already at the top (0 or just under the top bar), lets the
     * activity go back. Otherwise the first back press only expands the content.
     */
    fun handleBack() {
        val noteActivity = activity as? NoteDetailActivity ?: return
        val f = childFragmentManager.findFragmentByTag("NoteCommentListDialog")
        if (f != null && f.isAdded) {
            noteActivity.triggerBackPress()
        } else {
            if (binding.rvDetail.top == 0 || binding.rvDetail.top == binding.topBar.height) {
                noteActivity.triggerBackPress()
            } else {
                expandContent()
            }
        }
    }

    /**
     * The share trace is sent at once, while the dialog itself may wait for share info to load.
     */
    fun shareNote() {
        showShareDialog()

        val param = JsonObject()
        param.addProperty("from", "note_detail")
        param.addProperty("note_id", detailViewModel.feedId)
        addTraceEvent("event_share_clicked", param.toString())
    }

    /**
     * Nothing changes until interactInfo exists, because its threshold and preformatted text drive
     * formatCount.
     */
    private fun updateLikeCount(likedCount: Int) {
        val interactInfo = detailViewModel.interactInfo ?: return
        binding.layoutLike.tvCount.text = detailViewModel.formatCount(
            likedCount,
            interactInfo.countThreshold,
            interactInfo.likedCountFormatted
        )
    }

    /**
     * Edit opens the post editor with the loaded detail, and nothing happens if the detail is
     * missing. Delete goes through the same confirmation as the share menu.
     */
    private fun onNoteActionResult(requestKey: String, bundle: Bundle) {
        val result = bundle.getString("result_key")
        when (result) {
            "click_edit" -> {
                Logger4.log("click edit")
                // 编辑
                detailViewModel.feedDetail?.let {
                    // 跳转编辑页面
                    NotePostActivity.startPostActivity(mActivity, it)
                }
            }
            "click_delete" -> {
                // 删除
                showDeleteConfirm()
            }
        }
    }

    /**
     * Listens for results sent under the "NoteActionDialog" key.
     */
    private fun registerActionListener() {
        setFragmentResultListener("NoteActionDialog") { requestKey, bundle ->
            onNoteActionResult(requestKey, bundle)
        }
    }

    /**
     * The collection detail page receives the stored user identity, the collection id as a string
     * and the collection name.
     */
    private fun openCollectionDetail(collectionId: Long, collectionName: String) {
        RouteRegistry
            .resolvePath("note_collection_detail")
            .withExtras(Bundle().apply {
                putString(
                    "userIdentityId",
                    PreferenceStore.get("USER_IDENTITY_ID", "") as String
                )
                putString("collectionId", collectionId.toString())
                putString("collectionName", collectionName)
            })
            .open(requireContext())
    }

    private fun onCreateCollection(
        inspiredId: String,
        selectedCollectionIds: List<String>,
        item: InspiredCollectionNameItem
    ) {
        CreateCollectionDialog.showCreateDialog(
            childFragmentManager,
            listOf(inspiredId),
            item.name,
            selectedCollectionIds.mapNotNull { it.toLongOrNull() },
            "tag",
            item.inspiredCollectionId.toString()
        ) { collectionId: String, collectionNo: Long ->
            addToCollection(collectionId, collectionNo)
        }
    }

    /**
     * Moves the search box between the back button and cl_search_and_more, with a 15dp end gap. A
     * 300 ms transition animates the move and is limited to the search box. When the transition
     * ends, the avatar and title are hidden, the search text is shown and isLoading is cleared.
     */
    fun showSearchBox() {
        if (!loadingFlag.get() && !isLoading) {
            loadingFlag.compareAndSet(false, true)
            isLoading = true
            ViewUtils3.visible(binding.searchBox)
            val set: TransitionSet = AutoTransition()
            set.setDuration(300L)
            set.setInterpolator(AccelerateDecelerateInterpolator())
            val searchBoxId = R.id.v_search_box
            set.addTarget(searchBoxId)
            // getConstraint returns null until the first clone, so the original constraints are
            // captured only once.
            if (constraintSet.getConstraint(searchBoxId) == null) {
                constraintSet.clone(binding.topBar)
            }
            ViewUtils3.gone(binding.searchText)
            // 搜索框移到返回按钮与更多按钮之间
            val targetSet = ConstraintSet()
            targetSet.clone(binding.topBar)
            targetSet.clear(searchBoxId, ConstraintSet.START)
            targetSet.clear(searchBoxId, ConstraintSet.END)
            targetSet.connect(searchBoxId, ConstraintSet.START, R.id.iv_back, ConstraintSet.END, 0)
            targetSet.connect(
                searchBoxId,
                ConstraintSet.END,
                R.id.cl_search_and_more,
                ConstraintSet.START,
                ViewUtils3.dp2px(15)
            )
            set.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    ViewUtils3.gone(binding.ivAvatar)
                    ViewUtils3.gone(binding.tvTitle)
                    ViewUtils3.visible(binding.searchText)
                    setMuted(false)
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            // The delayed transition must begin before the new constraints are applied, or the
            // move would happen without animation.
            TransitionManager.beginDelayedTransition(binding.topBar, set)
            targetSet.applyTo(binding.topBar)
        }
    }

    lateinit var commentAdapter: NoteCommentAdapter

    var headerShown = false

    /**
     * 列表滚动到顶部后，在header位置展示引导气泡
     */
    fun showHeaderTip() {
        binding.rvDetail.smoothScrollToPosition(0)
        binding.rvDetail.postDelayed({
            // The fragment may have been detached or lost its view during the delay.
            if (!isAdded || view == null) return@postDelayed
            val headerView =
                binding.rvDetail.findViewById<ConstraintLayout>(ItemDetailResources.id.cl_header)
            val rect = Rect()


            headerView?.getGlobalVisibleRect(rect)

            val popupWindowBinding =
                GuidePopupBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), null, false
                )


            val bubbleConstraintSet = ConstraintSet()
            bubbleConstraintSet.clone(popupWindowBinding.clContainer)
            // The top margin centres a box 0.8 times screenSize() tall on the header. For example,
            // rect.top 200, height 600 and screenSize() 1080 give 200 + (600 - 864) / 2 = 68.
            bubbleConstraintSet.setMargin(
                popupWindowBinding.guideContent.id,
                ConstraintSet.TOP,
                (rect.top + (rect.height() - ScreenUtils2.screenSize() * 0.8) / 2).toInt()
            )
            bubbleConstraintSet.applyTo(popupWindowBinding.clContainer)

            // Any previous bubble is removed first, so at most one is attached.
            removeDecorOverlayView()
            decorOverlayView = popupWindowBinding.root
            val contentView = mActivity.window.decorView as ViewGroup
            contentView.addView(popupWindowBinding.root)
        }, 300)
    }

    /**
     * Share info is requested only when the view model has none cached. A failed request leaves it
     * null, so the next tap tries again. Whether freshly built or cached, the share dialog opens
     * only when data exists.
     */
    fun showShareDialog() {

        viewLifecycleOwner.lifecycleScope.launch {

            val saveFileSuccess: () -> Unit =
                { Toaster.show(getString(ItemDetailResources.string.note_photo_saved)) }
            val saveFileFailed: () -> Unit =
                { Toaster.show(getString(ItemDetailResources.string.note_photo_save_failed)) }
            if (detailViewModel.shareData == null) {
                bottomBarHelper.show()

                //获取分享信息
                val resp = detailViewModel.getFeedDetailShareInfo()
                if (resp.isSuccess) {
                    val tmpShareData = resp.data!!
                    val shareData = ShareDefaults().fillDefaults(tmpShareData)

                    // The "more" entry is removed, and its index becomes the insertion point for
                    // the custom entries, or the end of the list when there is none.
                    val index = shareData.fullTools.indexOfFirst {
                        it.channel == "more"
                    }

                    val moreIndex: Int

                    if (index != -1) {
                        shareData.fullTools.removeAt(index)
                        moreIndex = index
                    } else {
                        //没有more
                        moreIndex = shareData.fullTools.size
                    }
                    //是否视频笔记，加入不同的保存图片，按视频功能
                    if (detailViewModel.hasVideo()) {
                        val saveVideoItem = ShareItem(
                            channel = "custom",
                            iconRes = ItemDetailResources.drawable.ic_share_download,
                            title = getString(ItemDetailResources.string.note_save_video)
                        )
                        saveVideoItem.onShareItemClick = { shareItem ->
                            val videoUrl = detailViewModel.feedDetail?.video?.url

                            videoUrl?.let { url ->
                                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                                    detailViewModel.downloadVideo(url)

                                } else {
                                    PermissionRequester2.init(mActivity)
                                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request { allGranted, _, _ ->
                                            if (allGranted) {
                                                detailViewModel.downloadVideo(url)
                                            } else {
                                                Toaster.show(getString(ItemDetailResources.string.note_video_save_failed))
                                            }
                                        }
                                }
                            }
                        }
                        shareData.fullTools.add(moreIndex, saveVideoItem)

                    } else {
                        //保存图片
                        val saveImageItem = ShareItem(
                            channel = "custom",
                            iconRes = ItemDetailResources.drawable.ic_share_download,
                            title = getString(ItemDetailResources.string.note_save_photo)
                        )
                        saveImageItem.onShareItemClick = { shareItem ->
                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                                detailViewModel.downloadCurrentImage(
                                    mActivity,
                                    saveFileSuccess,
                                    saveFileFailed
                                )

                            } else {
                                PermissionRequester2.init(mActivity)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            detailViewModel.downloadCurrentImage(
                                                mActivity,
                                                saveFileSuccess,
                                                saveFileFailed
                                            )
                                        } else {
                                            Toaster.show(getString(ItemDetailResources.string.note_photo_save_failed))
                                        }
                                    }
                            }
                        }

                        shareData.fullTools.add(moreIndex, saveImageItem)
                    }

                    val userIdentityId = PreferenceStore.get("USER_IDENTITY_ID", "")
                    val shareUserIdentityId =
                        detailViewModel.feedDetail?.userInfo?.userIdentityId

                    // Only the note's author gets pin, edit and delete. Each one is inserted at
                    // the same index, so the final order is pin, edit, delete, save. For example,
                    // [a, more, b] becomes [a, pin, edit, delete, save, b].
                    if (shareUserIdentityId == userIdentityId) {
                        val pinItem = ShareItem(
                            channel = "pin",
                            title = "",
                            icon = "",
                            shareContent = ""
                        )
                        val editItem = ShareItem(
                            channel = "edit",
                            title = "",
                            icon = "",
                            shareContent = ""
                        )
                        val deleteItem = ShareItem(
                            channel = "delete",
                            title = "",
                            icon = "",
                            shareContent = ""
                        )
                        shareData.fullTools.add(moreIndex, deleteItem)
                        shareData.fullTools.add(moreIndex, editItem)
                        shareData.fullTools.add(moreIndex, pinItem)
                    }
                    // Cached on the view model, so later taps open the dialog at once.
                    detailViewModel.shareData = shareData
                } else {
                    Toaster.show(resp.message)
                }

                bottomBarHelper.dismiss()
            }

            detailViewModel.shareData?.let {
                BridgeRegistry.getInstance(ShareDialogService::class.java)
                    .showShareDialog(childFragmentManager, it)

            }
        }
    }

    /**
     * Despite its name, it slides the top bar back to 0 over 300 ms, guarded by headerAnimating.
     * When it ends, the guard is cleared and the window switches to light mode while the fragment
     * is attached.
     */
    fun showBottomBar2() {

        if (binding.topBar.translationY == 0f) {
            return
        }
        if (headerAnimating) {
            return
        }
        headerAnimating = true

        binding.topBar.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    setBottomBarVisible(false)

                    if (isAdded) {
                        val activity = activity as? NoteDetailActivity
                        activity?.setWindowLightMode(true)
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
            )
            .start()
    }

    /**
     * 上报当前可见范围内的列表项曝光
     */
    fun reportVisibleItems(recycler: RecyclerView) {
        // A [0, 0] range counts as nothing visible. When the range starts at 0 and overshoots the
        // list, it is clipped to the last row. Any other range is dropped if it is negative, out
        // of bounds or a single row. For example, [0, 12] over 8 rows reports 0 to 7, while [3,
        // 10] is skipped.
        val visibleRange = findVisibleRange(recycler)
        val startPos = visibleRange[0]
        val endPos = visibleRange[1]
        if (startPos == endPos && startPos == 0) {
            return
        }
        val currentList = rvAdapter.items
        if (startPos == 0 && endPos >= currentList.size) {
            reportItemCtm(currentList, startPos, currentList.size - 1)
        } else {
            if (startPos < 0 || endPos >= currentList.size || startPos >= endPos) {
                return
            }
            reportItemCtm(currentList, startPos, endPos)
        }
    }

    /**
     * 关注
     */
    fun toggledFollowUser() {
        // The request depends on followLiveData: true unfollows, anything else follows. On success
        // the value flips and a follow broadcast is sent. The receiver then finds the value
        // already equal and posts nothing.
        detailViewModel.feedDetail?.userInfo?.let { userInfo ->

            if (userInfo.userIdentityId.isNullOrEmpty()) {
                return
            }

            lifecycleScope.launch {
                bottomBarHelper.show()
                val resp = if (detailViewModel.followLiveData.value == true) {
                    detailViewModel.userUnfollow(userInfo.userIdentityId!!)
                } else {
                    detailViewModel.userFollow(userInfo.userIdentityId!!)
                }

                if (resp.isStatusSuccess) {
                    val currentState =
                        detailViewModel.followLiveData.value == false
                    detailViewModel.followLiveData.value = currentState

                    FollowStateBroadcaster.sendFollowStateChange(
                        mActivity,
                        userInfo.userIdentityId!!,
                        currentState
                    )
                }
                bottomBarHelper.dismiss()
            }
        }
    }

    var isShowing = false

    var isPageResumed = false

    /** 列表可见时，延迟检查可见项 */
    fun checkRecyclerVisibility(b: RecyclerView) {
        // Skipped while the list is hidden or has no visible area on screen. The report runs 100
        // ms later, after the scroll's layout settles.
        if (b.visibility != View.VISIBLE || !b.isShown || !b.getGlobalVisibleRect(Rect())) {
            return
        }
        b.postDelayed(object : Runnable {
            override fun run() {
                reportVisibleItems(b)
            }
        }, 100)
    }

    /** 首个可见位置是否为占位卡片或瀑布流卡片 */
    fun isSpacerOrWallAtTop(): Boolean {
        recyclerHelper?.updatePositions()
        val first = recyclerHelper?.firstVisiblePosition
        val last = recyclerHelper?.lastVisiblePosition
        if (first != null && first >= 0 && last != null && last >= 0) {
            // The lower of the two positions is used, so the row checked is the topmost visible
            // row.
            val holder = binding.rvDetail.findViewHolderForLayoutPosition(min(first, last))
            if (holder is SpacerAdapter.SpacerViewHolder || holder is WallViewHolder) {
                return true
            }
        }
        return false
    }

    /**
     * True only when contentTopEvent holds a value whose nowTopValue is 0. updatePlayerState then
     * keeps the current video paused.
     */
    fun isLoadSuccessful() = getVideoPlayer().contentTopEvent.value.run {
        this != null && nowTopValue == 0
    }

    fun isBottomBarShown() = binding.bottomBar.translationY == 0F

    /** 打开评论区～ */
    fun openCommentList() {
        // Refused with a toast while comments are downgraded. Unlike showCommentListDialog, no
        // existing dialog is checked first.
        if (detailViewModel.isCommentDowngraded()) {
            Toaster.show(mActivity.resources.getString(ItemDetailResources.string.unable_to_comment))
            return
        }

        // True when the list's top edge lines up with the bottom of the video container.
        val showTransientVideo = binding.rvDetail.top == binding.videoContainer.height

        // 弹出评论列表
        NoteCommentListDialog.newInstance(detailViewModel.feedId, null, true, showTransientVideo)
            .showSafely(childFragmentManager, "NoteCommentListDialog")

        // 跟踪
        JSONObject().apply {
            put("action", "v")
            put("feed_id", detailViewModel.feedId)
            put("client_url", detailViewModel.deepLinkUriString)
        }.toJSONString().let {
            addTraceEvent("feed_comment", it)

            Tracker.trackEvent(null, detailViewModel.feedId, "feed_comment", "v")
        }
    }

    /** 隐藏顶部栏 */
    fun hideTopBar() {
        // 已经隐藏，直接无视
        if (binding.topBar.translationY == -binding.topBar.height.toFloat()) {
            return
        }
        if (binding.topBar.alpha == 0F) {
            return
        }

        if (hasLoaded) {
            return
        }

        hasLoaded = true
        binding.topBar.animate()
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .alpha(0F)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.topBar.translationY = -binding.topBar.height.toFloat()
                    hasLoaded = false
                    // 动画结束时，若滚动状态的两个值相同，刷新一次
                    if (getVideoPlayer().scrollEvent.value?.run {
                            limit == offset
                        } == true) {
                        refreshVideoState()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()

    }

    /** 显示顶部栏 */
    fun showTopBar() {
        if (binding.topBar.translationY == 0F) {
            return
        }
        if (binding.topBar.alpha == 1F) {
            return
        }

        if (hasLoaded) {
            return
        }

        hasLoaded = true
        // The bar is moved back on-screen before the fade-in starts, so it is visible while its
        // alpha rises.
        binding.topBar.translationY = 0F
        binding.topBar.animate()
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1F)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    hasLoaded = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()
    }

    /** 监听 ViewModel 数据变化 */
    fun observeViewModels() {
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            onDelClick(it)
        }
        detailViewModel.pinnedStateLiveData.observe(viewLifecycleOwner) {
            handleSubscribeState(it)
        }
        detailViewModel.shareCountLiveData.observe(viewLifecycleOwner) {
            updateCommentCount(it)
        }
        detailViewModel.titleLiveData.observe(viewLifecycleOwner) {
            showTopText(it)
        }
        detailViewModel.likeCountLiveData.observe(viewLifecycleOwner) {
            updateLikeCount(it)
        }
        detailViewModel.collectCountLiveData.observe(viewLifecycleOwner) {
            updateCollectCount(it)
        }
        detailViewModel.collectedLiveData.observe(viewLifecycleOwner) {
            setCollectedState(it)
        }
        detailViewModel.likedLiveData.observe(viewLifecycleOwner) {
            setLikedState(it)
        }

        // 评论列表
        detailViewModel.commentListLiveData.observe(viewLifecycleOwner) {
            onCommentListChanged(it)
        }

        detailViewModel.pinnedCommentLiveData.observe(viewLifecycleOwner) {
            it?.let { comment -> onCommentItemChanged(comment) }
        }

        // moreInspiredViewModel is swapped together with detailViewModel, so this observer also
        // belongs to the current note.
        moreInspiredViewModel.loadingState.observe(viewLifecycleOwner) {
            onMoreInspiredResult(it)
        }

        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) {
            onDetailLoaded(it)
        }
    }

    fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }

        com.bumptech.glide.Glide.with(mActivity)
            .load(userInfo.avatar)
            .placeholder(ItemDetailResources.drawable.pic_default_avatar)
            .into(binding.ivAvatar)
        binding.tvUsername.text = userInfo.nickname

        // Comparing the stored identity with the author's decides whether tapping the author opens
        // the user's own tab or the author's homepage.
        val cAccountId = PreferenceStore.get("USER_IDENTITY_ID", "")
        val isMePage = userInfo.userIdentityId == cAccountId
        binding.btnFollow.setOnThrottledClickListener(1000L) {
            toggledFollowUser()
        }

        ViewUtils3.show(binding.ivAvatar)
        ViewUtils3.show(binding.tvUsername)
        com.bumptech.glide.Glide.with(mActivity)
            .load(userInfo.avatar)
            .placeholder(ItemDetailResources.drawable.pic_default_avatar)
            .into(binding.ivAvatar)
        binding.tvUsername.text = userInfo.nickname

        binding.drawerUserLayout.setOnThrottledClickListener(1000L) {
            onAvatarClick(isMePage, userInfo, it)
        }
    }

    /**
     * Copies the liked state, like count and reply count in place into every row whose commentId
     * matches, then rebinds each of those rows.
     */
    fun updateCommentLikeState(changeCommentItem: NoteCommentItem) {
        for (i in 0 until commentListAdapter.itemCount) {
            val item = (commentListAdapter.items[i].dataValue as? NoteCommentItem) ?: continue
            if (item.commentId == changeCommentItem.commentId) {
                item.also {
                    it.liked = changeCommentItem.liked
                    it.likedCount = changeCommentItem.likedCount
                    it.subCommentCount = changeCommentItem.subCommentCount
                }
                commentListAdapter.notifyItemChanged(i)
            }
        }
    }

    /** 同步帖子作者的关注状态 */
    fun updateFollowState(userIdentityId: String, followed: Boolean) {
        // An empty id is ignored. A value is posted only when it differs, so the follow broadcast
        // that this fragment sent itself causes no extra update.
        if (userIdentityId.isEmpty()) {
            return
        }
        if (detailViewModel.feedDetail?.userInfo?.userIdentityId == userIdentityId) {
            if (detailViewModel.followLiveData.value != followed) {
                detailViewModel.followLiveData.postValue(followed)
            }
        }
    }

    /**
     * Needs both a pooled player and an attached player fragment for the feed, and returns quietly
     * if either is missing. The current page plays, unless the content is at the top
     * (isLoadSuccessful) or it is resuming a player that was paused before. A neighbour page is
     * paused and rewound to 0.
     */
    private fun updatePlayerState(feedId: String, videoUrl: String, isCurrent: Boolean, resumeFromPause: Boolean) {
        val slot = PlayerPool.acquirePlayer(feedId, videoUrl) ?: return
        val frag = (childFragmentManager.fragments.firstOrNull {
            it is VideoNoteDetailPlayerFragment && it.feedId == feedId
        } as? VideoNoteDetailPlayerFragment) ?: return

        val isLoadSuccessful = this.isLoadSuccessful()
        // Preheat timing applies only to a fresh selection of the current page while the content
        // is not at the top.
        val doPreheat = isCurrent && !resumeFromPause && !isLoadSuccessful
        if (isCurrent && !resumeFromPause) {
            // A fresh selection, not a resume, closes the previous playback session and opens a
            // new one before the player is attached.
            frag.playerHelper?.run { endSession(); startSession() }
        }
        frag.playerHelper?.elapsedTimer = ElapsedTimer(doPreheat, System.currentTimeMillis())
        frag.playerHelper?.attachPlayer(slot.player)

        if (isCurrent) {
            parentViewModel.isPlayFeed = feedId
            if (!resumeFromPause) {
                // A video is reported as shown only on a fresh selection, so returning from pause
                // does not count again.
                frag.playerHelper?.reportVideoShow(videoUrl)
            }
            if (!isLoadSuccessful) {
                if (resumeFromPause) {
                    if (slot.wasPlayingBeforePause) {
                        PlayerPool.resumePlayer(feedId)
                    } else {
                        PlayerPool.pausePlayer(feedId)
                    }
                } else {
                    frag.playerHelper?.resumePlayback()
                    PlayerPool.resumePlayer(feedId)
                }
            } else {
                PlayerPool.pausePlayer(feedId)
            }

        } else {
            frag.playerHelper?.onPaused()
            slot.player.seekTo(0L)
            PlayerPool.pausePlayer(feedId)
        }
    }

    /** 是否加载失败 */
    fun isFeedLoadFailed(feedId: String): Boolean {
        // True only when the note's detail load ended in ERROR. A missing value or a missing load
        // counts as not failed.
        val viewModel = parentViewModel.getNoteViewModel(feedId)
        if ((viewModel.feedDetailLiveData.value?.first?.status) == Status.ERROR) {
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentViewModel
        // Without an id, the parent returns the view models for its current note. pagingState is
        // seeded here, so the first wall request targets this note.
        detailViewModel = parent.getNoteViewModel()
        moreInspiredViewModel = parentViewModel.getMoreInspiredViewModel()
        noteCommentViewModel = parentViewModel.getNoteCommentViewModel()

        pagingState.feed_id = detailViewModel.getFeedId()

        pagingState.customer_trace = detailViewModel.currentUserId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view, so initView can attach it and prepareVideos can read its list.
        pagerAdapter = VideoNoteDetailPagerAdapter(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only while the view exists, because WallHelper is tied to the view.
        if (view != null) {
            binding?.let {
                wallHelper?.onConfigChanged(newConfig)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isExpanded = true
    }

    override fun onResume() {
        super.onResume()
        // Videos are prepared again only after a pause. Preloads are dropped first, and the
        // restart is posted so it runs after the pager's next layout.
        binding?.let {
            if (isExpanded) {
                isExpanded = false
                VideoPreloadManager.releaseAll()
                binding.vpVideo.post { resumeCurrentVideo() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoNoteDetailBinding.inflate(inflater, container, false)
        // Without an item animator, notifyDataSetChanged and notifyItemChanged rebind rows
        // directly without change animations.
        binding.rvDetail.itemAnimator = null
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(mFollowStateChangedReceiver)
    }

    // --- Business and Helper Functions ---
    fun setupRecyclerView() {
        // Runs only for notes opened with a source code. The visibility check waits until the list
        // has laid out.
        if (detailViewModel.getSourceCode().isNullOrEmpty()) return

        val rv = binding.rvDetail
        OnLayoutRunner.runAfterLayout(rv, Runnable { checkRecyclerVisibility(rv) })
    }

    fun expandContent() {
        binding.scrollLayout.animateContentViewTopToMax()
    }

    fun collapseContent() {
        binding.scrollLayout.animateContentViewTopToMinViewPagerHeight()
    }

    /**
     * Replays the adapter's touch callback, which leads to showLikeAnimation. Nothing happens if
     * the callback is unset.
     */
    fun dispatchOffset(offsetX: Float, offsetY: Float) {
        rvAdapter.onRatingChanged?.invoke(offsetX, offsetY)
    }

    fun dispatchAction() {
        rvAdapter.onExpand?.invoke()
    }

    /**
     * The icon is selected before the request finishes. Success keeps it selected and shows the
     * cover bar. Failure deselects it and toasts the server message. The trace with num 1 is sent
     * either way.
     */
    fun feedCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutCollect.ivIcon.isSelected = true
            val p = detailViewModel.feedCollect()
            if (p.isStatusSuccess) {
                binding.layoutCollect.ivIcon.isSelected = true
                val img = detailViewModel.getFeedDetail()?.video?.videoImage ?: detailViewModel.getFeedDetail()?.mediaImageList?.firstOrNull()?.imageUrl
                img?.let { showImageBar(it) }
            } else {
                binding.layoutCollect.ivIcon.isSelected = false
                Toaster.show(p.message)
            }

            val j = JSONObject()
            j["feed_id"] = detailViewModel.getFeedId()
            j["client_url"] = detailViewModel.getDeepLinkUriString()
            j["num"] = 1
            addTraceEvent("feed_collect", j.toJSONString())
            Tracker.track(
                traceIdFrom(p),
                detailViewModel.getFeedId(),
                "feed_collect",
                "1"
            )
        }
    }

    fun feedDislike() {
        // The view model's loading flag blocks overlapping like and unlike requests. The flag is
        // cleared when the request returns.
        if (detailViewModel.isLoadingMore()) return
        detailViewModel.setLoadingMore(true)
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutLike.ivIcon.isSelected = false
            val p = detailViewModel.feedDislike()
            if (p.isStatusSuccess) {
                binding.layoutLike.ivIcon.isSelected = false
            } else {
                binding.layoutLike.ivIcon.isSelected = true
                Toaster.show(p.message)
            }
            detailViewModel.setLoadingMore(false)

            val j = JSONObject()
            j["feed_id"] = detailViewModel.getFeedId()
            j["client_url"] = detailViewModel.getDeepLinkUriString()
            j["num"] = -1
            j["loc"] = "dtl"
            addTraceEvent("feed_like", j.toJSONString())
            Tracker.track(
                traceIdFrom(p),
                detailViewModel.getFeedId(),
                "feed_like",
                "-1"
            )
        }
    }

    /**
     * The window is the current page and its neighbours, clipped to the list. For example, page 0
     * of 5 gives {0, 1}, page 4 gives {3, 4} and a one-item list gives {0}. Players outside the
     * window are released, and its pages leave the preload queue. Pages that failed to load or
     * have no URL are skipped.
     */
    fun prepareVideos(currentPos: Int, resumeFromPause: Boolean = false) {
        val list = pagerAdapter.getCurrentList()

        if (list.isEmpty()) return

        val start = (currentPos - 1).coerceAtLeast(0)
        val end = (currentPos + 1).coerceAtMost(list.lastIndex)
        val itemsToPlay = setOf(start, currentPos, end)

        val feedIdsToPlay = itemsToPlay.map { list[it].itemInfo.id }.toSet()
        PlayerPool.releaseUnused(feedIdsToPlay)
        try {
            VideoPreloadManager.removeFeeds(feedIdsToPlay)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Update player states for the required items
        itemsToPlay.forEach { pos ->
            val feedId = list[pos].itemInfo.id
            if (isFeedLoadFailed(feedId)) return@forEach
            val videoUrl = resolveVideoUrl(feedId, list) ?: return@forEach
            updatePlayerState(feedId, videoUrl, pos == currentPos, resumeFromPause)
        }

        // Preload videos around the current position
        try {
            preloadItems(currentPos, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preloadItems(currentPos: Int, list: List<WallItem>) {
        // When offline, all preloads are dropped instead of queued.
        if (!NetworkUtils.isConnected()) {
            VideoPreloadManager.releaseAll()
            return
        }
        VideoPreloadManager.preloadAround(currentPos, list)
    }

    /**
     * Called when a video URL becomes available. It acts only if the feed is inside the current
     * three-page window, and it plays only when the feed is on the current page.
     */
    fun playVideo(feedId: String, videoUrl: String) {
        if (binding == null || isFeedLoadFailed(feedId)) return
        val currentPos = binding.vpVideo.currentItem
        val list = pagerAdapter.getCurrentList()
        if (list.isEmpty()) return
        val start = (currentPos - 1).coerceAtLeast(0)
        val end = (currentPos + 1).coerceAtMost(list.lastIndex)
        val itemsToPlay = setOf(start, currentPos, end)
        val currentFeedIds = itemsToPlay.map { list[it].itemInfo.id }.toSet()
        if (feedId !in currentFeedIds) return
        updatePlayerState(feedId, videoUrl, list.getOrNull(currentPos)?.itemInfo?.id == feedId, false)
    }


    /**
     * The icon is swapped for the Lottie animation before the request, so the like shows at once.
     * The result then sets the final icon state, and the trace with num 1 is sent either way.
     */
    fun likeFeed() {
        if (detailViewModel.isLoadingMore) return
        detailViewModel.isLoadingMore = true
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutLike.ivIcon.hide()
            binding.layoutLike.animation.show()
            binding.layoutLike.animation.setAnimation(ItemDetailResources.raw.note_liked_bottom)
            binding.layoutLike.animation.playAnimation()
            binding.layoutLike.animation.addAnimatorListener(FeedLikeAnimatorListener(this@VideoNoteDetailFragment))

            val result = detailViewModel.feedLike()
            if (result.isStatusSuccess) {
                binding.layoutLike.ivIcon.isSelected = true
            } else {
                binding.layoutLike.ivIcon.isSelected = false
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

    /**
     * A note kept in collections needs confirmation and is then removed from those collections
     * only. A note in no collection is uncollected directly, and its icon and trace follow the
     * result.
     */
    fun uncollectFeed() {
        viewLifecycleOwner.lifecycleScope.launch {
            // 查询是否已收藏在哪些收藏夹
            val collectionIds = detailViewModel.getFeedInCollections()
            if (!collectionIds.isNullOrEmpty()) {
                ConfirmDialogHelper.showConfirmDialog(childFragmentManager, viewLifecycleOwner, requireContext()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        detailViewModel.removeFeedInCollections(collectionIds)
                    }
                }
            } else {
                val result = detailViewModel.feedUncollect()
                if (result.isStatusSuccess) {
                    binding.layoutCollect.ivIcon.isSelected = false
                } else {
                    binding.layoutCollect.ivIcon.isSelected = true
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
        lifecycleScope.launch {
            // Goes through the comment button's own throttled handler, then after 100 ms moves the
            // content to the minimum pager height.
            binding.layoutComment.root.performClick()

            // 延时后将内容区移到最小 ViewPager 高度
            delay(100)
            binding.scrollLayout.animateContentViewTopToMinViewPagerHeight()
        }
    }

    /**
     * Removes every observer owned by the view lifecycle on exactly the LiveData that
     * observeViewModels registers on.
     */
    fun observeViewModels2() {
        detailViewModel.refreshEvent.removeObservers(viewLifecycleOwner)
        detailViewModel.pinnedStateLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.shareCountLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.titleLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.likeCountLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.collectCountLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.collectedLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.likedLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.commentListLiveData.removeObservers(viewLifecycleOwner)
        detailViewModel.pinnedCommentLiveData.removeObservers(viewLifecycleOwner)
        moreInspiredViewModel.loadingState.removeObservers(viewLifecycleOwner)

        detailViewModel.feedDetailLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun logPageEventSelf(): Boolean = true

    fun isPendingScroll(): Boolean {
        return isExpanded
    }

    /**
     * Clears or sets footerAnimating, the guard used by the bottom bar animations.
     */
    fun setHasLoaded(value: Boolean) {
        footerAnimating = value
    }

    fun setVerticalScrollEnabled(enable: Boolean) {
        binding.scrollLayout.enableVerticalScroll = enable
    }

    fun getVideoPlayer(): DetailViewModel = sharedViewModel

    /**
     * Tries the sources in order: cached detail, the note view model's detail, its wall item, then
     * the raw pager list matched by feed_id or id. Empty URLs are skipped, and null means no
     * source had a URL.
     */
    fun resolveVideoUrl(feedId: String, rawResponse: List<WallItem>): String? {
        DetailCache.getFeedDetail(feedId)?.video?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        val parentData = parentViewModel.getNoteViewModel(feedId)
        parentData.feedDetail?.video?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        parentData.wallItemInfo?.videoInfo?.fullUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        val matchingItem = rawResponse.find { it.itemInfo.feed_id == feedId || it.itemInfo.id == feedId }
        matchingItem?.itemInfo?.videoInfo?.fullUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

    /**
     * Writes isLoading, the guard that showSearchBox checks.
     */
    fun setMuted(value: Boolean) {
        isLoading = value
    }

    /**
     * Writes headerAnimating, the guard that the top bar translation animations check.
     */
    fun setBottomBarVisible(visible: Boolean) {
        headerAnimating = visible
    }

    companion object {
        const val SPAN_COUNT = 3
        const val TAG = "VideoNoteDetailFragment"
        @JvmStatic
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    
    }
}
