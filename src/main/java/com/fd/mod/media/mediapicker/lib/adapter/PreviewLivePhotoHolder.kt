/*
 * Previews one live photo: it shows a still cover and plays the photo's motion clip on an
 * ExoPlayer that is shared with other holders. bind() finds the clip in one of two ways. It uses
 * videoThumbnailPath directly, or it extracts an MP4 from absolutePath on a background coroutine.
 * The `resumed` flag decides whether a found clip plays at once or waits. clearState() sets the
 * flag and starts playback, and resetView()/refreshView() clear it. A Player.Listener swaps
 * between the cover and the video as playback state changes, and requests or abandons audio focus
 * to match.
 */
package com.fd.mod.media.mediapicker.lib.adapter

import android.net.Uri
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.brimeto.android.postnote.service.LivePhotoExtractor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioFocusHelper
import unnamed.GlideImageLoader
import unnamed.GlobalConfig
import unnamed.Immutable3
import unnamed.MediaItemHolder2
import unnamed.PreviewSizeUtils
import unnamed.hide
import unnamed.show

@Immutable3
class PreviewLivePhotoHolder(itemView: View, sharedPlayer: ExoPlayer) : MediaItemHolder2(itemView) {

    var livePhotoFlag: LinearLayout
    var flLivePhoto: PlayerView
    private val player: ExoPlayer = sharedPlayer
    /**
     * True between clearState() and resetView()/refreshView(). A clip only starts playing while
     * this is set.
     */
    private var resumed = false
    /**
     * Clip to play once resumed. It is null until bind() or a finished extraction supplies one.
     */
    private var videoPath: String? = null
    /**
     * Pending extraction. It is cancelled on rebind so a late result for the old media never sets
     * videoPath.
     */
    private var extractJob: Job? = null

    init {
        livePhotoFlag = itemView.findViewById<LinearLayout>(R.id.cl_live_photo_flag)!!
        flLivePhoto = itemView.findViewById<PlayerView>(R.id.player_view)!!
    }

