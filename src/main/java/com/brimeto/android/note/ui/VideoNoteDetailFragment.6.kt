package com.brimeto.android.note.ui

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.alibaba.fastjson.JSONObject
import com.fd.api.search.SearchEntry
import com.fd.common.wall.WallHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredCollectionNameItem
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.postnote.ui.NotePostActivity
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Triple
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CtmReporter
import unnamed.DataItem
import unnamed.DiscoverTabFeature
import unnamed.LoadingDialog
import unnamed.NoteCommentAdapter
import unnamed.OnLayoutRunner
import unnamed.PreferenceStore
import unnamed.PublicApi
import unnamed.Logger4
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ScrollPositionTracker
import unnamed.ViewUtils3
import unnamed.setFragmentResultListener

class VideoNoteDetailFragment : BaseFragment() {

    lateinit var detailViewModel: NoteViewModel
    private val parentViewModel: NoteParentViewModel by activityViewModels()

    private val feedRecyclerViewTracker: CtmReporter by lazy { createExposureTracker() }

    var decorOverlayView: View? = null

    var wallHelper: WallHelper? = null

    private var helper: ScrollPositionTracker? = null

    // 头部动画状态
    private var headerAnimating = false

    // 底部动画状态
    private var footerAnimating = false

    private val bottomBarHelper: LoadingDialog by lazy { createDetailAdapter() }

    private var isLoading: Boolean = false

    // 搜索按钮与头部更多按钮过渡动画
    private val constraintSetShown = ConstraintSet()
    private val constraintSet = ConstraintSet()
    private var loadingFlag: AtomicBoolean = AtomicBoolean(false)

    lateinit var commentListAdapter: NoteCommentAdapter

    /**
     * Builds the comment section rows. With comments: a 12f spacer, the title row, then for each
     * previewed comment the comment, its first reply and a "more replies" row, then an optional
     * row for the full list and a 68f spacer. Without comments: only the 68f spacer. The type 9
     * row with null data always comes last.
     */
    private fun buildItems(dataLists: List<NoteCommentItem>?, commentCount: Int?): List<DataItem<*>> {
        val bottomSpaceHeight = 68f

        val previewCount = getCommentPreviewCount()
        // A null commentCount counts as 0, so the row for the full list is never added in that
        // case.
        val totalCount = commentCount ?: 0

        val items = mutableListOf<DataItem<*>>()
        if (!dataLists.isNullOrEmpty()) {
            items.add(DataItem(6, 12f) { _: Float, _: Float -> false })

            items.add(DataItem(8, detailViewModel.titleLiveData) { _, _ -> false })

            // 评论列表
            dataLists.take(previewCount)
                .forEachIndexed { _, comment ->
                    items.add(DataItem(1, comment) { oldItem: NoteCommentItem, newItem: NoteCommentItem ->
                        isSameComment(oldItem, newItem)
                    })
                    comment.subComment?.firstOrNull()?.let { subItem ->
                        items.add(DataItem(2, subItem) { oldItem: NoteCommentItem, newItem: NoteCommentItem ->
                            isSameReply(oldItem, newItem)
                        })
                    }
                    // The first reply is already shown inline, so the "more replies" row is only
                    // needed when there is at least a second one.
                    if (comment.subCommentCount > 1) {
                        items.add(DataItem(3, CommentMoreReply(comment.commentId, null)))
                    }
                }
            // 评论总数多于预览条数时追加一项
            if (totalCount > previewCount) {
                items.add(DataItem(5, detailViewModel.titleLiveData) { _, _ -> false })
            }
            items.add(DataItem(6, bottomSpaceHeight) { _: Float, _: Float -> false })

        } else {
            items.add(DataItem(6, bottomSpaceHeight) { oldSpace: Float, newSpace: Float ->
                isSameSize(oldSpace, newSpace)
            })
        }
        items.add(DataItem<Any>(9, null) { _, _ -> false })

        return items
    }

    private fun isSameComment(oldComment: NoteCommentItem, newComment: NoteCommentItem): Boolean =
        false

    private fun isSameReply(oldReply: NoteCommentItem, newReply: NoteCommentItem): Boolean =
        false

