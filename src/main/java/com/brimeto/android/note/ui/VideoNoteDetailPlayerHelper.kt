/*
 * Binds an ExoPlayer to the note detail fragment's player, time bar and position views. It drives
 * scrubbing, the retry button, the pause icon and audio focus from player callbacks. It also sends
 * playback trace events. Callbacks arrive through a PlayerListenerWeak that holds this helper only
 * through a weak reference. Progress updates feed onPlaybackPosition, which tracks watched time,
 * maximum progress and one-shot milestones; a lifecycle pause flushes these as a watch-duration
 * event, but only after a resume was marked. startSession resets the one-shot flags and sessionId
 * once per session, until endSession is called.
 */
package com.brimeto.android.note.ui

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.DefaultTimeBar
import kotlinx.coroutines.launch
import unnamed.AudioFocusHelper
import unnamed.ContentTopInfo
import unnamed.DensityUtils
import unnamed.DetailViewModel
import unnamed.ElapsedTimer
import unnamed.LifecycleHolder
import unnamed.PlayerBinding
import unnamed.PlayerListenerWeak
import unnamed.PlayerPool
import unnamed.ValueObserver
import unnamed.WindowSizeHelper
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale
import java.util.UUID

/**
 * Handles all player and control interaction logic for [VideoNoteDetailPlayerFragment].
 */
