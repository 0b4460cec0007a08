/*
 * Plays one video full screen, with a cover image and a play icon over it, using an ExoPlayer that
 * VideoPlayerManager creates lazily. A tap on the cover either resumes a player that is already
 * ready or calls playVideo with the cached URL and media id. playVideo restores the saved position
 * from the activity-scoped ItemDetailActivityViewModel and keeps updating that position while the
 * video plays. Mute state lives in the view model's skipWhatsappTip LiveData: the mute button
 * toggles it, and muteObserver applies it to the button and the volume once the view is attached.
 * resetPlayer detaches playback and shows the cover again.
 */
package com.brimeto.android.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import com.fd.mod.itemdetail.R
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import java.lang.ref.WeakReference
import unnamed.AudioFocusHelper
import unnamed.ImageLoader2
import unnamed.Immutable
import unnamed.ItemDetailSettings
import unnamed.ValueObserver
import unnamed.VideoPlayerManager
import unnamed.findViewTreeLifecycleOwner
import unnamed.setOnThrottledClickListener

@Immutable
class FDFullScreenPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init from the inflated layout; the time bar, time view, mute and play/pause
     * views are looked up inside the control view, not the root.
     */
    var mExoPlayerView: PlayerView
    var mExoPlayerControlView: PlayerControlView
    var mTimeBar: DefaultTimeBar
    var mSeekTimeView: LinearLayout
    var mCoverImage: ImageView
    var muteBtn: View
    var playButton: View
    var ivPlay: ImageView
    /**
     * Created on first access, which can come from muteObserver as soon as the LiveData delivers a
     * value after attach.
     */
    private val player: ExoPlayer by lazy {
        VideoPlayerManager.createExoPlayer()
    }
    /**
     * Holds this view only through a WeakReference, so the listener does not keep the view
     * strongly reachable.
     */
    private val playerListener by lazy { FDFullScreenPlayerViewPlayerListener(WeakReference(this)) }
    /**
     * Needs context to be a ComponentActivity, or the cast throws ClassCastException; state is
     * shared with everything else that uses the activity-scoped view model.
     */
    private val actViewModel by lazy {
        ViewModelProvider(context as ComponentActivity).get(ItemDetailActivityViewModel::class.java)
    }

    /**
     * Stored on every playVideo call, even when playback is then refused, so a later cover tap
     * retries with these values.
     */
    var cachedVideoUrl: String? = null
    var cachedMediaId: String? = null

    var playClick: (() -> Unit)? = null

    /**
     * Set when playback ends and cleared only by a cover tap; while it is true, playVideo returns
     * early, so an ended video is not restarted by outside calls.
     */
    private var hasEnded = false

    /**
     * A value of true selects the button and sets volume 0, and false sets volume 1.
     */
    private val muteObserver = ValueObserver<Boolean> {
        muteBtn.isSelected = it
        player.volume = if (it) 0f else 1f
    }

    private fun hideCoverImage() {
        mCoverImage.isVisible = false
        ivPlay.isVisible = false
    }

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.layout_fd_full_screen_player_view, this@FDFullScreenPlayerView, true)
        }

        mExoPlayerView = findViewById(R.id.exo_player_view)
        mExoPlayerControlView = mExoPlayerView.findViewById(R.id.exo_controller)
        mTimeBar = mExoPlayerControlView.findViewById(R.id.exo_progress)
        mTimeBar.g(false)
        mSeekTimeView = mExoPlayerControlView.findViewById(R.id.exo_time)
        mCoverImage = findViewById(R.id.ivCover)
        muteBtn = mExoPlayerControlView.findViewById(R.id.iv_mute)
        // Null counts as not muted until the observer delivers the real value.
        muteBtn.isSelected = actViewModel.skipWhatsappTip.value ?: false
        // Taps within 1000 ms are throttled; the flip treats null as false, so the first tap
        // mutes, and the new value is also written to ItemDetailSettings.
        muteBtn.setOnThrottledClickListener(1000L) {
            val newValue = !(actViewModel.skipWhatsappTip.value ?: false)
            actViewModel.skipWhatsappTip.value = newValue
            ItemDetailSettings.itemDetailMute = newValue
        }
        playButton = mExoPlayerControlView.findViewById(R.id.exo_play_pause)
        ivPlay = findViewById(R.id.ivIconPlay)
        initEvents()
    }

    private fun initEvents() {
        // hasEnded is cleared first so that playVideo is not blocked; a player in STATE_READY,
        // such as a paused one, is resumed through the play/pause button; playClick runs in both
        // branches.
        mCoverImage.setOnClickListener {
            hasEnded = false
            hideCoverImage()
            if (player.playbackState == Player.STATE_READY) {
                playButton.performClick()
            } else {
                playVideo(cachedVideoUrl, cachedMediaId)
            }
            playClick?.invoke()
        }
        mExoPlayerView.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }
        // The position text is visible only while the user scrubs.
        mTimeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                mSeekTimeView.isVisible = true
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                mSeekTimeView.isVisible = false
            }

        })
    }

    /**
     * lastUrl is cleared only if it still equals this view's URL, so a later playVideo with the
     * same URL passes the duplicate check.
     */
    private fun resetPlayer() {
        player.D1(playerListener)
        mExoPlayerControlView.setProgressUpdateListener(null)
        player.stop()
        player.a1()
        if (VideoPlayerManager.lastUrl == cachedVideoUrl) {
            VideoPlayerManager.lastUrl = ""
        }
        AudioFocusHelper.abandonAudioFocus2()
        showCoverImage()
    }

    private fun showCoverImage() {
        mExoPlayerView.setPlayer(null)
        mCoverImage.isVisible = true
        ivPlay.isVisible = true
    }

    /**
     * Saves the position only while playing; when paused, the value from the progress listener is
     * kept.
     */
    fun clearPlayerView() {
        if (player.isPlaying) {
            actViewModel.lastFetchTime = player.currentPosition
        }
        resetPlayer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view-tree lifecycle owner, muteObserver is never registered.
        findViewTreeLifecycleOwner()?.let {
            actViewModel.skipWhatsappTip.observe(it, muteObserver)
        }
    }

    /**
     * A user pause keeps audio focus; pauses for other reasons give it up.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        actViewModel.isSkuDirty = !playWhenReady
        if (playWhenReady) {
            mTimeBar.g(false)
            AudioFocusHelper.requestAudioFocus2()
        } else {
            mTimeBar.n()
            if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                AudioFocusHelper.abandonAudioFocus2()
            }
        }
    }

    fun onPlayerStateEnded() {
        hasEnded = true
        // A zero position makes the next play start from the beginning.
        actViewModel.lastFetchTime = 0
        resetPlayer()
    }

    fun onPlayerStateReady() {
        hideCoverImage()
        if (player.n0()) {
            AudioFocusHelper.requestAudioFocus2()
        }
    }

    fun playVideo(videoUrl: String?, mediaId: String? = null) {
        cachedVideoUrl = videoUrl
        cachedMediaId = mediaId
        // Guards run in order: empty URL or id, ended, then the same URL as
        // VideoPlayerManager.lastUrl; for example, a second call with an unchanged URL returns
        // here.
        if (mediaId.isNullOrEmpty() || videoUrl.isNullOrEmpty()) {
            return
        }
        if (hasEnded) return

        val vpmLastUrl = VideoPlayerManager.lastUrl
        if (vpmLastUrl == videoUrl) {
            return
        }
        // resize mode "fit"
        mExoPlayerView.setResizeMode(0)

        VideoPlayerManager.attachPlayerView(mExoPlayerView)

        player.D1(playerListener)
        player.H1(playerListener)

        player.repeatMode = Player.REPEAT_MODE_OFF
        // Uses the same mapping as muteObserver.
        player.volume = if (actViewModel.skipWhatsappTip.value == true) 0f else 1f

        val mediaItem =
            MediaItem.Builder().N(videoUrl).E(mediaId).L(2).a()
        player.T(mediaItem)
        // Recorded before prepare, so repeated calls with this URL stop at the duplicate check.
        VideoPlayerManager.lastUrl = videoUrl

        player.prepare()
        player.u1(true)
        player.play()

        val lastFetchTime = actViewModel.lastFetchTime
        // A zero position means no seek; a saved position such as 12000 resumes at 12 s.
        if (lastFetchTime > 0L) {
            player.seekTo(lastFetchTime)
        }
        mExoPlayerControlView.setProgressUpdateListener { position, bufferedPosition ->
            if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) {
                actViewModel.lastFetchTime = position
            }
        }
        mExoPlayerControlView.w0()
    }

    fun setCoverImage(url: String) {
        ImageLoader2.loadImageSimple(context, url, mCoverImage)
    }

    fun showErrorLayout() {
        // Does nothing if the player view has no error layout; a tap hides the layout and presses
        // play/pause.
        mExoPlayerView.findViewById<FrameLayout>(R.id.error_info)?.let { layout ->
            layout.isVisible = true
            layout.setOnClickListener {
                layout.isVisible = false
                playButton.performClick()
            }
        }
    }
}