    // 返回 [第一个可见位置, 最后一个可见位置]
    private fun findVisibleRange(recycler: RecyclerView): IntArray {
        // Layout managers other than the two handled here leave the range at [0, 0].
        val range = intArrayOf(0, 0)
        val layoutManager = recycler.layoutManager
        if (layoutManager is GridLayoutManager) {
            range[0] = layoutManager.findFirstVisibleItemPosition()
            range[1] = layoutManager.findLastVisibleItemPosition()
            return range
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            // One slot per span. The first value is the smallest left in the array after u, the
            // last the largest after x, so the range covers every span.
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.u(positions)
            range[0] = positions.minOrNull() ?: 0
            layoutManager.x(positions)
            range[1] = positions.maxOrNull() ?: 0
        }
        return range
    }

    // 评论预览条数，未配置时为 3
    private fun getCommentPreviewCount(): Int {
        val triple: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>? =
            detailViewModel.noteDetailData.value
        val displayCommentCount = triple?.third?.data?.displayCommentCount ?: 0
        // A zero, negative or missing displayCommentCount falls back to 3; a configured 5 is used
        // as is.
        return displayCommentCount.takeIf { it > 0 } ?: 3
    }

    private fun onCommentClick(comment: NoteCommentItem, position: Int) {
        showCommentListDialogDefault(comment.commentId, true)
    }

    private fun onLinkClick(url: String) {
        val param = JSONObject()
        param.put("type", "link")
        param.put("value", url)
        addTraceEvent("note_content_click", param.toJSONString())
        openLink(url, null)
    }

    private fun onSearchClick(view: View) {
        BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
            .openSearch(requireActivity(), SearchEntry.NOTE)
    }

    private fun onBottomBarVisibilityChanged(visible: Boolean) {
        if (visible) {
            showBottomBar()
        } else {
            hideBottomBar()
        }
    }

