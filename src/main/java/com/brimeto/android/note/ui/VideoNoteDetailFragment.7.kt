package com.brimeto.android.note.ui

import android.Manifest
import android.animation.Animator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fd.common.wall.WallHelper
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.share.ShareItem
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.GuidePopupBinding
import unnamed.FollowStateBroadcaster
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import unnamed.ScreenUtils2
import unnamed.ShareDefaults
import unnamed.ShareDialogHost

class VideoNoteDetailFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }

    lateinit var detailViewModel: NoteViewModel
    var wallHelper: WallHelper? = null
    lateinit var rvAdapter: ItemDetailAdapter
    lateinit var commentAdapter: NoteCommentAdapter
    lateinit var videoController: VideoNoteController
    var headerAnimating = false
    var headerShown = false
    val constraintSetShown = ConstraintSet()
    val constraintSetHidden = ConstraintSet()

    /**
     * 列表滚动到顶部后，在header位置展示引导气泡
     */
    fun showHeaderTip() {
        binding.recyclerView.smoothScrollToPosition(0)
        // The 300 ms delay lets the smooth scroll to position 0 settle before the header is looked
        // up and measured.
        binding.recyclerView.postDelayed({
            val headerView =
                binding.recyclerView.findViewById<ConstraintLayout>(ItemDetailResources.id.cl_header)
            val rect = Rect()


            // If the header is not found, rect stays all zeros and the bubble position is computed
            // from the top of the screen.
            headerView?.getGlobalVisibleRect(rect)

            val popupWindowBinding =
                GuidePopupBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), null, false
                )


            val bubbleConstraintSet = ConstraintSet()
            bubbleConstraintSet.H(popupWindowBinding.container)
            // Bubble top is rect.top + (rect.height() - screenSize * 0.8) / 2. For example, top
            // 200, height 400 and screen 1000 give 200 + (400 - 800) / 2 = 0.
            bubbleConstraintSet.k1(
                popupWindowBinding.bubble.id,
                ConstraintSet.TOP,
                (rect.top + (rect.height() - ScreenUtils2.screenSize() * 0.8) / 2).toInt()
            )
            bubbleConstraintSet.r(popupWindowBinding.container)

            rootView = popupWindowBinding.root
            val contentView = activityRef.window.decorView as ViewGroup
            // The popup is added to the window's decor view, so it is drawn over the whole window
            // rather than inside the fragment's layout.
            contentView.addView(popupWindowBinding.root)
        }, 300)
    }

    fun showShareDialog() {

        viewLifecycleOwner.lifecycleScope.launch {

            val saveFileSuccess: () -> Unit =
                { Toaster.show(getString(ItemDetailResources.string.note_photo_saved)) }
            val saveFileFailed: () -> Unit =
                { Toaster.show(getString(ItemDetailResources.string.note_photo_save_failed)) }
            // Share data is fetched once and cached on the view model, and later calls reuse it.
            // If the fetch fails it stays null, so no dialog is shown and the next call retries.
            if (detailViewModel.shareData == null) {
                detailAdapterHelper.show()

                //获取分享信息
                val resp = detailViewModel.getFeedDetailShareInfo()
                if (resp.isSuccess) {
                    // A success response with null data throws here.
                    val tmpShareData = resp.data!!
                    val shareData = ShareDefaults().fillDefaults(tmpShareData)

                    // The "more" entry is dropped and its slot reused, so the added items take its
                    // place. Without one they go to the end.
                    val index = shareData.fullTools.indexOfFirst {
                        it.channel == "more"
                    }

                    val moreIndex: Int

                    if (index != -1) {
                        shareData.fullTools.removeAt(index)
                        moreIndex = index
                    } else {
                        //没有more
                        moreIndex = shareData.fullTools.size
                    }
                    //是否视频笔记，加入不同的保存图片，按视频功能
                    if (detailViewModel.hasVideo()) {
                        val saveVideoItem = ShareItem(
                            channel = "custom",
                            iconRes = ItemDetailResources.drawable.ic_share_download,
                            title = getString(ItemDetailResources.string.note_save_video)
                        )
                        saveVideoItem.onShareItemClick = { shareItem ->
                            val videoUrl = detailViewModel.feedDetail?.video?.url

                            videoUrl?.let { url ->
                                if (android.os.Build.VERSION.SDK_INT > 29) {
                                    detailViewModel.downloadVideo(url)

                                } else {
                                    PermissionRequester2.init(activityRef)
                                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request { allGranted, _, _ ->
                                            if (allGranted) {
                                                detailViewModel.downloadVideo(url)
                                            } else {
                                                Toaster.show(getString(ItemDetailResources.string.note_video_save_failed))
                                            }
                                        }
                                }
                            }
                        }
                        shareData.fullTools.add(moreIndex, saveVideoItem)

                    } else {
                        //保存图片
                        val saveImageItem = ShareItem(
                            channel = "custom",
                            iconRes = ItemDetailResources.drawable.ic_share_download,
                            title = getString(ItemDetailResources.string.note_save_photo)
                        )
                        saveImageItem.onShareItemClick = { shareItem ->
                            if (android.os.Build.VERSION.SDK_INT > 29) {
                                detailViewModel.downloadCurrentImage(
                                    activityRef,
                                    saveFileSuccess,
                                    saveFileFailed
                                )

                            } else {
                                PermissionRequester2.init(activityRef)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            detailViewModel.downloadCurrentImage(
                                                activityRef,
                                                saveFileSuccess,
                                                saveFileFailed
                                            )
                                        } else {
                                            Toaster.show(getString(ItemDetailResources.string.note_photo_save_failed))
                                        }
                                    }
                            }
                        }

                        shareData.fullTools.add(moreIndex, saveImageItem)
                    }

                    val userIdentityId = PreferenceStore.get("USER_IDENTITY_ID", "")
                    val shareUserIdentityId =
                        detailViewModel.feedDetail?.userInfo?.userIdentityId

                    // A null author id never matches, so the pin, edit and delete actions are
                    // added only when the note's author id equals the stored user id.
                    if (shareUserIdentityId == userIdentityId) {
                        val pinItem = ShareItem(
                            channel = "pin",
                            name = "",
                            iconUrl = "",
                            subTitle = ""
                        )
                        val editItem = ShareItem(
                            channel = "edit",
                            name = "",
                            iconUrl = "",
                            subTitle = ""
                        )
                        val deleteItem = ShareItem(
                            channel = "delete",
                            name = "",
                            iconUrl = "",
                            subTitle = ""
                        )
                        // Each insert goes at moreIndex and pushes the earlier one right, so the
                        // final order is pin, edit, delete, then the save item. For example, [a,
                        // more, b] becomes [a, pin, edit, delete, save, b].
                        shareData.fullTools.add(moreIndex, deleteItem)
                        shareData.fullTools.add(moreIndex, editItem)
                        shareData.fullTools.add(moreIndex, pinItem)
                    }
                    detailViewModel.shareData = shareData
                } else {
                    Toaster.show(resp.message)
                }

                // The loading indicator is dismissed whether or not the fetch succeeded.
                detailAdapterHelper.dismiss()
            }

            detailViewModel.shareData?.let {
                BridgeRegistry.getInstance(ShareDialogHost::class.java)
                    .show(childFragmentManager, it)

            }
        }
    }



    fun showBottomBar2() {

        // A bar already at translation 0 has nothing to animate.
        if (binding.headerBar.translationY == 0f) {
            return
        }
        // This guards against starting a second animation over a running one.
        if (headerAnimating) {
            return
        }
        headerAnimating = true

        binding.headerBar.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    setBottomBarVisible(false)

                    // The animation can end after the fragment is detached, so the activity is
                    // only touched while the fragment is added.
                    if (isAdded) {
                        val activity = activity as? NoteDetailActivity
                        activity?.setWindowLightMode(true)
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
            )
            .start()
    }

    /**
     * 上报当前可见范围内的列表项曝光
     */
    fun reportVisibleItems(recycler: RecyclerView) {
        val visibleRange = getVisibleRange(recycler)
        val startPos = visibleRange[0]
        val endPos = visibleRange[1]
        // A 0..0 range is treated as nothing visible.
        if (startPos == endPos && startPos == 0) {
            return
        }
        val currentList = rvAdapter.items
        // When the range starts at 0 but runs past the list, it is clamped to the last index. For
        // example, size 5 with range 0..7 reports 0..4.
        if (startPos == 0 && endPos >= currentList.size) {
            reportExposureRange(currentList, startPos, currentList.size - 1)
        } else {
            // Any other range that falls outside the list, or whose start is not before its end,
            // reports nothing.
            if (startPos < 0 || endPos >= currentList.size || startPos >= endPos) {
                return
            }
            reportExposureRange(currentList, startPos, endPos)
        }
    }

    /**
     * 关注
     */
    fun toggledFollowUser() {
        detailViewModel.feedDetail?.userInfo?.let { userInfo ->

            if (userInfo.userIdentityId.isNullOrEmpty()) {
                // This returns from toggledFollowUser itself, since let is inline, so no request
                // is sent without an id.
                return
            }

            lifecycleScope.launch {
                detailAdapterHelper.show()
                val resp = if (detailViewModel.followLiveData.value == true) {
                    detailViewModel.unfollowUser(userInfo.userIdentityId!!)
                } else {
                    detailViewModel.followUser(userInfo.userIdentityId!!)
                }

                // The follow state flips only after the request succeeds, and the new value is
                // broadcast with the user id.
                if (resp.isStatusSuccess) {
                    val currentState =
                        detailViewModel.followLiveData.value == false
                    detailViewModel.followLiveData.value = currentState

                    FollowStateBroadcaster.sendFollowStateChange(
                        activityRef,
                        userInfo.userIdentityId!!,
                        currentState
                    )
                }
                // It is dismissed on both success and failure of the follow request.
                detailAdapterHelper.dismiss()
            }
        }
    }
}
