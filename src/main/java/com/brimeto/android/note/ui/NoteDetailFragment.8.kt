package com.brimeto.android.note.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InteractInfo
import com.brimeto.android.note.viewmodel.NoteViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.DataItem
import unnamed.DetailCache
import unnamed.FollowStateBroadcaster
import unnamed.FragmentInspiredDetailBinding
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.PublicApi
import unnamed.fadeOut
import unnamed.hide
import unnamed.show

class NoteDetailFragment : BaseFragment() {
    companion object {
        @PublicApi
        fun newInstance(): NoteDetailFragment {
            return NoteDetailFragment()
        }
    }

    private lateinit var viewBinding: FragmentInspiredDetailBinding

    private lateinit var detailViewModel: NoteViewModel

    private var headerView: View? = null

    private lateinit var rvAdapter: ItemDetailAdapter

    private lateinit var commentListAdapter: NoteCommentAdapter

    private var pendingRefresh = false

    private val collapsedConstraints = ConstraintSet()

    private val expandedConstraints = ConstraintSet()

    fun buildDetailItems(feedDetail: FeedDetail): List<DataItem<*>> {
        val dataList = mutableListOf<DataItem<*>>()
        detailViewModel.isSharing = feedDetail.pinned
        // Media items (types 3 and 1) are added only when either image list has entries; the type
        // 4 item is always added, so the list is never empty.
        if ((!feedDetail.imageList.isNullOrEmpty() || !feedDetail.mediaImageList.isNullOrEmpty())) {
            dataList.add(DataItem(3, feedDetail, ::feedDetailsSame))
            dataList.add(DataItem(1, feedDetail, ::areFeedDetailsContentSame))
        }
        dataList.add(DataItem(4, feedDetail, ::areFeedDetailsEqual))
        updateInteractInfo(feedDetail.interactInfo)
        bindUserInfo(feedDetail.userInfo)
        viewBinding.searchBox.show()
        return dataList
    }

    private var loadingFlag = AtomicBoolean(false)
    fun showLoading() {
        viewBinding.cpLoading.show()
        viewBinding.llBottomBar.hide()
        viewBinding.lvLoading.show()
        viewBinding.lvLoading.playAnimation()
    }

    fun hideLoading() {
        viewBinding.cpLoading.hide()
        viewBinding.llBottomBar.hide()
        viewBinding.lvLoading.show()
        viewBinding.lvLoading.pauseAnimation()
    }

    fun loadDetail2() {
        val feedDetail = DetailCache.getFeedDetail(detailViewModel.feedId)
        if (feedDetail != null) {
            rvAdapter.setData(buildDetailItems(feedDetail))
            return
        }
        // Falls back to wallItemInfo when the cache has no entry; if conversion returns null, the
        // adapter keeps its data and no loading is shown.
        if (detailViewModel.wallItemInfo != null) {
            detailViewModel.toFeedDetail(detailViewModel.wallItemInfo!!)?.let {
                rvAdapter.setData(buildDetailItems(it))
            }
            return
        }
        // Loading shows only when neither the cache nor wallItemInfo can supply a detail.
        showLoading()
    }


    fun reportExposure(recycler: RecyclerView) {
        val range = findVisibleRange(recycler)
        val start = range[0]
        val end = range[1]

        // A [0, 0] range is treated as nothing to report.
        if (start == end && start == 0) return

        val currentList = rvAdapter.items

        // A range starting at 0 that reaches or passes the list end is clamped to the last index,
        // e.g. size 3 and range [0, 5] reports items 0..2.
        if (start == 0 && end >= currentList.size) {
            reportItemExposure(currentList, 0, currentList.size - 1)
            return
        }

        // Other out-of-bounds ranges are dropped, and so is a single-item range where start equals
        // end.
        if (start < 0 || end >= currentList.size || start >= end) return

        reportItemExposure(currentList, start, end)
    }

