/*
 * Shows an item's reviews in one vertical RecyclerView. A ConcatAdapter stacks these rows in
 * order: a tag header, a rate row, a thin spacer, the comments, a fold row and a load-more footer.
 * The rows are fed by LiveData from an AllReviewsSheetViewModel that is shared across the
 * activity. onViewCreated builds the adapters, wires the clicks and the observers, and then calls
 * loadData. loadData reuses loaded tags, restores a snapshot, waits on a running load or starts a
 * new one. Scroll and layout callbacks check whether the in-list tag row has scrolled above the
 * list's top padding, and if so show a horizontal sticky copy in headerList. maxPosition and
 * exposureReported carry exposure tracking across pause, reopen and view destruction, so each
 * visible session reports once.
 */
package com.brimeto.android.ui.reviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.common.wall.LoadState2
import com.fd.mod.itemdetail.R
import com.fd.models.coment.Tag
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.util.CollectionUtils
import com.brimeto.android.ui.comment.ui.CommentBigImgFragment
import com.brimeto.android.ui.comment.ui.CommentBigPhotoScene
import com.brimeto.android.ui.home.ItemDetailFragment2
import unnamed.AllReviewsSheetBinding
import unnamed.AllReviewsTagAdapter
import unnamed.BaseFragment
import unnamed.CommentDetailAdapter
import unnamed.CommentFoldViewHolder
import unnamed.CommentJsonSerializer
import unnamed.CommentViewHelper
import unnamed.CtmTracker2
import unnamed.DensityUtils
import unnamed.FavorableRateAdapter
import unnamed.LoadingDialog
import unnamed.ReviewTagViewHolder
import unnamed.SpacerAdapter
import unnamed.StickyTagAdapter
import unnamed.StringListAdapter
import unnamed.WallAdapter

/**
 * 全部评论页主 Fragment。
 * <p>
 * 列表由 ConcatAdapter 组合：标签区、好评率、分隔、评论、折叠提示、加载更多；
 * 评论列表滚过标签区后显示吸顶标签条。
 */
class AllReviewsSheetFragment : BaseFragment() {

    companion object {
        const val LOG_TAG = "AllReviewsSheetFragment"

        /**
         * Argument keys. newInstance writes all four and onViewCreated reads them back; a null
         * value is stored and read back as null.
         */
        const val KEY_ITEM_ID = "KEY_ITEM_ID"

        const val KEY_TAG = "KEY_TAG"

        const val KEY_SELECT_TAG_NAME = "key_select_tag_name"

        const val KEY_SELECT_TAG_ID = "key_select_tag_id"

        /**
         * 创建新实例，参数写入 arguments。
         */
        fun newInstance(
            itemId: String?,
            tags: ArrayList<Tag>?,
            selectTagName: String?,
            selectTagId: String?
        ): AllReviewsSheetFragment {
            val result = AllReviewsSheetFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ITEM_ID, itemId)
            bundle.putParcelableArrayList(KEY_TAG, tags)

            bundle.putString(KEY_SELECT_TAG_NAME, selectTagName)
            bundle.putString(KEY_SELECT_TAG_ID, selectTagId)

            result.arguments = bundle
            return result
        }

        /**
         * 通过宿主页面显示全部评论页。
         */
        fun show(
            host: ItemDetailFragment2,
            itemId: String?,
            tags: ArrayList<Tag>,
            selectTagName: String?,
            selectTagId: String?
        ) {
            // show and hideSheet only forward to the host fragment, which owns adding and removing
            // this sheet.
            host.showReviewsSheet(itemId, tags, selectTagName, selectTagId)
        }

