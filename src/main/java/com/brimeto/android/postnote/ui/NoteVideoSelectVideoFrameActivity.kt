/*
 * Lets the user pick a cover frame from a local video and returns it as a saved image. onCreate
 * reads the video path from the "videoInfo" extra, hands it to the view model and asks for the
 * duration. When the duration arrives, the thumbnail strip is cleared and a first seek at progress
 * 0 is scheduled. Each successful seek shows its frame in the cover and the seek bar preview; the
 * first one also starts thumbnail parsing, and one marked done is saved on the IO dispatcher and
 * returned as the result URI. All seeks pass through one main-thread handler, so only the latest
 * request within 50 ms reaches the view model.
 */
package com.brimeto.android.postnote.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.postnote.viewmodel.FrameState
import com.brimeto.android.postnote.viewmodel.NoteVideoSelectVideoFrameViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheBitmapSaver
import unnamed.DensityUtils
import android.util.Log
import unnamed.PsActivitySelectVideoFrameBinding
import com.blankj.utilcode.util.ScreenUtils
import unnamed.clipToRoundRect
import unnamed.exhaustive

class NoteVideoSelectVideoFrameActivity : FordealBaseActivity() {

    private lateinit var binding: PsActivitySelectVideoFrameBinding
    private lateinit var model: NoteVideoSelectVideoFrameViewModel

    override fun setStatusBar() {
        setDarkStatusBar()
    }

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    /**
     * Last progress reported by the seek bar, kept so that confirm can seek to it; it stays 0
     * until the bar moves.
     */
    private var progress = 0f
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(NoteVideoSelectVideoFrameViewModel::class.java)

        val videoAbsolutePath = intent?.getParcelableExtra<LocalMedia>("videoInfo")?.absolutePath

        // Without a usable path the activity closes before the layout is inflated or any observer
        // is registered, so nothing touches the uninitialized binding.
        if (videoAbsolutePath.isNullOrEmpty()) {
            finish()
            return
        }
        model.videoPath = videoAbsolutePath

        binding = DataBindingUtil.setContentView(
            this, ItemDetailResources.layout.ps_activity_select_video_frame
        )

        // Views are bound before the observers are registered because every handler writes into
        // the binding.
        setupViews()
        observeViewModel()

        model.getDuration()
    }

    private fun observeViewModel() {
        model.durationState.observe(this, ::showResetState)
        model.bitmapState.observe(this, ::showFrameState)
        model.frameResult.observe(this, ::handleFrameEvent)
    }

    private fun showResetState(state: UiState<Long>) {
        when (state) {
            is UiState.Data<*> -> {
                // The consumed flag makes each state act once, even if the same state object is
                // delivered to the observer again.
                if (state.consumed) return
                state.consumed = true
                binding.llFrames.removeAllViews()
                // The true firstFrame flag makes the resulting Success start thumbnail parsing. In
                // this class it is passed only here, so thumbnails are parsed once for each
                // duration result.
                scheduleFrameUpdate(progress = 0f, false, true)
            }
            is UiState.Error -> {
                if (state.consumed) return
                state.consumed = true
                Toaster.showError(state.error)
            }
        }.exhaustive
    }

    private fun showFrameState(state: UiState<Bitmap>) {
        when (state) {
            is UiState.Data<*> -> {
                if (state.consumed) return
                state.consumed = true

                // The strip is split into nine cells. For example, a 1080 px screen with 32 dp =
                // 96 px gives (1080 - 96) / 9 = 109.33, which becomes 109 px per thumbnail.
                val radioWidth =
                    ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f)) / 9f).toInt()

                ImageView(this@NoteVideoSelectVideoFrameActivity).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Each Data state appends one thumbnail, so the strip shows frames in the
                    // order they arrive.
                    setImageBitmap(state.data as Bitmap)
                    binding.llFrames.addView(
                        this@apply,
                        ViewGroup.LayoutParams(radioWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }
            is UiState.Error -> {
                if (state.consumed) return
                state.consumed = true
                Toaster.showError(state.error)
            }
        }.exhaustive
    }

    private fun handleFrameEvent(state: FrameState) {
        when (state) {
            is FrameState.Success -> {
                if (state.consumed) return
                state.consumed = true

                binding.ivCover.setImageBitmap(state.bitmap)
                binding.frameSeekBar.setPreviewBitmap(state.bitmap)
                if (state.isFirstFrame) {
                    model.parseVideoFrames()
                }
                // isDone is set only by a confirm seek, so only that seek saves the frame and
                // closes the screen.
                if (state.isDone) {
                    sendVideoFrameResult(state.bitmap)
                } else Unit
            }
            is FrameState.Error -> {
                if (state.handled) {
                    return
                }
                state.handled = true
                Toaster.showError(state.err)
            }
        }.exhaustive
    }

    /**
     * 节流
     */
    private fun scheduleFrameUpdate(progress: Float, done: Boolean, firstFrame: Boolean) {
        // Dropping any pending seek before posting means a burst of seek bar moves sends only the
        // last progress, 50 ms after the movement stops.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            pushProgress(progress, done, firstFrame)
        }, 50L)
    }

    private fun pushProgress(progress: Float, done: Boolean, firstFrame: Boolean) {
        model.seekToProgress(progress, done, firstFrame)
    }

    private fun setupViews() {
        binding.bgAll.clipToRoundRect(4f)

        binding.ivBack.apply {
            setOnClickListener {
                // Click handling is disabled for one second so that repeated taps do not trigger
                // back navigation more than once.
                isClickable = false
                onBackPressed()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }

        binding.tvConfirm.setOnClickListener(::onConfirmClicked)

        binding.frameSeekBar.apply {
            setOnProgressChanged { progress -> onProgressChanged(progress) }
        }

        binding.bgAll.clipToRoundRect(4f)
        binding.llFrames.clipToRoundRect(4f)

        // Sizing is posted so that it runs once the view is attached.
        binding.bgAll.post {
            layoutPreview()
        }
    }

    private fun layoutPreview() {
        val radioWidth =
            ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f)) / 9f).toInt()
        // The height is 4:3 against the cell width; for example, 109 gives 145.33, which becomes
        // 145. The background then spans 9 × 109 = 981 px, and the preview covers one cell.
        val radioHeight = (radioWidth * 4 / 3f).toInt()

        val bgAllParam = binding.bgAll.layoutParams
        bgAllParam.width = radioWidth * 9
        bgAllParam.height = radioHeight
        binding.bgAll.layoutParams = bgAllParam


        val previewParam = binding.preview.layoutParams
        previewParam.width = radioWidth
        binding.preview.layoutParams = previewParam
    }

    private fun onConfirmClicked(view: View) {
        // The stored progress is re-seeked with done = true, so the Success that follows saves and
        // returns the frame.
        scheduleFrameUpdate(progress, true, false)
    }

    private fun onProgressChanged(progress: Float) {
        Log.d("video cover", "progress = $progress")
        this.progress = progress
        scheduleFrameUpdate(progress, false, false)
    }

    fun sendVideoFrameResult(img: Bitmap) {
        // Runs in lifecycleScope, so the save and the result are cancelled if the activity is
        // destroyed first; the bitmap is written off the main thread.
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                CacheBitmapSaver.saveBitmap(
                    this@NoteVideoSelectVideoFrameActivity,
                    img,
                    "choose_video_frame.jpg"
                )
            }
            // The URI returned by the saver becomes the result data, and the activity finishes
            // right after.
            setResult(RESULT_OK, Intent().apply { data = uri })
            finish()
        }
    }
}