    /**
     * Replays the live photo video and ignores further clicks for [delayMillis].
     */
    private class PlayOnClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val holder: PreviewLivePhotoHolder
    ) : OnClickListener {

        class ClickRestoreRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

        /**
         * Clicks are disabled first, so rapid taps within delayMillis cannot restart playback. The
         * player is read from the view, not the holder field, because resetView() sets it to null.
         */
        override fun onClick(clickedView: View) {
            view.isClickable = false
            val player = holder.flLivePhoto.player
            if (player != null && !player.isPlaying) {
                holder.flLivePhoto.player?.let {
                    // An ended player would not replay without rewinding, so it seeks to 0 first.
                    if (it.playbackState == Player.STATE_ENDED) {
                        it.seekTo(0L)
                    }
                    it.play()
                }
            }
            view.postDelayed(ClickRestoreRunnable(view), delayMillis)
        }
    }

    private val playerListener : Player.Listener = object : Player.Listener {
        // On error, the cover image is shown again so the item is not left blank.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            previewImage.show()
        }

        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                when (player.playbackState) {
                    // When ready, the cover is hidden to reveal the video. Audio focus follows
                    // playWhenReady, so a paused but ready player gives up focus.
                    Player.STATE_READY -> {
                        livePhotoFlag.show()
                        hidePlaybackViews()
                        if (player.playWhenReady) {
                            AudioFocusHelper.requestAudioFocus2()
                        } else {
                            AudioFocusHelper.abandonAudioFocus2()
                        }
                    }
                    // At the end, the cover and flag return and focus is released.
                    Player.STATE_ENDED -> {
                        showPlaybackViews()
                        AudioFocusHelper.abandonAudioFocus2()
                    }
                    Player.STATE_IDLE -> {
                        AudioFocusHelper.abandonAudioFocus2()
                    }
                }
            }
        }
    }

    fun hidePlaybackViews() {
        livePhotoFlag.hide()
        previewImage.hide()
    }

    fun showPlaybackViews() {
        livePhotoFlag.show()
        previewImage.show()
    }

    private fun playVideo(mp4Path: String) {
        // The player is shared, so it is stopped and then reloaded with this clip. Removing before
        // adding keeps this listener from being registered twice.
        player.stop()
        player.removeListener(playerListener)
        player.addListener(playerListener)
        // Attaches the shared player to this holder's view. Playback will not be visible here
        // without this.
        flLivePhoto.player = player
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(mp4Path)))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
    }

    override fun bind(media: LocalMedia, position: Int) {
        super.bind(media, position)
        // Cancels any extraction still running for the previously bound media.
        extractJob?.cancel()
        extractJob = null
        videoPath = null

        val videoThumbnailPath = media.videoThumbnailPath
        when {
            // A ready-made clip path takes priority over extraction.
            !videoThumbnailPath.isNullOrEmpty() -> {
                videoPath = videoThumbnailPath
                if (resumed) {
                    playVideo(videoThumbnailPath)
                }
            }
            media.absolutePath.isNullOrEmpty() -> {
                // With no source file, there is nothing to extract. The early return also skips
                // attaching the click listener below.
                return
            }
            else -> {
                val context = itemView.context
                val saveDir = File(context.cacheDir, "notePostTemp").apply {
                    if (exists().not()) {
                        mkdirs()
                    }
                }
                // Extraction runs on IO into cacheDir/notePostTemp. A null result ends the job,
                // leaving videoPath null.
                extractJob = CoroutineScope(Dispatchers.IO).launch {
                    val extractor = LivePhotoExtractor(context)
                    extractor.extract(media.absolutePath!!, saveDir.absolutePath).also { param ->
                        param ?: return@launch
                        // videoPath is set and playback started on the main thread. If the job was
                        // cancelled before this switch, the block does not run.
                        withContext(Dispatchers.Main) {
                            videoPath = param.mp4Path
                            if (resumed) {
                                playVideo(videoPath!!)
                            }
                        }
                    }
                }
            }
        }

        livePhotoFlag.setOnClickListener(PlayOnClickListener(livePhotoFlag, 1000L, this))
    }

    override fun bindSize(media: LocalMedia) {
        // The image is forced to full screen width and contentHeight only when all of these hold:
        // GlobalConfig is not visible, the screen is portrait, and both media dimensions are
        // known.
        if (!GlobalConfig.instance.isVisible() && screenWidth < screenHeight && media.width > 0 && media.height > 0) {
            (previewImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = screenWidth
                height = contentHeight
            }
        }
    }

    override fun bindType(media: LocalMedia) {
        // Long images are cropped to fill the view. Other images fit inside it.
        when { MediaUtils.isLongImg(media.width, media.height) -> {
                previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            else -> {
                previewImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    override fun bindCover(media: LocalMedia) {
        val originalSize = getOriginalSize(media)
        val displaySize = PreviewSizeUtils.calculateDisplaySize(originalSize[0], originalSize[1])
        val setWidth = displaySize[0]
        val setHeight = displaySize[1]
        when {
            // For example, a display size of 1080×1440 gives "H,1080:1440", so height follows
            // width at that ratio. The image is then decoded at that size. If either side is 0 or
            // less, it is loaded unresized.
            setWidth > 0 && setHeight > 0 -> {
                (previewImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,$setWidth:$setHeight"
                previewImage.requestLayout()
                GlideImageLoader.getInstance().loadResized(itemView.context, media.availablePath, setWidth, setHeight, previewImage)
            }
            else -> {
                GlideImageLoader.getInstance().loadImage(itemView.context, media.availablePath, previewImage)
            }
        }
    }

    override fun clearState() {
        // If extraction is still running, playback begins when it finishes, because `resumed` is
        // now true.
        resumed = true
        if (videoPath != null) {
            playVideo(videoPath!!)
        }
    }

    /**
     * Detaches the view from the player and brings the cover back. The player itself is not
     * stopped here.
     */
    override fun resetView() {
        resumed = false

        player.removeListener(playerListener)
        flLivePhoto.player = null
        showPlaybackViews()
    }

    /**
     * Forgets the clip, so a later clearState() plays nothing until bind() supplies a new path.
     */
    override fun refreshView() {
        player.removeListener(playerListener)
        videoPath = null
        resumed = false
    }
}
