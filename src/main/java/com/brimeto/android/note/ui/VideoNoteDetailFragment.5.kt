package com.brimeto.android.note.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import kotlin.math.abs
import kotlinx.coroutines.delay
import unnamed.BaseFragment
import unnamed.CouponReceiver
import unnamed.FeedRecommendRequest
import unnamed.FragmentVideoNoteDetailBinding
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailItemDecoration
import unnamed.OnLayoutRunner
import unnamed.RouteRegistry
import unnamed.ScrollPositionTracker
import unnamed.ScrollUtils
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils3
import unnamed.WallItem
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class VideoNoteDetailFragment : BaseFragment() {

    lateinit var binding: FragmentVideoNoteDetailBinding
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private var wallHelper: WallHelper? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    private lateinit var pagerAdapter: VideoNoteDetailPagerAdapter
    private var recyclerHelper: ScrollPositionTracker? = null
    private var hasRestoredPosition = false
    private val pagingState = FeedRecommendRequest()
    private val detailConstraintSet = ConstraintSet()

    companion object {
        @JvmStatic
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }

    private fun initView() {
        binding.tvTitle.setTextWeight(600, true)
        recyclerHelper = ScrollPositionTracker(binding.rvDetail)

        binding.vpVideo.offscreenPageLimit = 1
        // The pager does not restore its own page; restoreCurrentPosition picks the page by feedId
        // instead.
        binding.vpVideo.isSaveEnabled = false
        // Disable prefetching and view caching of the pager's inner RecyclerView
        try {
            // The pager's first child is expected to be its inner RecyclerView; if the cast fails,
            // prefetch and caching stay at their defaults.
            val layoutManager = (binding.vpVideo.getChildAt(0) as RecyclerView).layoutManager
            layoutManager?.setItemPrefetchEnabled(false)
            (binding.vpVideo.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    addTraceEvent("event_universal_video_slide_by_user")
                    onPageSettled()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any scroll the pager reports marks the position as handled, so later list
                // submissions stop jumping back to the parentViewModel.feedId item.
                hasRestoredPosition = true
            }

            fun onPageSettled() {
                val pos = binding.vpVideo.currentItem
                val adapter = pagerAdapter.currentList
                // currentItem can point past the list after a new submission, so a missing page is
                // skipped.
                if (pos < adapter.size) {
                    val wallItem = adapter[pos]
                    val newDetail = wallItem.item

                    val newDetailId = newDetail.id
                    // Only a settle on a different note swaps state; settling back on the same
                    // page does nothing.
                    if (parentViewModel.targetId != newDetailId) {
                        onVideoResumed()

                        // view model changed
                        parentViewModel.targetId = newDetailId

                        detailViewModel = parentViewModel.getNoteViewModel(newDetailId)
                        moreInspiredViewModel =
                            parentViewModel.getMoreInspiredViewModel(newDetailId)
                        noteCommentViewModel =
                            parentViewModel.getNoteCommentViewModel(newDetailId)

                        // pagingState is the instance handed to wallHelper, so it must carry the
                        // new note's ids before onDetailRefresh below requests data.
                        pagingState.requestId = detailViewModel.feedId
                        pagingState.userId = detailViewModel.currentUserId

                        // update detail recycler
                        wallHelper?.wallAdapter?.submitList(emptyList())
                        onDetailRefresh()
                        binding.headerView.visibility = View.GONE
                        binding.tvTitle.visibility = View.GONE
                        // No-op listener: the area stays clickable but does nothing
                        binding.headerClickArea.setOnClickListener { }
                        refreshDetailState()

                        // Settling on the last page asks for the next page of videos.
                        if (pos == adapter.size - 1) {
                            parentViewModel.loadMore()
                        }
                        detailFlow.updateCtm(newDetail.ctm)

                        prepareVideos(pos)
                    }
                }

            }
        })

        val root = binding.root
        // The runnable takes the root and the fragment and is passed to OnLayoutRunner with the
        // root view.
        OnLayoutRunner.run(root, InitialLayoutRunnable(root, this))

        binding.contentLayout.setShowBottomBar {
            onSlideChanged(it)
        }

        binding.contentLayout.setOnViewPagerHeightChanged { offset, contentViewOffset ->
            onPageScrolled2(offset, contentViewOffset)
        }

        binding.contentLayout.setOnContentViewTopChanged {
            onAppBarOffsetChanged(it)
        }

        binding.vpVideo.adapter = pagerAdapter

        binding.rvDetail.setHasFixedSize(true)
        binding.rvDetail.addItemDecoration(NoteDetailItemDecoration())

        binding.rvDetail.addItemDecoration(SpacingItemDecoration())

        wallHelper = WallHelper(
            this,
            viewLifecycleOwner,
            this,
            wallState = WallState(),
            pagingState,
            detailFlow,
            binding.rvDetail,
            listOf(rvAdapter, commentListAdapter)
        )
        // Load state is tied to the view lifecycle, so updates stop when the view is destroyed.
        wallHelper!!.getWallData()?.loadState?.observe(viewLifecycleOwner) {
            handleWallState(it)
        }

        binding.layoutSave.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_saved_btn)
        )
        binding.layoutShare.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.ic_video_note_share_black)
        )
        binding.layoutComment.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_comment_icon)
        )
        binding.layoutLike.ivIcon.setImageDrawable(
            mActivity.getDrawable(ItemDetailResources.drawable.note_like_btn)
        )

        binding.layoutShare.root.setOnThrottledClickListener(1000L) {
            onViewClicked(it)
        }
        // Each listener gets its own view and an 800 ms delay.
        binding.layoutSave.root.setOnClickListener(DelayedLikeClickListener(
            binding.layoutSave.root,
            800L,
            this
        ))
        binding.layoutLike.root.setOnClickListener(DelayedCollectClickListener(
            binding.layoutLike.root,
            800L,
            this
        ))
        binding.layoutComment.root.setOnClickListener(DelayedCommentClickListener(
            binding.layoutComment.root,
            800L,
            this
        ))

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.actionButton.setOnClickListener(DelayedActionClickListener(
            binding.actionButton,
            1000L,
            this
        ))
        binding.categoryButton.setOnClickListener(DelayedCategoryClickListener(
            binding.categoryButton,
            1000L,
            this
        ))
        binding.backArea.setOnClickListener {
            onBackClicked(it)
        }
        binding.proxyButton.setOnClickListener(DelayedProxyClickListener(
            binding.proxyButton,
            1000L,
            this
        ))
        binding.searchBar.setOnThrottledClickListener(1000L) {
            onSearchClick(it)
        }

        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down pulls the content up only when comments are enabled; scrolling up
                // lowers it only once the list is at its top.
                if (dy > 0) {
                    if (checkCommentEnabled()) {
                        binding.contentLayout.animateContentViewTopTo0(dy)
                    }
                } else if (dy < 0) {
                    if (!ScrollUtils.canScrollVertically(binding.rvDetail, -1)) {
                        binding.contentLayout.animateContentViewTopToMinViewPagerHeight(dy)
                    }
                }
            }
        })
    }

    private fun onReplyClicked(item: CommentMoreReply?, position: Int) {
        showCommentListDialog(item?.commentId, false)
    }

    private fun onAvatarClick(isSelf: Boolean, userInfo: UserInfo, view: View) {
        if (isSelf) {
            // The user's own avatar opens an in-app tab; others open their homepage route.
            RouteRegistry.resolvePath("index?tab=4").open(requireContext())
        } else {
            RouteRegistry.resolvePath(userInfo.homepageUrl).open(requireContext())
        }
    }

    private fun onShareClick(title: String, receiptCode: String) {
        CouponReceiver.receiveCoupon(
            mActivity, this, detailViewModel, title,
            receiptCode
        ) { onTitleUpdated(it) }
    }

    private fun openCommentPhotoPicker() {
        showCommentListDialog(null, false, true)
    }

    private fun setCollectedState(it: Boolean) {
        binding.layoutSave.ivIcon.isSelected = it
    }

    private fun addRecyclerScrollListener() {
        // Re-checks visibility each time the list has scrolled the threshold distance
        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // currentThreshold starts at 0, so the first scroll event checks visibility at once;
            // after that a check needs 10dp of net movement. At density 3, dy values of 12, 12 and
            // 8 sum to 32 px, which reaches 30 px and resets the count.
            private var scrolledDistance: Int = 0
            private var currentThreshold = 0
            private val threshold = ViewUtils3.dp2px(10)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy
                // The sum is signed, so small scrolls up and down cancel each other before the
                // absolute value is compared.
                if (abs(scrolledDistance) >= currentThreshold) {
                    scrolledDistance = 0
                    currentThreshold = threshold
                    checkRecyclerVisibility(binding.rvDetail)
                }
            }
        })
    }

    private fun showLikeAnimation(x: Float, y: Float) {
        // A tap only likes a note that is not liked yet and has interaction info; the animation
        // plays in every case.
        if (!detailViewModel.isLiked()) {
            if (detailViewModel.getInteractInfo() != null) {
                likeFeed()
            }
        }
        val root = binding.root as ConstraintLayout
        val child = LottieAnimationView(mActivity).apply {
            id = View.generateViewId()
            setAnimation(ItemDetailResources.raw.note_liked_screen)
            // The listener takes the root and the view, so the animation view is removed again by
            // that listener.
            addAnimatorListener(RemoveViewAnimatorListener(root, this))
            playAnimation()
        }
        root.addView(child, ViewGroup.LayoutParams(
            ViewUtils3.dp2px(150),
            ViewUtils3.dp2px(150)
        ))
        val constraintSet = ConstraintSet()
        // Cloning keeps the root's existing constraints, so applyTo only adds the new view's
        // position.
        constraintSet.clone(root)
        // 6 is START, 3 is TOP and 0 is the parent. Subtracting 75dp centres the 150dp view on the
        // tap: at density 3, x = 500 gives a start margin of 500 - 225 = 275 px.
        constraintSet.connect(child.id, 6, 0, 6, (x - ViewUtils3.dp2px(75)).toInt())
        constraintSet.connect(child.id, 3, 0, 3, (y - ViewUtils3.dp2px(75)).toInt())
        constraintSet.applyTo(root)
    }

    private fun updateCollectCount(it: Int) {
        detailViewModel.getInteractInfo()?.apply {
            binding.layoutSave.tvCount.text = detailViewModel
                .formatCount(it, countThreshold, collectedCountFormatted)
        }
    }

    private fun restoreCurrentPosition(adapter: List<WallItem>?) {
        try {
            if (!hasRestoredPosition) {
                var targetPosition: Int = -1
                adapter?.apply {
                    // The first item with the target id wins; with no match the pager stays where
                    // it is.
                    for (index in indices) {
                        if (adapter[index].item.id == parentViewModel.feedId) {
                            targetPosition = index
                            break
                        }
                    }
                }
                if (targetPosition >= 0) {
                    binding.vpVideo.setCurrentItem(
                        targetPosition, false
                    )
                }
            }
            // This runs on every call, even after the position is restored, 300 ms after the view
            // is resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(300)
                onViewCreatedRestore(this@VideoNoteDetailFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun submitPagerList(adapter: List<WallItem>) {
        // Restoring in the commit callback ensures setCurrentItem sees the new list.
        this.pagerAdapter.submitList(adapter) {
            restoreCurrentPosition(adapter)
        }
    }

    private fun setLikedState(it: Boolean) {
        binding.layoutLike.ivIcon.isSelected = it
    }

    private fun onMoreProductsClick(from: Int, tipType: Int) {
        addTraceEvent(
            "event_note_search_more_products_click",
            JSONObject().apply {
                put("feedId", detailViewModel.feedId)
                put("from", from)
                put("type", tipType)
            }.toJSONString()
        )

        showHeaderTip()

        moreInspiredViewModel.apply {
            this.feedId = detailViewModel.feedId
            this.customerTrace = detailViewModel.currentUserId
            // Cleared first so query params from a previously viewed note do not leak into this
            // load.
            extraParams.clear()
            extraParams.putAll(detailViewModel.getQueryParams())
            load()
        }
    }
}