class VideoNoteDetailPlayerHelper(
    val fragment: VideoNoteDetailPlayerFragment
) {

    /**
     * These getters read the fragment on every access, so they always use its current binding and
     * view models.
     */
    private val binding: PlayerBinding get() = fragment.binding
    private val noteViewModel: NoteViewModel get() = fragment.detailViewModel
    private val progressViewModel: DetailViewModel get() = fragment.progressViewModel

    /**
     * Both views are looked up once, at construction; if the layout lacks either id, the !!
     * throws.
     */
    private val positionText: TextView = binding.notePlayerPosition.findViewById<TextView>(ItemDetailResources.id.exo_position)!!
    private val timeBar: DefaultTimeBar = binding.notePlayerProgress.findViewById<DefaultTimeBar>(ItemDetailResources.id.exo_progress)!!

    /**
     * The player attached by attachPlayer; it is null again after releasePlayer.
     */
    private var player: ExoPlayer? = null
    /**
     * True between scrub start and scrub stop. While it is set, the bar uses style 2 and a user
     * pause does not give up audio focus.
     */
    private var isScrubbing: Boolean = false

    /**
     * One-shot report flags; resetSession clears them for a new session.
     */
    private var playReported: Boolean = false
    private var playFinished: Boolean = false
    private var videoShowReported: Boolean = false

    /**
     * Guards startSession so that repeated calls reset the session only once until endSession.
     */
    private var sessionStarted: Boolean = false
    /**
     * Set from outside the helper; reportElapsedBufferTime reads it and measures from its start
     * time.
     */
    var elapsedTimer: ElapsedTimer? = null
    private var bufferReported: Boolean = false

    /**
     * Lazy, so it is created on the first attach; it holds this helper weakly, not strongly.
     */
    private val playerListener: PlayerListenerWeak by lazy { PlayerListenerWeak(WeakReference(this)) }

    /**
     * Runs from init, so formatterBuilder and formatter must already be initialised by then.
     */
    fun setUpControls() {
        // Set time bar update interval to 20ms (50fps)
        binding.notePlayerProgress.setTimeBarMinUpdateInterval(20)

        // Show the zero position initially
        positionText.text = Util.getStringForTime(formatterBuilder, formatter, 0L)

        timeBar.addListener(object : TimeBar.OnScrubListener {
            // Records at scrub start whether playback was running, so that scrub stop resumes only
            // a video that was already playing.
            private var wasPlaying: Boolean = false
            // onScrubStart and onScrubMove return early while the parent is scrolling or the view
            // is gone; onScrubStop returns early only when the view is gone.
            override fun onScrubStart(bar: TimeBar, position: Long) {
                // Check if fragment is ready
                if (!isFragmentReady()) return

                // The flag is set before pause(), so a play-when-ready callback caused by this
                // pause already sees the scrub. It then picks bar style 2 and keeps audio focus.
                isScrubbing = true
                val currentPlayer = binding.notePlayerView.player
                if (currentPlayer != null) {
                    wasPlaying = currentPlayer.isPlaying
                    currentPlayer.pause()
                }
                // The description and expand button are hidden so the position text has room
                // during the scrub.
                binding.notePlayerDescription.visibility = View.GONE
                binding.notePlayerExpand.visibility = View.INVISIBLE

                // Show the position text while scrubbing
                binding.notePlayerPosition.visibility = View.VISIBLE
            }

            override fun onScrubMove(bar: TimeBar, position: Long) {
                // Check if fragment is ready
                if (!isFragmentReady()) return

                // Every move seeks, so the frame on screen follows the finger.
                positionText.text = Util.getStringForTime(formatterBuilder, formatter, position)
                binding.notePlayerView.player?.seekTo(position)
            }

            // Scrub stop must always clear isScrubbing and restore the views, which is why a
            // pending parent scroll does not block it.
            override fun onScrubStop(bar: TimeBar, position: Long, canceled: Boolean) {
                // Check if the fragment view is still there; a pending scroll does not skip this
                if (!fragment.isAdded || fragment.view == null) return

                isScrubbing = false
                val currentPlayer = binding.notePlayerView.player
                // wasPlaying is cleared after use, so a later scrub that starts while paused
                // cannot resume playback.
                if (currentPlayer != null && wasPlaying) {
                    wasPlaying = false
                    currentPlayer.play()
                }
                val isDescriptionEmpty = fragment.isDescriptionEmpty()
                if (isDescriptionEmpty) {
                    binding.notePlayerDescription.visibility = View.GONE
                    binding.notePlayerExpand.visibility = View.INVISIBLE
                } else {
                    binding.notePlayerDescription.visibility = View.VISIBLE
                    // Posting runs the visibility check in a later main-thread message, after the
                    // description has been made visible.
                    binding.notePlayerExpand.post {
                        binding.notePlayerExpand.visibility = if (fragment.isExpandButtonVisible()) View.VISIBLE else View.INVISIBLE
                    }
                }

                // INVISIBLE rather than GONE keeps the space of the position view in the layout.
                binding.notePlayerPosition.visibility = View.INVISIBLE
            }
        })

        // Throttled to one click per 1000 ms. It hides the error overlay and restarts playback
        // through resumePlayback.
        binding.notePlayerRetry.setOnThrottledClickListener(1000L) {
            binding.notePlayerError.visibility = View.GONE
            resumePlayback()
        }

        // Listen for progress updates to track playback position
        binding.notePlayerProgress.setProgressUpdateListener { position, _ ->
            // Check if fragment is ready before handling progress update
            if (!isFragmentReady()) return@setProgressUpdateListener

            // Track watch progress
            onPlaybackPosition(position)
        }
    }

    /**
     * Reports whether a player is currently attached through attachPlayer.
     */
    fun getHasPlayer(): Boolean = player != null
    
    /**
     * Check if the fragment is ready for user interaction.
     * Returns false if:
     * - Parent fragment is not a [VideoNoteDetailFragment]
     * - Parent fragment is currently scrolling (pendingScroll is true)
     * - Fragment is not added to activity
     * - View is null or destroyed
     */
    fun isFragmentReady(): Boolean {
        // A missing parent, or a parent of another type, counts as not ready.
        val parentFragment = fragment.parentFragment as? VideoNoteDetailFragment ?: return false
        // Check if parent is currently scrolling
        if (parentFragment.isPendingScroll()) {
            return false
        }
        // Double check fragment state
        return fragment.isAdded && fragment.view != null
    }

    /**
     * True only when the parent view model's playing feed matches this note's feedId. Reports and
     * audio focus are gated on this, so off-screen pages stay silent.
     */
    private val isCurrentFeed: Boolean
        get() = fragment.parentViewModel.isPlayFeed == noteViewModel.feedId

    /**
     * For a new player, the old one is detached first, with its listener removed. For the same
     * player, only its video output is pointed back at this view's surface. In both cases the
     * progress and position views are bound again.
     */
    fun attachPlayer(exoPlayer: ExoPlayer) {
        if (player != exoPlayer) {
            releasePlayer()
            player = exoPlayer
            exoPlayer.addListener(playerListener)
            binding.notePlayerView.player = exoPlayer
        }else{
            val surfaceView = binding.notePlayerView.getVideoSurfaceView()
            when(surfaceView){
                is TextureView->exoPlayer.setVideoTextureView(surfaceView)
                is SurfaceView->exoPlayer.setVideoSurfaceView(surfaceView)
            }
        }
        binding.notePlayerProgress.player = exoPlayer
        binding.notePlayerPosition.player = exoPlayer

    }

    /**
     * Only detaches the player from the listener and the views; the ExoPlayer instance itself is
     * not released here.
     */
    fun releasePlayer() {
        player?.let {
            // Remove listener before releasing
            it.removeListener(playerListener)
            binding.notePlayerView.player = null
            binding.notePlayerProgress.player = null
            binding.notePlayerPosition.player = null
            player = null
        }
    }

    fun onPlayerStateReady() {
        // The buffering mode is set in a coroutine, so the change runs after the current callback
        // returns.
        fragment.lifecycleScope.launch {
            binding.notePlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        }
        val currentPlayer = player  ?: return
        // Update video duration
        val duration = currentPlayer.duration
        // An unknown duration is C.TIME_UNSET, which is negative, so only a positive value
        // replaces durationMs.
        if (duration > 0) durationMs = duration

        // Apply the play-when-ready state
        if (currentPlayer.playWhenReady) {
            // Bar styles: 2 while scrubbing, 0 while playing, 1 while paused (see
            // onPlayWhenReadyChanged).
            val scrubMode = if (isScrubbing) 2 else 0
            timeBar.setBarStyle(scrubMode)
            binding.notePlayerPause.visibility = View.GONE
            requestFocusIfCurrent()
        } else if (!isScrubbing) {
            // A paused player gives up focus, unless the pause comes from a scrub that will resume
            // playback.
            abandonFocusIfCurrent()
        }

    }

    /**
     * A user-requested pause during a scrub keeps audio focus. Pauses for any other reason, such
     * as focus loss, always abandon it.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            val scrubMode = if (isScrubbing) 2 else 0
            timeBar.setBarStyle(scrubMode)
            binding.notePlayerPause.visibility = View.GONE
            requestFocusIfCurrent()
        } else {
            val pauseMode = if (isScrubbing) 2 else 1
            timeBar.setBarStyle(pauseMode)
            binding.notePlayerPause.visibility = View.VISIBLE
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                if (!isScrubbing) abandonFocusIfCurrent()
            } else {
                abandonFocusIfCurrent()
            }
        }
    }

    /**
     * Sends the failure trace with the error message and then shows the retry overlay.
     */
    fun onPlaybackError(error: PlaybackException) {
        fragment.addTraceEvent(
            "event_universal_video_playFail",
            GsonHolder.getInstance().toJson(
                mapOf(
                    "feedId" to noteViewModel.feedId,
                    "type" to 3,
                    "url" to fragment.feedDetail?.video?.url,
                    "errorMsg" to error.message
                )
            )
        )
        showOverlay()
    }

    /**
     * The checks run inside the coroutine, so isCurrentFeed is read when it executes. The
     * coroutine is tied to the view lifecycle and stops with the view.
     */
    fun reportPlay() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (!isCurrentFeed) return@launch
            if (playReported) return@launch
            playReported = true
            fragment.addTraceEvent(
                "event_universal_video_play",
                GsonHolder.getInstance().toJson(
                    mapOf(
                        "feedId" to noteViewModel.feedId,
                        "type" to 3,
                        "url" to fragment.feedDetail?.video?.url
                    )
                )
            )
        }
    }

    /**
     * Reports at most once per session; only resetSession clears bufferReported.
     */
    fun reportBufferTime(elapsedMs: Long) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (!isCurrentFeed) return@launch
            if (bufferReported) return@launch
            bufferReported = true
            fragment.addTraceEvent(
                "event_universal_video_buffertime",
                GsonHolder.getInstance().toJson(
                    mapOf(
                        "feedId" to noteViewModel.feedId,
                        "time" to elapsedMs,
                        "type" to 3,
                        "url" to fragment.feedDetail?.video?.url
                    )
                )
            )
        }
    }

    /** Reports the time elapsed since the timer started as buffer time. */
    fun reportElapsedBufferTime() {
        // Does nothing without a timer or when the timer is not running.
        val timer = elapsedTimer
        if (timer == null || !timer.isRunning()) return
        // Example: a start at 1000 and a current time of 1450 report 450 ms. A clock that goes
        // backwards is clamped to 0.
        reportBufferTime((System.currentTimeMillis() - timer.startTimeMillis()).coerceAtLeast(0L))
    }

    /**
     * playCount grows on every end of the current feed, so loops are counted, but the finished
     * event is sent once per session.
     */
    fun onPlaybackEnded() {
        if (!isCurrentFeed) return
        playCount++
        if (!playFinished) {
            playFinished = true
            fragment.addTraceEvent(
                "event_universal_video_playFinished",
                GsonHolder.getInstance().toJson(
                    mapOf(
                        "feedId" to noteViewModel.feedId,
                        "type" to 3,
                        "url" to fragment.feedDetail?.video?.url
                    )
                )
            )
        }
    }

    /**
     * An empty or null url leaves the flag unset, so a later call with a real url can still
     * report.
     */
    fun reportVideoShow(url: String?) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (!isCurrentFeed) return@launch
            if (videoShowReported) return@launch
            if (!url.isNullOrEmpty()) {
                videoShowReported = true
                fragment.addTraceEvent(
                    "event_universal_video_show",
                    GsonHolder.getInstance().toJson(
                        mapOf(
                            "feedId" to noteViewModel.feedId,
                            "type" to 3,
                            "url" to url
                        )
                    )
                )
            }
        }
    }

    // ==================== Watch time tracking ====================
    private var watchedTimeMs: Long = 0  // 实际观看时长（毫秒）
    private var maxProgress: Float = 0f  // 最大观看进度 0-1
    private var lastPosition: Long = 0   // 上一次观看位置
    private var playCount: Int = 0       // 播放次数（重复播放）
    private var durationMs: Long = 0     // 视频总时长
    /**
     * Set by a lifecycle resume and cleared by the next pause, which then flushes the watch
     * duration; a pause with no resume before it reports nothing.
     */
    private var pendingResume: Boolean = false // 是否等待上报观看时长（resume 后置位，pause 时上报）

    // ==================== Enhanced tracking ====================
    private var milestone25Reported: Boolean = false
    private var milestone50Reported: Boolean = false
    private var milestone75Reported: Boolean = false
    /**
     * Replaced by resetSession, so milestone, valid-play and watch-duration events share one id
     * per session.
     */
    private var sessionId: String = UUID.randomUUID().toString()
    private var validPlayReported: Boolean = false
    /**
     * A position of at least this many milliseconds counts as a valid play.
     */
    private val validPlayThresholdMs: Long = 3000  // 有效播放阈值：3秒

    /** Starts a new reporting session if none is active. */
    fun startSession() {
        if (sessionStarted) return
        sessionStarted = true
        resetSession()
    }

    /** Ends the current session so the next [startSession] resets it. */
    fun endSession() {
        sessionStarted = false
    }

    /** Called when the fragment is paused. */
    fun onPaused() {
        // Buffering is hidden while paused, and onPlayerStateReady turns it back on. The pooled
        // player for this feedId is paused too.
        binding.notePlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        if (pendingResume) {
            pendingResume = false
            reportWatchDuration()
        }
        PlayerPool.pausePlayer(noteViewModel.feedId)
    }

    /** Called when the fragment resumes. */
    fun markPendingResume() {
        pendingResume = true
    }

    // ==================== Event reporting ====================

    private fun onPlaybackPosition(contentPosition: Long) {
        // 只处理当前feed的事件
        if (!isCurrentFeed) return
        // A missing player or an unknown duration stops tracking for this tick.
        val duration = player?.duration ?: 0L
        if (duration <= 0 || contentPosition < 0) return
        durationMs = duration

        // 有效播放检测：播放超过3秒视为有效播放（只上报一次）
        if (!validPlayReported && contentPosition >= validPlayThresholdMs) {
            validPlayReported = true
            reportValidPlay()
        }

        // Example: a position of 30000 in a 120000 ms video gives 0.25, which reaches the 25%
        // milestone.
        val progress = contentPosition.toFloat() / duration
        // 检查进度里程碑 25%, 50%, 75%
        checkProgressMilestones(progress)

        // 计算实际观看时长：只累计正常播放的时间段
        val delta = contentPosition - lastPosition
        // Example: a move from 5000 to 5200 adds 200 ms. A seek to 40000, or a loop back to 0,
        // gives a delta outside (0, 1000) and adds nothing. After a flush, lastPosition is 0, so
        // the first tick from a far position is also skipped.
        if (delta > 0 && delta < 1000) {
            // 正常播放（每次回调增加小于1秒，说明是连续播放）
            watchedTimeMs += delta
        }
        // delta <= 0 或 delta >= 1000 时不累计

        lastPosition = contentPosition

        // maxProgress only grows until reportWatchDuration resets it.
        if (progress > maxProgress) {
            maxProgress = progress
        }
    }

    /**
     * 检查并上报进度里程碑事件（25%, 50%, 75%）
     */
    private fun checkProgressMilestones(progress: Float) {
        // The checks are independent, so a jump from 0.1 to 0.8 sends 25, 50 and 75 in one call,
        // in that order.
        if (!milestone25Reported && progress >= 0.25f) {
            milestone25Reported = true
            reportProgressMilestone(25)
        }
        if (!milestone50Reported && progress >= 0.50f) {
            milestone50Reported = true
            reportProgressMilestone(50)
        }
        if (!milestone75Reported && progress >= 0.75f) {
            milestone75Reported = true
            reportProgressMilestone(75)
        }
    }

    /**
     * 上报进度里程碑
     * @param milestone 里程碑百分比: 25, 50, 75
     */
    private fun reportProgressMilestone(milestone: Int) {
        fragment.addTraceEvent(
            "event_universal_video_milestone",
            GsonHolder.getInstance().toJson(
                mapOf(
                    "feedId" to noteViewModel.feedId,
                    "url" to fragment.feedDetail?.video?.url,
                    "milestone" to milestone,
                    "sessionId" to sessionId,
                    "type" to 3
                )
            )
        )
    }

    /**
     * 上报有效播放事件（播放超过3秒视为有效播放）
     */
    private fun reportValidPlay() {
        fragment.addTraceEvent(
            "event_universal_video_validPlay",
            GsonHolder.getInstance().toJson(
                mapOf(
                    "feedId" to noteViewModel.feedId,
                    "url" to fragment.feedDetail?.video?.url,
                    "sessionId" to sessionId,
                    "type" to 3
                )
            )
        )
    }

    /**
     * 上报视频观看时长指标
     * 在页面暂停时调用
     */
    private fun reportWatchDuration() {
        // With nothing watched, the event is skipped and the counters are left as they are.
        if (watchedTimeMs <= 0 && maxProgress <= 0) return

        val videoDuration = if (durationMs > 0) durationMs else 0L
        fragment.addTraceEvent(
            "event_universal_video_watchDuration",
            GsonHolder.getInstance().toJson(
                mapOf(
                    "feedId" to noteViewModel.feedId,
                    "url" to fragment.feedDetail?.video?.url,
                    "watchedTime" to watchedTimeMs,           // 实际观看时长（毫秒）
                    "duration" to videoDuration,               // 视频总时长（毫秒）
                    "maxProgress" to (maxProgress * 100).toInt(), // 最大观看进度百分比
                    "playCount" to playCount,                  // 播放次数（重复播放计数）
                    "sessionId" to sessionId,
                    "type" to 3
                )
            )
        )

        // 重置计数
        watchedTimeMs = 0
        // Only the watch counters are reset here; milestones, valid play and sessionId persist
        // until resetSession.
        maxProgress = 0f
        lastPosition = 0
        playCount = 0
    }

    /**
     * Session reset leaves watchedTimeMs, maxProgress, lastPosition and playCount alone; those
     * reset only after a watch-duration report.
     */
    private fun resetSession() {
        // Generate new session ID and reset report flags
        sessionId = UUID.randomUUID().toString()
        playReported = false
        playFinished = false
        validPlayReported = false
        milestone25Reported = false
        milestone50Reported = false
        milestone75Reported = false
        videoShowReported = false
        durationMs = 0
        bufferReported = false
    }

    /**
     * Audio focus is requested only for the current feed, so pages that are not playing do not
     * take it.
     */
    fun requestFocusIfCurrent() {
        if (!isCurrentFeed) return
        AudioFocusHelper.requestAudioFocus2()
    }

    fun abandonFocusIfCurrent() {
        if (!isCurrentFeed) return
        AudioFocusHelper.abandonAudioFocus2()
    }

    fun showOverlay() {
        binding.notePlayerError.visibility = View.VISIBLE
    }

    /**
     * Uses the player set on the view, not the player field; without one it does nothing.
     */
    fun togglePlayPause() {
        val p = binding.notePlayerView.player ?: return
        if (p.isPlaying) p.pause() else p.play()
    }

    fun resumePlayback() {
        val currentPlayer = player ?: return
        when (currentPlayer.playbackState) {
            // An idle player, for example after an error, must be prepared before it can play
            // again.
            Player.STATE_IDLE -> currentPlayer.prepare()
            Player.STATE_ENDED -> {
                // C.TIME_UNSET asks for the default start position of the current item, which
                // restarts a video that has ended.
                val defaultPosition = C.TIME_UNSET
                currentPlayer.seekTo(currentPlayer.currentMediaItemIndex, defaultPosition)
            }
        }
        currentPlayer.playWhenReady = true
    }

    /**
     * These are declared before init because Kotlin runs initialisers in textual order; below init
     * they would still be null when setUpControls formats the zero position.
     */
    private val formatterBuilder = StringBuilder()
    private val formatter = Formatter(formatterBuilder, Locale.ENGLISH)

    /**
     * Calls observeContentTop, which uses viewLifecycleOwner, so the helper must be constructed
     * while the fragment's view exists.
     */
    init {
        setUpControls()

        observeContentTop()

        // The observer is on the fragment lifecycle. A resume marks a pending watch-duration
        // report, and a pause flushes it and pauses the pooled player.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(parent: LifecycleHolder) {
                markPendingResume()
            }

            override fun onPause(parent: LifecycleHolder) {
                onPaused()
            }
        })

    }

    fun observeContentTop() {
        // Band edges above minTopValue, converted to pixels: pause at or below +4dp, resume above
        // +12dp, and keep the current state in between.
        val hysteresis = DensityUtils.dp2px(4f)  // 回滞区间下限
        val threshold = DensityUtils.dp2px(12f)  // 回滞区间上限

        progressViewModel.contentTopInfo().observe(fragment.viewLifecycleOwner, object : ValueObserver<ContentTopInfo>{
            // 回滞状态控制
            private var isPausedForLayout = false
            private var wasPlayingBeforePause = false
            override fun onChanged(value: ContentTopInfo) {
                // A detached fragment has no context, so the update is ignored.
                val context = fragment.context ?: return

                val isPad = WindowSizeHelper.isTablet(context)
                val isPadLandscape = isPad && WindowSizeHelper.isLandscape(context)

                val contentTopHeight = value.nowTopValue
                val minLayoutTop = value.minTopValue

                // nowTop 为 0 时暂停；否则仅 Pad 横屏按回滞区间判断
                val shouldBePaused = when {
                    contentTopHeight == 0 -> true
                    !isPadLandscape -> false
                    contentTopHeight <= minLayoutTop + hysteresis -> true
                    // 回滞区间内保持当前状态
                    contentTopHeight <= minLayoutTop + threshold -> isPausedForLayout
                    else -> false
                }

                // The player is touched only when the latched state changes, not on every update.
                if (shouldBePaused != isPausedForLayout) {
                    isPausedForLayout = shouldBePaused
                    if (isPausedForLayout) {
                        // 暂停视频
                        binding.notePlayerView.player?.let {
                            // Records whether the video was playing, so that leaving the band
                            // resumes only a video this code paused.
                            wasPlayingBeforePause = it.isPlaying
                            it.pause()
                        }
                    } else {
                        // 恢复之前的播放状态
                        binding.notePlayerView.player?.let {
                            if (wasPlayingBeforePause) {
                                wasPlayingBeforePause = false
                                it.play()
                            }
                        }
                    }
                }
            }
        })
    }

}
