package com.brimeto.android.note.ui

import android.animation.Animator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.common.R as CommonResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R as ItemDetailResources
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.CommonAlertDialogFragment
import unnamed.ConfirmDialogHelper
import unnamed.Logger4
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailBinding
import unnamed.PublicApi
import unnamed.Tracker
import unnamed.ViewUtils3
import unnamed.lifecycleScope
import unnamed.traceIdFrom

class NoteDetailFragment : BaseFragment() {
    companion object {
        @PublicApi
        fun newInstance(): NoteDetailFragment {
            return NoteDetailFragment()
        }
    }

    private var commentListAdapter: NoteCommentAdapter? = null

    private lateinit var viewBinding: NoteDetailBinding
    private lateinit var detailViewModel: NoteViewModel

    private val collapsedConstraints = androidx.constraintlayout.widget.c()
    private val expandedConstraints = androidx.constraintlayout.widget.c()

    private var loadingFlag: AtomicBoolean = AtomicBoolean(false)

    fun feedLike() {
        // A tap while a like is in flight returns early, so the animation does not replay and no
        // second request is sent. The flag is cleared after the result arrives, whether it
        // succeeded or not.
        if (detailViewModel.isLoadingMore()) {
            return
        }
        detailViewModel.setLoadingMore(true)
        lifecycleScope(viewLifecycleOwner).launch {
            ViewUtils3.hide(viewBinding.likeLayout.icon)
            ViewUtils3.show(viewBinding.likeLayout.animation)
            viewBinding.likeLayout.animation.setAnimation(ItemDetailResources.raw.note_liked_bottom)
            viewBinding.likeLayout.animation.playAnimation()
            // When the animation ends, the listener hides it and shows the icon again, whatever
            // the request returns.
            viewBinding.likeLayout.animation.addAnimatorListener(FeedLikeAnimatorListener(this@NoteDetailFragment))
            val resource = detailViewModel.feedLike2()
            if (resource.isStatusSuccess()) {
                viewBinding.likeLayout.icon.isSelected = true
            } else {
                viewBinding.likeLayout.icon.isSelected = false
                Toaster.show(resource.message)
            }
            detailViewModel.setLoadingMore(false)
            val traceValue = JSONObject().apply {
                put("feed_id", detailViewModel.getFeedId())
                put("client_url", detailViewModel.getDeepLinkUriString())
                put("num", 1)
                put("loc", "dtl")
            }.toJSONString()
            addTraceEvent("feed_like", traceValue)
            Tracker.report(resource.traceIdFrom(), detailViewModel.getFeedId(), "feed_like", "1")
        }
    }

    fun feedUncollect() {
        lifecycleScope(viewLifecycleOwner).launch {
            val collectionsList = detailViewModel.getFeedInCollections()
            // If the feed sits in collections, nothing is removed until the user confirms. The
            // early return skips the direct uncollect and its tracking.
            if (!collectionsList.isNullOrEmpty()) {
                ConfirmDialogHelper.show(
                    childFragmentManager,
                    viewLifecycleOwner,
                    requireContext()
                ) {
                    lifecycleScope(viewLifecycleOwner).launch {
                        // The icon is cleared before the uncollect call finishes.
                        viewBinding.collectLayout.icon.isSelected = false
                        detailViewModel.uncollectCollections(this@NoteDetailFragment, collectionsList)
                    }
                }
                return@launch
            }
            // Without collections, a failed uncollect leaves the icon selected and shows the
            // server message.
            val resource = detailViewModel.feedUncollect2()
            if (resource.isStatusSuccess()) {
                viewBinding.collectLayout.icon.isSelected = false
            } else {
                viewBinding.collectLayout.icon.isSelected = true
                Toaster.show(resource.message)
            }
            val traceValue = JSONObject().apply {
                put("feed_id", detailViewModel.getFeedId())
                put("client_url", detailViewModel.getDeepLinkUriString())
                put("num", -1)
            }.toJSONString()
            addTraceEvent("feed_collect", traceValue)
            Tracker.report(resource.traceIdFrom(), detailViewModel.getFeedId(), "feed_collect", "-1")
        }
    }

    fun loadDetail() {
        showLoading()
        detailViewModel.fetchLocationAndRequest(mActivity)
    }

    fun showDeleteConfirm(): Unit {
        val tag = "note_delete_confirm"
        CommonAlertDialogFragment.show(
            childFragmentManager, tag, CommonAlertDialogParams(
                getString(CommonResources.string.delete_post_tips),
                getString(CommonResources.string.Cancel),
                getString(CommonResources.string.Delete)
            )
        )
        // The listener uses the same tag as the dialog and is dropped with the view, so a result
        // that arrives after the view is gone is ignored.
        childFragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("result_key")) {
                "on_click_right_btn" -> lifecycleScope(this).launch {
                    detailViewModel.deleteFeed()
                }
                "on_click_left_btn" -> {
                    Logger4.log("click cancel")
                }
                else -> {}
            }
        }
    }

    /**
     * Returns [first, last] visible positions, or [0, 0] for any other layout manager.
     */
    fun findVisibleRange(recycler: RecyclerView): IntArray {
        val range = IntArray(2)
        range[0] = 0
        range[1] = 0
        val layoutManager = recycler.layoutManager
        if (layoutManager is GridLayoutManager) {
            val tempLayoutManager = layoutManager as GridLayoutManager
            range[0] = tempLayoutManager.findFirstVisibleItemPosition()
            range[1] = tempLayoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val tempLayoutManager = layoutManager as StaggeredGridLayoutManager
            val positions = IntArray(tempLayoutManager.I())
            tempLayoutManager.u(positions)
            // A zero-length array gives 0 for either end.
            range[0] = positions.minOrNull() ?: 0
            tempLayoutManager.x(positions)
            range[1] = positions.maxOrNull() ?: 0
        }
        return range
    }

    fun showError(errorCode: Int, message: String?) {
        ViewUtils3.show(viewBinding.errorLayout)
        ViewUtils3.gone(viewBinding.loadingAnimation)
        ViewUtils3.show(viewBinding.errorContent)

        // A null or empty message falls back to the generic error text.
        viewBinding.errorMessage.text = if (message.isNullOrEmpty()) {
            getString(ItemDetailResources.string.oops_error_msg)
        } else {
            message
        }

        // This error code offers the user a location button
        if (errorCode == 103500025) {
            mActivity.addTraceEvent("note_detail_show_location_btn")
            ViewUtils3.show(viewBinding.locationButton)
            viewBinding.locationButton.setOnClickListener(
                LocationButtonClickListener(viewBinding.locationButton, 1000L, this)
            )
        }

        // Codes of zero or more, except 4007, get a Back button; negative codes and 4007 get
        // Refresh. So 103500025 shows both the location button and Back, while -1 shows Refresh.
        if (errorCode >= 0 && errorCode != 4007) {
            viewBinding.errorButton.text = getString(ItemDetailResources.string.back)
            viewBinding.errorButton.setOnClickListener(
                CloseButtonClickListener(viewBinding.errorButton, 1000L, this)
            )
        } else {
            viewBinding.errorButton.text = getString(ItemDetailResources.string.refresh)
            viewBinding.errorButton.setOnClickListener(
                ModelActionClickListener(viewBinding.errorButton, 1000L, this)
            )
        }
    }

    /**
     * Only the end callback acts; it swaps the like icon back in.
     */
    private class FeedLikeAnimatorListener(private val activityReference: NoteDetailFragment) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            ViewUtils3.hide(activityReference.viewBinding.likeLayout.animation)
            ViewUtils3.show(activityReference.viewBinding.likeLayout.icon)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    }
}
