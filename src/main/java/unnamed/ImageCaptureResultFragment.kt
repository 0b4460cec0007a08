/*
 * Shows the result of a capture (a still photo, a live photo made of a still plus a short clip, or
 * a video on its own) and lets the user confirm or close it. A companion factory first sets shared
 * static state (cached preview bitmap, processed URI, completion flag) and packs the options into
 * arguments. onCreate reads those arguments back, and onViewCreated lays out the preview,
 * watermark and live-photo flag before it either starts playback or shows the still. One lazily
 * built ExoPlayer reports to playerListener, which swaps between the still and the player view and
 * runs a 200 ms progress loop on the main-looper handler. On confirm, the image and video URIs go
 * to the onConfirm callback; if background processing is unfinished, the fragment waits behind a
 * loading dialog until processResult marks it complete.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer

class ImageCaptureResultFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws outside that
     * window, so player callbacks that can arrive late check binding for null first.
     */
    private var binding: ImageCaptureResultBinding? = null
    private var imageUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * Stays null unless both width and height arguments are positive; when it is null,
     * applyPreviewConstraints leaves the layout as inflated.
     */
    private var previewSize: PreviewSize? = null
    private var watermarkTime: String? = null
    private var watermarkDate: String? = null
    private var showWatermark: Boolean = false
    private var isVideoOnly: Boolean = false
    private var isLivePhoto: Boolean = false
    
    /**
     * Built lazily by showProgressDialog and reused while shown. dismissProgressDialog drops it,
     * so the next show creates a new dialog.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Set when the user confirms before background processing is done. confirmIfReady finishes the
     * confirmation once both this and isProcessingComplete are true.
     */
    private var pendingConfirm = false

    private var exoPlayer: ExoPlayer? = null
    /**
     * Bound to the main looper, so progressRunnable and the view updates it makes run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onDismiss: (() -> Unit)? = null
    private var onConfirm: ((Uri?, Uri?) -> Unit)? = null
    /**
     * Set when the player first reaches the ready state and reset by releasePlayer. playVideo uses
     * it to resume the already prepared item instead of loading it again, and onResume restarts
     * only when it is set.
     */
    private var playerReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default: no URIs, no size, no watermark, plain
        // photo mode. API 33 (TIRAMISU) added the typed getParcelable overload; older releases
        // only have the deprecated untyped one, hence the version split for both URIs.
        arguments?.let { args ->
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_IMAGE_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable(ARG_IMAGE_URI)
            }
            
            videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_VIDEO_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable(ARG_VIDEO_URI)
            }
            
            val width = args.getInt(ARG_PREVIEW_WIDTH, 0)
            val height = args.getInt(ARG_PREVIEW_HEIGHT, 0)
            val isFullScreen = args.getBoolean(ARG_IS_FULL_SCREEN, false)
            // A missing key reads as 0, so a missing or non-positive dimension yields no
            // PreviewSize at all rather than a degenerate ratio.
            if (width > 0 && height > 0) {
                previewSize = PreviewSize(width, height, isFullScreen)
            }
            
            // getString gives null for absent keys; only createWithWatermark stores these two.
            watermarkTime = args.getString(ARG_WATERMARK_TIME)
            watermarkDate = args.getString(ARG_WATERMARK_DATE)
            showWatermark = args.getBoolean(ARG_SHOW_WATERMARK, false)
            isVideoOnly = args.getBoolean(ARG_IS_VIDEO_ONLY, false)
            isLivePhoto = args.getBoolean(ARG_IS_LIVE_PHOTO, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageCaptureResultBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Layout, watermark and flag visibility are set before any playback starts, because the
        // ready-state branch of playerListener hides some of these views again once the clip
        // plays.
        applyPreviewConstraints()
        setupWatermark()
        updateVideoButton()
        bindClickListeners()

        // Video-only goes straight to the player. Otherwise the still is shown first, and a live
        // photo's clip is started from a posted message, so it runs after onViewCreated returns
        // rather than inside it.
        if (isVideoOnly) {
            showVideoPreview()
        } else {
            loadPreviewBitmap()
            if (isLivePhoto) {
                bindImageClick()
                videoUri?.let { uri ->
                    view.post { showUri(uri) }
                }
            }
        }
    }
    
    private fun bindClickListeners() {
        requireBinding().close.setOnClickListener { onCloseClick(it) }
        requireBinding().confirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissProgressDialog()
        // Must run before binding is cleared: releasePlayer detaches the player from playerView
        // through binding and stops the progress loop, which would otherwise call requireBinding
        // on a null binding.
        releasePlayer()
        binding = null
        // Clears the shared bitmap and processing state for all instances, except on a
        // configuration change, where the recreated view still needs them.
        if (activity?.isChangingConfigurations != true) {
            release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only video-only mode resumes here. A live-photo clip paused by onPause stays paused
        // until the flag is tapped again.
        if (isVideoOnly && playerReady) {
            exoPlayer?.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing through playWhenReady keeps the player prepared, so resuming needs no reload.
        // The listener sees this change and gives up audio focus.
        exoPlayer?.playWhenReady = false
    }

    /**
     * Clones the container's current constraints, rewires ivPreview and playerView identically,
     * and applies the result. In ConstraintSet, 3 and 4 are TOP and BOTTOM and 0 is the parent id.
     */
    private fun applyPreviewConstraints() {
        val size = previewSize ?: return
        val currentBinding = requireBinding()

        val set = ConstraintSet()
        set.clone(currentBinding.container)

        // Full screen: the view spans from below top_options to the parent bottom, with no ratio,
        // so it fills that space.
        if (size.isFullScreen) {
            set.connect(currentBinding.ivPreview.getId(), 3, R.id.top_options, 4)
            set.connect(currentBinding.ivPreview.getId(), 4, 0, 4)
            set.setDimensionRatio(currentBinding.ivPreview.getId(), null)
            
            set.connect(currentBinding.playerView.getId(), 3, R.id.top_options, 4)
            set.connect(currentBinding.playerView.getId(), 4, 0, 4)
            set.setDimensionRatio(currentBinding.playerView.getId(), null)
        } else {
            // For example, width 1080 and height 1440 give "H,1080:1440", which makes
            // ConstraintLayout derive the height from the width at that ratio.
            val ratioText = "${size.width}:${size.height}"
            
            set.setDimensionRatio(currentBinding.ivPreview.getId(), "H,${ratioText}")
            set.setDimensionRatio(currentBinding.playerView.getId(), "H,${ratioText}")

            // The view sits between the top options and the close button. A bias of 0.3 places it
            // 30% down the spare vertical space; a bias of 0 pins it to the top.
            if (size.hasVerticalBias) {
                set.connect(currentBinding.ivPreview.getId(), 3, currentBinding.topOptions.getId(), 4)
                set.connect(currentBinding.ivPreview.getId(), 4, currentBinding.close.getId(), 3)
                set.setVerticalBias(currentBinding.ivPreview.getId(), 0.3f)
                
                set.connect(currentBinding.playerView.getId(), 3, currentBinding.topOptions.getId(), 4)
                set.connect(currentBinding.playerView.getId(), 4, currentBinding.close.getId(), 3)
                set.setVerticalBias(currentBinding.playerView.getId(), 0.3f)
            } else {
                set.connect(currentBinding.ivPreview.getId(), 3, currentBinding.topOptions.getId(), 4)
                set.connect(currentBinding.ivPreview.getId(), 4, currentBinding.close.getId(), 3)
                set.setVerticalBias(currentBinding.ivPreview.getId(), 0f)
                
                set.connect(currentBinding.playerView.getId(), 3, currentBinding.topOptions.getId(), 4)
                set.connect(currentBinding.playerView.getId(), 4, currentBinding.close.getId(), 3)
                set.setVerticalBias(currentBinding.playerView.getId(), 0f)
            }
        }

        set.applyTo(currentBinding.container)
    }

    private fun setupWatermark() {
        Log.d("LivePhotoPerf", "[Fragment] setupWatermark: showWatermark=$showWatermark, watermarkTime=$watermarkTime, watermarkDate=$watermarkDate")
        // The watermark shows only when it is enabled and the time is non-empty; a null date then
        // shows as empty text.
        if (showWatermark && !watermarkTime.isNullOrEmpty()) {
            requireBinding().clWatermark.setVisibility(View.VISIBLE)
            requireBinding().tvCurrentTime.text = watermarkTime
            requireBinding().tvCurrentDate.text = watermarkDate ?: ""
            Log.d("LivePhotoPerf", "[Fragment] 显示水印 View: $watermarkTime $watermarkDate")
        } else {
            requireBinding().clWatermark.setVisibility(View.GONE)
            Log.d("LivePhotoPerf", "[Fragment] 隐藏水印 View: showWatermark=$showWatermark, watermarkTime=$watermarkTime")
        }
    }

    private fun loadPreviewBitmap() {
        val perfStartTime = System.currentTimeMillis()
        // The shared bitmap is used only while it is not recycled. After release() recycles it,
        // the still falls back to loading from the URI.
        cachedBitmap?.let {
            if (!it.isRecycled) {
                Log.d("LivePhotoPerf", "[Fragment] 使用缓存Bitmap显示, 尺寸: ${it.width}x${it.height}")
                requireBinding().ivPreview.setImageBitmap(it)
                Log.d("LivePhotoPerf", "[Fragment] setImageBitmap完成, 耗时: ${System.currentTimeMillis() - perfStartTime}ms")
                return
            }
        }
        
        Log.d("LivePhotoPerf", "[Fragment] 无缓存Bitmap，使用Glide从URI加载: $imageUri")
        // Disk and memory caching are both skipped, so each load reads the URI afresh. With a null
        // imageUri and no usable bitmap, the preview stays empty.
        imageUri?.let { uri ->
            Glide.with(this@ImageCaptureResultFragment)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(requireBinding().ivPreview)
        }
    }

    private fun showVideoPreview() {
        // Without a video URI, nothing changes. The play icon is hidden because startPlayback
        // begins playing as soon as the player is ready.
        val uri = videoUri ?: return
        
        requireBinding().ivPreview.setVisibility(View.GONE)
        requireBinding().playerView.setVisibility(View.VISIBLE)
        requireBinding().videoController.setVisibility(View.VISIBLE)
        requireBinding().ivPlay.setVisibility(View.GONE)
        
        bindPreviewClicks()
        bindSeekBar()
        
        initPlayer()
        startPlayback(uri)
    }

    private fun bindSeekBar() {
        // Progress values are milliseconds, since updateProgress sets max to the duration in ms.
        // The fromUser check stops the loop's own progress writes from seeking the player back.
        requireBinding().seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    exoPlayer?.seekTo(progress.toLong())
                    requireBinding().tvVideoCurrentTime.text = formatTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The loop is halted while the thumb is dragged so it doesn't overwrite the user's
                // position, and it restarts on release only if playback is running.
                stopProgressUpdates()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (exoPlayer?.isPlaying == true) {
                    startProgressUpdates()
                }
            }
        })
    }

    private fun bindPreviewClicks() {
        requireBinding().playerView.setOnClickListener { onPreviewClick(it) }
        requireBinding().ivPlay.setOnClickListener { onPlayButtonClick(it) }
    }

    /**
     * Re-posts itself every 200 ms until removed; startProgressUpdates removes any pending copy
     * first, so only one loop runs at a time.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 200L)
        }
    }

    private fun updateProgress() {
        val player = exoPlayer
        if (player != null) {
            val position = player.currentPosition
            val duration = player.duration
            // Media3 reports an unknown duration as a negative value, so nothing is written until
            // the real length is known.
            if (duration > 0) {
                requireBinding().seekBar.max = duration.toInt()
                requireBinding().seekBar.progress = position.toInt()
                requireBinding().tvVideoCurrentTime.text = formatTime(position)
                requireBinding().tvVideoTotalDuration.text = formatTime(duration)
            }
        }
    }

    /**
     * Integer division drops partial seconds: 125,900 ms gives 125 s, which gives "02:05". Minutes
     * are not capped at 59, so 3,725,000 ms gives "62:05".
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "%02d:%02d".format(minutes, seconds)
    }

    /**
     * Throws when called outside the view's lifetime; callers that can run late check binding
     * first.
     */
    private fun requireBinding(): ImageCaptureResultBinding = binding!!

    private fun startProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    private fun stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
    }

    private fun onPreviewClick(view: View) {
        if (exoPlayer == null) return
        togglePlayback()
    }

    private fun onPlayButtonClick(view: View) {
        togglePlayback()
    }

    /**
     * Pausing shows the play icon and stops the progress loop; playing hides the icon and restarts
     * the loop.
     */
    private fun togglePlayback() {
        val player = exoPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            requireBinding().ivPlay.setVisibility(View.VISIBLE)
            stopProgressUpdates()
        } else {
            // 4: 播放已结束
            if (player.playbackState == 4) {
                // Without this rewind, play() on an ended item would not play anything again.
                player.seekTo(0)
            }
            player.play()
            requireBinding().ivPlay.setVisibility(View.GONE)
            startProgressUpdates()
        }
    }

    private fun initPlayer() {
        // Builds the player only once per view lifetime. Without a context it stays null, and
        // startPlayback then logs and returns.
        if (exoPlayer == null) {
            context?.let { ctx ->
                val player = ExoPlayer.Builder(ctx).build()
                exoPlayer = player
                player.addListener(playerListener)
                requireBinding().playerView.setPlayer(exoPlayer)
                Log.d(TAG, "ExoPlayer 初始化完成")
            }
        }
    }

    private fun startPlayback(uri: Uri) {
        val player = exoPlayer
        if (player == null) {
            Log.e(TAG, "startPlayback: exoPlayer is null")
            return
        }
        Log.d(TAG, "startPlayback: uri=$uri")
        // stop() clears the previous item's state before the new item is set. prepare plus
        // playWhenReady make it start once ready, and the ready branch of the listener then hides
        // the still.
        player.stop()
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
    }

    private fun releasePlayer() {
        // The listener is removed before stop(), so the resulting idle transition doesn't reach UI
        // code. The player view is then detached and audio focus is given up.
        stopProgressUpdates()
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        binding?.playerView?.setPlayer(null)
        playerReady = false
        AudioFocusHelper.abandonAudioFocus2()
    }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // 4: 播放状态变化, 5: playWhenReady 变化
            if (events.containsAny(4, 5)) {
                val state = player.getPlaybackState()
                Log.d(TAG, "播放器状态变化: state=$state, playWhenReady=${player.playWhenReady}")
                
                when (state) {
                    // Ready: the seek bar and total time get the duration, and the still, play
                    // icon and, for live photos, the flag and watermark are hidden. Audio focus
                    // and the progress loop then follow playWhenReady, so a pause from onPause
                    // comes through here and stops them.
                    3 -> {
                        Log.d(TAG, "播放器就绪")
                        playerReady = true
                        if (binding != null) {
                            val duration = player.getDuration()
                            if (duration > 0) {
                                requireBinding().seekBar.max = duration.toInt()
                                requireBinding().tvVideoTotalDuration.text = formatTime(duration)
                            }
                        }
                        
                        if (binding != null) {
                            requireBinding().ivPreview.setVisibility(View.GONE)
                            if (isLivePhoto) {
                                requireBinding().clLivePhotoFlag.setVisibility(View.GONE)
                                requireBinding().clWatermark.setVisibility(View.GONE)
                            }
                            requireBinding().ivPlay.setVisibility(View.GONE)
                        }
                        if (player.playWhenReady) {
                            Log.d(TAG, "开始播放")
                            AudioFocusHelper.requestAudioFocus2()
                            startProgressUpdates()
                        } else {
                            AudioFocusHelper.abandonAudioFocus2()
                            stopProgressUpdates()
                        }
                    }
                    2 -> {
                        Log.d(TAG, "缓冲中...")
                    }
                    // Ended: in video-only mode the bar is snapped to the full length, for example
                    // 9,800 ms shows "00:09". A live photo returns to its still; a video shows the
                    // play icon again.
                    4 -> {
                        Log.d(TAG, "播放结束")
                        AudioFocusHelper.abandonAudioFocus2()
                        stopProgressUpdates()
                        if (binding != null && isVideoOnly) {
                            val duration = player.getDuration()
                            if (duration > 0) {
                                requireBinding().seekBar.progress = duration.toInt()
                                requireBinding().tvVideoCurrentTime.text = formatTime(duration)
                            }
                        }
                        if (isLivePhoto && !isVideoOnly) {
                            showImagePreview()
                        } else if (isVideoOnly && binding != null) {
                            requireBinding().ivPlay.setVisibility(View.VISIBLE)
                        }
                    }
                    // Idle state, reached for example after stop().
                    1 -> {
                        Log.d(TAG, "播放器空闲")
                        AudioFocusHelper.abandonAudioFocus2()
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.e(TAG, "播放错误: ${error.message}", error)
            // On any playback error the still is shown again in place of the player.
            stopProgressUpdates()
            showImagePreview()
        }
    }

    /**
     * The live flag and watermark come back only for live photos, and the watermark only when
     * enabled.
     */
    private fun showImagePreview() {
        if (binding != null) {
            requireBinding().ivPreview.setVisibility(View.VISIBLE)
            requireBinding().playerView.setVisibility(View.GONE)
            requireBinding().videoController.setVisibility(View.GONE)
            requireBinding().ivPlay.setVisibility(View.GONE)
            if (isLivePhoto) {
                requireBinding().clLivePhotoFlag.setVisibility(View.VISIBLE)
                if (showWatermark) {
                    requireBinding().clWatermark.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun updateVideoButton() {
        // The live-photo flag is visible only for a live photo that isn't video-only.
        if (isVideoOnly) {
            requireBinding().clLivePhotoFlag.setVisibility(View.GONE)
        } else if (isLivePhoto) {
            requireBinding().clLivePhotoFlag.setVisibility(View.VISIBLE)
        } else {
            requireBinding().clLivePhotoFlag.setVisibility(View.GONE)
        }
    }

    private fun bindImageClick() {
        // Tapping the flag replays the live clip through playVideo.
        requireBinding().clLivePhotoFlag.setOnClickListener { onVideoClick(it) }
    }

    private fun onVideoClick(view: View) {
        videoUri?.let { playVideo(it) }
    }

    private fun onCloseClick(view: View) {
        // The dismiss callback runs before the fragment removes itself.
        dismissProgressDialog()
        onDismiss?.invoke()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmResult()
    }

    private fun playVideo(videoUri: Uri) {
        val player = exoPlayer
        // A tap while the clip is playing is ignored. Once the player is prepared, the clip is
        // rewound if it has ended and resumed without reloading; otherwise a player is built and
        // the URI is loaded.
        if (player != null && player.isPlaying) {
            return
        }
        if (player != null && playerReady) {
            if (player.playbackState == 4) {
                player.seekTo(0)
            }
            requireBinding().let {
                it.ivPreview.setVisibility(View.GONE)
                it.clLivePhotoFlag.setVisibility(View.GONE)
                it.clWatermark.setVisibility(View.GONE)
                it.playerView.setVisibility(View.VISIBLE)
            }
            player.play()
            return
        }
        initPlayer()
        requireBinding().playerView.setVisibility(View.VISIBLE)
        startPlayback(videoUri)
    }

    private fun showUri(videoUri: Uri) {
        // Posted calls can arrive after the view is destroyed, so they do nothing then.
        if (binding == null) return
        
        initPlayer()
        binding?.let { it.playerView.setVisibility(View.VISIBLE) }
        startPlayback(videoUri)
    }

    fun setOnDismiss(listener: (() -> Unit)?) {
        // Callbacks live only in fields, not in the arguments, so a fragment recreated by the
        // system starts with none set.
        onDismiss = listener
    }

    fun setOnConfirm(listener: ((imagePath: Uri?, videoPath: Uri?) -> Unit)?) {
        onConfirm = listener
    }

    fun getOnDismiss(): (() -> Unit)? = onDismiss

    fun getOnConfirm(): ((Uri?, Uri?) -> Unit)? = onConfirm
    
    /**
     * 设置视频 Uri
     */
    fun setVideoUri(uri: Uri) {
        // Before the view exists, the URI is only stored and onViewCreated picks it up.
        // Afterwards, in live mode, the posted showUri replaces the current clip.
        videoUri = uri
        // Live Photo 模式下开始播放新视频
        if (isLivePhoto && !isVideoOnly) {
            view?.post {
                showUri(uri)
            }
        }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            // requireContext throws if the fragment is detached.
            progressDialog = LoadingDialog(requireContext())
        }
        progressDialog?.show()
    }

    fun confirmResult() {
        Log.d("LivePhotoPerf", "[Fragment] 点击确认, isProcessingComplete=${isProcessingComplete}, isVideoOnly=$isVideoOnly")
        // Playback is paused first so the clip stops on every path, including the one that keeps
        // the fragment open.
        exoPlayer?.playWhenReady = false
        
        if (isVideoOnly) {
            // Video-only confirms with Uri.EMPTY as the image and then closes; with no video URI
            // it closes without calling back.
            videoUri?.let { onConfirm?.invoke(Uri.EMPTY, it) }
            dismiss()
        } else if (isProcessingComplete) {
            // A processed URI, when present, replaces the original image.
            val finalImageUri = processedUri ?: imageUri
            finalImageUri?.let { onConfirm?.invoke(it, videoUri) }
            dismiss()
        } else {
            // Processing is still running: the fragment stays open behind the dialog until
            // confirmIfReady completes the call.
            pendingConfirm = true
            showProgressDialog()
        }
    }

    fun dismiss() {
        dismissProgressDialog()
        // commit() is asynchronous, so the fragment is removed on a later main-thread pass.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * 检查是否有挂起的确认操作，处理完成后执行
     */
    fun confirmIfReady() {
        // Does nothing unless the user already tapped confirm. A null image URI skips the callback
        // but the fragment still closes.
        if (pendingConfirm && isProcessingComplete) {
            dismissProgressDialog()
            val finalUri = processedUri ?: imageUri
            if (finalUri != null) {
                onConfirm?.invoke(finalUri, videoUri)
            }
            dismiss()
        }
    }
    
    /**
     * 处理结果回调
     */
    fun processResult(newUri: Uri) {
        // The flags are set first, then the check is posted to the main looper through the view;
        // if the view is gone, nothing is posted.
        onProcessingComplete(newUri)
        view?.post {
            confirmIfReady()
        }
    }

    companion object {
        private const val TAG = "ImageCaptureResult"
        private const val ARG_IMAGE_URI = "arg_image_uri"
        private const val ARG_VIDEO_URI = "arg_video_uri"
        private const val ARG_PREVIEW_WIDTH = "arg_preview_width"
        private const val ARG_PREVIEW_HEIGHT = "arg_preview_height"
        private const val ARG_IS_FULL_SCREEN = "arg_is_full_screen"
        private const val ARG_WATERMARK_TIME = "arg_watermark_time"
        private const val ARG_WATERMARK_DATE = "arg_watermark_date"
        private const val ARG_SHOW_WATERMARK = "arg_show_watermark"
        private const val ARG_IS_VIDEO_ONLY = "arg_is_video_only"
        private const val ARG_IS_LIVE_PHOTO = "arg_is_live_photo"
        
        /**
         * Shared by all instances. The factories set it and release() recycles it, including a
         * bitmap handed in by the caller.
         */
        private var cachedBitmap: Bitmap? = null

        @Volatile
        private var processedUri: Uri? = null

        @Volatile
        private var isProcessingComplete = false

        /**
         * Clears the shared state for every instance.
         */
        fun release() {
            cachedBitmap?.recycle()
            cachedBitmap = null
            processedUri = null
            isProcessingComplete = false
        }

        /**
         * The image is complete from the start. It becomes a live photo when a video URI is given,
         * with no watermark.
         */
        fun createImageResult(
            imageUri: Uri,
            videoUri: Uri? = null,
            previewSize: PreviewSize? = null
        ): ImageCaptureResultFragment {
            cachedBitmap = null
            processedUri = null
            isProcessingComplete = true
            val fragment = ImageCaptureResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_IMAGE_URI, imageUri)
                videoUri?.let { putParcelable(ARG_VIDEO_URI, it) }
                previewSize?.let { viewport ->
                    putInt(ARG_PREVIEW_WIDTH, viewport.width)
                    putInt(ARG_PREVIEW_HEIGHT, viewport.height)
                    putBoolean(ARG_IS_FULL_SCREEN, viewport.isFullScreen)
                }
                putBoolean(ARG_SHOW_WATERMARK, false)
                putBoolean(ARG_IS_VIDEO_ONLY, false)
                putBoolean(ARG_IS_LIVE_PHOTO, videoUri != null)
            }
            return fragment
        }

        /**
         * No image URI is stored, so the confirm path passes Uri.EMPTY as the image.
         */
        fun createVideoOnly(
            videoUri: Uri,
            previewSize: PreviewSize? = null
        ): ImageCaptureResultFragment {
            cachedBitmap = null
            processedUri = null
            isProcessingComplete = true
            val fragment = ImageCaptureResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_VIDEO_URI, videoUri)
                previewSize?.let { viewport ->
                    putInt(ARG_PREVIEW_WIDTH, viewport.width)
                    putInt(ARG_PREVIEW_HEIGHT, viewport.height)
                    putBoolean(ARG_IS_FULL_SCREEN, viewport.isFullScreen)
                }
                putBoolean(ARG_IS_VIDEO_ONLY, true)
                putBoolean(ARG_IS_LIVE_PHOTO, false)
                putBoolean(ARG_SHOW_WATERMARK, false)
            }
            return fragment
        }

        /**
         * Like createImageResult, but the still comes from the given bitmap, and live mode is
         * chosen by the caller.
         */
        fun createWithPreview(
            imageUri: Uri,
            previewBitmap: Bitmap,
            videoUri: Uri? = null,
            previewSize: PreviewSize? = null,
            isLivePhoto: Boolean = false
        ): ImageCaptureResultFragment {
            cachedBitmap = previewBitmap
            processedUri = null
            isProcessingComplete = true
            val fragment = ImageCaptureResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_IMAGE_URI, imageUri)
                videoUri?.let { putParcelable(ARG_VIDEO_URI, it) }
                previewSize?.let { viewport ->
                    putInt(ARG_PREVIEW_WIDTH, viewport.width)
                    putInt(ARG_PREVIEW_HEIGHT, viewport.height)
                    putBoolean(ARG_IS_FULL_SCREEN, viewport.isFullScreen)
                }
                putBoolean(ARG_SHOW_WATERMARK, false)
                putBoolean(ARG_IS_VIDEO_ONLY, false)
                putBoolean(ARG_IS_LIVE_PHOTO, isLivePhoto)
            }
            return fragment
        }

        /**
         * The only factory that leaves processing incomplete, so confirming waits for
         * onProcessingComplete. It always sets live-photo mode and shows the watermark.
         */
        fun createWithWatermark(
            imageUri: Uri,
            previewBitmap: Bitmap,
            watermarkTime: String,
            watermarkDate: String,
            videoUri: Uri? = null,
            previewSize: PreviewSize? = null
        ): ImageCaptureResultFragment {
            cachedBitmap = previewBitmap
            processedUri = null
            isProcessingComplete = false
            val fragment = ImageCaptureResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_IMAGE_URI, imageUri)
                videoUri?.let { putParcelable(ARG_VIDEO_URI, it) }
                previewSize?.let { viewport ->
                    putInt(ARG_PREVIEW_WIDTH, viewport.width)
                    putInt(ARG_PREVIEW_HEIGHT, viewport.height)
                    putBoolean(ARG_IS_FULL_SCREEN, viewport.isFullScreen)
                }
                putString(ARG_WATERMARK_TIME, watermarkTime)
                putString(ARG_WATERMARK_DATE, watermarkDate)
                putBoolean(ARG_SHOW_WATERMARK, true)
                putBoolean(ARG_IS_VIDEO_ONLY, false)
                putBoolean(ARG_IS_LIVE_PHOTO, true)
            }
            return fragment
        }

        /**
         * Called from processResult, or directly; setting the URI before the flag means a reader
         * that sees the completion flag also sees the URI.
         */
        fun onProcessingComplete(uri: Uri) {
            processedUri = uri
            isProcessingComplete = true
            Log.d(TAG, "后台处理完成: $uri")
        }
    }
}
