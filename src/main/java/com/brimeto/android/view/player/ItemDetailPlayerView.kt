/*
 * Shows a product-detail video over a cover image, driving the player obtained from
 * VideoPlayerManager. playVideo caches the URL and id, attaches the player, registers a weakly
 * held listener and starts playback; that listener calls back into the public player-state
 * methods, and resetPlayer detaches everything and brings the cover back. The activity ViewModel
 * keeps state beyond this view: skipWhatsappTip is the mute flag, lastFetchTime the resume
 * position, isSkuDirty whether play was turned off.
 */
package com.brimeto.android.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import java.lang.ref.WeakReference
import androidx.databinding.DataBindingUtil
import unnamed.Immutable3
import unnamed.ItemDetailPlayerBinding
import unnamed.ImageLoader2
import unnamed.AudioFocusHelper
import unnamed.ItemDetailSettings
import unnamed.ValueObserver
import unnamed.VideoPlayerManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.setOnThrottledClickListener

/**
 * @Description 商详视频播放View
 */
@Immutable3
class ItemDetailPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private val player: ExoPlayer by lazy {
        createExoPlayer()
    }

    /**
     * playVideo removes it before adding it, so repeated calls never register it twice;
     * resetPlayer removes it before stopping the player.
     */
    private val playerListener: ItemDetailPlayerViewPlayerListener by lazy {
        createPlayerListener(this)
    }

    /**
     * The context must be a ComponentActivity or the cast throws; init reads the ViewModel, so
     * this happens during construction.
     */
    private val actViewModel: ItemDetailActivityViewModel by lazy {
        obtainActivityViewModel(context)
    }

    /**
     * Registered in onAttachedToWindow; each change of the mute flag updates the button's selected
     * state and sets volume to 0 when muted, 1 otherwise.
     */
    private val muteObserver = ValueObserver<Boolean> {
        applyMuteState(this, it)
    }

    /**
     * Cached by playVideo even when it returns early on empty input, so a later cover tap retries
     * with these values.
     */
    var cachedVideoUrl: String? = null
    var cachedMediaId: String? = null
    private var hasEnded = false

    var viewBinding: ItemDetailPlayerBinding
    var mExoPlayerView: PlayerView
    var mExoPlayerControlView: PlayerControlView
    var playButton: View
    var mTimeBar: DefaultTimeBar
    var muteBtn: ImageView

    var playClick: (() -> Unit)? = null
    var videoClick: (() -> Unit)? = null

    init {
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), ItemDetailResources.layout.layout_covered_fd_player, this, true
        ) as ItemDetailPlayerBinding
        mExoPlayerView = findViewById<PlayerView>(ItemDetailResources.id.exo_player_view)!!
        mExoPlayerControlView = mExoPlayerView.findViewById<PlayerControlView>(ItemDetailResources.id.exo_controller)!!
        playButton = mExoPlayerControlView.findViewById<View>(ItemDetailResources.id.exo_play_pause)!!
        mTimeBar = mExoPlayerControlView.findViewById<DefaultTimeBar>(ItemDetailResources.id.exo_progress)!!
        mTimeBar.hideScrubber(true)
        mTimeBar.setEnabled(false)
        mTimeBar.setVisibility(VISIBLE)
        viewBinding.ivCover.setOnClickListener {
            onPlayButtonClick(this, it)
        }
        mExoPlayerView.setOnClickListener {
            togglePlayPause(this, it)
        }
        muteBtn = mExoPlayerControlView.findViewById<ImageView>(ItemDetailResources.id.iv_mute)!!
        // Selected means muted; the first state comes from the ViewModel flag before any observer
        // is attached.
        muteBtn.setSelected(actViewModel.skipWhatsappTip.value == true)
        // Taps closer than 1000 ms are throttled; the flipped flag goes to the ViewModel and
        // settings, and muteObserver applies it to the player.
        muteBtn.setOnThrottledClickListener(1000L) {
            toggleMuteState(this, it)
        }
    }

    /**
     * Tapping while playing does not pause; it only reports the tap through videoClick.
     */
    private fun togglePlayPause(view: ItemDetailPlayerView, v: View) {
        if (view.player.isPlaying) {
            videoClick?.invoke()
        } else {
            view.player.play()
        }
    }

    private fun hideCoverImage() {
        viewBinding.coverLayout.setVisibility(GONE)
        viewBinding.coverOverlay.setVisibility(GONE)
    }

    private fun showCoverImage() {
        mExoPlayerView.setPlayer(null)
        viewBinding.coverLayout.setVisibility(VISIBLE)
        viewBinding.coverOverlay.setVisibility(VISIBLE)
    }

    /**
     * The listener is removed before stop so that stop does not call back into this view; lastUrl
     * is cleared so the next playVideo with the same URL is not skipped.
     */
    private fun resetPlayer() {
        player.removeListener(playerListener)
        mExoPlayerControlView.setProgressUpdateListener(null)
        player.stop()
        player.clearMediaItems()
        VideoPlayerManager.lastUrl = ""
        AudioFocusHelper.abandonAudioFocus2()
        showCoverImage()
    }

    private fun toggleMuteState(view: ItemDetailPlayerView, v: View) {
        // A null flag counts as unmuted, so the first tap mutes.
        val mute = actViewModel.skipWhatsappTip.value != true
        actViewModel.skipWhatsappTip.value = mute
        ItemDetailSettings.itemDetailMute = mute
    }

    private fun applyMuteState(view: ItemDetailPlayerView, mute: Boolean) {
        view.muteBtn.setSelected(mute)
        view.player.volume = if (mute) 0f else 1f
    }

    private fun onPlaybackProgress(view: ItemDetailPlayerView, curMs: Long, maxMs: Long) {
        // Updates while idle or ended are ignored, so the saved resume position is not overwritten
        // after stop or end.
        if (view.player.playbackState != Player.STATE_READY && view.player.playbackState != Player.STATE_BUFFERING) {
            return
        }
        view.actViewModel.lastFetchTime = curMs
    }

    /**
     * Clearing hasEnded lets playVideo start again; a ready player is toggled through the
     * control's play/pause button, otherwise the cached URL and id are loaded.
     */
    private fun onPlayButtonClick(view: ItemDetailPlayerView, v: View) {
        view.hasEnded = false
        view.hideCoverImage()
        when (view.player.playbackState) {
            Player.STATE_READY -> {
                view.playButton.performClick()
            }
            else -> {
                view.playVideo(view.cachedVideoUrl, view.cachedMediaId)
            }
        }
        view.playClick?.invoke()
    }

    private fun obtainActivityViewModel(context: Context): ItemDetailActivityViewModel {
        val activity = context as ComponentActivity
        return ViewModelProvider(activity).get(ItemDetailActivityViewModel::class.java)
    }

    fun fetchLogo(): ImageView {
        return viewBinding.ivLogo
    }

    fun fetchDiscountTag(): ImageView {
        return viewBinding.ivDiscountTag
    }

    fun clRoot(): ConstraintLayout {
        return viewBinding.clRoot
    }

    fun applyData(text: String, picUrl: String, bottomTagInfo: Map<String, String>) {
        ImageLoader2.loadImageSimple(context, picUrl, viewBinding.ivPic)
        viewBinding.tvText.setText(text)
        // A missing key becomes the text null, which the pattern rejects: width 16 and height 9
        // give H,16:9 and pass, while 0 or null skips the tag.
        val picTagXyRatePlan = bottomTagInfo["width"].toString() + ":" + bottomTagInfo["height"].toString()
        val iconUrl = bottomTagInfo["picUrl"]
        if (iconUrl != null && """[HW],[1-9]\d*:[1-9]\d*""".toRegex()
                .matches("H,$picTagXyRatePlan")
        ) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.clRoot)
            //imgPicTag 指定的view
            //H,1:1 （H，W）指定设置为宽或者高
            constraintSet.setDimensionRatio(viewBinding.imgPicTag.getId(), "H,$picTagXyRatePlan")
            constraintSet.applyTo(viewBinding.clRoot)
            ImageLoader2.loadImageSimple(context, iconUrl, viewBinding.imgPicTag)
        }
    }

    fun setCoverImage(url: String) {
        Glide.with(viewBinding.ivCover).load(url)
            .centerCrop()
            .placeholder(ItemDetailResources.drawable.pic_default_photo34)
            .into(viewBinding.ivCover)
    }

    /**
     * Returns without loading when either argument is null or empty, when the URL equals
     * VideoPlayerManager.lastUrl, or after playback ended until the cover is tapped.
     */
    fun playVideo(videoUrl: String?, mediaId: String?) {
        cachedVideoUrl = videoUrl
        cachedMediaId = mediaId
        if (mediaId.isNullOrEmpty() || videoUrl.isNullOrEmpty()) return
        // Read before playWhenReady is set below, because onPlayWhenReadyChanged overwrites it;
        // when true, playback is paused right after starting and seeking.
        val isSkuDirty = actViewModel.isSkuDirty
        if (VideoPlayerManager.lastUrl == videoUrl) {
            return
        }
        if (hasEnded) {
            return
        }
        mExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        VideoPlayerManager.attachPlayerView(mExoPlayerView)
        player.removeListener(playerListener)
        player.addListener(playerListener)
        player.setRepeatMode(Player.REPEAT_MODE_OFF)
        player.volume = if (actViewModel.skipWhatsappTip.value == true) 0f else 1f
        val item = MediaItem.Builder()
            .setUri(videoUrl)
            .setMediaId(mediaId)
            .setTag(2)
            .build()
        player.setMediaItem(item)
        VideoPlayerManager.lastUrl = videoUrl
        player.prepare()
        player.playWhenReady = true
        player.play()
        val lastFetchTime = actViewModel.lastFetchTime
        if (lastFetchTime > 0) {
            player.seekTo(lastFetchTime)
        }
        mExoPlayerControlView.setProgressUpdateListener { position, bufferedPosition ->
            // 跟踪播放进度
            onPlaybackProgress(this, position, bufferedPosition)
        }
        mExoPlayerControlView.show()
        if (isSkuDirty) {
            player.pause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.findViewTreeLifecycleOwner()?.let {
            actViewModel.skipWhatsappTip.observe(it, muteObserver)
        }
    }

    /**
     * The dirty flag is true whenever play is turned off. Turning play on requests audio focus; a
     * pause not asked for by the user abandons it, while a user pause keeps it.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val dirty = !playWhenReady
        actViewModel.isSkuDirty = dirty
        when {
            playWhenReady -> {
                AudioFocusHelper.requestAudioFocus2()
            }
            reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                AudioFocusHelper.abandonAudioFocus2()
            }
        }
    }

    fun onPlayerStateReady() {
        hideCoverImage()
        if (player.playWhenReady) {
            AudioFocusHelper.requestAudioFocus2()
        }
    }

    /**
     * Resets the resume position to 0 and shows the cover; hasEnded then blocks replay until the
     * cover is tapped.
     */
    fun onPlayerStateEnded() {
        hasEnded = true
        actViewModel.lastFetchTime = 0
        resetPlayer()
    }

    /**
     * Acts only if the player view has an error_info frame; tapping it hides the frame and retries
     * through the play/pause button.
     */
    fun showErrorLayout() {
        val errorLayout = mExoPlayerView.findViewById<FrameLayout>(ItemDetailResources.id.error_info)
        if (errorLayout != null) {
            errorLayout.visibility = VISIBLE
            errorLayout.setOnClickListener {
                errorLayout.visibility = GONE
                playButton.performClick()
            }
        }
    }

    /**
     * The position is saved only while playing, so a paused view keeps the one last recorded by
     * progress updates.
     */
    fun clearPlayerView() {
        if (player.isPlaying) {
            actViewModel.lastFetchTime = player.getCurrentPosition()
        }
        resetPlayer()
    }

    private fun createExoPlayer(): ExoPlayer {
        return VideoPlayerManager.player
    }

    private fun createPlayerListener(view: ItemDetailPlayerView): ItemDetailPlayerViewPlayerListener {
        return ItemDetailPlayerViewPlayerListener(WeakReference(view))
    }
}
