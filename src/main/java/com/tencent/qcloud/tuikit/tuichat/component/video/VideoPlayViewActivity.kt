/*
 * A full-screen video player screen. onCreate hides the system bars and reads a cover image path
 * and a video Uri from the launching intent. It sizes the PlayerView from the cover bitmap's
 * dimensions and starts an ExoPlayer on the video. Those dimensions are kept in fields so
 * updateVideoView can fit the view again when the orientation changes. A long press on the
 * controller area opens a bottom dialog whose save action copies the video into the album off the
 * main thread. The player is prepared in onStart, stopped in onStop and released in onDestroy.
 */
package com.tencent.qcloud.tuikit.tuichat.component.video

import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.fd.mod.customservice.R
import com.brimeto.android.FordealBaseActivity
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DownloadViewModelProvider
import unnamed.Route
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brimeto.android.util.FilePathUtils

@Route("video_play")
class VideoPlayViewActivity : FordealBaseActivity() {

    private var mVideoPlayerView: PlayerView? = null
    private var mPlayerControllerView: androidx.constraintlayout.widget.ConstraintLayout? = null
    /**
     * Created in onCreate only when still null, so an existing instance is reused.
     */
    var player : ExoPlayer ?= null
    /**
     * Taken from the cover bitmap, not from the video stream; both stay 0 when no cover decodes.
     */
    private var videoWidth : Int = 0
    private var videoHeight : Int = 0

    private fun showSaveDialog(videoUri: Uri?) {
        // With no Uri there is nothing to save, so no dialog appears.
        videoUri ?: return
        val mDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.save_photo_bottom_dialog_layout, null)
        mDialog.setContentView(contentView)
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        // The dialog spans the screen width minus 8 pixels.
        layoutParams.width = resources.displayMetrics.widthPixels - 8
        contentView.layoutParams = layoutParams
        mDialog.window!!.setGravity(Gravity.BOTTOM)
        mDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        mDialog.show()

        contentView.findViewById<View>(R.id.save_action)?.setOnClickListener {
            // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed. The
            // file work runs on IO, and the toast and dismiss run back on the main thread.
            lifecycleScope.launch {
                val saved = withContext(Dispatchers.IO) {
                    saveVideoToAlbum(videoUri)
                }
                ToastUtil.toastShortMessage(
                    getString(if (saved) R.string.chat_save_sucess else R.string.note_video_save_failed)
                )
                mDialog.dismiss()
            }
        }
        contentView.findViewById<View>(R.id.cancel_action)?.setOnClickListener {
            mDialog.dismiss()
        }
    }

    private fun updateVideoView() {
        TUIChatLog.i(TAG, "updateVideoView videoWidth: $videoWidth videoHeight: $videoHeight")
        // Returns early only when both dimensions are non-positive.
        if(videoWidth <= 0 && videoHeight <= 0) {
            return
        }
        val orientation = this.resources.configuration.orientation
        // Any non-portrait orientation puts the long screen edge first. For example, a 1080x2340
        // screen gives bounds [1080, 2340] in portrait and [2340, 1080] in landscape.
        val sourceSize : IntArray = if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            val maxSize = Math.max(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
            val minSize = Math.min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
            intArrayOf(maxSize, minSize)
        } else {
            val minSize = Math.min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
            val maxSize = Math.max(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
            intArrayOf(minSize, maxSize)
        }
        val scaledSize = ScreenUtil.scaledSize(sourceSize[0], sourceSize[1], videoWidth, videoHeight)
        TUIChatLog.i(TAG, "scaled width: ${scaledSize[0]} height: ${scaledSize[1]}")
        // The computed width and height replace the player view's layout size directly.
        val videoPlayerParams = mVideoPlayerView!!.layoutParams
        videoPlayerParams.width = scaledSize[0]
        videoPlayerParams.height = scaledSize[1]
        mVideoPlayerView!!.setLayoutParams(videoPlayerParams)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        TUIChatLog.i(TAG, "onConfigurationChanged start")
        super.onConfigurationChanged(newConfig)
        // Refits the view against the bounds for the new orientation, using the stored cover
        // dimensions.
        updateVideoView()
        TUIChatLog.i(TAG, "onConfigurationChanged end")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TUIChatLog.i(TAG, "onCreate start")
        super.onCreate(savedInstanceState)
        // Android requires this window feature to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Draws edge to edge and hides the status and navigation bars; a swipe shows them only
        // temporarily.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val compat = WindowCompat.getInsetsController(window, window.decorView)
        compat.hide(WindowInsetsCompat.Type.systemBars())
        compat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        setContentView(R.layout.activity_video_play_view)
        mVideoPlayerView = findViewById(R.id.player_view)
        mPlayerControllerView = findViewById(R.id.player_controller_view)
        val coverImagePath = intent.getStringExtra("camera_image_path")
        val localVideoUri = intent.getParcelableExtra<Uri?>("camera_video_path")
        //获取图片的宽和高
        val coverBitmap = ImageUtil.getBitmapFormPath(coverImagePath)
        // If the cover bitmap cannot be decoded, the player view keeps its size from the layout.
        if (coverBitmap != null) {
            videoWidth = coverBitmap.width
            videoHeight = coverBitmap.height
            updateVideoView()
        }
        mPlayerControllerView?.setOnLongClickListener {
            showSaveDialog(localVideoUri)
            true
        }
        findViewById<View>(R.id.video_view_back)?.setOnClickListener {
            // Stops playback before the activity finishes.
            player?.stop()
            finish()
        }
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also {
            player = it
        }
        mVideoPlayerView?.player = exoPlayer
        exoPlayer.playWhenReady = true
        val mediaItem =
            MediaItem.fromUri(if (localVideoUri != null) localVideoUri else Uri.EMPTY)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.play()
        TUIChatLog.i(TAG, "onCreate end")
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        // After stop() in onStop, prepare re-buffers the same media item, and because
        // playWhenReady is still true, playback resumes.
        player?.prepare()
    }

    override fun onStop() {
        TUIChatLog.i(TAG, "onStop")
        super.onStop()
        player?.stop()
    }

    fun releasePlayer() {
        // Frees the player's decoders and resources; it is called from onDestroy.
        player?.release()
    }

    /**
     * Called on the IO dispatcher. It returns false for a null Uri, a path that cannot be
     * resolved, a missing or empty file, or any exception. It returns true only when saveMedia
     * gives back a non-null Uri.
     */
    fun saveVideoToAlbum(videoUri: Uri?): Boolean {
        return try {
            videoUri ?: return false
            val videoPath = FileUtil.getPathFromUri(videoUri)
            if (videoPath.isNullOrBlank()) {
                Log.e(TAG, "saveVideoToAlbum failed, resolved path is empty. uri=$videoUri")
                return false
            }
            val videoFile = File(videoPath)
            if (!videoFile.exists() || videoFile.length() <= 0L) {
                Log.e(TAG, "saveVideoToAlbum failed, resolved file invalid. path=$videoPath")
                return false
            }
            val fileName = FilePathUtils.getFileName(videoPath)
                .ifBlank { videoFile.name }
            val providerUri = DownloadViewModelProvider.getDownloadViewModel().saveMedia(videoFile, fileName, "video/*")
            providerUri != null
        } catch (e: Exception) {
            Log.e(TAG, "saveVideoToAlbum failed.", e)
            false
        }
    }

    companion object {
        private val TAG = VideoPlayViewActivity::class.java.simpleName
    }
}
