package com.brimeto.android.note.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.view.Toaster
import unnamed.BaseFragment
import unnamed.GridSpacingDecoration
import unnamed.ItemDetailAdapter
import unnamed.Logger4
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailBinding
import unnamed.PermissionRequester2
import unnamed.PublicApi
import unnamed.SpacingItemDecoration
import unnamed.TranslationToggler
import unnamed.WallSource
import unnamed.dpToPx
import unnamed.findMaxLastVisiblePosition
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class NoteDetailFragment : BaseFragment() {

    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter

    companion object {
        const val SPAN_COUNT = 3

        @JvmStatic
        @PublicApi
        fun newInstance() = NoteDetailFragment()
    }

    private lateinit var viewBinding: NoteDetailBinding

    private val collapsedConstraints = ConstraintSet()

    private lateinit var detailViewModel: NoteViewModel

    private var wallHelper: WallHelper? = null

    private fun initView() {
        viewBinding.tvTitle.setTextWeight(600, true)

        // Item changes must not change the RecyclerView's own size, or its layout can go stale.
        viewBinding.rvContent.setHasFixedSize(true)
        viewBinding.rvContent.addItemDecoration(SpacingItemDecoration())
        viewBinding.rvContent.addItemDecoration(GridSpacingDecoration())

        val wallState = WallState()
        val wallSource = WallSource(detailViewModel.feedId, detailViewModel.currentUserId)

        wallHelper = WallHelper(
            this,
            viewLifecycleOwner,
            this,
            wallState,
            wallSource,
            getSpacingDecoration(),
            viewBinding.rvContent,
            listOf(rvAdapter, commentListAdapter),
            autoLoadMore = false
        )

        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, even if
        // the fragment lives on.
        wallHelper?.wallData?.loadState?.observe(viewLifecycleOwner) { loadState -> onWallStateChanged(loadState) }

        viewBinding.layoutCollect.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_saved_btn))
        viewBinding.layoutShare.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.ic_video_note_share_black))
        viewBinding.layoutComment.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_comment_icon))
        viewBinding.layoutLike.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_like_btn))

        // Taps on share within 1000ms of the last one are dropped. The like, collect and comment
        // listeners below use 800ms.
        viewBinding.layoutShare.root.setOnThrottledClickListener(1000L) { shareNote() }
        viewBinding.layoutCollect.root.setOnClickListener(
            LikeClickListener(
                viewBinding.layoutCollect.root,
                800L,
                this@NoteDetailFragment
            )
        )
        viewBinding.layoutLike.root.setOnClickListener(
            ItemDetailClickListener(
                viewBinding.layoutLike.root,
                800L,
                this@NoteDetailFragment
            )
        )
        viewBinding.layoutComment.root.setOnClickListener(
            CommentClickListener(
                viewBinding.layoutComment.root,
                800L,
                this@NoteDetailFragment
            )
        )
        viewBinding.ivBack.setOnClickListener { onBackClicked(it) }
        viewBinding.btnCategory.setOnClickListener(
            CategoryClickListener(
                viewBinding.btnCategory,
                1000L,
                this@NoteDetailFragment
            )
        )
        viewBinding.btnAction.setOnClickListener(
            ActionClickListener(
                viewBinding.btnAction,
                1000L,
                this@NoteDetailFragment
            )
        )
        viewBinding.layoutSearch.setOnThrottledClickListener(1000L) { openSearch(it) }

        viewBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first position after the detail and comment items marks where the recommendations start
                if (detailViewModel.selectedPosition <= 0) {
                    // Last index of the detail and comment block, e.g. 1 detail item and 4
                    // comments give 4. With one item or none the result is 0 or -1, so it stays
                    // unset and is recomputed on the next scroll.
                    detailViewModel.selectedPosition =
                        rvAdapter.items.size + commentListAdapter.items.size - 1
                }
                if (detailViewModel.selectedPosition > 0) {
                    // With any other layout manager the search box is left as it is.
                    val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                    manager?.let { layoutManager ->
                        val lastVisiblePosition = layoutManager.findMaxLastVisiblePosition()
                        // The search box animates in only once a recommendation below that block
                        // is on screen, and animates back when the user scrolls up into the block.
                        if (lastVisiblePosition > detailViewModel.selectedPosition) {
                            animateSearchBoxIn()
                        } else {
                            animateSearchBox()
                        }
                    }
                }
            }
        })
    }

    private fun showCreateCollectionDialog(noteId: String, collections: List<String>) {
        CreateCollectionDialog.show(
            childFragmentManager,
            listOf(noteId),
            collections = collections,
            onCreated = { name, id -> onCollectionTitleChanged(name, id) }
        )
    }

    private fun onLocationPermissionResult(result: ActivityResult) {
        // Either fine or coarse location is enough to reload the detail. If both are denied,
        // nothing is traced or reloaded.
        if (!PermissionRequester2.isGranted(mActivity, "android.permission.ACCESS_FINE_LOCATION")
            && !PermissionRequester2.isGranted(mActivity, "android.permission.ACCESS_COARSE_LOCATION")
        ) {
            return
        }
        mActivity.addTraceEvent("note_detail_location_granted")
        loadDetail()
    }

    private fun onCommentLongClick(item: NoteCommentItem, position: Int) {
        showCommentMenu(item, position)
    }

    private fun defaultItemOffset(position: Int): Int = 0

    private fun areFeedItemsSame(oldItem: FeedDetail, newItem: FeedDetail): Boolean = false

    private fun onCollectClick() {
        showAddToCollectionDialog()
    }

    private fun onCommentTranslateClick(item: NoteCommentItem, position: Int) {
        TranslationToggler.toggle(item, position, commentListAdapter) { onTranslated, onError ->
            detailViewModel.translateComment(item.commentId!!)
                .onSuccess { resp -> onTranslated(resp.text ?: "") }
                .onFailure { onError() }
                .execute(mActivity)
        }
    }

    private fun onCommentLikeChanged(item: NoteCommentItem) {
        updateCommentLike(item)
    }

    private fun shouldInterceptTap(x: Float, y: Float): Boolean = false

    // Double tap: like the note if not liked yet and play the like animation at the touch point
    private fun onDoubleTap(x: Float, y: Float) {
        // The like request is sent only when the note is not liked yet and its interaction info
        // has loaded. The animation plays in every case.
        if (!detailViewModel.isLiked()) {
            if (detailViewModel.interactInfo != null) {
                feedLike()
            }
        }
        val layout = viewBinding.root as ConstraintLayout
        val animationView = LottieAnimationView(mActivity)
        // ConstraintSet addresses views only by id, so the new view needs one before it is
        // constrained.
        animationView.id = View.generateViewId()
        animationView.setAnimation(ItemDetailResources.raw.note_liked_screen)
        animationView.addAnimatorListener(LikedAnimationListener(layout, animationView))
        animationView.playAnimation()
        // The animation is 150dp square. Each 75dp margin below is half that size, which centers
        // it on the touch point, e.g. x = 400px at density 3 gives a start margin of 400 - 225 =
        // 175px.
        layout.addView(animationView, ViewGroup.LayoutParams(dpToPx(150), dpToPx(150)))
        val constraintSet = ConstraintSet()
        // Cloning after addView puts the new view in the set. applyTo then writes the set back to
        // the layout, including the margins.
        constraintSet.clone(layout)
        constraintSet.connect(
            animationView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            (x - dpToPx(75)).toInt()
        )
        constraintSet.connect(
            animationView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            (y - dpToPx(75)).toInt()
        )
        constraintSet.applyTo(layout)
    }

    private fun onCommentLikeClick(item: NoteCommentItem, onFinish: (() -> Unit)?) {
        // A null or empty commentId sends no request, and onFinish is not called.
        if (!item.commentId.isNullOrEmpty()) {
            detailViewModel.likeComment(item.commentId ?: "", item.liked, {
                onFinish?.invoke()
                getLoadingDialog().dismiss()
            }, { message -> Toaster.show(message) })
        }
    }

    private fun onItemInfoClick(info: ItemInfo?, onFinish: () -> Unit) {
        // A null info does nothing, and onFinish is not called.
        if (info != null) {
            handleShortCodeJump(info.shortCode, info.client_url, info.ctm, info, onFinish)
        }
    }

    private fun onMoreMenuResult(requestKey: String, bundle: Bundle) {
        // A missing or unknown result key is ignored. Edit opens only once feedDetail has loaded.
        when (bundle.getString("result_key")) {
            "click_delete" -> showDeleteConfirm()
            "click_edit" -> {
                Logger4.log("click edit")
                val detail = detailViewModel.feedDetail
                if (detail != null) {
                    NotePostActivity.start(mActivity, detail)
                }
            }
        }
    }

    private fun refreshDetailIfAdded(tag: String) {
        // The refresh is skipped once the fragment is no longer added.
        if (isAdded) {
            rvAdapter.refresh()
        }
    }

    private fun onLikedCountChanged(count: Int?) {
        val info = detailViewModel.interactInfo
        // The count is shown only after interaction info has loaded, and count must then be
        // non-null.
        if (info != null) {
            viewBinding.layoutLike.tvCount.text =
                detailViewModel.formatCount(count!!, info.countThreshold, info.likedCountFormatted)
        }
    }

    private fun requestNoteTranslation(onTranslated: (String) -> Unit, onError: () -> Unit) {
        detailViewModel.translateNote()
            .onSuccess { resp -> invokeOnTranslated(onTranslated, resp) }
            .onFailure { e -> invokeOnError(onError, e) }
            .execute(mActivity)
    }

    private fun areFeedContentsSame(oldItem: FeedDetail, newItem: FeedDetail): Boolean = false

    private fun onCommentReplyClick(item: NoteCommentItem, position: Int) {
        openCommentInput(item.commentId, true)
    }

}
