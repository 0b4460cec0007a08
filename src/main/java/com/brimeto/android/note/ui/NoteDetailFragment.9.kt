package com.brimeto.android.note.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.ui.home.OffsetStaggeredGridLayoutManager
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseFragment
import unnamed.DataItem
import unnamed.FragmentInspiredDetailBinding
import unnamed.GridSpanCalculator
import unnamed.ItemDetailAdapter
import unnamed.LocalBroadcasts
import unnamed.NoteCommentAdapter
import unnamed.PreferenceStore
import unnamed.PublicApi
import unnamed.ResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ViewUtils3
import unnamed.setOnThrottledClickListener

class NoteDetailFragment : BaseFragment() {


    lateinit var viewBinding: FragmentInspiredDetailBinding
    lateinit var detailViewModel: NoteViewModel
    lateinit var rvAdapter: ItemDetailAdapter
    lateinit var commentListAdapter: NoteCommentAdapter
    lateinit var moreInspiredViewModel: MoreInspiredViewModel
    lateinit var noteCommentViewModel: NoteCommentViewModel
    lateinit var activityResultLauncher: ResultLauncher<Intent>
    var pendingRefresh = false
    fun initAdapters() {
        initRvAdapter()
        initCommentListAdapter()
    }

    fun initRvAdapter() {
        rvAdapter = ItemDetailAdapter(mActivity)

        rvAdapter.setOnExpand {
            reloadOnCallback(this)
        }
        rvAdapter.setOnTagClick {
            onContentLinkClick(this, it)
        }
        rvAdapter.setOnRatingChanged { x: Float, y: Float ->
            showLikeAnimation(this, x, y)
        }

        rvAdapter.setOnCountChanged { category: Int, subCategory: Int ->
            onMoreProductsClick(this, category, subCategory)
        }

        rvAdapter.setOnSubmit { feedType: String, feedId: String ->
            showLinkWarning(this, feedType, feedId)
        }

        rvAdapter.setOnItemAction { itemInfo: ItemInfo, onComplete: () -> Unit ->
            shareItemInfo(this, itemInfo, onComplete)
        }

        rvAdapter.setOnItemClick {
            onItemTracked(this, it)
        }


        rvAdapter.setOnCreatePost {
            onKitClicked(this, it)
        }

        rvAdapter.setOnFeedClick { feedDetail: FeedDetail, position: Int ->
            bindDetailItem(this, feedDetail, position)
        }

    }

    fun initCommentListAdapter() {
        commentListAdapter = NoteCommentAdapter(mActivity)

        commentListAdapter.setOnReplyItemClickListener { commentItem, position ->
            onReplyClicked(this, commentItem, position)
        }

        commentListAdapter.setOnTranslateClickListener { commentItem, onComplete ->
            likeComment(this, commentItem, onComplete)
        }

        commentListAdapter.setOnMoreReplyClickListener { commentItem, position ->
            onMoreReplyClick(this, commentItem, position)
        }

        commentListAdapter.setOnCommentViewClickListener { commentItem, position ->
            openCommentImage(this, commentItem, position)
        }

        commentListAdapter.setOnNoCommentClickListener {
            openCommentInput(this)
        }

        commentListAdapter.setOnTitleClickListener {
            showCommentPicker(this)
        }

        commentListAdapter.setOnUserClickListener { commentItem, position ->
            showCommentActions(this, commentItem, position)
        }

        commentListAdapter.setOnFooterClickListener {
            retryLoad(this)
        }

        commentListAdapter.setOnCommentActionListener { commentItem, position ->
            onCommentClicked(this, commentItem, position)
        }
    }

    fun updateCommentItem(changeCommentItem: NoteCommentItem) {
        val itemCount = commentListAdapter.itemCount
        // There is no break, so every entry with a matching commentId is updated. Entries whose
        // data is not a NoteCommentItem are skipped.
        for (i in 0 until itemCount) {
            val item = commentListAdapter.items[i].data as? NoteCommentItem
            if (item != null && item.commentId == changeCommentItem.commentId) {
                item.liked = changeCommentItem.liked
                item.likedCount = changeCommentItem.likedCount
                item.subCommentCount = changeCommentItem.subCommentCount
                commentListAdapter.notifyItemChanged(i)
            }
        }
    }

    fun updateFollowState(userIdentityId: String, followed: Boolean) {
        // An empty id returns early and never touches the follow state.
        if (userIdentityId.isEmpty()) {
            return
        }
        if (detailViewModel.feedDetail?.userInfo?.userIdentityId == userIdentityId) {
            // A null current value counts as different, so the first matching broadcast always
            // writes.
            if (detailViewModel.followStateLiveData.value != followed) {
                detailViewModel.followStateLiveData.o(followed)
            }
        }
    }

