package com.brimeto.android.note.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.drabebex.android.base.netclient.repository.Status
import com.fd.common.wall.WallHelper
import com.fd.mod.itemdetail.R
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BottomBarAction
import unnamed.BottomBarTip
import unnamed.CommonAlertDialogFragment
import unnamed.DataItem
import unnamed.DetailCache
import unnamed.ItemDetailAdapter
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.MutableData
import unnamed.NoteCommentAdapter
import unnamed.PreferenceStore
import unnamed.PublicApi
import unnamed.Resource
import unnamed.Tracker
import unnamed.traceIdFrom

class VideoNoteDetailFragment : BaseFragment() {
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var noteCommentViewModel: NoteCommentViewModel
    private var wallHelper: WallHelper? = null

    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    private lateinit var noteDetailHelper: NoteDetailHelper

    private var footerAnimating = false
    private val constraintSetShown = ConstraintSet()
    private val constraintSet = ConstraintSet()

    companion object {
        @PublicApi
        fun newInstance(): VideoNoteDetailFragment = VideoNoteDetailFragment()
    }

    /** 显示收藏夹名称的 Bottombar，点击打开收藏夹 */
    private fun addToCollection(collectionName: String, collectionId: Long) {
        ((binding.root) as? ConstraintLayout)?.let {
            BottomBarTip(it, R.id.bottom_bar).show(
                collectionName
            ) { openCollectionDetail(collectionId, collectionName) }
        }
    }

    private fun handleSubscribeState(result: Resource<*>?) {
        if (result == null) return
        // While the request is in flight, the bottom bar stays visible. Any other status, success
        // or failure, dismisses it.
        if (result.status == Status.LOADING) {
            bottomBar.show()
        } else {
            bottomBar.dismiss()
            if (result.isSuccess()) {
                // Pin state is flipped locally only when the request succeeds, so the toast
                // reflects the new state. The broadcast then lets other listeners refresh their
                // pin state.
                detailViewModel.isPinned = !detailViewModel.isPinned
                if (detailViewModel.isPinned) {
                    Toaster.show(getString(R.string.post_pinned_tips))
                } else {
                    Toaster.show(getString(R.string.post_unpinned_tips))
                }
                val intent = Intent("key_note_pin_state_change")
                LocalBroadcaster.getInstance().sendBroadcast(intent)
            } else {
                Toaster.show(result.message)
            }
        }
    }

    private fun reloadDetailCallback() {
        showShareDialog()
    }

    /** 显示图片及加入收藏按钮的 Bottombar */
    private fun showImageBar(imageUrl: String) {
        ((binding.root) as? ConstraintLayout)?.let {
            BottomBarAction(it, R.id.bottom_bar).show(
                imageUrl,
                getString(R.string.add_to_collection)
            ) {
                onImageBarClick()
            }
        }
    }

    private fun initAdapters() {
        bindAdapterCallbacks()
        initCommentAdapters()
    }

    private fun showCommentListDialog(
        commentId: String? = null, showInput: Boolean = false,
        pickPhoto: Boolean = false
    ) {
        // Bail out if a comment list dialog is already attached, so repeated taps never stack a
        // second copy under the same tag.
        if (childFragmentManager.findFragmentByTag("NoteCommentListDialog") != null) return
        // the list starts right below the title bar
        val atTop = binding.recyclerView.top == binding.titleBar.height
        NoteCommentListDialog.newInstance(
            detailViewModel.feedId,
            commentId,
            showInput,
            atTop,
            pickPhoto
        ).showSafely(childFragmentManager, "NoteCommentListDialog")
    }

    private fun initCommentAdapters() {
        // Requires the fragment to be attached to an activity.
        commentListAdapter = NoteCommentAdapter(mActivity!!)
        commentListAdapter.setOnCommentClick { item, position -> onCommentClick(item, position) }
        commentListAdapter.setOnLikeClick { item, done -> onCommentLikeClick(item, done) }
        commentListAdapter.setOnMoreReplyClick { reply, position -> onReplyClicked(reply, position) }
        commentListAdapter.setOnImageClick { item, position -> onCommentImageClick(item, position) }
        commentListAdapter.setOnRefresh { onRefreshDetail() }
        commentListAdapter.setOnPickPhotoClick { onPickPhotoClick() }
        commentListAdapter.setOnCommentAction { item, position -> onCommentAction(item, position) }
        commentListAdapter.setOnCommentMenu { item, position -> showCommentMenu(item, position) }
    }

    /**
     * The callback runs before the bottom bar is dismissed.
     */
    private fun dismissLoading(callback: (() -> Unit)?) {
        callback?.invoke()
        bottomBar.dismiss()
    }

