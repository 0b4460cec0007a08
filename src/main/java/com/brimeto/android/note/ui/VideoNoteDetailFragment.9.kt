package com.brimeto.android.note.ui

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.NetworkUtils
import com.fd.common.wall.WallHelper
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.FeedRecommendRequest
import unnamed.ItemDetailAdapter
import unnamed.LocalBroadcasts
import unnamed.NoteCommentAdapter
import unnamed.OnLayoutRunner
import unnamed.PlayerPool
import unnamed.Tracker
import unnamed.VideoNoteDetailBinding
import unnamed.VideoPreloadManager
import unnamed.WallItem
import unnamed.traceIdFrom

// Excerpt of VideoNoteDetailFragment: video playback and preloading, feed collect and

// dislike actions, adapter callbacks, and lifecycle setup. Members used here and declared elsewhere:

//   val followStateReceiver: BroadcastReceiver

//   fun initCommentAdapters()

//   fun initView()

//   fun loadDetailItems()

//   fun registerActionListener()

//   fun observeViewModels()

//   fun observeViewModels2()

//   fun getParentViewModel(): NoteParentViewModel

//   fun isFeedLoadFailed(feedId: String): Boolean

//   fun resolveVideoUrl(feedId: String, list: List<WallItem>): String?

//   fun updatePlayerState(feedId: String, videoUrl: String, isCurrent: Boolean, resumeFromPause: Boolean = false)

//   fun onFollowResult(isSuccess: Boolean)

//   fun submitPagerList(list: List<WallItem>)

//   fun showCoverImage(url: String?)

//   fun resumeCurrentVideo()

class VideoNoteDetailFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = VideoNoteDetailFragment()
    }

    // --- ViewModels (assigned in onAttach from the shared parent ViewModel) ---
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private lateinit var commentViewModel: NoteCommentViewModel

    // --- UI & Adapters ---
    private var binding: VideoNoteDetailBinding? = null
    private var wallHelper: WallHelper? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    private lateinit var pagerAdapter: VideoNoteDetailPagerAdapter

    private var isExpanded = false
    private var footerAnimating = false

    private val pagingState = FeedRecommendRequest()
    private val constraintSet = ConstraintSet()

    // --- Lifecycle ---

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = getParentViewModel()
        detailViewModel = parent.getNoteViewModel()
        moreInspiredViewModel = getParentViewModel().getMoreInspiredViewModel()
        commentViewModel = getParentViewModel().getNoteCommentViewModel()

        // The request state is filled here, so the parent view models must be ready before
        // onCreate runs.
        pagingState.feedId = detailViewModel.getFeedId()

        pagingState.customerTrace = detailViewModel.currentUserId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = VideoNoteDetailPagerAdapter(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded only while a view and binding exist.
        if (view != null) {
            binding?.let {
                wallHelper?.onConfigChanged(newConfig)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause so that onResume only restarts playback when coming back from a
        // pause, not on the first resume.
        isExpanded = true
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            if (isExpanded) {
                isExpanded = false
                // Preloads are cleared before playback resumes; resuming is posted to the pager so
                // that it runs after pending layout.
                VideoPreloadManager.releaseAll()
                binding!!.m0.post { resumeCurrentVideo() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoNoteDetailBinding.inflate(inflater, container, false)
        binding!!.Q.itemAnimator = null
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initCommentAdapters()
        initView()
        registerActionListener()
        // Registered per view and unregistered in onDestroyView, so each registration is paired
        // with one view lifetime.
        LocalBroadcasts.getInstance(mActivity)
            .registerReceiver(followStateReceiver, IntentFilter("FOLLOW_STATE_CHANGED"))

        loadDetailItems()
        getParentViewModel().loadingState.observe(viewLifecycleOwner) { onFollowResult(it) }
        getParentViewModel().feedState.listLiveData.observe(viewLifecycleOwner) { submitPagerList(it) }

        observeViewModels2()
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(followStateReceiver)
    }

    // --- Business and Helper Functions ---
    fun setupRecyclerView() {
        // Nothing is scheduled when the source code is null or empty.
        if (detailViewModel.getSourceCode().isNullOrEmpty()) return

        val rv = binding!!.Q
        OnLayoutRunner.runAfterLayout(rv, UpdateStateRunnable(rv, this))
    }

    fun expandContent() {
        binding!!.a0.animateContentViewTopToMax()
    }

    fun collapseContent() {
        binding!!.a0.animateContentViewTopToMinViewPagerHeight()
    }

    fun dispatchOffset(offsetX: Float, offsetY: Float) {
        rvAdapter.onRatingChanged?.invoke(offsetX, offsetY)
    }

    fun dispatchAction() {
        rvAdapter.onExpand?.invoke()
    }

    fun feedCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Marked selected before the request completes, and cleared again if it fails.
            binding!!.K.G.isSelected = true
            val p = detailViewModel.collectFeed()
            if (p.isStatusSuccess()) {
                binding!!.K.G.isSelected = true
                // Uses the video cover first, then the first media image; either may be null.
                val img = detailViewModel.getFeedDetail()?.video?.videoImage ?: detailViewModel.getFeedDetail()?.mediaImageList?.firstOrNull()?.imageUrl
                showCoverImage(img)
            } else {
                binding!!.K.G.isSelected = false
                Toaster.show(p.message)
            }

            // Tracking runs whether or not collecting succeeded.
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
        // The loading flag blocks repeated taps until the request finishes; it is cleared before
        // tracking.
        if (detailViewModel.isLoadingMore()) return
        detailViewModel.setLoadingMore(true)
        viewLifecycleOwner.lifecycleScope.launch {
            binding!!.I.G.isSelected = false
            val p = detailViewModel.dislikeFeed()
            if (p.isStatusSuccess()) {
                binding!!.I.G.isSelected = false
            } else {
                binding!!.I.G.isSelected = true
                Toaster.show(p.message)
            }
            detailViewModel.setLoadingMore(false)

            val j = JSONObject()
            j["feed_id"] = detailViewModel.getFeedId()
            j["client_url"] = detailViewModel.getDeepLinkUriString()
            // A dislike is reported as a feed_like event with num -1 and loc "dtl".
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
     * Keeps players only for the current page and its two neighbours. currentPos must lie in
     * 0..lastIndex; at the edges the set shrinks, e.g. currentPos 0 in a list of 5 gives {0, 1},
     * and a one-item list gives {0}.
     */
    fun prepareVideos(currentPos: Int, resumeFromPause: Boolean = false) {
        val list = pagerAdapter.currentList

        // An empty list has no window, and lastIndex of -1 would make the bounds meaningless.
        if (list.isEmpty()) return

        val start = (currentPos - 1).coerceAtLeast(0)
        val end = (currentPos + 1).coerceAtMost(list.lastIndex)
        val itemsToPlay = setOf(start, currentPos, end)

        val feedIdsToPlay = itemsToPlay.map { list[it].item.id }.toSet()
        // Players outside the window are released before the window's states are updated, so the
        // pool never holds more than these three feeds.
        PlayerPool.releaseUnused(feedIdsToPlay)
        try {
            // A failure here is logged and swallowed so that player states below are still
            // updated.
            VideoPreloadManager.removeFeeds(feedIdsToPlay)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Update player states for the required items
        itemsToPlay.forEach { pos ->
            val feedId = list[pos].item.id
            // Feeds that failed to load, or that have no resolvable URL, get no player update.
            if (isFeedLoadFailed(feedId)) return@forEach
            val videoUrl = resolveVideoUrl(feedId, list) ?: return@forEach
            updatePlayerState(feedId, videoUrl, pos == currentPos, resumeFromPause)
        }

        // Preload videos around the current position
        try {
            // Preloading is best effort; an exception must not undo the playback set up above.
            preloadItems(currentPos, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preloadItems(currentPos: Int, list: List<WallItem>) {
        // Without a network, pending preloads are dropped rather than left waiting.
        if (!NetworkUtils.U()) {
            VideoPreloadManager.releaseAll()
            return
        }
        VideoPreloadManager.preloadAround(currentPos, list)
    }

    /**
     * Ignored once the view is gone, and for any feed outside the current page's neighbour window.
     */
    fun playVideo(feedId: String, videoUrl: String) {
        if (binding == null || isFeedLoadFailed(feedId)) return
        val currentPos = binding!!.m0.currentItem
        val list = pagerAdapter.currentList
        if (list.isEmpty()) return
        val start = (currentPos - 1).coerceAtLeast(0)
        val end = (currentPos + 1).coerceAtMost(list.lastIndex)
        val itemsToPlay = setOf(start, currentPos, end)
        val currentFeedIds = itemsToPlay.map { list[it].item.id }.toSet()
        if (feedId !in currentFeedIds) return
        // Only the page shown in the pager is marked current; its neighbours are prepared but not
        // current.
        updatePlayerState(feedId, videoUrl, list.getOrNull(currentPos)?.item?.id == feedId)
    }
}
