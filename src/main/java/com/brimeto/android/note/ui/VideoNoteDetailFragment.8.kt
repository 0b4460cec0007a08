package com.brimeto.android.note.ui

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import unnamed.BaseFragment
import unnamed.ElapsedTimer
import unnamed.NoteCommentAdapter
import unnamed.PlayerPool
import unnamed.PreferenceStore
import unnamed.ScrollPositionTracker
import unnamed.SpacerAdapter
import unnamed.Tracker
import unnamed.ViewUtils3
import unnamed.WallViewHolder
import unnamed.setOnThrottledClickListener

class VideoNoteDetailFragment : BaseFragment() {

    lateinit var detailViewModel: NoteViewModel

    lateinit var moreInspiredViewModel: MoreInspiredViewModel

    lateinit var commentListAdapter: NoteCommentAdapter

    /** 顶部栏动画进行中 */
    private var hasLoaded = false

    private var recyclerHelper: ScrollPositionTracker? = null

    var isLoading = false
    var isShowing = false
    var isPageResumed = false

    var loadingFlag = AtomicBoolean(false)

    /** 列表可见时，延迟检查可见项 */
    fun checkRecyclerVisibility(b: RecyclerView) {
        // isShown also requires every ancestor to be visible, and getGlobalVisibleRect is false
        // when the list is fully clipped. Visibility is not checked again when the delayed report
        // runs 100 ms later.
        if (b.visibility != View.VISIBLE || !b.isShown || !b.getGlobalVisibleRect(Rect())) {
            return
        }
        b.postDelayed(object : Runnable {
            override fun run() {
                reportVisibleItems(b)
            }
        }, 100)
    }

    /** 首个可见位置是否为占位卡片或瀑布流卡片 */
    fun isSpacerOrWallAtTop(): Boolean {
        recyclerHelper?.updatePositions()
        val first = recyclerHelper?.firstVisiblePosition
        val last = recyclerHelper?.lastVisiblePosition
        if (first != null && first >= 0 && last != null && last >= 0) {
            // min guards against last being smaller than first; a null holder or any other row
            // type returns false.
            val holder = binding.rvCommentList.findViewHolderForLayoutPosition(min(first, last))
            if (holder is SpacerAdapter.ViewHolder || holder is WallViewHolder) {
                return true
            }
        }
        return false
    }

    /**
     * True only when the value is non-null and its nowTopValue is 0.
     */
    fun isLoadSuccessful() = videoPlayer.hDistanceShouldTopPx().value.run {
        this != null && nowTopValue == 0
    }

    /**
     * The bottom panel counts as shown only when it has no vertical offset.
     */
    fun isBottomBarShown() = binding.bottomPanel.translationY == 0F

    /** 打开评论区～ */
    fun openCommentList() {
        // With comments downgraded only the toast is shown; no dialog opens and no tracking event
        // is sent.
        if (detailViewModel.isCommentDowngraded) {
            Toaster.show(mActivity.resources.getString(ItemDetailResources.string.unable_to_comment))
            return
        }

        // True when the comment list starts exactly at the bottom edge of the video container.
        val showTransientVideo = binding.rvCommentList.top == binding.videoContainer.height

        // 弹出评论列表
        NoteCommentListDialog.newInstance(detailViewModel.feedId, null, true, showTransientVideo)
            .showSafely(childFragmentManager, "NoteCommentListDialog")

        // 跟踪
        JSONObject().apply {
            put("action", "v")
            put("feed_id", detailViewModel.feedId)
            put("client_url", detailViewModel.deepLinkUriString)
        }.toJSONString().let {
            // The same comment event goes to both tracking channels.
            addTraceEvent("feed_comment", it)

            Tracker.trackEvent(null, detailViewModel.feedId, "feed_comment", "v")
        }
    }

    /** 隐藏顶部栏 */
    fun hideTopBar() {
        // 已经隐藏，直接无视
        if (binding.topBar.translationY == -binding.topBar.height.toFloat()) {
            return
        }
        if (binding.topBar.alpha == 0F) {
            return
        }

        if (hasLoaded) {
            return
        }

        // Set before the 300 ms fade starts and cleared in onAnimationEnd, so a second hide or
        // show call while the bar is fading returns early instead of starting a competing
        // animation.
        hasLoaded = true
        binding.topBar.animate()
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .alpha(0F)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The bar is moved off-screen only after the fade finishes, so it fades in
                    // place; showTopBar's first check reads this value to know the bar is hidden.
                    binding.topBar.translationY = -binding.topBar.height.toFloat()
                    hasLoaded = false
                    // 动画结束时，若滚动状态的两个值相同，刷新一次
                    if (getNoteViewModelWrapper().scrollStateLiveData().value?.run {
                            first == second
                        } == true) {
                        onReturnRefresh()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()

    }

    /** 显示顶部栏 */
    fun showTopBar() {
        if (binding.topBar.translationY == 0F) {
            return
        }
        if (binding.topBar.alpha == 1F) {
            return
        }

        if (hasLoaded) {
            return
        }

        hasLoaded = true
        // Moved back on-screen before the fade starts so the bar is visible while alpha rises from
        // 0 to 1.
        binding.topBar.translationY = 0F
        binding.topBar.animate()
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .alpha(1F)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    hasLoaded = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()
    }

    /** 监听 ViewModel 数据变化 */
    fun observeViewModels() {
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            onDeleteRequested(it)
        }
        detailViewModel.pinnedStateLiveData.observe(viewLifecycleOwner) {
            onPinStateResult(it)
        }
        detailViewModel.shareCountLiveData.observe(viewLifecycleOwner) {
            updateCommentCount(it)
        }
        detailViewModel.titleLiveData.observe(viewLifecycleOwner) {
            updateTitle(it)
        }
        detailViewModel.likeCountLiveData.observe(viewLifecycleOwner) {
            updateLikeCount(it)
        }
        detailViewModel.collectCountLiveData.observe(viewLifecycleOwner) {
            updateCollectCount(it)
        }
        detailViewModel.collectedLiveData.observe(viewLifecycleOwner) {
            setCollectedState(it)
        }
        detailViewModel.likedLiveData.observe(viewLifecycleOwner) {
            setLikedState(it)
        }

        // 评论列表
        detailViewModel.commentListLiveData.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }

