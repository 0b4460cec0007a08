/*
 * Shows a screenshot-feedback overlay over an activity each time its ShotCutHelper emits a new
 * screenshot path, as long as ConfigRepository reports the feature enabled. The overlay is
 * inflated once into the content FrameLayout and later found again by id, then reused or hidden
 * when a blank path arrives. It shows a top-cropped thumbnail, and its edit views open
 * FeedBackActivity with the path. After each new path a five-second job calls reset on the helper.
 */
package com.brimeto.android.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fd.api.feedback.FeedBackReason
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.R
import com.brimeto.android.databinding.FeedbackDialogBinding
import com.brimeto.android.ext.EventTracker
import com.brimeto.android.ext.createDataBindingComponent
import com.brimeto.android.ui.feedback.config.ConfigRepository
import com.brimeto.android.util.shotcut.ShotCutHelper
import com.brimeto.android.view.CropTransformation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalShotCutFeedBack(private val activity: AppCompatActivity) {

    /**
     * Thumbnail side, 84/375 of screen width with integer division: for 1080px this gives 90720 /
     * 375 = 241px.
     */
    private val imageWidth = activity.resources.displayMetrics.widthPixels * 84 / 375

    @Suppress("MemberVisibilityCanPrivate")
    fun attach() {
        // Observes with the activity as lifecycle owner, so updates arrive only while the activity
        // is started.
        shotCutHelper.getScreenShotPath().observe(activity, Observer { path ->
            if (!ConfigRepository.isEnabled()) return@Observer
            val window = activity.window
            // The overlay is added only when the activity's content root is a FrameLayout;
            // otherwise the emission is ignored.
            val container = window?.decorView?.findViewById<View>(android.R.id.content) as? FrameLayout
            container ?: return@Observer
            // Looked up by id so that repeated emissions reuse a single overlay instead of
            // stacking new ones.
            var feedbackView = container.findViewById<View>(R.id.cl_root_feed_back)
            if (path.isNullOrBlank()) {
                feedbackView?.visibility = View.GONE
                return@Observer
            }
            if (feedbackView == null) {
                val binding = FeedbackDialogBinding.inflate(
                    LayoutInflater.from(container.context),
                    activity.createDataBindingComponent()
                )
                container.addView(
                    binding.root,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                feedbackView = binding.root
                // Close only hides the overlay; the next non-blank path makes it visible again
                // through the branch below.
                binding.close.setOnClickListener {
                    binding.root.visibility = View.GONE
                }
            } else {
                feedbackView.visibility = View.VISIBLE
            }
            val iv = feedbackView.findViewById<ImageView>(R.id.iv)
            // One handler shared by the edit icon and the edit text; it starts feedback with this
            // emission's path and logs the click to both event trackers.
            val listener = { view: View ->
                val context = view.context
                FeedBackActivity.start(context, path, FeedBackReason.SCREEN_SHOT)
                EventCenter.getInstance().logEvent(null, "event_Screen_Click", null)
                EventTracker.track(view, "event_Screen_Click", null)
                Unit
            }
            feedbackView.findViewById<View>(R.id.iv_edit)?.setOnClickListener(listener)
            feedbackView.findViewById<View>(R.id.tv_edit)?.setOnClickListener(listener)
            // Scales and crops the screenshot to a square of imageWidth, keeping the top of the
            // image.
            Glide.with(iv).load(path).apply(RequestOptions.bitmapTransform(CropTransformation(imageWidth, imageWidth, CropTransformation.CropType.TOP))).into(iv)
            // the screenshot preview is dismissed after five seconds
            dismissJob?.cancel()
            dismissJob = GlobalScope.launch {
                delay(5000)
                shotCutHelper.reset();
            }
        })
    }

    /**
     * Initialized during construction, so it is already set by the time attach can be called.
     */
    private val shotCutHelper: ShotCutHelper = ShotCutHelper(activity)

    private var dismissJob: Job? = null

    companion object {

        @JvmStatic
        fun show(activity: AppCompatActivity) {
            GlobalShotCutFeedBack(activity).attach()
        }
    }
}