    fun animateSearchBox() {
        // Runs only while loadingFlag is set and no refresh is pending; compareAndSet then clears
        // the flag and pendingRefresh blocks re-entry, so repeated calls animate at most once.
        if (!loadingFlag.get() || pendingRefresh) {
            return
        }
        loadingFlag.compareAndSet(true, false)
        pendingRefresh = true
        val transition: TransitionSet = AutoTransition() // 使用AutoTransition
        transition.setDuration(300)
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        transition.addTarget(R.id.v_search_box)

        viewBinding.vDarkMask.fadeOut()
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                viewBinding.imgSearch.hide()
                viewBinding.tvCameraSearch.show()
                viewBinding.ivCameraIcon.show()
            }

            override fun onTransitionEnd(transition: Transition) {
                setScrollPending(false)
                viewBinding.vDarkMask.show()
                viewBinding.vDarkBottom.fadeOut()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        // beginDelayedTransition must run before applyTo so the constraint change is captured and
        // animated; applying first would snap the search box into place with no animation.
        TransitionManager.beginDelayedTransition(viewBinding.clSearchBar, transition)
        expandedConstraints.applyTo(viewBinding.clSearchBar)
        showBottomBar()
    }

    fun toggleFollowUser() {
        val feedDetail = detailViewModel.feedDetail
        if (feedDetail != null) {
            val userInfo = feedDetail.userInfo ?: return
            val followingId = userInfo.userIdentityId
            // With no identity id, no request is sent and the loading indicator never appears.
            if (followingId.isNullOrEmpty()) return
            lifecycleScope.launch {
                taskHelper.show()
                // A null LiveData value counts as not followed, so it triggers a follow request.
                val isFollowed = detailViewModel.followLiveData.value == true
                val followResult = if (isFollowed) {
                    detailViewModel.unfollowUser(userInfo.userIdentityId!!)
                } else {
                    detailViewModel.followUser(userInfo.userIdentityId!!)
                }
                if (followResult.isStatusSuccess()) {
                    // The new state is the inverse of the value before the request; null becomes
                    // true.
                    val followStatus = detailViewModel.followLiveData.value == false
                    detailViewModel.followLiveData.value = followStatus
                    FollowStateBroadcaster.sendFollowStateChange(
                        hostActivity,
                        userInfo.userIdentityId!!,
                        followStatus
                    )
                }
                taskHelper.dismiss()
            }
        }
    }

    override fun getPageApar(): String? {
        try {
            // Produces JSON such as {"feed_id":"<feedId>"}; any exception yields an empty string.
            val parms = HashMap<String, String>()
            parms["feed_id"] = detailViewModel.feedId
            return GsonHolder.gson().toJson(parms)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun getPageName(): String {
        return "discover_detail"
    }

    override fun getPageUrl(): String? {
        try {
            val dataUri = this.activity?.intent?.data
            if (dataUri != null) {
                val fid =
                    dataUri.getQueryParameter("id") ?: dataUri.getLastPathSegment()
                // The incoming URI is reused only when its id parameter, or else its last path
                // segment, matches feedId; otherwise a URL is built from feedId.
                if (fid != null && fid.isNotEmpty() && this.detailViewModel.feedId == fid) {
                    return dataUri.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "exampleshop://discover_detail/${this.detailViewModel.feedId}"
    }

    fun removeOverlay() {
        headerView?.let {
            val rootView = mActivity.window.decorView
            (rootView as ViewGroup).removeView(it)
            // Clearing the reference makes later calls no-ops.
            headerView = null
        }
    }

    fun updateInteractInfo(interactInfo: InteractInfo?) {
        // A null interactInfo leaves every collected, liked, count and follow state unchanged.
        if (interactInfo != null) {
            detailViewModel.setCollected(interactInfo.collected)
            viewBinding.rlActionCollect.actionView.isSelected = interactInfo.collected
            detailViewModel.updateLikedState(interactInfo.liked)
            viewBinding.rlActionLike.actionView.isSelected = interactInfo.liked

            detailViewModel.collectCountLiveData.value = interactInfo.collectedCount
            detailViewModel.likeCountLiveData.value = interactInfo.likedCount
            detailViewModel.shareCountLiveData.value = interactInfo.commentCount

            detailViewModel.followLiveData.value = interactInfo.followed
        }
    }
}
