package com.brimeto.android.note.ui

import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.fd.mod.itemdetail.R as ItemDetailR
import com.fd.mod.share.ShareItem
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.FragmentInspiredDetailBinding
import unnamed.GuidePopupBinding
import unnamed.ItemDetailAdapter
import unnamed.NoteCommentAdapter
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import unnamed.PublicApi
import unnamed.RemoteConfigHelper
import com.blankj.utilcode.util.ScreenUtils
import unnamed.ShareDefaults
import unnamed.ShareDialogHost
import unnamed.WebViewBottomDialog
import unnamed.dp2Px
import unnamed.gone
import unnamed.visible

class NoteDetailFragment : BaseFragment() {

    companion object {
        @PublicApi
        fun newInstance(): NoteDetailFragment = NoteDetailFragment()
    }

    // True while the search box transition is running.
    var pendingRefresh = false

    private lateinit var viewBinding: FragmentInspiredDetailBinding
    private lateinit var detailViewModel: NoteViewModel

    private val collapsedConstraints = ConstraintSet()
    private val expandedConstraints = ConstraintSet()

    private var rvAdapter: ItemDetailAdapter? = null
    private var commentListAdapter: NoteCommentAdapter? = null
    private var loadingFlag = AtomicBoolean(false)

    // Loads the share data once, adds the note's own actions and shows the share sheet.
    fun showShareDialog() {
        // When the fragment is not resumed, the call does nothing and is not retried.
        if (isResumed) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Share data is cached in the view model after the first successful fetch, so
                // later calls skip the fetch. A failed fetch stores nothing, so the next call
                // tries again.
                if (detailViewModel.getShareData() == null) {
                    getTaskHelper().show()
                    val result = detailViewModel.fetchShareData()
                    if (result.isSuccess()) {
                        // This throws if the result reports success but carries no data.
                        val data = ShareDefaults().fillDefaults(result.data!!)
                        // The "more" entry is replaced by the custom entries below.
                        var insertIndex = data.fullTools.indexOfFirst { it.channel == "more" }
                        // With no "more" entry, the custom items are appended at the end of the
                        // list.
                        if (insertIndex == -1) {
                            insertIndex = data.fullTools.size
                        } else {
                            data.fullTools.removeAt(insertIndex)
                        }
                        if (detailViewModel.isVideo()) {
                            val item = ShareItem(
                                channel = "custom",
                                title = getString(ItemDetailR.string.note_save_video),
                                iconRes = ItemDetailR.drawable.ic_share_download
                            )
                            item.onShareItemClick = {
                                detailViewModel.getFeedDetail()?.video?.url?.let { url ->
                                    if (Build.VERSION.SDK_INT > 29) {
                                        detailViewModel.saveVideo(url)
                                    } else {
                                        PermissionRequester2.from(mActivity)
                                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                            .request { granted, _, _ ->
                                                if (granted) {
                                                    detailViewModel.saveVideo(url)
                                                } else {
                                                    Toaster.show(getString(ItemDetailR.string.note_video_save_failed))
                                                }
                                            }
                                    }
                                }
                            }
                            data.fullTools.add(insertIndex, item)
                        } else {
                            val item = ShareItem(
                                channel = "custom",
                                title = getString(ItemDetailR.string.note_save_photo),
                                iconRes = ItemDetailR.drawable.ic_share_download
                            )
                            item.onShareItemClick = {
                                if (Build.VERSION.SDK_INT > 29) {
                                    detailViewModel.savePhoto(
                                        mActivity,
                                        { Toaster.show(getString(ItemDetailR.string.note_photo_saved)) },
                                        { Toaster.show(getString(ItemDetailR.string.note_photo_save_failed)) }
                                    )
                                } else {
                                    PermissionRequester2.from(mActivity)
                                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .request { granted, _, _ ->
                                            if (granted) {
                                                detailViewModel.savePhoto(
                                                    mActivity,
                                                    { Toaster.show(getString(ItemDetailR.string.note_photo_saved)) },
                                                    { Toaster.show(getString(ItemDetailR.string.note_photo_save_failed)) }
                                                )
                                            } else {
                                                Toaster.show(getString(ItemDetailR.string.note_photo_save_failed))
                                            }
                                        }
                                }
                            }
                            data.fullTools.add(insertIndex, item)
                        }
                        val currentUserId = PreferenceStore.get("USER_IDENTITY_ID", "")
                        // The author of the note also gets pin, edit and delete.
                        if (detailViewModel.getFeedDetail()?.userInfo?.userIdentityId == currentUserId) {
                            val pinItem = ShareItem(channel = "pin", url = "", imageUrl = "", content = "")
                            val editItem = ShareItem(channel = "edit", url = "", imageUrl = "", content = "")
                            val deleteItem = ShareItem(channel = "delete", url = "", imageUrl = "", content = "")
                            // All owner items go in at the same index in reverse order. The final
                            // order is pin, edit, delete, then the save item. For example [a,
                            // more, b] becomes [a, pin, edit, delete, save, b].
                            data.fullTools.add(insertIndex, deleteItem)
                            // Edit is offered only when editable is exactly true; a null counts as
                            // not editable.
                            if (detailViewModel.getFeedDetail()?.editable == true) {
                                data.fullTools.add(insertIndex, editItem)
                            }
                            data.fullTools.add(insertIndex, pinItem)
                        }
                        detailViewModel.setShareData(data)
                    } else {
                        Toaster.show(result.message)
                    }
                    // Runs after both success and failure, so the progress indicator never stays
                    // up after a fetch.
                    getTaskHelper().dismiss()
                }
                // Nothing is shown when the fetch failed, because no share data was stored.
                detailViewModel.getShareData()?.let { data ->
                    BridgeRegistry.getInstance(ShareDialogHost::class.java)
                        .show(childFragmentManager, data)
                }
            }
        }
    }

    // Moves the search box between the back button and the search-and-more group.
    fun animateSearchBoxIn() {
        // Nothing in this method resets loadingFlag. Once it is set, later calls are skipped even
        // after pendingRefresh clears.
        if (!loadingFlag.get() && !pendingRefresh) {
            loadingFlag.compareAndSet(false, true)
            pendingRefresh = true
            viewBinding.clTopContent.gone()
            val visibleTransition = AutoTransition().apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
            // Only the search box is animated; other changes in clTopBar happen without animation.
            visibleTransition.addTarget(ItemDetailR.id.v_search_box)
            // expandedConstraints is cloned only when this check returns null, so a later call
            // keeps the earlier layout instead of overwriting it.
            if (expandedConstraints.k0(ItemDetailR.id.v_search_box) == null) {
                expandedConstraints.clone(viewBinding.clTopBar)
            }
            viewBinding.tvTopTitle.visible()
            viewBinding.ivTopIcon.visible()
            val set = ConstraintSet()
            set.clone(viewBinding.clTopBar)
            // The old horizontal constraints are removed first, so only the two new connections
            // below position the search box.
            set.clear(ItemDetailR.id.v_search_box, ConstraintSet.START)
            set.clear(ItemDetailR.id.v_search_box, ConstraintSet.END)
            set.connect(
                ItemDetailR.id.v_search_box,
                ConstraintSet.START,
                ItemDetailR.id.iv_back,
                ConstraintSet.END,
                0
            )
            set.connect(
                ItemDetailR.id.v_search_box,
                ConstraintSet.END,
                ItemDetailR.id.cl_search_and_more,
                ConstraintSet.START,
                12.dp2Px()
            )
            visibleTransition.addListener(object : Transition.j {
                override fun m(transition: Transition) {
                    // Swaps the title for the avatar and name, then clears pendingRefresh once the
                    // transition callback runs.
                    viewBinding.ivTopAvatar.visible()
                    viewBinding.tvTopName.visible()
                    viewBinding.tvTopTitle.gone()
                    pendingRefresh = false
                }

                override fun a(transition: Transition) {
                }

                override fun j(transition: Transition) {
                }

                override fun i(transition: Transition) {
                }

                override fun o(transition: Transition) {
                }

            })
            // Captures clTopBar's current state. Layout changes made after this call in the same
            // frame are animated with visibleTransition.
            TransitionManager.beginDelayedTransition(viewBinding.clTopBar, visibleTransition)
            set.r(viewBinding.clTopBar)
            animateBottomBar()
        }
    }

    // Falls back to 3 when no positive comment count is known.
    fun getCommentCountOrDefault(): Int {
        val commentCount =
            detailViewModel.getDetailData().value?.third?.data?.displayCommentCount ?: 0
        // A count of 0, a negative count or a missing count gives 3, while a count of 5 stays 5.
        return commentCount.takeIf { it > 0 } ?: 3
    }

    fun scrollToTopAndShowGuide() {
        this.viewBinding.rvDetail.smoothScrollToPosition(0)
        // The 300 ms delay lets the smooth scroll move before the header is measured. If the
        // header is not found, the rect stays all zero.
        viewBinding.rvDetail.postDelayed({
                val headerView: ConstraintLayout? = viewBinding.rvDetail.findViewById(ItemDetailR.id.cl_header)
                val itemVisibleRect = Rect()
                headerView?.getGlobalVisibleRect(itemVisibleRect)
                val guidePopup = GuidePopupBinding.inflate(LayoutInflater.from(this.context), null, false)
                val guideConstrainSet = ConstraintSet()
                guideConstrainSet.clone(guidePopup.clContainer)
                // Centres the guide content on the visible part of the header.
                val height =
                    (itemVisibleRect.top + (itemVisibleRect.height() - ScreenUtils.getScreenWidth() * 0.8) / 2.0).toInt()
                guideConstrainSet.k1(guidePopup.guideContent.id, ConstraintSet.TOP, height)
                guideConstrainSet.r(guidePopup.clContainer)
                setHeaderView(guidePopup.root)
                val decorView: View = mActivity.window.decorView
                (decorView as ViewGroup).addView(guidePopup.root)
        }, 300)
    }

    fun showUserLevelPanel() {
        // A missing or blank config value means no dialog is shown.
        RemoteConfigHelper.getConfigValue("app.user.level.pannel.url")
            ?.trim()?.takeIf { it.isNotEmpty() }?.let {
                val dialog = WebViewBottomDialog.create()
                dialog.setShowButton(false)
                dialog.setUrl(it)
                dialog.setTitle(mActivity.getString(ItemDetailR.string.user_level))
                // The dialog takes 66% of the available height.
                dialog.withHeightPercent(0.66f)
                dialog.showSafely(childFragmentManager, "WebViewBottomDialog")
            }
    }

}
