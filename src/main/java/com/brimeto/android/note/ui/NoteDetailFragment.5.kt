package com.brimeto.android.note.ui

import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.AddToCollectionTip
import unnamed.ApiMarker
import unnamed.ApiResponse
import unnamed.BaseFragment
import unnamed.CollectionPopup
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailBinding
import unnamed.OnLayoutRunner
import unnamed.Tracker
import unnamed.ViewUtils2
import unnamed.lifecycleScope
import unnamed.traceIdFrom

/**
 * 笔记详情页
 */
class NoteDetailFragment : BaseFragment() {

    companion object {
        @ApiMarker
        fun newInstance(): NoteDetailFragment {
            return NoteDetailFragment()
        }
    }

    private lateinit var viewBinding: NoteDetailBinding

    private lateinit var detailViewModel: NoteViewModel

    private lateinit var commentListAdapter: NoteCommentAdapter

    private val collapsedConstraints = ConstraintSet()

    private val expandedConstraints = ConstraintSet()

    /**
     * 详情数据加载状态
     */
    private var loadingFlag = AtomicBoolean(false)

    /**
     * Does nothing while rootLayout is hidden, so no transition starts on an invisible layout.
     */
    private fun animateBottomBar() {
        if (viewBinding.rootLayout.visibility != View.VISIBLE) return

        val animatedConstraints = ConstraintSet().also {
            it.clone(viewBinding.rootContainer)
        }

        val bottomBar = R.id.bottom_bar

        // Snapshot the untouched layout only once, on the first call, while bottom_bar has no
        // entry yet; later calls must not overwrite it with an already animated state.
        if (collapsedConstraints.getConstraint(bottomBar) == null) {
            collapsedConstraints.clone(viewBinding.rootContainer)
        }

        val contentView = R.id.content_view

        // Old bottom anchors are cleared first, otherwise they would conflict with the new
        // connections below.
        animatedConstraints.clear(contentView, ConstraintSet.BOTTOM)
        animatedConstraints.clear(bottomBar, ConstraintSet.BOTTOM)

        // move the bottom bar below the content so it slides out of view
        animatedConstraints.connect(contentView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        animatedConstraints.connect(bottomBar, ConstraintSet.TOP, contentView, ConstraintSet.BOTTOM)

        val transitionSet = AutoTransition().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addTarget(bottomBar)
            addTarget(contentView)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                // Re-measure the outer layout once the bars have finished moving.
                override fun onTransitionEnd(transition: Transition) {
                    ViewUtils2.requestLayout(viewBinding.rootLayout)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        }
        // Must run before applyTo, so the change is captured and animated instead of jumping.
        TransitionManager.beginDelayedTransition(viewBinding.rootContainer, transitionSet)
        animatedConstraints.applyTo(viewBinding.rootContainer)
    }

    private fun showCollectionPopup(collectionName: String, collectionId: Long) {
        // Both popups need a ConstraintLayout root to anchor under bottom_bar; any other root
        // shows nothing.
        val rootView = viewBinding.root as? ConstraintLayout ?: return

        CollectionPopup(rootView, R.id.bottom_bar).show(collectionName) {
            openCollectionDetail(collectionId, collectionName)
        }
    }

    fun dispatchExposureIfVisible(recyclerView: RecyclerView) {
        // getGlobalVisibleRect is false when the list is clipped completely off screen.
        if (recyclerView.visibility == View.VISIBLE
            && recyclerView.isShown
            && recyclerView.getGlobalVisibleRect(Rect())
        ) {
            // Report 100 ms later, after the list has settled.
            recyclerView.postDelayed({
                reportExposure(recyclerView)
            }, 100)
        }
    }

    private fun showAddToCollectionTip(imageUrl: String) {
        val rootView = viewBinding.root as? ConstraintLayout ?: return

        val addToCollectionTip = AddToCollectionTip(rootView, R.id.bottom_bar)

        val text = getString(R.string.add_to_collection)

        addToCollectionTip.show(imageUrl, text) {
            onDataRefresh()
        }
    }

    fun onResourceChanged(resource: ApiResponse<*>?) {
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                }

                Status.ERROR -> {
                    showError(it.code, it.message)
                }

                Status.LOADING -> hideLoading()
            }.let { }
        }
    }

    private fun showCommentList(commentId: String?, showInput: Boolean, pickPhoto: Boolean) {
        val dialog = NoteCommentListDialog.newInstance(
            detailViewModel.feedId,
            commentId,
            showInput,
            forHelp = pickPhoto,
        )
        dialog.showSafely(childFragmentManager, "NoteCommentListDialog")
    }

    private fun addScrollExposureListener() {
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var scrolledDistance = 0
            private val triggerDistance = ViewUtils2.dpToPx(10)
            // Starts at 0, so the first onScrolled call reports at once; afterwards a report needs
            // 10 dp of scroll.
            private var threshold = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Net distance, so scrolling down then back up can cancel out. With a threshold of
                // 30 px, dy of 12, 12 and 12 reports on the third call, at 36.
                scrolledDistance += dy
                if (abs(scrolledDistance) >= threshold) {
                    scrolledDistance = 0
                    threshold = triggerDistance
                    dispatchExposureIfVisible(viewBinding.recyclerView)
                }
            }
        })
    }

    private fun collectFeed() {
        viewLifecycleOwner.lifecycleScope.launch {
            taskHelper.show()
            val result = detailViewModel.feedCollect2()
            // Dismissed before the result is checked, so the progress indicator closes on failure
            // too.
            taskHelper.dismiss()
            if (result.isStatusSuccess()) {
                viewBinding.collectBar.icon.isSelected = true
                // May be null when the feed has no images.
                val imageUrl = detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
                onCoverImageClicked(imageUrl)
            } else {
                Toaster.show(result.message)
            }

            val json = JSONObject().apply {
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
                put("num", 1)  // +1收藏
            }.toJSONString()
            addTraceEvent("feed_collect", json)
            result.traceIdFrom().let { traceId ->
                Tracker.track(traceId, detailViewModel.feedId, "feed_collect", "1")
            }
        }
    }

    private fun setupLayoutExposure() {
        // Without a comment source id there is no target to refresh once laid out.
        if (detailViewModel.commentSourceId.isNullOrEmpty()) {
            return
        }

        viewBinding.recyclerView.apply {
            OnLayoutRunner.runWhenLaidOut(this, ShareRefreshRunnable(this, this@NoteDetailFragment))
        }
    }

    private fun dislikeFeed() {
        // check double click
        if (detailViewModel.isLoadingMore) {
            return
        } else {
            detailViewModel.isLoadingMore = true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            taskHelper.show()
            val result = detailViewModel.feedDislike2()
            if (result.isStatusSuccess()) {
                viewBinding.dislikeBar.icon.isSelected = false
            } else {
                // 兜底
                viewBinding.dislikeBar.icon.isSelected = true
                Toaster.show(result.message)
            }

            // Cleared before the tracking below, so a later tap can start a new request.
            detailViewModel.isLoadingMore = false

            val json = JSONObject().apply {
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
                // -1 matches the "-1" passed to Tracker for this dislike.
                put("num", -1)
                put("loc", "dtl")
            }.toJSONString()

            addTraceEvent("feed_like", json)

            result.traceIdFrom().let { traceId ->
                Tracker.track(traceId, detailViewModel.feedId, "feed_like", "-1")
            }
            taskHelper.dismiss()
        }
    }
}
