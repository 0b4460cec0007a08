/*
 * Shows one feed tab as a vertical ViewPager2 of videos that play through one player obtained from
 * the activity-scoped FdtokViewModel, while VideoTabVM supplies pages of items and is asked to
 * preload the next URL. Paging drives the flow: the page callback uses playVideoAt to find the
 * bound holder and playVideoItem to build a media source, bind that holder's player view and start
 * playback, and it asks VideoTabVM for more items near the end of the list. playerListener is
 * passed to the shared player through y1 when selectedTab equals this fragment's index, and
 * through H0 otherwise. The three id sets keep each show, finish and error event to one report per
 * id for the life of the fragment instance.
 */
package com.brimeto.android.ui.home.fdtok

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drabebex.android.base.netclient.util.FdGson
import com.fd.lib.config.AppConfig
import com.fd.lib.utils.AppContext
import com.fd.lib.utils.DensityUtils
import com.fd.lib.utils.views.lighter.Lighter
import com.fd.lib.utils.views.lighter.parameter.TipOffset
import com.fd.lib.utils.views.lighter.parameter.TipParameter
import com.brimeto.android.R
import com.brimeto.android.adapter.common.BindingViewHolder
import com.brimeto.android.adapter.common.SimpleBindingHandler
import com.brimeto.android.adapter.common.makeHandlersFactory
import com.brimeto.android.databinding.FragmentVideoTabBinding
import com.brimeto.android.databinding.ItemVideoBinding
import com.brimeto.android.player.ContextProvider
import com.brimeto.android.player.ExoPlayerFactory
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.util.NetworkUtils
import com.brimeto.android.util.PrefsUtils
import com.blankj.utilcode.util.SizeUtils
import com.brimeto.android.view.DragBottomTipLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.ErrorMessageProvider
import kotlin.math.abs
import viewmodel.ViewModelFactory

class VideoTabFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate, so tabViewModel, getPageUrl and every trace event must
     * not run before onCreate.
     */
    private lateinit var tabConfig: ItemFdtokTabConfig
    private lateinit var binding: FragmentVideoTabBinding
    private lateinit var mAdapter: FdtokVideoAdapter
    /**
     * The player view last handed to the shared player, kept so onDestroyView can clear its
     * player.
     */
    private var playerView: StyledPlayerView? = null
    /**
     * This tab's position, compared against fdtokViewModel.selectedTab() to decide whether this
     * fragment owns playback.
     */
    private var index: Int = 0
    /**
     * The factory lambda reads tabConfig, so the first access to tabViewModel must come after
     * onCreate has set it.
     */
    private val tabViewModel: VideoTabVM by viewModels {
        ViewModelFactory {
            VideoTabVM(tabConfig)
        }
    }
    /**
     * URL of the next video already passed to preload, used by loadNextVideo to skip repeat
     * requests and by prefetchNextVideo to decide whether to cancel.
     */
    private var lastUrl: String? = null

    /**
     * These sets belong to the fragment rather than its view, so an id reported once stays
     * suppressed even after the view is destroyed and recreated.
     */
    private val showIds = mutableSetOf<String>()
    private val finishIds = mutableSetOf<String>()
    private val errorIds = mutableSetOf<String>()

    private val fdtokViewModel: FdtokViewModel by activityViewModels()
    override fun getPageUrl(): String {
        return "exampleshop://fd_tok?type=${tabConfig.type()}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was built without a config, so instances
        // must come from newInstance.
        tabConfig = arguments?.getParcelable<ItemFdtokTabConfig>(ARG_CONFIG)!!
        index = arguments?.getInt(ARG_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoTabBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        mAdapter = getVideoAdapter()
        binding.viewpager.adapter = mAdapter
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fdtokViewModel.pagePosition().q(position)
                handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Page index 2 is the third video; the tip check runs only once scrolling has
                    // settled there, not while passing through it.
                    if (binding.viewpager.currentItem == 2) {
                        showClickProductTips()
                    }
                }
            }

            private fun handlePageSelected(position: Int) {
                if (isResumed) {
                    // Posting defers the holder lookup until already queued work has run, so a
                    // holder still being bound for the new page has a chance to exist first.
                    binding.root.post { playVideoAt(position) }
                }
                // load more when fewer than 10 pages are left
                if (tabViewModel.docsData().value?.isEnd != true) {
                    // Example: with 20 items, selecting position 10 gives 20 <= 20 and loads more,
                    // while position 9 gives 20 <= 19 and does not.
                    if (mAdapter.currentList.size <= position + 10) {
                        tabViewModel.loadData()
                    }
                }
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playerView?.player = null
        fdtokViewModel.player().H0(playerListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabViewModel.docsData().observe(viewLifecycleOwner) {
            (binding.viewpager.adapter as? FdtokVideoAdapter)?.submitList(it?.docs)
            // The bottom drag layout is enabled only once the data reports isEnd, so the no-more
            // gesture below is possible only at the real end of the feed.
            binding.refreshLay.setEnable(it?.isEnd == true)
            fdtokViewModel.dataLoaded().q(true)
        }
        fdtokViewModel.selectedTab().observe(viewLifecycleOwner) {
            // A null selection counts as not selected, so this fragment hands the listener to H0
            // in that case as well.
            if (it == null || it != index) {
                fdtokViewModel.player().H0(playerListener)
            } else {
                Log.e(TAG, "${tabConfig.title} select，${hashCode()}")
                playVideoAt(binding.viewpager.currentItem)
                fdtokViewModel.player().y1(playerListener)
            }
        }
        binding.refreshLay.setReleaseCallback(object : DragBottomTipLayout.DragReleaseCallBack {
            override fun onRelease(scrollY: Int, state: Int, percent: Int) {
                // Only drags of at least 22 dp are traced; on a density-3 screen that is 66 px of
                // scroll either way, since abs covers both directions.
                if (abs(scrollY) >= SizeUtils.dp2px(22f)) {
                    addTraceEvent(
                        "fd_tok_video_nomore", FdGson.a()
                            .toJson(mapOf("type" to tabConfig.type()))
                    )
                }
            }
        })
        tabViewModel.loadData()
    }


    private val playerListener = object : Player.Listener {
        // Wall-clock time when initial buffering began, or 0 when no buffering stretch is being
        // timed.
        private var bufferStart: Long = 0

        // Compares the given state with Player.STATE_READY and STATE_BUFFERING to time how long a
        // video waits before it can start. Example: buffering at position 0 starts at t=1000 ms
        // and READY arrives at t=1450 ms, so 450 ms is reported.
        override fun g(state: Int) {
            // fdtok video buffer time
            if (isResumed) {
                val p = fdtokViewModel.player().D()
                (p?.b?.h as? FdtokVideoItem)?.let { item ->
                    val id = item.item_id
                    if (state == Player.STATE_READY && fdtokViewModel.player().e0()) {
                        if (bufferStart != 0L) {
                            val time = System.currentTimeMillis() - bufferStart
                            Log.e(TAG, "time:${time},${tabConfig.title}")
                            addTraceEvent(
                                "fd_tok_video_bufferTime", FdGson.a().toJson(mapOf(
                                    "videoId" to item.videoInfo?.materialId,
                                    "goodsId" to id,
                                    "time" to (System.currentTimeMillis() - bufferStart),
                                    "type" to tabConfig.type()
                                ))
                            )
                        }
                    }
                    // Every callback rewrites the start time, so a READY state resets it to 0
                    // after reporting and each buffering stretch is reported at most once;
                    // buffering later than position 0 is not timed.
                    bufferStart =
                        if (state == Player.STATE_BUFFERING && fdtokViewModel.player().currentPosition <= 0) System.currentTimeMillis() else 0L
                }
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            // Once E() on the player reaches 95 the next item is handed to loadNextVideo, which
            // itself skips a URL already requested.
            if (isResumed && player.E() >= 95) {
                loadNextVideo()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            if (isResumed) {
                val p = fdtokViewModel.player().D()
                (p?.b?.h as? FdtokVideoItem)?.let { item ->
                    val id = item.item_id
                    // Ids that are null or empty are never reported, and each id is reported at
                    // most once per fragment instance.
                    if (!id.isNullOrEmpty() && !errorIds.contains(id)) {
                        errorIds.add(id)
                        Log.e(TAG, "video error ${tabConfig.title}")
                        addTraceEvent(
                            "fd_tok_video_play_fail", FdGson.a().toJson(
                                mapOf(
                                    "videoId" to item.videoInfo?.materialId,
                                    "goodsId" to id,
                                    "type" to tabConfig.type(),
                                    "url" to item.videoInfo?.materialUrl,
                                    "networkStatus" to NetworkUtils.getNetworkStatus(true),
                                    "errorMsg" to error.message
                                )
                            )
                        )
                    }
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // fdtok video finish: automatic transition to the next item
            if (isResumed && reason == 0) {
                val p = fdtokViewModel.player().D()

                (p?.b?.h as? FdtokVideoItem)?.let { item ->
                    val id = item.item_id
                    if (!id.isNullOrEmpty() && !finishIds.contains(id)) {
                        finishIds.add(id)
                        Log.e(TAG, "video finish ${tabConfig.title}")
                        addTraceEvent(
                            "fd_tok_video_finish", FdGson.a().toJson(
                                mapOf(
                                    "videoId" to item.videoInfo?.materialId,
                                    "goodsId" to id,
                                    "type" to tabConfig.type()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun getVideoAdapter(): FdtokVideoAdapter {
        // Each holder's binding handler forwards to trackLike, so the like event is traced from
        // the adapter rather than from this fragment's views.
        return FdtokVideoAdapter(lifecycleOwner = this, bindingHandler = makeHandlersFactory<ItemVideoBinding> {
            SimpleBindingHandler { item: FdtokVideoItem -> trackLike(item) }
        }, onCreateViewHolder = {
            val progressBar = binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
            progressBar?.addListener(
                object : TimeBar.OnScrubListener {
                    // Scrubbing keeps the controller visible while the finger moves and hides it
                    // when the scrub ends, whether or not it was canceled.
                    override fun onScrubStart(timeBar: TimeBar, position: Long) {
                        binding.playerView.showController()
                    }

                    override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit

                    override fun onScrubStop(
                        timeBar: TimeBar,
                        position: Long,
                        canceled: Boolean
                    ) {
                        binding.playerView.hideController()
                    }

                })
            binding.playerView.setErrorMessageProvider(ErrorMessageProvider<ExoPlaybackException> { error ->
                android.util.Pair.create(0, error.message.orEmpty())
            })
            binding.exoPlay.addListener { binding.invalidateAll() }
            binding.exoLike.addListener { binding.invalidateAll() }
            tabViewModel.itemUpdate().observe(viewLifecycleOwner) {
                binding.invalidateAll()
            }
        }, onBindViewHolder = {
            if (isResumed && binding.viewpager.currentItem == position) {
                // Only the holder at the current page starts playback on bind, which covers the
                // first page, where no page change has fired yet.
                playVideoItem(this)
            }
            item?.videoInfo?.let { info ->
                val videoHeight = info.materialHeight
                val videoWidth = info.materialWidth
                if (videoHeight > 0 && videoWidth > 0) {
                    // Example: a 1080 by 1920 video gives 0.5625, which lies at the edge of both
                    // bands; the first branch is checked first, so it wins.
                    val ratio = videoWidth.toFloat() / videoHeight
                    // The fragment root's current size bounds the frame; the checks below only
                    // guard the video's own dimensions.
                    val maxH = binding.root.height
                    val maxW = binding.root.width
                    // the two bands are about 10% above and below 9:16
                    when {
                        // Ratios from 9:16 up to the upper bound fill the height and derive the
                        // width. Example: with a 2000 px tall root, the frame becomes 2000 by 1125
                        // px.
                        ratio >= RATIO_9_16 && ratio <= 0.61875004f -> {
                            //full
                            this.playerView.contentFrame?.run {
                                layoutParams = layoutParams.apply {
                                    height = maxH
                                    width = (maxH * RATIO_9_16).toInt()
                                }
                            }
                        }
                        // Ratios from the lower bound up to 9:16 fill the width and derive the
                        // height. Example: with a 1080 px wide root, the frame becomes 1080 by
                        // 1920 px.
                        ratio >= 0.50624996f && ratio <= RATIO_9_16 -> {
                            //width
                            this.playerView.contentFrame?.run {
                                layoutParams = layoutParams.apply {
                                    width = maxW
                                    height = (maxW / RATIO_9_16).toInt()
                                }
                            }
                        }
                        else -> {
                            //全屏
                            this.playerView.contentFrame?.run {
                                // Every ratio outside both bands falls through to a frame that
                                // matches its parent.
                                layoutParams = layoutParams.apply {
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                            }
                        }
                    }
                } else {
                    //全屏
                    this.playerView.contentFrame?.run {
                        // Missing or non-positive dimensions cannot give a ratio, so the frame
                        // matches its parent.
                        layoutParams = layoutParams.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }
            }
            val info = item
            val videoThumb = info?.videoInfo?.materialThumb
            this.playerView.setCoverImg(videoThumb)

            this.playerView.setDefaultArtwork(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.fdtok_default_artwork,
                    null
                )
            )

            if (!videoThumb.isNullOrBlank()) {
                // The default artwork is set first and replaced by the thumbnail only if it loads
                // while the check below still holds.
                Glide.with(this@VideoTabFragment).n().load(videoThumb)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The image can arrive after the fragment is detached or the holder
                            // is rebound to another item, so it is dropped then.
                            if (isAdded && item?.videoInfo?.materialThumb == videoThumb) {
                                playerView.setDefaultArtwork(resource)
                            }
                        }

                        // Nothing else is done when the load is cleared, so an artwork already set
                        // stays in place.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }
            layoutInfo.visibility = View.VISIBLE
        })
    }

    /**
     * Finds the holder through the pager's first child, cast to RecyclerView; if the cast fails,
     * the position is not laid out, or the binding is not an ItemVideoBinding, nothing plays.
     */
    private fun playVideoAt(position: Int) {
        (binding.viewpager.getChildAt(0) as? RecyclerView)?.findViewHolderForLayoutPosition(position)
            ?.let {
                (it as? BindingViewHolder<*>)?.binding?.let {
                    if (it is ItemVideoBinding) {
                        playVideoItem(it)
                    }
                }
            }
    }

    private fun loadNextVideo() {
        val currentIndex = binding.viewpager.currentItem
        // For an empty list, lastIndex is -1 and the range is empty, so nothing is requested; on
        // the last page the next index falls outside the range.
        if (currentIndex + 1 in 0..mAdapter.currentList.lastIndex) {
            // The unchecked cast throws if the adapter ever holds an item of another type.
            val next = mAdapter.currentList[currentIndex + 1] as FdtokVideoItem
            val url = next.videoInfo?.materialUrl ?: ""
            if (lastUrl == url) return
            lastUrl = url
            // The view owner is captured now, so the callback checks the lifecycle of the view
            // that made the request rather than a later one.
            val owner = viewLifecycleOwner
            tabViewModel.preload(url) { success ->
                // allow another attempt after a failed preload while the view is alive
                if (!success && owner.lifecycle.currentState != Lifecycle.State.DESTROYED && lastUrl == url) {
                    lastUrl = null
                }
            }
        }
    }

    private fun trackLike(item: FdtokVideoItem) {
        // The negated flag assumes the item still holds the state before the tap, so an item that
        // is unliked, or has no flag, is reported as liked true.
        addTraceEvent(
            "fd_tok_video_like",
            FdGson.a().toJson(
                mapOf(
                    "liked" to !(item.videoInfo?.liked == true),
                    "videoId" to item.videoInfo?.materialId,
                    "goodsId" to item.item_id,
                    "type" to tabConfig.type()
                )
            )
        )
    }

    private fun playVideoItem(it: ItemVideoBinding) {
        val url = it.item?.videoInfo?.materialUrl ?: ""
        // The source is rebuilt for each call, with the bound item attached as the media item's
        // tag.
        val mediaItem = MediaItem.Builder().G(url).setTag(it.item).build()
        val mediaSource = ProgressiveMediaSource
            .Factory(ExoPlayerFactory.createDataSourceFactory(ContextProvider.get(AppContext.get())))
            .createMediaSource(mediaItem)
        fdtokViewModel.player().G0(mediaSource)
        fdtokViewModel.bindPlayerView(it.playerView)
        fdtokViewModel.player().c0(0, 0L)
        fdtokViewModel.player().play()
        // Stored only so onDestroyView can clear it; it is replaced on every play.
        playerView = it.playerView
        //track fdtok video show
        val id = it.item?.id
        if (!id.isNullOrEmpty() && !showIds.contains(id)) {
            showIds.add(id)
            Log.e(TAG, "video show")
            addTraceEvent(
                "fd_tok_video_show", FdGson.a().toJson(
                    mapOf(
                        "videoId" to it.item?.videoInfo?.materialId,
                        "goodsId" to id,
                        "type" to tabConfig.type()
                    )
                )
            )
        }
        // Runs after playback has started, with the URL that is now playing.
        prefetchNextVideo(url)
    }

    /**
     * Returns at once when the playing URL is the one last preloaded; otherwise it cancels any
     * pending preload unless that preload already targets the next item.
     */
    private fun prefetchNextVideo(url: String) {
        if (url == lastUrl) return
        val currentIndex = binding.viewpager.currentItem
        if (currentIndex + 1 in 0..mAdapter.currentList.lastIndex) {
            val next = mAdapter.currentList[currentIndex + 1] as FdtokVideoItem
            val nextUrl = next.videoInfo?.materialUrl ?: ""
            if (nextUrl == lastUrl) return
            tabViewModel.cancelPreload()
        }
    }

    private fun showClickProductTips() {
        val c = AppConfig.prefsName()
        // The flag is written before the delayed tip runs, so if the page changes within the 100
        // ms, the tip is skipped and never offered again.
        val shown = PrefsUtils.get(c, "fdtok_has_showed_click_tip", false) as Boolean
        if (!shown) {
            PrefsUtils.put(c, "fdtok_has_showed_click_tip", true)
            binding.viewpager.postDelayed({ showClickProductTip() }, 100)
        }
    }

    private fun showClickProductTip() {
        // Rechecked because the user may have left the third page during the delay.
        if (binding.viewpager.currentItem != 2) {
            return
        }
        // The tip is anchored to the current holder's exoBuy view; without a bound holder there is
        // nothing to highlight and the method returns.
        val buyCart = (binding.viewpager.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForLayoutPosition(binding.viewpager.currentItem)
            ?.let { (it as? BindingViewHolder<*>)?.binding as? ItemVideoBinding }?.exoBuy
            ?: return

        val tipParam = TipParameter.Builder()
            .setHighlightView(buyCart)
            .setTipLayoutId(R.layout.fdtok_view_product_tip)
            .setTipAlign(4)
            .setTipOffset(TipOffset(DensityUtils.dp2px(-12), 0))
            .build()
        // setIntercept(false) is passed to Lighter along with the tip parameter before the tip is
        // shown.
        val lighter = Lighter.with(requireActivity())
            .addParameter(tipParam)
            .setIntercept(false)

        // The animation is started through lifecycleScope with d, which ties it to this fragment's
        // lifecycle scope.
        lifecycleScope.d {
            lighter.showTipAnimation()
        }
    }

    companion object {

        const val TAG = "VideoTabFragment"
        private const val ARG_INDEX = "index"
        private const val ARG_CONFIG = "config"
        /**
         * Nine divided by sixteen, the reference ratio for both frame-sizing bands in
         * onBindViewHolder.
         */
        private const val RATIO_9_16 = 0.5625f

        /**
         * The only place that stores ARG_CONFIG, which onCreate requires, and ARG_INDEX, which is
         * compared with selectedTab.
         */
        fun newInstance(tabConfig: ItemFdtokTabConfig, index: Int): VideoTabFragment {
            return VideoTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, tabConfig)
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }
}
