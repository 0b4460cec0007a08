package com.brimeto.android.note.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import com.alibaba.fastjson.JSONObject
import com.fd.api.search.SearchEntry
import com.fd.common.wall.WallHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredCollectionNameItem
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CtmReporter
import unnamed.FragmentResultKey
import unnamed.ItemDetailAdapter
import unnamed.LifecycleScopes
import unnamed.LinkRouter
import unnamed.ListItem2
import unnamed.LoadingDialog
import unnamed.NoteCommentAdapter
import unnamed.NoteDetailBinding
import unnamed.PermissionRequester2
import unnamed.PermissionUtils
import unnamed.PreferenceStore
import unnamed.ResultLauncher
import unnamed.SearchService
import unnamed.Tracker

class NoteDetailFragment : BaseFragment() {

    private lateinit var viewBinding: NoteDetailBinding
    private val parentViewModel: NoteParentViewModel by activityViewModels()
    private lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private lateinit var noteCommentViewModel: NoteCommentViewModel
    private val spacingDecoration by lazy { CtmReporter(this) }
    private var cachedText: String? = null
    private var headerView: View? = null
    private val loadingDialog by lazy { LoadingDialog(mActivity) }
    private var wallHelper: WallHelper? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    private val collapsedConstraints = ConstraintSet()
    private val expandedConstraints = ConstraintSet()
    private lateinit var settingsLauncher: ResultLauncher<Intent>
    private var loadingFlag = AtomicBoolean(false)
    private var pendingRefresh = false

    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "FOLLOW_STATE_CHANGED") {
                // A missing user id reaches updateFollowState as an empty string, and a missing
                // follow flag counts as not followed.
                val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                val isFollowed = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                updateFollowState(userIdentityId, isFollowed)
            }
        }
    }

    companion object {
        const val TAG = "NoteDetailFragment"
        private const val SPAN_COUNT: Int = 3

        @JvmStatic
        fun newInstance() = NoteDetailFragment()
    }

    private fun areItemInfosSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun areItemInfoContentsSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun onContentLinkClick(url: String) {
        val params = JSONObject()
        params["type"] = "link"
        params["value"] = url
        // The click is traced before navigation, with the URL passed unchanged to both.
        addTraceEvent("note_content_click", params.toJSONString())
        openUrl(url, null)
    }

    private fun isFlingDisabled(velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private fun onCommentImageClick(item: NoteCommentItem, position: Int) {
        val bundle = Bundle()
        // The path is null when the comment carries no media.
        bundle.putString("path", item.mediaComment?.url)
        LinkRouter.build("common/viewImage").with(bundle).navigate(requireActivity())
    }

    private fun areCommentItemsSame(oldItem: NoteCommentItem, newItem: NoteCommentItem): Boolean {
        return false
    }

    private fun commentItemsEqual(oldItem: NoteCommentItem, newItem: NoteCommentItem): Boolean {
        return false
    }

    private fun onShareMenuClick() {
        showShareDialog()
    }

    /**
     * 定位权限申请fragment模式
     */
    private fun requestLocationPermission() {
        // Read before the system dialog appears, so it holds the rationale state from before this
        // request.
        val inDeniedPeriodPreviously = PermissionUtils.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val before = System.currentTimeMillis()
        PermissionRequester2.with(mActivity)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, granted, denied ->
                val elapsed = System.currentTimeMillis() - before
                // Either permission is enough: coarse location alone still loads the detail.
                // Returning here keeps a partial grant from reaching the settings redirect below.
                if (granted.isNotEmpty()) {
                    mActivity.addTraceEvent("note_detail_location_granted")
                    loadDetail()
                    return@request
                }
                // Read again after the user answers. A false value after a denial means the system
                // dialog will not be shown again for this permission.
                val showRationale = PermissionUtils.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The system dialog will no longer appear, so send the user to the app settings
                if (!inDeniedPeriodPreviously && !showRationale || inDeniedPeriodPreviously && !showRationale) {
                    // The "package" URI with this app's package name opens this app's own details
                    // page in system settings.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", mActivity.packageName, null)
                    // Launched through settingsLauncher so that the return from settings comes
                    // back to this fragment.
                    settingsLauncher.launch(intent)
                }
            }
    }

    private fun showNoteActionDialog() {
        // Results posted under the "NoteActionDialog" key are routed to onMenuResult.
        FragmentResultKey.setResultListener(this, "NoteActionDialog") { key, result ->
            onMenuResult(
                key,
                result
            )
        }
    }

    private fun onCollectChanged(collected: Boolean?) {
        updateCollectView()
    }

    private fun updateInteractCount(count: Int) {
        // Without interact info the collect count text is left unchanged. The threshold and
        // preformatted text are passed so nsCount can choose what to display.
        detailViewModel.getInteractInfo()?.let {
            viewBinding.layoutInteract.tvCollect.text = detailViewModel.nsCount(
                count,
                it.countThreshold,
                it.collectedCountFormatted
            )
        }
    }

    private fun onShareClick() {
        showShareDialog()
        val params = JsonObject()
        params.addProperty("from", "note_detail")
        params.addProperty("note_id", detailViewModel.noteId)
        addTraceEvent("event_share_clicked", params.toString())
    }

    private fun showCommentListDialog() {
        // Returning early also skips both trace reports, so a blocked attempt is never logged as a
        // comment view.
        if (detailViewModel.isCommentDisabled()) {
            Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            return
        }
        NoteCommentListDialog.newInstance(detailViewModel.noteId, null, true)
            .showSafely(childFragmentManager, "NoteCommentListDialog")
        val params = JSONObject()
        params["action"] = "v"
        params["feed_id"] = detailViewModel.noteId
        params["client_url"] = detailViewModel.clientUrl
        addTraceEvent("feed_comment", params.toJSONString())
        Tracker.report(null, detailViewModel.noteId, "feed_comment", "v")
    }

    private fun onUserClick(isSelf: Boolean, userInfo: UserInfo, view: View) {
        // The user's own profile opens through the app's tab link instead of the homepage URL in
        // userInfo.
        if (isSelf) {
            LinkRouter.build("index?tab=4").navigate(requireContext())
        } else {
            LinkRouter.build(userInfo.homepageUrl).navigate(requireContext())
        }
    }

    private fun onCollectionClick(collection: FeedCollection) {
        showCollectionPopup(collection.title, collection.collectionId)
    }

    private fun refreshStaggeredLayout() {
        try {
            // The safe cast leaves layoutManager null for any other layout manager, and then only
            // the decorations are invalidated. Any exception is printed and swallowed.
            val layoutManager = viewBinding.rvNote.layoutManager as? StaggeredGridLayoutManager
            layoutManager?.invalidateSpanAssignments()
            viewBinding.rvNote.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCollectionCreated(collectionName: String, collectionId: Long) {
        showCollectionPopup(collectionName, collectionId)
    }

    private fun onSearchClick(view: View) {
        BridgeRegistry.get(SearchService::class.java).openSearch(requireActivity(), SearchEntry.NOTE)
    }

    private fun setTitleText(title: String?) {
        viewBinding.layoutToolbar.tvTitle.text = title
    }

    private fun isNestedScrollDisabled(dx: Float, dy: Float): Boolean {
        return false
    }

    private fun onBackClick(view: View?) {
        mActivity.onBackPressed()
    }

    private fun refreshCommentList(list: List<NoteCommentItem>?) {
        // Rebuilds from the view model's current comment list together with the latest comment
        // count, not from the argument.
        commentListAdapter.setData(
            buildItemList(
                noteCommentViewModel.getCommentList(),
                detailViewModel.commentCount.value
            )
        )
    }

    private fun itemInfosEqual(oldItem: ListItem2<*>, newItem: ListItem2<*>): Boolean {
        return false
    }

    private fun onCommentInputClick() {
        openCommentDialog(showInput = true)
    }

    private fun feedDetailsEqual(oldItem: FeedDetail, newItem: FeedDetail): Boolean {
        return false
    }

    private fun showCommentMenu(commentItem: NoteCommentItem, position: Int) {
        val guideUserId = PreferenceStore.get("guideUserId", "")
        // The current user may delete when they wrote the comment or the note
        val canDelete = commentItem.userInfo?.userId == guideUserId ||
                detailViewModel.authorUserId == guideUserId
        // Stays null when the note has no extension or no report URL. Otherwise the existing query
        // is kept, and commentId is appended and encoded by Uri.Builder.
        val reportUrl = detailViewModel.getFeedDetail()?.extension?.reportUrl?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("commentId", commentItem.commentId)
                .build().toString()
        }
        val menuDialog = NoteCommentMenuDialog.newInstance(canDelete, commentItem.content, reportUrl)
        menuDialog.setOnDeleteListener {
            LifecycleScopes.of(this).launch {
                noteCommentViewModel.deleteComment(commentItem)
            }
        }
        menuDialog.setOnReplyListener {
            // The reply path checks again when the reply is tapped, because commenting may have
            // been disabled after the menu was built.
            if (detailViewModel.isCommentDisabled()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                openCommentDialog(commentItem.commentId, true)
            }
        }
        menuDialog.showSafely(childFragmentManager, "NoteCommentMenuDialog")
    }

    private fun onMoreInspiredLoaded(show: Boolean?) {
        // A null value is treated like false. The inspired state is refreshed either way.
        if (show == true) {
            MoreInspiredDialog().showSafely(childFragmentManager, "")
        }
        refreshInspiredState()
    }

    private fun updateCommentCount(count: Int) {
        // As with the collect count, nothing is published when interact info is missing.
        detailViewModel.getInteractInfo()?.let {
            val countText = detailViewModel.nsCount(
                count,
                it.countThreshold,
                it.commentCountFormatted
            )
            detailViewModel.commentCountText.o(countText)
        }
    }

    private fun isTouchBlocked(x: Float, y: Float): Boolean {
        return false
    }

    private fun onInspiredTagClick(
        tagName: String,
        collections: List<String>,
        item: InspiredCollectionNameItem
    ) {
        // The tapped tag is passed as the only preselected tag, and the inspired collection id is
        // passed as text. The created collection is shown through the same popup as
        // onCollectionCreated.
        CreateCollectionDialog.show(
            childFragmentManager,
            listOf(tagName),
            item.name,
            collections,
            "tag",
            item.inspiredCollectionId.toString()
        ) { collectionName, collectionId ->
            showCollectionPopup(collectionName, collectionId)
        }
    }
}