    fun bindUserInfo(userInfo: UserInfo?) {
        // A null userInfo leaves the avatar and nickname views as they already were.
        if (userInfo != null) {
            ViewUtils3.show(viewBinding.ivAvatar)
            ViewUtils3.show(viewBinding.tvNickname)
            Glide.with(mActivity).load(userInfo.avatar)
                .x(R.drawable.pic_default_avatar)
                .into(viewBinding.ivAvatar)
            viewBinding.tvNickname.text = userInfo.nickname
            val currentUserIdentityId = PreferenceStore.get("USER_IDENTITY_ID", "")
            val isSelf = userInfo.userIdentityId == currentUserIdentityId
            // Taps within 1000 ms of the last handled one are dropped.
            viewBinding.userInfoLayout.setOnThrottledClickListener(1000L) {
                navigateToUserHome(isSelf, this, userInfo, it)
            }
        }
    }

    // Reports the ctm of every product item (view type 8) in the given index range
    fun reportItemCtm(list: List<DataItem<*>>, start: Int, end: Int) {
        // Both bounds are inclusive, so start=2 and end=4 checks indices 2, 3 and 4. end must be
        // below list.size, and start greater than end reports nothing.
        for (index in start..end) {
            if (list[index].type == 8 && list[index].data is ItemInfo) {
                ctmTracker.report((list[index].data as ItemInfo).ctm)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires a result launcher to be registered
        // before the fragment reaches STARTED.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLocationPermissionResult(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's own layoutInflater and does not attach to container.
        viewBinding = FragmentInspiredDetailBinding.inflate(layoutInflater)
        // onConfigurationChanged makes the same call, so both places agree on the span count.
        val maxCount = GridSpanCalculator.calculateSpanCount(requireContext(), 2)
        viewBinding.rvContent.apply {
            layoutManager = OffsetStaggeredGridLayoutManager(maxCount, 1, ::defaultIndex)
            // With no animator, notifyItemChanged and notifyDataSetChanged redraw items without
            // change animations.
            itemAnimator = null
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are lateinit, so they must be built before anything below reads rvAdapter
        // or commentListAdapter.
        initAdapters()
        initView()

        showNoteActionDialog()
        // 注册关注状态变化广播
        LocalBroadcasts.getInstance(mActivity).let {
            val filter = IntentFilter("FOLLOW_STATE_CHANGED")
            // Paired with the unregister in onDestroyView, so there is one registration per view
            // lifetime.
            it.registerReceiver(mFollowStateChangedReceiver, filter)
        }

        // The load starts before the observers are attached. LiveData hands the latest value to a
        // new observer, so an early result is still delivered.
        loadDetail2()
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and not duplicated when it is recreated.
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            refreshAfterToggle(this, it)
        }
        parentViewModel.loadingState.observe(viewLifecycleOwner) {
            onLoadingChanged(this, it)
        }
        detailViewModel.pinnedStateLiveData.observe(viewLifecycleOwner) {
            onPinStateResult(this, it)
        }
        detailViewModel.shareCountLiveData.observe(viewLifecycleOwner) {
            updateCommentCount(this, it)
        }
        detailViewModel.titleLiveData.observe(viewLifecycleOwner) {
            setTitleText(this, it)
        }
        detailViewModel.likeCountLiveData.observe(viewLifecycleOwner) {
            updateLikeCount(this, it)
        }
        detailViewModel.collectCountLiveData.observe(viewLifecycleOwner) {
            updateInteractCount(this, it)
        }
        detailViewModel.commentListLiveData.observe(viewLifecycleOwner) {
            refreshCommentList(this, it)
        }
        detailViewModel.pinnedCommentLiveData.observe(viewLifecycleOwner) {
            onCommentChanged(this, it)
        }
        moreInspiredViewModel.loadingState.observe(viewLifecycleOwner, {
            onMoreInspiredLoaded(this, it)
        })
        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) {
            onFeedLoaded(this, it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes can arrive while no view exists. Reading the lateinit binding then
        // would throw.
        if (view == null || !::viewBinding.isInitialized) {
            return
        }
        val maxCount = GridSpanCalculator.calculateSpanCount(requireContext(), 2)
        // If the layout manager is not this type, the span update is skipped, but decoration
        // invalidation and relayout still run.
        val layoutManager = viewBinding.rvContent.layoutManager as? StaggeredGridLayoutManager
        if (layoutManager != null && layoutManager.getSpanCount() != maxCount) {
            layoutManager.setSpanCount(maxCount)
            try {
                // The pool is cleared so views laid out for the old span count are not reused. A
                // failure here is only logged.
                viewBinding.rvContent.recycledViewPool.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A full rebind makes every item lay out against the new span count.
            viewBinding.rvContent.adapter?.notifyDataSetChanged()
        }
        try {
            // This runs on every configuration change, even when the span count did not change.
            layoutManager?.refreshSpans()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding.rvContent.invalidateItemDecorations()
        viewBinding.rvContent.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(mFollowStateChangedReceiver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched in onAttach so the view models are ready before onViewCreated attaches observers
        // to them.
        detailViewModel = parentViewModel.getNoteViewModel()
        moreInspiredViewModel = parentViewModel.getMoreInspiredViewModel()
        noteCommentViewModel = parentViewModel.getNoteCommentViewModel()
    }

    override fun logPageEventSelf(): Boolean {
        return false
    }

    val loadingFlag = AtomicBoolean(false)

    companion object {
        @PublicApi
        fun newInstance(): NoteDetailFragment {
            return NoteDetailFragment()
        }
    }

}
