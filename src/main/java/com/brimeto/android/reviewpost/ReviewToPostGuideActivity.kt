/*
 * Shows a review-to-post guide dialog with no open or close transitions. On create it exits at
 * once unless the repository has pending work or the view model already holds posts. It then loads
 * the items in a coroutine and shows the guide only if posts remain. showDraftsSavedDialog reports
 * saved drafts in a dialog that can't be dismissed, and its OK button finishes the activity.
 */
package com.brimeto.android.reviewpost

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fd.lib.widget.DialogParam
import com.fd.mod.itemdetail.R
import com.brimeto.android.ui.common.BaseActivity
import kotlinx.coroutines.launch
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHolder
import unnamed.ReviewTrackHelper
import unnamed.Route
import unnamed.SimpleDialogFragment

/**
 * 评论界面跳转的 Activity：展示引导弹框，点确认关闭自身。
 * - 打开动画：无（界面直接出现）
 * - 关闭动画：无
 */
@Route("review_to_post_guide")
class ReviewToPostGuideActivity : BaseActivity() {
    private val viewModel: ReviewToPostGuideViewModel by viewModels()

    override fun shouldApplyNavigationBarInsets() = false

    override fun setStatusBar() {
        // 不设置状态栏
    }

    override fun finish() {
        super.finish()
        // 关闭动画无
        overridePendingTransition(0, 0)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 打开动画无
        overridePendingTransition(0, 0)

        // The view model survives recreation, so posts it already holds keep the activity alive
        // even when nothing is pending.
        if (!ReviewToPostRepository.hasPending() && viewModel.reviewPosts.isEmpty()) {
            finish()
            return
        }

        lifecycleScope.launch {
            viewModel.initItems()
            // This runs again after the suspend call because the activity may have started
            // finishing in the meantime. An empty result means there is nothing to guide.
            if (isFinishing || isDestroyed || viewModel.reviewPosts.isEmpty()) {
                finish()
                return@launch
            }
            showReviewToPostGuideDialog()
        }
    }

    private fun showReviewToPostGuideDialog() {
        // The tag check stops a second guide dialog from stacking, e.g. when a restored fragment
        // already exists.
        if (supportFragmentManager.findFragmentByTag("ReviewToPostGuideDialog") != null) {
            return
        }
        ReviewToPostGuideDialog().showSafely(
            supportFragmentManager,
            "ReviewToPostGuideDialog",
        )
    }

    fun showDraftsSavedDialog(draftCount: Int) {
        if (supportFragmentManager.findFragmentByTag(DRAFTS_SAVED_DIALOG_TAG) != null) {
            return
        }
        // A count of zero or less skips the dialog and closes the activity directly.
        if (draftCount > 0) {
            val dialog = SimpleDialogFragment.create(
                DialogParam()
                    .title(getString(R.string.review_post_guide_drafts_saved, draftCount))
                    .message(getString(R.string.review_post_guide_drafts_hint))
                    .positiveButton(getString(R.string.OK)) {
                        finish()
                    },
            ).apply {
                // Non-cancelable is applied in onCreate and again in onStart, where outside-touch
                // cancel is also turned off on the dialog, so only the OK button ends the flow.
                lifecycle.addObserver(object : LifecycleCallbacks {
                    override fun onCreate(owner: LifecycleHolder) {
                        isCancelable = false
                    }

                    override fun onStart(owner: LifecycleHolder) {
                        isCancelable = false
                        this@apply.dialog?.setCanceledOnTouchOutside(false)
                    }
                })
            }
            ReviewTrackHelper.trackEvent(
                this,
                "review_to_post_drafts_saved_show",
                ReviewTrackHelper.buildDraftCountJson(draftCount),
            )
            dialog.showSafely(
                supportFragmentManager,
                DRAFTS_SAVED_DIALOG_TAG,
            )
        } else {
            finish()
        }
    }

    companion object {
        const val DRAFTS_SAVED_DIALOG_TAG = "ReviewToPostGuide_DraftsSaved_SimpleDialog"
    }
}
