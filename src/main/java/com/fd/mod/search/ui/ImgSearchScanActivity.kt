/*
 * Shows a wait screen while an image search runs. onCreate reads the picked AlbumFile, hands it to
 * ImgSearchViewModel, shows the image, starts the upload and search, and observes searchResult. A
 * scan line slides down over the image once the image has been measured. The animation is stopped
 * in onPause and restarted in onResume. When a result arrives, the activity opens the result page
 * and closes itself.
 */
package com.fd.mod.search.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.fd.mod.search.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.common.camera.AlbumFile
import java.io.File
import unnamed.ActivityImgSearchScanBinding
import unnamed.Logger4 as Logger
import unnamed.Route
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import unnamed.RouteRegistry

@Route("searchByImageWaitPage")
class ImgSearchScanActivity : FordealBaseActivity() {
    private lateinit var binding: ActivityImgSearchScanBinding
    private val viewModel: ImgSearchViewModel by viewModels()

    private var animator: ObjectAnimator? = null

    private fun onCloseClick(view: View) {
        addTraceEvent("search_by_image_scan_click_close")
        onBackPressed()
    }

    private fun navigateToResult(data: ImgSearchData) {
        ImgSearchResultActivity.launch(this, data)
        finish()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        Glide.with(this)
            .load(File(viewModel.file.path))
            .into(binding.ivImage)

        binding.ivImage.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    // Keeps trying to start the scan animation until the image has a measured height
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed only after startScanAnimation returns true, so every layout
            // pass before the image is measured tries again once the activity is resumed.
            lifecycleScope.launchWhenResumed {
                if (!startScanAnimation()) return@launchWhenResumed
                binding.ivImage.viewTreeObserver.removeOnGlobalLayoutListener(this@ImgSearchScanActivity.globalLayoutListener)
            }
        }
    }

    fun startScanAnimation(): Boolean {
        val oldHeight = binding.ivImage.measuredHeight.toFloat()
        Logger.log("casey_ng", "current height:$oldHeight")
        // A measured height of zero means the image has not been laid out yet, so returning false
        // keeps the listener in place.
        if (oldHeight == 0f) return false
        val target = binding.ivScanLine
        // For example, with an 800 px tall image the line moves from 0 to 800 px in 2000 ms and
        // then repeats without end.
        val animation = ObjectAnimator.ofFloat(
            target,
            View.TRANSLATION_Y,
            0f, binding.ivImage.measuredHeight.toFloat()
        )
        animation.repeatCount = ObjectAnimator.INFINITE
        animation.duration = 2000
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.ivScanLine.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.ivScanLine.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animation.start()
        // The animator is kept so that onPause and onResume can cancel and restart it.
        animator = animation
        return true
    }

    private fun observeResults() {
        // navigateToResult calls finish, so the wait page is not left on the back stack.
        viewModel.searchResult.observe(this) { navigateToResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_img_search_scan) as ActivityImgSearchScanBinding
        // The "file" key must match the extra that launch puts in the Bundle.
        val albumFile: AlbumFile? = intent.getParcelableExtra("file")
        if (albumFile == null) {
            finish()
            return
        }

        // The file must be set before initView, because initView loads the image from
        // viewModel.file.path.
        viewModel.setFile(albumFile)
        initView()
        observeResults()
        viewModel.uploadAndSearch()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling triggers onAnimationCancel, which hides the scan line while the activity is
        // paused.
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarting triggers onAnimationStart, which shows the scan line again.
        animator?.start()
    }

    override fun setStatusBar() {
        setDarkStatusBar()
    }

    override fun shouldApplyNavigationBarInsets() = true
    companion object {
        fun launch(context: Context, file: AlbumFile) {
            // The route string must match the @Route value on this class, and the "file" extra is
            // read back in onCreate.
            RouteRegistry.resolvePath("searchByImageWaitPage")
                .withExtras(Bundle().apply { putParcelable("file", file) })
                .open(context)
        }
    }
}