        detailViewModel.pinnedCommentLiveData.observe(viewLifecycleOwner) {
            onCommentChanged(it)
        }

        moreInspiredViewModel.loadingState.observe(viewLifecycleOwner) {
            onInspiredResult(it)
        }

        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) {
            onDetailResult(it)
        }
    }

    fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }

        com.bumptech.glide.a.I(mActivity)
            .a(userInfo.avatar)
            .x(ItemDetailResources.drawable.pic_default_avatar)
            .p1(binding.ivAvatar)
        binding.tvUsername.text = userInfo.nickname

        val cAccountId = PreferenceStore.get("USER_IDENTITY_ID", "")
        val isMePage = userInfo.userIdentityId == cAccountId
        // Repeat taps within 1000 ms are ignored.
        binding.btnFollow.setOnThrottledClickListener(1000L) {
            openProfile(isMePage, userInfo, it)
        }

        ViewUtils3.show(binding.drawerAvatar)
        ViewUtils3.show(binding.drawerUserName)
        com.bumptech.glide.a.I(mActivity)
            .a(userInfo.avatar)
            .x(ItemDetailResources.drawable.pic_default_avatar)
            .p1(binding.drawerAvatar)
        binding.drawerUserName.text = userInfo.nickname

        binding.drawerUserLayout.setOnThrottledClickListener(1000L) {
            onAvatarClick(isMePage, userInfo, it)
        }
    }

    fun updateCommentLikeState(changeCommentItem: NoteCommentItem) {
        for (i in 0 until commentListAdapter.itemCount) {
            // Non-comment rows are skipped; the loop does not stop at the first match, so every
            // row with this commentId is updated.
            val item = (commentListAdapter.items[i].dataValue as? NoteCommentItem) ?: continue
            if (item.commentId == changeCommentItem.commentId) {
                item.also {
                    it.liked = changeCommentItem.liked
                    it.likedCount = changeCommentItem.likedCount
                    it.subCommentCount = changeCommentItem.subCommentCount
                }
                commentListAdapter.notifyItemChanged(i)
            }
        }
    }

    /** 同步帖子作者的关注状态 */
    fun updateFollowState(userIdentityId: String, followed: Boolean) {
        if (userIdentityId.isEmpty()) {
            return
        }
        if (detailViewModel.feedDetail?.userInfo?.userIdentityId == userIdentityId) {
            // Posts only on a real change, so observers don't get a repeat of the same follow
            // state.
            if (detailViewModel.followLiveData.value != followed) {
                detailViewModel.followLiveData.o(followed)
            }
        }
    }

    private fun updatePlayerState(feedId: String, videoUrl: String, isCurrent: Boolean, resumeFromPause: Boolean) {
        // Nothing happens unless the pool returns a player and a child player fragment exists for
        // this feedId.
        val slot = PlayerPool.acquirePlayer(feedId, videoUrl) ?: return
        val frag = (childFragmentManager.fragments.firstOrNull {
            it is VideoNoteDetailPlayerFragment && it.feedId == feedId
        } as? VideoNoteDetailPlayerFragment) ?: return

        val isLoadSuccessful = this.isLoadSuccessful()
        // Preheat timing applies only to a fresh start of the current feed while
        // isLoadSuccessful() is false.
        val doPreheat = isCurrent && !resumeFromPause && !isLoadSuccessful
        if (isCurrent && !resumeFromPause) {
            frag.playerHelper?.resetPlayState()
        }
        frag.playerHelper?.setElapsedTimer(ElapsedTimer(doPreheat, System.currentTimeMillis()))
        frag.playerHelper?.bindPlayer(slot.player)

        if (isCurrent) {
            if (!resumeFromPause) {
                frag.playerHelper?.setVideoUrl(videoUrl)
            }
            if (!isLoadSuccessful) {
                // On resume the slot keeps its previous state: it restarts only if it was playing
                // when paused.
                if (resumeFromPause) {
                    if (slot.isPlaying) {
                        PlayerPool.resumePlayer(feedId)
                    } else {
                        PlayerPool.pausePlayer(feedId)
                    }
                } else {
                    frag.playerHelper?.startPlay()
                    PlayerPool.resumePlayer(feedId)
                }
            } else {
                PlayerPool.pausePlayer(feedId)
            }

        } else {
            // A feed that is not current is stopped, rewound to 0 and paused, so returning to it
            // starts from the beginning.
            frag.playerHelper?.stopPlay()
            slot.player.seekTo(0L)
            PlayerPool.pausePlayer(feedId)
        }
    }

    /** 是否加载失败 */
    fun isFeedLoadFailed(feedId: String): Boolean {
        val viewModel = parentViewModel.getNoteViewModel(feedId)
        // Only an ERROR status counts as failed; a null value or any other status returns false.
        if ((viewModel.feedDetailLiveData.value?.first?.status) == Status.ERROR) {
            return true
        }
        return false
    }
}