    private fun onDetailLoaded(
        triple: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>?>
    ) {
        // Both adapters are emptied first. If the feed detail request failed, the screen stays
        // empty, but highlighting and RecyclerView setup still run below.
        rvAdapter.items.clear()
        rvAdapter.notifyDataSetChanged()
        commentListAdapter.items.clear()
        commentListAdapter.notifyDataSetChanged()
        // Inspired items and comments are only used when the feed detail itself succeeded.
        if (triple.first.isStatusSuccess()) {
            wallHelper?.reset()
            val list = mutableListOf<DataItem<*>>()
            val detail = triple.first.data
            if (detail != null) {
                // Only cached when the detail carries a feedId.
                detail.feedId?.let { DetailCache.put(it, detail) }
                list.addAll(buildDetailItems(detail))
                Tracker.report(traceIdFrom(triple.first), detailViewModel.feedId)
            }
            if (triple.second.isStatusSuccess()) {
                val inspired = triple.second.data
                // The header, the docs and the trailing item are added together, and the scroll
                // listener is attached, only when there is at least one doc.
                if (inspired != null && inspired.docs.isNotEmpty()) {
                    list.add(DataItem(7, inspired.header) { w1, w2 -> areWallItemsSame(w1, w2) })
                    inspired.docs.forEachIndexed { _, info ->
                        if (info.btnStyle != null && info.isOnlyLinkItem()) {
                            list.add(DataItem(11, info) { info1, info2 -> areItemInfosSame(info1, info2) })
                        } else {
                            list.add(DataItem(8, info) { info1, info2 -> areProductsSame(info1, info2) })
                        }
                    }
                    list.add(DataItem(5, 12f) { f1, f2 -> isSameRatio(f1, f2) })
                    addRecyclerScrollListener()
                }
            }
            // The comment view model gets the feed id before the comment result is published
            // below.
            noteCommentViewModel.feedId = detailViewModel.feedId
            val third = triple.third
            // docs is null when the comment request is absent or failed. In that case cursor,
            // hasMore and commentList keep their previous values.
            val docs: List<NoteCommentItem>? = if (third != null && third.isStatusSuccess()) {
                noteCommentViewModel.cursor = triple.third?.data?.cursor
                noteCommentViewModel.hasMore = triple.third?.data?.hasMore ?: false
                triple.third?.extra = "1"
                triple.third?.data?.docs?.also {
                    // Replaces the cached comment list rather than appending, since this is a
                    // fresh load.
                    noteCommentViewModel.commentList.clear()
                    noteCommentViewModel.commentList.addAll(it)
                }
            } else {
                null
            }
            (noteCommentViewModel.commentListResult as MutableData<Resource<CommentListData>?>).setValue(triple.third)
            val commentCount = detail?.interactInfo?.commentCount
            val commentItems = buildItems(docs, commentCount)
            commentListAdapter.submitItems(commentItems)
            rvAdapter.submitItems(list)
        }
        highlightContentIfNeeded()
        setupRecyclerView()
    }

    private fun showToast(msg: String) {
        Toaster.show(msg)
    }

    private fun showCommentMenu(item: NoteCommentItem, position: Int) {
        val userId = PreferenceStore.get("guideUserId", "")
        // The menu treats the user as owner if they wrote the comment or authored the feed.
        val isOwner = item.userInfo?.userId == userId ||
          detailViewModel.feedAuthorId == userId
        var reportUrl: String? = null
        // reportUrl stays null when the feed has no report URL. Otherwise the comment id is
        // appended as a query parameter.
        detailViewModel.feedDetail?.extension?.reportUrl?.let {
            reportUrl =
              Uri.parse(it)
                .buildUpon()
                .appendQueryParameter("commentId", item.commentId)
              .build()
              .toString()
        }
        NoteCommentMenuDialog.create(isOwner, item.content, reportUrl).apply {
            setDeleteCallback {
                this@VideoNoteDetailFragment.lifecycleScope.launch {
                    noteCommentViewModel.deleteComment(item)
                }
            }
            setEditCallback {
                // Editing is refused while commenting is downgraded. Otherwise the comment list
                // opens with input focused on this comment.
                if (detailViewModel.isCommentDowngraded) {
                    Toaster.show(
                        this@VideoNoteDetailFragment.mActivity.resources.getString(R.string.unable_to_comment)
                    )
                } else {
                    showCommentListDialog(item.commentId, showInput = true)
                }
            }
        }.showSafely(childFragmentManager, "NoteCommentMenuDialog")
    }

    private fun showCommentActions(item: NoteCommentItem, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // commentId must be non-null here. A null translation text is passed on as an empty
        // string.
        detailViewModel.translateComment(item.commentId!!).setOnSuccess {
            onSuccess(it.text ?: "")
        }.setOnError {
            onError()
        }.execute(mActivity)
    }

    private fun onMoreInspiredResult(show: Boolean?) {
        if (show == true) {
            // Only shown when the result is explicitly true. The overlay is removed in every case.
            MoreInspiredDialog().showSafely(childFragmentManager, "")
        }
        removeOverlay()
    }

    private fun onDelClick(deleteClicked: Boolean?) {
        showDeleteConfirm()
    }

    private fun onBackEvent(event: Boolean?) {
        // Null events are ignored. The event is cleared before handling back so the same value is
        // not acted on again.
        if (event != null) {
            parentViewModel.finishEvent.update(null)
            handleBack()
        }
    }

    private fun showDeleteConfirm() {
        CommonAlertDialogFragment.show(
                childFragmentManager,
                "note_delete_confirm",
                CommonAlertDialogParams(
                        resources.getString(com.fd.lib.common.R.string.delete_post_tips),
                        resources.getString(com.fd.lib.common.R.string.Cancel),
                        resources.getString(com.fd.lib.common.R.string.Delete)
                )
        )
        // Registered with viewLifecycleOwner, so it is dropped when the view is destroyed.
        // Registering again for the same key replaces the previous listener. Cancel only logs; the
        // right button launches the note deletion.
        childFragmentManager.setFragmentResultListener(
            "note_delete_confirm",
            viewLifecycleOwner,
            object : FragmentResultListener {
                override fun onFragmentResult(requestKey: String, bundle: Bundle) {
                    when (bundle.getString("result_key")) {
                        "on_click_left_btn" -> Logger4.log("click cancel")
                        "on_click_right_btn" -> lifecycleScope.launch {
                            detailViewModel.deleteNote()
                        }
                    }
                }
            }
        )
    }
}