    fun showBottomBar() {
        // A translation of 0 means the bar is already in place, so no animation starts.
        if (binding.bottomBar.translationY == 0f) {
            return
        }
        // This keeps a second animation from starting on top of one that is still running.
        if (footerAnimating) {
            return
        }
        footerAnimating = true
        binding.bottomBar.animate().translationY(0f).setDuration(300L).setInterpolator(
            DecelerateInterpolator()
        ).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                setHasLoaded(false)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }).start()
    }

    fun removeDecorOverlayView() {
        if (decorOverlayView != null) {
            (mActivity.window.decorView as ViewGroup).removeView(decorOverlayView)
            decorOverlayView = null
        }
    }

    fun hideBottomBar() {
        val bottomBarHeight = binding.bottomBar.height.toFloat()
        // A translation equal to the bar height means the bar is already pushed fully below its
        // position.
        if (binding.bottomBar.translationY == bottomBarHeight) {
            return
        }
        if (footerAnimating) {
            return
        }
        footerAnimating = true
        binding.bottomBar.animate().translationY(bottomBarHeight).setDuration(100L)
            .setInterpolator(DecelerateInterpolator()).setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setHasLoaded(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            ).start()
    }

    fun hideHeader() {
        // A negative translation equal to the header height moves the header fully above its own
        // position.
        val headerHeight = -binding.header.height.toFloat()
        if (binding.header.translationY == headerHeight) {
            return
        }

        if (headerAnimating) {
            return
        }

        headerAnimating = true
        binding.header.animate().translationY(headerHeight).setDuration(300L)
            .setInterpolator(DecelerateInterpolator()).setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setBottomBarVisible(false)
                        // The animation can end after the fragment is detached, so the activity is
                        // only touched while the fragment is added.
                        if (isAdded) {
                            (activity as? NoteDetailActivity)?.setWindowLightMode(false)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
            .start()
    }

    fun highlightContentIfNeeded() {
        val highlightContentId = detailViewModel.commentSourceId

        if (highlightContentId.isNullOrEmpty()) {
            return
        }

        // isMuted acts as a one-shot flag. It is set before scrolling, so later calls do not
        // scroll again.
        if (detailViewModel.isMuted()) {
            return
        }
        detailViewModel.setMuted(true)

        val view = binding.recyclerView
        // The scroll waits for layout because the RecyclerView height is not known before it, and
        // the scroll distance is one full view height.
        OnLayoutRunner.add(view, Runnable {
            view.smoothScrollBy(0, view.height)
        })
    }

    fun handleBack() {
        val noteActivity = activity as? NoteDetailActivity ?: return
        val f = childFragmentManager.findFragmentByTag("NoteCommentListDialog")
        // While the comment list dialog is attached, back is passed straight to the activity.
        if (f != null && f.isAdded) {
            noteActivity.triggerBackPress()
        } else {
            // A top of 0 or one equal to the top bar height means the content is already expanded,
            // so back leaves. Otherwise the first back press only expands the content.
            if (binding.recyclerView.top == 0 || binding.recyclerView.top == binding.topBar.height) {
                noteActivity.triggerBackPress()
            } else {
                expandContent()
            }
        }
    }

    fun shareNote() {
        showShareDialog()

        val param = JsonObject()
        param.addProperty("from", "note_detail")
        param.addProperty("note_id", detailViewModel.noteId)
        addTraceEvent("event_share_clicked", param.toString())
    }

    private fun updateLikeCount(likedCount: Int) {
        // Without interactInfo the like count text is left unchanged.
        val interactInfo = detailViewModel.interactInfo ?: return
        binding.interactBar.likeCountText.text = detailViewModel.formatCount(
            likedCount,
            interactInfo.countThreshold,
            interactInfo.likedCountFormatted
        )
    }

    private fun onNoteActionResult(requestKey: String, bundle: Bundle) {
        val result = bundle.getString("result_key")
        // Results other than edit and delete are ignored.
        when (result) {
            "click_edit" -> {
                Logger4.log("click edit")
                // 编辑
                detailViewModel.feedDetail?.let {
                    // 跳转编辑页面
                    NotePostActivity.startPostActivity(mActivity, it)
                }
            }
            "click_delete" -> {
                // 删除
                showDeleteConfirm()
            }
        }
    }

    private fun registerActionListener() {
        setFragmentResultListener("NoteActionDialog") { requestKey, bundle ->
            onNoteActionResult(requestKey, bundle)
        }
    }

    private fun openCollectionDetail(collectionId: Long, collectionName: String) {
        RouteRegistry
            .resolvePath("note_collection_detail")
            .withExtras(Bundle().apply {
                putString(
                    "userIdentityId",
                    PreferenceStore.get("USER_IDENTITY_ID", "") as String
                )
                putString("collectionId", collectionId.toString())
                putString("collectionName", collectionName)
            })
            .open(requireContext())
    }

    private fun onCreateCollection(
        inspiredId: String,
        selectedCollectionIds: List<String>,
        item: InspiredCollectionNameItem
    ) {
        CreateCollectionDialog.showCreateDialog(
            childFragmentManager,
            listOf(inspiredId),
            item.name,
            selectedCollectionIds,
            "tag",
            item.inspiredCollectionId.toString()
        ) { collectionId: String, collectionNo: Long ->
            onNewCollectionCreated(collectionId, collectionNo)
        }
    }

    fun showSearchBox() {
        // Both flags must be clear and both are set here, so the search box transition runs at
        // most once until they are reset elsewhere.
        if (!loadingFlag.get() && !isLoading) {
            loadingFlag.compareAndSet(false, true)
            isLoading = true
            ViewUtils3.visible(binding.searchBox)
            val set: TransitionSet = AutoTransition()
            set.setDuration(300L)
            set.setInterpolator(AccelerateDecelerateInterpolator())
            val searchBoxId = R.id.v_search_box
            set.addTarget(searchBoxId)
            // The original title bar layout is captured only once, while constraintSet has no
            // entry for the search box, so later calls never overwrite it with the shifted layout.
            if (constraintSet.getConstraint(searchBoxId) == null) {
                constraintSet.clone(binding.titleBar)
            }
            // The search text stays hidden while the box moves and is shown again when the
            // transition ends.
            ViewUtils3.gone(binding.searchText)
            // 搜索框移到返回按钮与更多按钮之间
            val targetSet = ConstraintSet()
            targetSet.clone(binding.titleBar)
            targetSet.clear(searchBoxId, ConstraintSet.START)
            targetSet.clear(searchBoxId, ConstraintSet.END)
            targetSet.connect(searchBoxId, ConstraintSet.START, R.id.iv_back, ConstraintSet.END, 0)
            targetSet.connect(
                searchBoxId,
                ConstraintSet.END,
                R.id.cl_search_and_more,
                ConstraintSet.START,
                ViewUtils3.dp2px(15)
            )
            set.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    ViewUtils3.gone(binding.avatarImage)
                    ViewUtils3.gone(binding.titleText)
                    ViewUtils3.visible(binding.searchText)
                    setMuted(false)
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            // beginDelayedTransition must come before applyTo, or the new constraints take effect
            // at once without animation.
            TransitionManager.beginDelayedTransition(binding.titleBar, set)
            targetSet.applyTo(binding.titleBar)
        }
    }

    companion object {
        @PublicApi
        fun newInstance(): VideoNoteDetailFragment {
            return VideoNoteDetailFragment()
        }
    }
}