        /**
         * 关闭全部评论页。
         */
        fun hideSheet(host: ItemDetailFragment2) {
            host.hideReviewsSheet()
        }
    }

    /**
     * The lateinit fields below are set in onCreateView or setupRecyclerView. Code reachable from
     * reopen or from posted callbacks checks ::binding.isInitialized before touching them.
     */
    private lateinit var binding: AllReviewsSheetBinding

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var tagAdapter: AllReviewsTagAdapter

    private lateinit var stickyTagAdapter: StickyTagAdapter

    private lateinit var favorableRateAdapter: FavorableRateAdapter

    private lateinit var commentAdapter: CommentDetailAdapter

    private lateinit var foldAdapter: StringListAdapter

    private lateinit var loadMoreAdapter: WallAdapter

    /**
     * Created lazily by showDialog and reused for later shows. onDestroyView clears it, so the
     * next view creates one bound to the current activity.
     */
    private var dialog: LoadingDialog? = null

    /**
     * Highest last-visible position seen while scrolling. It counts ConcatAdapter rows, header
     * rows included, and exposeTrace turns it into a comment count.
     */
    private var maxPosition = 0

    /**
     * Lets only the first exposeTrace call after a reset send events. onResume and reopen set it
     * back to false.
     */
    private var exposureReported = false

    override fun getPageUrl(): String = "shopapp://comment/product"

    /**
     * Scoped to the activity, so tags, comments and the snapshot outlive this fragment's view;
     * loadData depends on that to skip reloading.
     */
    private val viewModel: AllReviewsSheetViewModel by activityViewModels()

    private val helper: CtmTracker2 by lazy { CtmTracker2(this) }

    private fun createSpacing(): RecyclerView.ItemDecoration {
        // Adds an 8dp gap on the end side of each sticky chip: the left in RTL, the right
        // otherwise.
        val ad = DensityUtils.dp2px(8f)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val lastPosition = parent.adapter.let { it?.itemCount ?: 0 }
                // Skips the last chip, so with 5 chips only positions 0 to 3 get a gap. A null
                // adapter gives an itemCount of 0, which skips every position.
                if (position >= (lastPosition - 1)) {
                    return
                }
                if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    outRect.left = ad
                } else {
                    outRect.right = ad
                }
            }
        }
    }

    fun dismissBigImage() {
        // Pops the top back stack entry only when a CommentBigImgFragment is present. The pop is
        // asynchronous, unlike in closeBigImage.
        val fm = activity?.supportFragmentManager ?: return
        fm.findFragmentByTag("CommentBigImgFragment")?.run {
            fm.popBackStack()
        }
    }

    private fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Looks only at attached children, so it returns null once the tag row's holder has scrolled
     * off. isStickyTagVisible then falls back to the first visible position.
     */
    private fun findCommentViewHolder(): ReviewTagViewHolder? {
        binding.reviewList.apply {
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val holder = getChildViewHolder(child)
                if (holder is ReviewTagViewHolder) {
                    return holder
                }
            }
        }
        return null
    }

    fun closeBigImage(): Boolean {
        // Returns true only after the viewer has been popped synchronously, so a back handler can
        // consume the event. False means no viewer was open.
        val fm = activity?.supportFragmentManager ?: return false
        if (fm.findFragmentByTag("CommentBigImgFragment") == null) {
            return false
        }

        fm.popBackStackImmediate()
        return true
    }

    private fun showContent() {
        binding.emptyView.hide()
        binding.reviewList.visibility = View.VISIBLE
        binding.reviewList.isNestedScrollingEnabled = true
        // Showing the list can move the tag row, so the sticky check runs again.
        updateStickyVisibility()
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(requireContext())
        // Header tag clicks go straight to the view model. Sticky chip clicks go through
        // selectTag, which also resets the scroll.
        tagAdapter = AllReviewsTagAdapter(viewLifecycleOwner) {
            viewModel.onTagClicked(it)
        }
        stickyTagAdapter = StickyTagAdapter { selectTag(it) }
        favorableRateAdapter = FavorableRateAdapter()
        commentAdapter = CommentDetailAdapter(
            helper, viewLifecycleOwner,
            viewModel.viewModelScope, object : CommentViewHelper.OnPhotoClickListener {
                override fun onPhotoClick(comment: CommentDetailInfo?, index: Int) {
                    openBigImage(comment, index)
                }
            }
        )
        foldAdapter = StringListAdapter()
        // The footer callback retries the next page only after a load-more error; see
        // loadNextPageIfNeeded.
        loadMoreAdapter = WallAdapter { onScrollUpdated() }

        binding.reviewList.apply {
            this.layoutManager = this@AllReviewsSheetFragment.layoutManager
            setHasFixedSize(true)
            // Changes apply without animation, so rows are not at in-between positions when
            // updateStickyVisibility measures them.
            itemAnimator = null
            // Order defines positions: tag header, rate, 0.5dp spacer, comments, fold, footer.
            // maxPosition and findFirstVisibleItemPosition count in this combined space.
            adapter = ConcatAdapter(
                tagAdapter, favorableRateAdapter,
                SpacerAdapter(DensityUtils.dp2px(0.5f)), commentAdapter,
                foldAdapter, loadMoreAdapter
            )
            addItemDecoration(createDivider())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisible = this@AllReviewsSheetFragment.layoutManager.findLastVisibleItemPosition()
                    // maxPosition only grows, so scrolling back up never lowers the exposure
                    // count.
                    maxPosition = maxOf(maxPosition, lastVisible)
                    // The view model gets the raw scroll delta and the last visible row on every
                    // scroll frame.
                    viewModel.handleScroll(dy, lastVisible)
                    updateStickyVisibility()
                }
            })

            // Submitting data or resizing can move the tag row without a scroll event, so the
            // sticky check also runs on layout.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateStickyVisibility()
            }
        }
        // stickyTagAdapter already exists here. refreshHeaders needs tagAdapter and
        // favorableRateAdapter, which were created above.
        setupStickyTags()
        refreshHeaders()
    }

    private fun setupStickyTags() {
        binding.headerList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
            )
            itemAnimator = null
            isNestedScrollingEnabled = false
            adapter = stickyTagAdapter
            addItemDecoration(createSpacing())
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                private var lastX = 0f
                private var lastY = 0f
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = e.x
                            lastY = e.y
                            // On down, the parent is blocked from intercepting until the gesture's
                            // direction is known from the first move.
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val horizontalDistance = Math.abs(e.x - lastX)
                            val verticalDistance = Math.abs(e.y - lastY)
                            // 横滑大于纵滑时，disallowIntercept = true，横向滑动优先级由 sticky tag 拿。
                            rv.parent.requestDisallowInterceptTouchEvent(horizontalDistance > verticalDistance)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Gesture over: the parent may intercept again for the next gesture.
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Never consumes events, so chip clicks and the row's own horizontal scroll
                    // still work.
                    return false
                }
            })
        }
    }

    private fun observeViewModel() {
        // Any bump of the counter rebuilds the header tag row and the rate row.
        viewModel.refreshCounter.observe(viewLifecycleOwner) {
            refreshHeaders()
        }
        viewModel.comments.observe(viewLifecycleOwner) { items ->
            onCommentsChanged(items)
        }
        // This value fills the fold row through foldAdapter, not the rate row.
        viewModel.foldDefaultCount.observe(viewLifecycleOwner) { rate ->
            onFavorableRateChanged(rate)
        }
        // The footer is updated before onStateChanged decides between the list and the empty view.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            updateLoadMore(state)
            onStateChanged(state)
        }
        viewModel.tagFilterActive.observe(viewLifecycleOwner) {
            onShowChanged(it)
        }
    }

    // ---------- 生命周期 ----------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AllReviewsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loadData, so the view model has a tracker from the first load on.
        viewModel.tracker = { key, extra -> addTraceEvent(key, extra) }
        val tags = arguments?.getParcelableArrayList<Tag>(KEY_TAG)
        val itemId = arguments?.getString(KEY_ITEM_ID)
        val selectedTagName = arguments?.getString(KEY_SELECT_TAG_NAME)
        val selectedTagId = arguments?.getString(KEY_SELECT_TAG_ID)

        // Order matters: the observers submit to adapters created in setupRecyclerView, and
        // loadData may call showContent or showLoading, which use the list.
        setupRecyclerView()
        setupClicks()
        observeViewModel()
        loadData(false, itemId, tags, selectedTagName, selectedTagId)
    }

    /**
     * 重新打开时先上报曝光、重置滚动记录，再重新加载。
     */
    fun reopen(
        itemId: String?,
        tags: ArrayList<Tag>?,
        selectedTagName: String?,
        selectedTagId: String?
    ) {
        // Reports the session being left before the counters reset, so the reopened session can
        // report on its own.
        exposeTrace()
        exposureReported = false
        maxPosition = 0
        if (isAdded && ::binding.isInitialized) {
            // Runs only when the view exists; reopen may be called before or after it.
            binding.reviewList.scrollToPosition(0)
            scheduleRefresh()
        }
        // The isReopen flag matters only when tags are already loaded; see loadData.
        loadData(true, itemId, tags, selectedTagName, selectedTagId)
    }

    override fun onDestroyView() {
        dismiss()
        dialog = null
        // Does nothing if onPause already reported this session.
        exposeTrace()
        super.onDestroyView()
    }

    override fun onPause() {
        // A hidden sheet was not on screen, so it neither reports nor resets exposure in onResume.
        if (!isHidden) {
            exposeTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) exposureReported = false
    }

    // ---------- 滚动 / 加载 ----------

    private fun loadData(
        isReopen: Boolean,
        itemId: String?,
        tags: ArrayList<Tag>?,
        selectedTagName: String?,
        selectedTagId: String?
    ) {
        val viewReady = isAdded && ::binding.isInitialized
        // Branches are checked in this order: tags loaded, a saved snapshot, a load in flight, no
        // pending refresh (start a new load), otherwise retry. Only the first branch uses
        // isReopen. The item id, tags and selection are used only by the new-load branch.
        if (viewModel.allTag != null) {
            if (isReopen) {
                viewModel.onTagChanged()
            }
            if (viewReady) {
                showContent()
            }
        } else if (viewModel.hasSnapshot()) {
            viewModel.restoreFromSnapshot()
            if (viewReady) {
                showContent()
            }
        } else if (viewModel.isLoading()) {
            if (viewReady) {
                showLoading()
            }
        } else if (!viewModel.refreshPending) {
            // Marked pending before resetting for the item and starting the load.
            viewModel.initialLoadPending = true
            viewModel.resetForItem(itemId, tags, selectedTagName, selectedTagId)
            if (viewReady) {
                showLoading()
            }
            viewModel.startInitialLoad()
        } else if (viewReady) {
            showRetry()
        }
    }

    /**
     * 加载更多失败后重试。
     */
    private fun loadNextPageIfNeeded() {
        val ls = viewModel.loadState.value
        // Only a load-more error, where isRefreshFlag is false, triggers loadNextPage. Loading,
        // idle, end and refresh errors do nothing, so the footer cannot restart a failed first
        // load.
        if (ls is LoadState2.ErrorState && !ls.isRefreshFlag) {
            viewModel.loadNextPage()
        }
    }

    private fun scheduleRefresh() {
        if (!::binding.isInitialized) {
            return
        }
        // Posted so the check runs after the list lays out the submitted data.
        binding.reviewList.post { updateStickyVisibility() }
    }

    private fun onScrollUpdated() {
        loadNextPageIfNeeded()
    }

    // ---------- 标签点击 ----------

    private fun selectTag(index: Int) {
        val tag = viewModel.tags.getOrNull(index) ?: return
        // Tapping the chip that is already selected does nothing.
        if (tag.commentTagId?.equals(viewModel.selectedTagId) == true) {
            return
        }
        // The sticky row is hidden first. After the posted scroll, updateStickyVisibility shows it
        // again only if the tag row is still above the top, which rebuilds the chips.
        binding.headerList.visibility = View.GONE
        binding.reviewList.scrollToPosition(0)
        viewModel.onTagClicked(index)
        refreshHeaders()
        // Scrolls again after the next layout pass, because the new tag's data may lay out after
        // the first scrollToPosition.
        binding.reviewList.post {
            binding.reviewList.scrollToPosition(0)
            updateStickyVisibility()
        }
    }

    private fun openBigImage(comment: CommentDetailInfo?, photoIndex: Int) {
        comment ?: return
        val activity = activity ?: return
        // Writes the share info onto the tapped comment object itself before handing it to the
        // viewer.
        comment.shareInfo = viewModel.shareInfo
        val currentComments = viewModel.comments.value.orEmpty()
        // Only comments with at least one video cover or photo go to the viewer; the tapped
        // comment is passed on its own as well.
        val videoComments = ArrayList(
            currentComments.filter { it.videoCoversAndPhotos.isNotEmpty() }
        )

        // Null when no tag matches the selected id.
        val selectedTag = CollectionUtils.find(viewModel.tags) {
            it.commentTagId?.equals(viewModel.selectedTagId) == true
        }

        // Tells the viewer whether more pages can still be loaded.
        val noMore = viewModel.loadState.value is LoadState2.EndState
        val fragment = CommentBigImgFragment.newInstance(
            videoComments, comment, viewModel.itemId,
            "", selectedTag, viewModel.deepPageId, noMore,
            photoIndex, CommentBigPhotoScene.ITEM, false
        )
        val fm = activity.supportFragmentManager

        // Any existing viewer is removed and executed at once, so the add below cannot leave two
        // fragments under the same tag.
        fm.findFragmentByTag("CommentBigImgFragment")?.let {
            fm.beginTransaction().remove(it).commit()
            fm.executePendingTransactions()
        }
        // Added to the activity's fl_container and put on the back stack, so closeBigImage and
        // dismissBigImage can remove it by popping.
        fm.beginTransaction()
            .add(R.id.fl_container, fragment, "CommentBigImgFragment")
            .show(fragment)
            .addToBackStack("CommentBigImgFragment")
            .commit()

        // For example, a tapped comment with 3 media items sends total "3" with from "review".
        val extra = GsonHolder.getGson().toJson(
            hashMapOf(
                "total" to comment.videoCoversAndPhotos.size.toString(),
                "from" to "review"
            )
        )
        addTraceEvent("event_allReviews_scanBigImage", extra)
    }

    // ---------- 状态切换 ----------

    private fun updateStickyVisibility() {
        // Can run from posted runnables and listeners before setupRecyclerView has finished, hence
        // the lateinit checks.
        if (!::binding.isInitialized || !::stickyTagAdapter.isInitialized) {
            return
        }
        val visible = isStickyTagVisible()
        binding.headerList.apply {
            if (visible) {
                // Chips are rebuilt only when the row goes from hidden to visible, not on every
                // scroll frame.
                if (visibility != View.VISIBLE) {
                    createStickyTags()
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun isStickyTagVisible(): Boolean {
        // Without tags, an empty view, or header rows, there is nothing to pin.
        if (viewModel.tags.isEmpty()) {
            return false
        }
        if (binding.emptyView.visibility == View.VISIBLE) {
            return false
        }
        if (tagAdapter.itemCount == 0) {
            return false
        }
        val holder = findCommentViewHolder()
        if (holder == null) {
            // With the tag row detached, any first visible position above 0 means the header has
            // scrolled away. Position 0 or NO_POSITION count as not visible.
            val pos = layoutManager.findFirstVisibleItemPosition()
            return pos != RecyclerView.NO_POSITION && pos > 0
        }
        val rowView = holder.getTagsView()
        // A row that has not been measured yet cannot be judged, so it counts as not visible.
        if (rowView.height <= 0) {
            return false
        }
        // Converts the tag row's bounds into list coordinates. With paddingTop 0, a bottom of -4
        // means fully scrolled past, so the sticky row shows; a bottom of 20 means part of the row
        // is still on screen.
        val bounds = Rect(0, 0, rowView.width, rowView.height)
        binding.reviewList.offsetDescendantRectToMyCoords(rowView, bounds)
        // A row at or below the list's bottom is off screen downward, not scrolled past.
        if (bounds.top >= binding.reviewList.height) {
            return false
        }
        return bounds.bottom <= binding.reviewList.paddingTop
    }

    private fun showRetry() {
        hideList()
        binding.emptyView.showRetry()
    }

    private fun showLoading() {
        hideList()
        binding.emptyView.showWaiting()
    }

    private fun hideList() {
        binding.headerList.visibility = View.GONE
        binding.reviewList.isNestedScrollingEnabled = false
        // INVISIBLE keeps the list's layout space while the empty view covers it, and nested
        // scrolling is off so the sheet does not scroll through it.
        binding.reviewList.visibility = View.INVISIBLE
    }

    // ---------- 分割线 ----------

    private fun createDivider(): RecyclerView.ItemDecoration {
        val radius = DensityUtils.dp2px(4f)
        val hp = DensityUtils.dp2px(12f)
        // Keeps the line at least 1px thick even if 0.5dp converts to 0. The line is inset 12dp on
        // each side; fold rows get a 4dp top offset.
        val lh = maxOf(DensityUtils.dp2px(0.5f), 1)
        val color = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.parseColor("#E6E6E6")
        }
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                when (parent.getChildViewHolder(view)) {
                    is AllReviewsCommentViewHolder -> outRect.set(0, 0, 0, 0)
                    is CommentFoldViewHolder -> outRect.set(0, radius, 0, 0)
                    else -> outRect.set(0, 0, 0, 0)
                }
            }
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // lastIndex is counted in commentAdapter's own positions, the same space as
                // bindingAdapterPosition. With 10 comments, lines are drawn under positions 0 to 8
                // only.
                val lastIndex = commentAdapter.itemCount - 1
                if (lastIndex < 0) return
                val left = (parent.paddingLeft + hp).toFloat()
                val right = (parent.width - parent.paddingRight - hp).toFloat()
                for (index in 0 until parent.childCount) {
                    val child = parent.getChildAt(index)
                    val holder = parent.getChildViewHolder(child)
                    // Lines are drawn only under comment rows; other ViewHolder types are skipped.
                    if (holder !is AllReviewsCommentViewHolder) continue
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION || pos >= lastIndex) continue
                    c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + lh).toFloat(), color)
                }
            }
        }
    }


    /**
     * 用当前标签列表刷新吸顶标签条，提交完成后滚动到选中的标签。
     */
    private fun createStickyTags() {
        val selectedTag = viewModel.selectedTagId
        // toList copies the tags, so the submitted list is fixed even if viewModel.tags changes
        // later.
        val tagList = viewModel.tags.toList()
        stickyTagAdapter.setSelected(selectedTag)
        // The scroll waits for the diff commit, so the selected index matches the rows on screen.
        stickyTagAdapter.submitList(tagList) {
            scrollToSelectedTag(tagList)
        }
    }

    // ---------- 状态映射 ----------

    private fun onStateChanged(state: LoadState2?) {
        // Only refresh states switch panels. A refresh error shows retry only when no tags were
        // ever loaded; idle or end after a refresh shows the list. Load-more states leave the
        // panels as they are.
        when (state) {
            is LoadState2.LoadingState -> Unit
            is LoadState2.ErrorState -> {
                if (state.isRefreshFlag && viewModel.allTag == null) {
                    showRetry()
                }
            }
            is LoadState2.IdleState -> {
                if (state.isRefreshFlag) {
                    showContent()
                }
            }
            is LoadState2.EndState -> {
                if (state.isRefreshFlag) {
                    showContent()
                }
            }
            null -> Unit
        }
    }

    /**
     * 刷新顶部标签区与好评率。
     */
    private fun refreshHeaders() {
        // The header is always a single row built from the current tags and selection.
        tagAdapter.submitList(listOf(createTagUi()))
        val rate = viewModel.goodRate
        // A null or blank rate removes the rate row.
        if (rate.isNullOrBlank()) {
            favorableRateAdapter.submitList(null)
        } else {
            favorableRateAdapter.submitList(listOf(rate))
        }
        scheduleRefresh()
    }

    private fun updateLoadMore(state: LoadState2?) {
        val foldText = viewModel.foldDefaultCount.value
        val comments = viewModel.comments.value
        val withoutFold = foldText.isNullOrBlank()
        // The footer needs no fold text, at least one comment, a known state, and a state that is
        // not a refresh error. So while fold text is present the footer is hidden, and the two
        // never show together.
        if (withoutFold && !comments.isNullOrEmpty() && state != null &&
            !((state is LoadState2.ErrorState) && state.isRefreshFlag)
        ) {
            loadMoreAdapter.submitList(listOf(state))
        } else {
            loadMoreAdapter.submitList(null)
        }
    }

    private fun onCommentsChanged(comments: List<CommentDetailInfo>?) {
        // The footer is recomputed because its condition depends on whether comments exist.
        commentAdapter.submitList(comments)
        updateLoadMore(viewModel.loadState.value)
        scheduleRefresh()
    }

    private fun onFavorableRateChanged(rate: String?) {
        foldAdapter.submitList(
            if (rate.isNullOrBlank()) emptyList() else listOf(rate)
        )
        updateLoadMore(viewModel.loadState.value)
    }

    private fun onShowChanged(state: Boolean?) {
        // A true value shows the loading dialog; false or null closes it.
        if (state == true) {
            showDialog()
        } else {
            dismiss()
        }
    }

    private fun showDialog() {
        // Skipped when the fragment is detached or the activity is finishing or destroyed, to
        // avoid showing a window on a dying activity.
        if (!isAdded) {
            return
        }
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dl = dialog ?: LoadingDialog(activity).also {
            dialog = it
        }
        dl.show()
    }

    private fun scrollToSelectedTag(tagList: List<Tag>) {
        // Rebinds every chip so the selection set in createStickyTags is drawn.
        stickyTagAdapter.notifyItemRangeChanged(0, stickyTagAdapter.itemCount)
        val selectedId = viewModel.selectedTagId
        val sel = tagList.indexOfFirst {
            it.commentTagId?.equals(selectedId) == true
        }
        // indexOfFirst returns -1 when the selected id is absent, and then no scroll happens.
        if (sel >= 0) {
            binding.headerList.scrollToPosition(sel)
        }
    }

    // ---------- 事件（点击处理） ----------

    private fun onRetryClicked(button: View) {
        // The same entry point as reload, but without loadData's branch checks.
        viewModel.startInitialLoad()
    }

    private fun onCloseClicked(button: View) {
        // Closing does nothing unless the parent fragment is an ItemDetailFragment2.
        val parent = parentFragment as? ItemDetailFragment2 ?: return
        hideSheet(parent)
    }

    private fun setupClicks() {
        binding.closeIcon.setOnClickListener {
            onCloseClicked(it)
        }
        binding.emptyView.setOnRetryListener(View.OnClickListener {
            onRetryClicked(it)
        })
    }

    private fun exposeTrace() {
        if (exposureReported) {
            return
        }
        // The flag is set before the empty check, so an empty list also uses up this session's
        // report.
        exposureReported = true
        val comments = viewModel.comments.value
        if (comments.isNullOrEmpty()) {
            return
        }
        val lastPage = viewModel.getNextPageNumber()
        // For example, maxPosition 12 with a next page number of 3 gives 10, which is then capped
        // by comments.size.
        val reportable = maxPosition - lastPage + 1
        if (reportable <= 0) {
            return
        }
        val totalCount = minOf(reportable, comments.size)
        val params = GsonHolder.getGson().toJson(hashMapOf("count" to totalCount))
        addTraceEvent("event_allReviews_scanAllReviewsCount", params)
        // totalCount is already at most comments.size, so this takes the first totalCount
        // comments.
        val exposedList = comments.subList(0, minOf(comments.size, totalCount))
        addTraceEvent("review_show_detail", CommentJsonSerializer.serializeComments(exposedList))
    }

    /**
     * Built from the view model's current values. refreshHeaders submits it as the header's only
     * item.
     */
    private fun createTagUi() = AllReviewsTagUi(
        viewModel.version,
        viewModel.selectedTagId,
        viewModel.tags.toList(),
        viewModel.percentageList,
        viewModel.odrLevelTagContent
    )

    fun getItemId(): String? = viewModel.itemId

    fun reload() {
        // Starts the load without resetting the item, tags or selection; loadData's resetForItem
        // is not called here.
        viewModel.startInitialLoad()
    }
}
