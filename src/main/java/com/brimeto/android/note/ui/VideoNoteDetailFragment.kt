package com.brimeto.android.note.ui

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.RouteRegistry
import unnamed.Tracker
import unnamed.ViewUtils3
import unnamed.singleClick
import unnamed.traceIdFrom

class VideoNoteDetailFragment : BaseFragment() {
    private lateinit var detailViewModel: NoteViewModel

    private val alwaysFalse: (Void?, Void?) -> Boolean = { _, _ -> false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Move the bars off-screen before the first frame is drawn
        view.doOnPreDraw {
            // Heights are only measured by pre-draw time, so each bar is shifted by exactly its
            // own height. Running this earlier would read a height of 0 and move nothing.
            binding.topBar.translationY = -binding.topBar.height.toFloat()
            initContentPosition()
            binding.bottomBar.translationY = binding.bottomBar.height.toFloat()
        }
        compatLifecycleScope2.launch {
            checkPlayVideo(binding.viewPager.currentItem)
        }
    }

    private fun refreshInteractPart() {
        binding.layoutLike.root.singleClick {
            // Taps do nothing until interactInfo has loaded, because the liked state cannot be
            // known before then.
            if (detailViewModel.interactInfo != null) {
                if (detailViewModel.isLiked()) {
                    feedDislike()
                } else {
                    feedLike()
                }
            }
        }
        binding.layoutCollect.root.singleClick {
            if (detailViewModel.interactInfo != null) {
                if (detailViewModel.isCollected()) {
                    // Tapping an already collected note opens the collection center rather than
                    // uncollecting it.
                    openCollectionCenter()
                } else {
                    feedCollect()
                }
            }
        }
        binding.commentButton.singleClick {
            showCommentListDialog()
            JSONObject().apply {
                put("action", "v")
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
            }.run {
                val string = toJSONString()
                addTraceEvent("feed_comment", string)
            }
            Tracker.report(null, detailViewModel.feedId, "feed_comment", "v")
        }
        binding.shareButton.singleClick {
            shareNote()
        }
        binding.categoryButton.singleClick {
            RouteRegistry.resolvePath("index_cate?id=0").open(requireContext())
        }
        binding.secondaryEntry.singleClick {
            // Forwarding the click gives this entry the same handler as clickTarget.
            binding.clickTarget.performClick()
        }
    }

    private fun scrollToPendingTarget(view: View) {
        view.doOnPreDraw {
            scrollToTarget(detailViewModel.pendingTarget, null)
            // Cleared after use so the target is applied only once. A later call to
            // scrollToPendingTarget then passes null.
            detailViewModel.pendingTarget = null
        }
    }

    private fun feedLike() {
        compatLifecycleScope2.launch {
            binding.layoutLike.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The static icon replaces the Lottie view and is shown selected once the
                // animation finishes.
                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils3.visible(binding.layoutLike.ivIcon)
                    ViewUtils3.gone(binding.layoutLike.lottieView)
                    binding.layoutLike.ivIcon.isSelected = true
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun removeAfterAnimation(layout: ConstraintLayout, lottieView: LottieAnimationView) {
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The view is removed only on end. A cancelled animation leaves it in the layout.
                layout.removeView(lottieView)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun feedUncollect(collectionList: List<Long>) {
        compatLifecycleScope2.launch {
            // The removal runs before the uncollect request. Only the request's status decides the
            // icon state below.
            detailViewModel.removeFeedInCollections(collectionList)
            detailViewModel.feedUncollect2().let {
                if (it.isStatusSuccess()) {
                    binding.layoutCollect.ivIcon.isSelected = false
                    Toaster.show(ItemDetailResources.string.suc)
                } else {
                    // On failure the icon goes back to selected, so it keeps showing the note as
                    // collected.
                    binding.layoutCollect.ivIcon.isSelected = true
                    Toaster.show(it.message)
                }
                JSONObject().apply {
                    put("feed_id", detailViewModel.feedId)
                    put("client_url", detailViewModel.deepLinkUriString)
                    // A value of -1 marks a removal, matching the "-1" passed to Tracker.report
                    // below.
                    put("num", -1)
                }.run {
                    val string = toJSONString()
                    addTraceEvent("feed_collect", string)
                    Tracker.report(traceIdFrom(it), detailViewModel.feedId, "feed_collect", "-1")
                }
            }
        }
    }
}
