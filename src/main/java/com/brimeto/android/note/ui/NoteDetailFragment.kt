/*
 * Shows one note in a staggered RecyclerView that holds detail items from rvAdapter, a short
 * comment preview from commentListAdapter and a recommendation wall driven by WallHelper, with a
 * like, collect, comment and share bar below and a top bar whose search box animates. onAttach
 * takes the three view models from the activity-scoped parent. onCreateView sets up the layout
 * manager, and onViewCreated builds both adapters before initView, shows cached or wall-derived
 * content and then observes LiveData. Each Triple on feedDetailLiveData goes to onFeedLoaded,
 * which rebuilds both adapters' lists. Interactions run suspending view-model calls in a lifecycle
 * scope, wrapped in the loading dialog and trace events. loadingFlag, pendingRefresh and the two
 * captured ConstraintSets are shared by the paired top-bar and bottom-bar animations.
 */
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
import kotlinx.coroutines.Job
import unnamed.BaseFragment
import unnamed.LiveValue
import unnamed.ViewUtils2
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import unnamed.CtmTracker2
import unnamed.DiscoverTabFeature
import unnamed.ExternalLinkOpener
import unnamed.FeedRecommendRequest
import unnamed.Router
import unnamed.ShareDialogService
import unnamed.BridgeRegistry
import unnamed.ItemDetailAdapter
import unnamed.LifecycleScopes
import unnamed.LinkRouter
import unnamed.LoadingDialog
import unnamed.NoteCommentAdapter
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import androidx.activity.result.ActivityResultLauncher
import unnamed.Tracker
import androidx.lifecycle.lifecycleScope
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.CreatePostKit
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import unnamed.BlockingDialog
import unnamed.CouponReceiver
import unnamed.LocalBroadcaster
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.TranslationToggler
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.fd.common.wall.WallState
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.postnote.ui.NotePostActivity
import unnamed.GridSpacingDecoration
import unnamed.Logger4
import unnamed.SpacingItemDecoration
import unnamed.dpToPx
import unnamed.findMaxLastVisiblePosition
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fd.common.wall.LoadState2
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.NoteRatingItemInfo
import com.brimeto.android.note.model.TranslateResp
import unnamed.DataItem
import unnamed.DetailCache
import unnamed.FragmentInspiredDetailBinding
import unnamed.InspiredProductHeader
import unnamed.OnLayoutRunner
import unnamed.ViewUtils3
import unnamed.traceIdFrom
import android.graphics.Rect
import androidx.transition.Transition
import kotlin.math.abs
import unnamed.AddToCollectionTip
import unnamed.ApiMarker
import unnamed.ApiResponse
import unnamed.CollectionPopup
import android.animation.Animator
import androidx.recyclerview.widget.GridLayoutManager
import com.fd.lib.common.R as CommonResources
import com.brimeto.android.dialog.CommonAlertDialogParams
import unnamed.CommonAlertDialogFragment
import unnamed.ConfirmDialogHelper
import android.os.Build
import android.view.LayoutInflater
import com.fd.mod.itemdetail.R as ItemDetailR
import com.fd.mod.share.ShareItem
import unnamed.GuidePopupBinding
import unnamed.RemoteConfigHelper
import com.blankj.utilcode.util.ScreenUtils
import unnamed.ShareDefaults
import unnamed.WebViewBottomDialog
import unnamed.gone
import unnamed.visible
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.note.model.InteractInfo
import unnamed.FollowStateBroadcaster
import unnamed.fadeOut
import unnamed.hide
import unnamed.show
import android.content.IntentFilter
import android.content.res.Configuration
import com.bumptech.glide.Glide
import com.brimeto.android.ui.home.OffsetStaggeredGridLayoutManager
import unnamed.GridSpanCalculator
import unnamed.LocalBroadcasts
import androidx.activity.result.contract.ActivityResultContracts

class NoteDetailFragment : BaseFragment() {

    /**
     * Set in onCreateView. Any use before that throws, which is why onConfigurationChanged checks
     * isInitialized before touching it.
     */
    internal lateinit var viewBinding: FragmentInspiredDetailBinding
    /**
     * Scoped to the host activity, so the three child view models taken from it in onAttach are
     * the same instances the activity and its other fragments see.
     */
    private val parentViewModel: NoteParentViewModel by activityViewModels()
    /**
     * Assigned in onAttach from parentViewModel, so it is ready before onCreate and before any
     * view code reads feedId.
     */
    internal lateinit var detailViewModel: NoteViewModel
    private lateinit var moreInspiredViewModel: MoreInspiredViewModel
    private lateinit var noteCommentViewModel: NoteCommentViewModel
    /**
     * Built lazily with this fragment, handed to WallHelper in initView, and receives product ctm
     * values through reportCtms from onItemTracked and reportItemCtm.
     */
    private val spacingDecoration by lazy { CtmTracker2(this) }
    private var cachedText: String? = null
    /**
     * Holds the guide overlay that scrollToTopAndShowGuide adds to the window's decor view.
     * removeOverlay detaches it and nulls this field, so only the latest overlay is tracked.
     */
    private var headerView: View? = null
    /**
     * Created on first use rather than at construction, so mActivity is only read once the
     * fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }
    /**
     * Created in initView and reached through safe calls, so onFeedLoaded does nothing with it if
     * initView has not run.
     */
    private var wallHelper: WallHelper? = null
    private lateinit var rvAdapter: ItemDetailAdapter
    private lateinit var commentListAdapter: NoteCommentAdapter
    /**
     * Snapshot of rootLayout taken by animateBottomBar before the bar first slides away. It stays
     * empty until then, and showBottomBar treats a missing bottom_bar constraint as "never
     * captured".
     */
    private val collapsedConstraints = ConstraintSet()
    /**
     * Snapshot of clTopBar taken the first time animateSearchBoxIn runs. animateSearchBox applies
     * it to put the search box back where it started.
     */
    private val expandedConstraints = ConstraintSet()
    /**
     * Assigned in onCreate to the same launcher as activityResultLauncher. Returning from the app
     * settings screen therefore lands in onLocationPermissionResult.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * True while the search box sits in its moved position. animateSearchBoxIn sets it and
     * animateSearchBox clears it, so each call only acts when the state actually changes.
     */
    private var loadingFlag = AtomicBoolean(false)
    /**
     * True while a search-box transition runs. Both animate methods refuse to start while it is
     * set, and their onTransitionEnd listeners clear it.
     */
    private var pendingRefresh = false

    /**
     * Registered for FOLLOW_STATE_CHANGED in onViewCreated and unregistered in onDestroyView, so
     * follow changes from any screen reach this fragment only while its view exists.
     */
    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "FOLLOW_STATE_CHANGED") {
                // A missing id becomes "", which updateFollowState ignores. A missing state reads
                // as false.
                val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                val isFollowed = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                updateFollowState(userIdentityId, isFollowed)
            }
        }
    }

    /**
     * Holds private helpers written either as extensions on NoteDetailFragment or as functions
     * taking it as a parameter. Being nested in the class, they can reach its private members,
     * such as detailViewModel, rvAdapter and getLoadingDialog.
     */
    companion object {
        const val TAG = "NoteDetailFragment"
        private const val SPAN_COUNT: Int = 3

        @JvmStatic
        fun newInstance() = NoteDetailFragment()
    
        /**
         * Reached from the comment adapter's footer click. It does nothing but open the user level
         * panel through showUserLevelPanel.
         */
        private fun NoteDetailFragment.retryLoad() {
            showUserLevelPanel()
        }
        // 推荐内容点击
        private fun NoteDetailFragment.onMoreProductsClick(from: Int, type: Int) {
            // Wired to rvAdapter.onCountChanged. It logs the click, scrolls to the top with the
            // guide overlay, then loads more items. The result arrives through
            // moreInspiredViewModel.loadingState, observed in onViewCreated, and is handled by
            // onMoreInspiredLoaded.
            val jsonObject = JSONObject().apply {
                put("feedId", detailViewModel.feedId)
                put("from", from)
                put("type", type)
            }
            addTraceEvent("event_note_search_more_products_click", jsonObject.toJSONString())
            scrollToTopAndShowGuide()
            moreInspiredViewModel.feedId = detailViewModel.feedId
            moreInspiredViewModel.customerTrace = detailViewModel.currentUserId
            // Clearing before putAll keeps keys from an earlier load that are absent from the
            // current queryParams from being sent again.
            moreInspiredViewModel.extraParams.clear()
            moreInspiredViewModel.extraParams.putAll(detailViewModel.queryParams)
            moreInspiredViewModel.load()
        }
        private fun NoteDetailFragment.onMoreReplyClick(item: CommentMoreReply?, position: Int) {
            // Opens the comment list at the tapped comment without focusing the input. A null item
            // passes a null commentId, which opens the list at no particular comment.
            openCommentInputDefaults(item?.commentId, false)
        }
        // 显示link链接跳转dialog
        private fun NoteDetailFragment.showLinkWarning(feedLink: String, shortCode: String) {
            // Wired to rvAdapter.onSubmit. It hands the link and short code to CouponReceiver
            // along with the view model, and its callback redraws the detail list.
            CouponReceiver.receiveCoupon(
                mActivity,
                this,
                detailViewModel,
                feedLink,
                shortCode
            ) {
                // The callback can arrive after the fragment has left its activity, so
                // refreshDetailIfAdded checks isAdded before notifying the adapter.
                refreshDetailIfAdded(it)
            }
        }
        // 绑定DetailItem
        private fun bindDetailItem(
            activity: NoteDetailFragment,
            detail: FeedDetail,
            translateType: Int,
        ) {
            // Wired to rvAdapter.onFeedClick. The position reported by the adapter is passed as
            // translateType, and TranslationToggler receives a loader that fetches the text
            // through requestNoteTranslation.
            TranslationToggler.toggleTranslation(detail, translateType, activity.rvAdapter) { onSuccess, onFinish ->
                activity.requestNoteTranslation(onSuccess, onFinish)
            }
        }
        // 绑定pin状态
        private fun onPinStateResult(activity: NoteDetailFragment, r: Resource<*>?) {
            // Observed on pinnedStateLiveData. A null value is ignored.
            r ?: return
            // LOADING only shows the dialog. Every other status dismisses it, then branches on
            // success.
            if (r.status == Status.LOADING) {
                activity.getLoadingDialog().show()
            } else {
                activity.getLoadingDialog().dismiss()
                if (r.isSuccess) {
                    // On success the local flag is flipped instead of being read back from the
                    // server, so it relies on isSharing matching the pinned state beforehand.
                    // buildDetailItems seeds it from feedDetail.pinned.
                    activity.detailViewModel.isSharing =
                        !activity.detailViewModel.isSharing
                    if (activity.detailViewModel.isSharing) {
                        Toaster.show(activity.getString(R.string.post_pinned_tips))
                    } else {
                        Toaster.show(activity.getString(R.string.post_unpinned_tips))
                    }
                    // 映射详情页pin状态
                    val intent = Intent("key_note_pin_state_change")
                    // The broadcast carries no extras, so receivers only learn that the pin state
                    // changed.
                    LocalBroadcaster.getInstance().sendBroadcast(intent)
                } else {
                    Toaster.show(r.message)
                }
            }
        }
        private fun handleKitClicked(activity: NoteDetailFragment, kit: CreatePostKit) {
            // Wired to rvAdapter.onCreatePost. It logs the feed and kit ids, then opens whatever
            // route kit.link resolves to.
            val json = JsonObject()
            json.addProperty("feedId", activity.detailViewModel.feedId)
            json.addProperty("kitId", kit.id)
            activity.addTraceEvent("event_note_detail_kit_clicked", json.toString())
            RouteRegistry.resolvePath(kit.link)
                .open(activity.mActivity)
        }
    
    }

    private fun areItemInfosSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun areItemInfoContentsSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun onContentLinkClick(url: String) {
        // Wired to rvAdapter.onTagClick. It logs the URL as a "link" content click before opening
        // it through Router.
        val params = JSONObject()
        params["type"] = "link"
        params["value"] = url
        addTraceEvent("note_content_click", params.toJSONString())
        Router.openUrl(mActivity, url)
    }

    private fun isFlingDisabled(velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private fun onCommentImageClick(item: NoteCommentItem, position: Int) {
        // Opens the common image viewer with the comment's media URL. A comment without media
        // passes a null path.
        val bundle = Bundle()
        bundle.putString("path", item.mediaComment?.url)
        LinkRouter.build("common/viewImage").withExtras(bundle).navigate(requireActivity())
    }

    private fun areCommentItemsSame(oldItem: NoteCommentItem, newItem: NoteCommentItem): Boolean {
        return false
    }

    private fun commentItemsEqual(oldItem: NoteCommentItem, newItem: NoteCommentItem): Boolean {
        return false
    }

    private fun onShareMenuClick() {
        // Wired to rvAdapter.onExpand, and shares the same path as the bottom-bar share button
        // apart from its trace event.
        showShareDialog()
    }

    /**
     * 定位权限申请fragment模式
     */
    internal fun requestLocationPermission() {
        // The rationale flag is read before and after the request. Together they tell whether the
        // system dialog can still appear.
        val inDeniedPeriodPreviously = ActivityCompat.shouldShowRequestPermissionRationale(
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
                // Any granted permission is enough, so coarse location alone triggers the trace
                // event and a fresh loadDetail, which fetches the location before requesting the
                // note.
                if (granted.isNotEmpty()) {
                    mActivity.addTraceEvent("note_detail_location_granted")
                    loadDetail()
                    return@request
                }
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The system dialog will no longer appear, so send the user to the app settings
                if (!inDeniedPeriodPreviously && !showRationale || inDeniedPeriodPreviously && !showRationale) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", mActivity.packageName, null)
                    // The launcher's result is handled by onLocationPermissionResult, which
                    // re-checks the grants itself because the settings screen returns no
                    // permission data.
                    settingsLauncher.launch(intent)
                }
            }
    }

    private fun showNoteActionDialog() {
        // Only registers the listener and does not show a dialog. Results posted under the
        // "NoteActionDialog" key on the child fragment manager go to onMoreMenuResult while this
        // fragment is at least started. Called once from onViewCreated.
        childFragmentManager.setFragmentResultListener("NoteActionDialog", this) { key, result ->
            onMoreMenuResult(
                key,
                result
            )
        }
    }

    private fun onCollectChanged(collected: Boolean?) {
        updateCollectView()
    }

    private fun updateCollectView() {
        // The icon's selected state mirrors the view model's collected flag.
        viewBinding.layoutCollect.ivIcon.isSelected = detailViewModel.isCollected()
    }

    private fun updateInteractCount(count: Int) {
        // Observed on collectCountLiveData. It does nothing until interact info exists, then
        // passes the count with its threshold and preformatted collected text to formatCount.
        detailViewModel.getInteractInfo()?.let {
            viewBinding.layoutCollect.tvCount.text = detailViewModel.formatCount(
                count,
                it.countThreshold,
                it.collectedCountFormatted
            )
        }
    }

    internal fun onShareClick() {
        // The share event is logged even when showShareDialog does nothing because the fragment is
        // not resumed.
        showShareDialog()
        val params = JsonObject()
        params.addProperty("from", "note_detail")
        params.addProperty("note_id", detailViewModel.feedId)
        addTraceEvent("event_share_clicked", params.toString())
    }

    private fun showCommentListDialog() {
        // When comments are downgraded the user gets a toast and nothing is opened or logged.
        if (detailViewModel.isCommentDowngraded()) {
            Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            return
        }
        // Opens the full list with no target comment and true for the third argument, then reports
        // the view action both as a trace event and through Tracker.
        NoteCommentListDialog.newInstance(detailViewModel.feedId, null, true)
            .showSafely(childFragmentManager, "NoteCommentListDialog")
        val params = JSONObject()
        params["action"] = "v"
        params["feed_id"] = detailViewModel.feedId
        params["client_url"] = detailViewModel.deepLinkUriString
        addTraceEvent("feed_comment", params.toJSONString())
        Tracker.report(null, detailViewModel.feedId, "feed_comment", "v")
    }

    private fun onUserClick(isSelf: Boolean, userInfo: UserInfo, view: View) {
        // The user's own profile opens the index route on tab 4. Anyone else opens their
        // homepageUrl.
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
            // Once the first wall page has loaded or failed, invalidateSpanAssignments makes the
            // staggered layout recompute which span each item uses, and the item decorations are
            // re-measured. Any exception is printed and swallowed.
            val layoutManager = viewBinding.rvContent.layoutManager as? StaggeredGridLayoutManager
            layoutManager?.invalidateSpanAssignments()
            viewBinding.rvContent.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCollectionCreated(collectionName: String, collectionId: Long) {
        // After a new collection is created, the popup links straight to it.
        showCollectionPopup(collectionName, collectionId)
    }

    private fun onSearchClick(view: View) {
        BridgeRegistry.get(DiscoverTabFeature::class.java).openSearchEntry(requireActivity(), SearchEntry.NOTE)
    }

    private fun setTitleText(title: String?) {
        viewBinding.tvTopTitle.text = title
    }

    private fun isNestedScrollDisabled(dx: Float, dy: Float): Boolean {
        return false
    }

    private fun onBackClick(view: View?) {
        mActivity.onBackPressed()
    }

    private fun refreshCommentList(list: List<NoteCommentItem>?) {
        // The list argument is ignored. The list is rebuilt from noteCommentViewModel's comments
        // and shareCountLiveData, which updateInteractInfo fills with the comment count, and then
        // replaces the adapter's items wholesale.
        commentListAdapter.replaceItems(
            buildItemList(
                noteCommentViewModel.getCommentList(),
                detailViewModel.shareCountLiveData.value
            )
        )
    }

    private fun itemInfosEqual(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return false
    }

    private fun onCommentInputClick() {
        openCommentInputDefaults()
    }

    private fun feedDetailsEqual(oldItem: FeedDetail, newItem: FeedDetail): Boolean {
        return false
    }

    private fun showCommentMenu(commentItem: NoteCommentItem, position: Int) {
        // Falls back to "" when no id is stored. The menu offers delete when this id wrote the
        // comment or the note.
        val guideUserId = PreferenceStore.get("guideUserId", "")
        // The current user may delete when they wrote the comment or the note
        val canDelete = commentItem.userInfo?.userId == guideUserId ||
                detailViewModel.getFeedAuthorId() == guideUserId
        // The report URL gets the comment id as a query parameter. It stays null when the note has
        // no report URL.
        val reportUrl = detailViewModel.getFeedDetail()?.extension?.reportUrl?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("commentId", commentItem.commentId)
                .build().toString()
        }
        val menuDialog = NoteCommentMenuDialog.newInstance(canDelete, commentItem.content, reportUrl)
        // The delete runs as a suspending call in a scope tied to this fragment.
        menuDialog.deleteCallback = {
            LifecycleScopes.of(this).launch {
                noteCommentViewModel.deleteComment(commentItem)
            }
        }
        // The downgrade check runs again at click time, since the state may change while the menu
        // is open.
        menuDialog.editCallback = {
            if (detailViewModel.isCommentDowngraded()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                openCommentInputDefaults(commentItem.commentId)
            }
        }
        menuDialog.showSafely(childFragmentManager, "NoteCommentMenuDialog")
    }

    private fun onMoreInspiredLoaded(show: Boolean?) {
        // The dialog appears only for a true value. The inspired products are refreshed on every
        // emission, including false and null.
        if (show == true) {
            MoreInspiredDialog().showSafely(childFragmentManager, "")
        }
        rvAdapter.refreshInspiredProducts()
    }

    private fun updateCommentCount(count: Int) {
        // Observed on shareCountLiveData. postValue hands the formatted text to commentCountText,
        // which applies it on the main thread. With no interact info nothing is posted.
        detailViewModel.getInteractInfo()?.let {
            val countText = detailViewModel.formatCount(
                count,
                it.countThreshold,
                it.commentCountFormatted
            )
            detailViewModel.commentCountText.postValue(countText)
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
        // Ids arrive as strings and non-numeric ones are dropped. For example ["12","x"] becomes
        // [12]. The source "tag" and the inspired collection id go along, and a created collection
        // is announced with the popup.
        CreateCollectionDialog.showCreateDialog(
            childFragmentManager,
            listOf(tagName),
            item.name,
            collections.mapNotNull { it.toLongOrNull() },
            "tag",
            item.inspiredCollectionId.toString()
        ) { collectionName, collectionId ->
            showCollectionPopup(collectionName, collectionId)
        }
    }

    private val startConstraintSet = ConstraintSet()

    private val endConstraintSet = ConstraintSet()

    private var isHandled = AtomicBoolean(false)

    @JvmName("parentViewModelOf")
    private fun getParentViewModel(): NoteParentViewModel = parentViewModel

    // 获取加载对话框
    @JvmName("loadingDialogOf")
    private fun getLoadingDialog(): LoadingDialog = loadingDialog

    /**
     * 处理短码跳转的统一方法
     */
    private fun handleShortCodeJump(shortCode: String?, feed_link: String?, ctm: String? = null, item_info: ItemInfo? = null, onFinishCallback: (() -> Unit)? = null) {
        // Nothing happens, and onFinishCallback is never called, while the view model has no
        // feedDetail. Otherwise the lookup runs in the view's lifecycle scope behind a blocking
        // dialog.
        try {
            val feedDetail = detailViewModel.feedDetail
            if(feedDetail != null){
                viewLifecycleOwner.lifecycleScope.launch {
                    val blockingDialog = BlockingDialog(requireContext())
                    blockingDialog.show()
                    // The completion handler closes the blocking dialog even if the coroutine is
                    // cancelled because the view is destroyed mid-request.
                    coroutineContext[Job]?.invokeOnCompletion { blockingDialog.dismiss() }

                    val result = detailViewModel.shortCodeToLink(shortCode, feed_link, ctm)
                    // The caller's finish callback runs as soon as the lookup returns, whether it
                    // succeeded or not, and before any navigation.
                    onFinishCallback?.invoke()

                    if (result.isStatusSuccess) {
                        // 获取短码跳转信息成功
                        val data: ShortCodeToLinkResponse? = result.data
                        data?.run {
                            // Works out the link for the warning helper. Type "0" uses the
                            // response link, or else the prefix plus shortCode when both are
                            // present, so prefix "P" and code "ab" give "Pab". Type "1" uses the
                            // link, and any other type gives null.
                            val link = when (type) {
                                "0" -> {
                                    if (this.link.isNullOrEmpty().not()) {
                                        this.link
                                    } else {
                                        if(feedDetail.shortUrlRedirectPrefix != null && shortCode?.isNotEmpty() == true){
                                            feedDetail.shortUrlRedirectPrefix + shortCode
                                        }else{
                                            null
                                        }
                                    }
                                }
                                "1" -> this.link
                                else -> null
                            }

                            // The warning helper is called before navigation with the response
                            // type, the link worked out above and the original feed link.
                            ExternalLinkWarningHelper.showAfterNoteTransfer(data.type, link, feed_link)
                            // 不同的type，有不同的跳转规则
                            if (data.type == "0") {
                                // 跳转活动web
                                if (data.link.isNullOrEmpty().not()) {
                                    OriginItemWebActivity.start(
                                        mActivity,
                                        data.link!!,
                                        feedDetail.extension?.reportUrl,
                                        "shortCode",
                                        detailViewModel.feedId,
                                        shortCode,
                                        "note_detail"
                                    )
                                } else if (data.shortCode.isNullOrEmpty().not()) {
                                    // 按照短链接后缀(shortCode) & 短链接前缀(shortUrlRedirectPrefix)拼接
                                    OriginItemWebActivity.start(
                                        mActivity,
                                        (feedDetail.shortUrlRedirectPrefix ?: "") + (shortCode ?: ""),
                                        feedDetail.extension?.reportUrl,
                                        "shortCode",
                                        shortCode = shortCode,
                                        entry = "note_detail"
                                    )
                                }
                            } else if (data.type == "1") {
                                // 跳转上游APP深链
                                ExternalLinkOpener.open(mActivity, data.link)
                            } else if (data.type == "2") {
                                // 飞地跳转
                                RouteRegistry.resolvePath(data.link)
                                    .withExtras(Bundle().apply {
                                        putString("SHORT_CODE", shortCode)
                                        putString("REPORT_URL", feedDetail.extension?.reportUrl)
                                        putString("FEED_ID", detailViewModel.feedId)
                                        putString("TITLE", feedDetail.title)

                                        item_info?.let {
                                            putParcelable(
                                                "wallItemInfo",
                                                WallItemInfo(
                                                    it.item_id,
                                                    it.title,
                                                    it.image_width,
                                                    it.image_height,
                                                    it.userInfo,
                                                    it.videoInfo,
                                                    it.display_image
                                                )
                                            )
                                        }
                                    })
                                    .open(mActivity)
                            }
                        }
                    } else {
                        // short code 转换成 link 失败 兜底
                        // 按照短链接前缀(shortUrlRedirectPrefix)拼接短链接后缀(shortCode)
                        OriginItemWebActivity.start(
                            mActivity,
                            (feedDetail.shortUrlRedirectPrefix ?: "") + (shortCode ?: ""),
                            feedDetail.extension?.reportUrl,
                            "shortCode",
                            detailViewModel.feedId,
                            shortCode,
                            "note_detail"
                        )
                    }

                    // Closes the dialog on the normal path. The completion handler registered
                    // above may close it a second time.
                    blockingDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            // Only errors raised while setting up the launch, such as reading viewLifecycleOwner
            // without a view, land here. The coroutine body runs later, outside this try.
            e.printStackTrace()
        }
    }

    private fun initView() {
        // initAdapters must run before this method, because WallHelper is given both adapters.
        viewBinding.tvTopTitle.setTextWeight(600, true)

        viewBinding.rvContent.setHasFixedSize(true)
        viewBinding.rvContent.addItemDecoration(SpacingItemDecoration())
        viewBinding.rvContent.addItemDecoration(GridSpacingDecoration())

        val wallState = WallState()
        // The wall request is keyed by feedId and the current user id, so both must be set on the
        // view model before the view is created.
        val wallSource = FeedRecommendRequest(detailViewModel.feedId, detailViewModel.currentUserId)

        wallHelper = WallHelper(
            this,
            viewLifecycleOwner,
            this,
            wallState,
            wallSource,
            spacingDecoration,
            viewBinding.rvContent,
            listOf(rvAdapter, commentListAdapter)
        )

        // Wall load states drive a one-off relayout through onWallStateChanged.
        wallHelper?.wallData?.loadState?.observe(viewLifecycleOwner) { loadState -> onWallStateChanged(loadState) }

        viewBinding.layoutCollect.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_saved_btn))
        viewBinding.layoutShare.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.ic_video_note_share_black))
        viewBinding.layoutComment.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_comment_icon))
        viewBinding.layoutLike.ivIcon.setImageDrawable(mActivity.getDrawable(ItemDetailResources.drawable.note_like_btn))

        // Share clicks are throttled to one per second. The other bar buttons get listener objects
        // built from the view, an interval in milliseconds and this fragment.
        viewBinding.layoutShare.root.setOnThrottledClickListener(1000L) { onShareClick() }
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
        viewBinding.ivBack.setOnClickListener { onBackClick(it) }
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
        viewBinding.searchBox.setOnThrottledClickListener(1000L) { onSearchClick(it) }

        // Compares how far the list has scrolled with the end of the detail and comment sections,
        // and moves the search box and bottom bar accordingly.
        viewBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first position after the detail and comment items marks where the recommendations start
                if (detailViewModel.selectedPosition <= 0) {
                    // With 3 detail items and 5 comment items this is 7. While both adapters are
                    // empty it is -1, and it is worked out again on the next scroll.
                    detailViewModel.selectedPosition =
                        rvAdapter.items.size + commentListAdapter.items.size - 1
                }
                if (detailViewModel.selectedPosition > 0) {
                    val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                    manager?.let { layoutManager ->
                        val lastVisiblePosition = layoutManager.findMaxLastVisiblePosition()
                        // Continuing the example, a last visible position of 8 moves the search
                        // box in, and 7 or less moves it back. The animate methods guard
                        // themselves, so being called on every scroll only starts a transition
                        // when the state changes.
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
        // The note id is parsed to a Long, and a non-numeric id gives an empty list of feed ids. A
        // created collection is announced through onCollectionCreated.
        CreateCollectionDialog.showCreateDialog(
            childFragmentManager,
            collections,
            feedIds = listOfNotNull(noteId.toLongOrNull()),
            onCreated = { name, id -> onCollectionCreated(name, id) }
        )
    }

    private fun onLocationPermissionResult(result: ActivityResult) {
        // Returning from settings carries no grant data, so both location permissions are checked
        // again. With neither granted the method returns silently.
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

    /**
     * Every position gets an offset of 0 in the staggered layout manager.
     */
    private fun defaultItemOffset(position: Int): Int = 0

    private fun areFeedItemsSame(oldItem: FeedDetail, newItem: FeedDetail): Boolean = false

    private fun onCollectClick() {
        showAddToCollectionDialog()
    }

    private fun onCommentTranslateClick(item: NoteCommentItem, position: Int) {
        // The loader passed to TranslationToggler requests a translation for commentId, and throws
        // if it is null. A null response delivers "" to the success callback, and errors call the
        // error callback.
        TranslationToggler.toggleTranslation(item, position, commentListAdapter) { onTranslated, onError ->
            detailViewModel.translateComment(item.commentId!!)
                .onSuccess { onTranslated(this?.text ?: "") }
                .onError { onError() }
                .execute(mActivity)
        }
    }

    private fun onCommentLikeChanged(item: NoteCommentItem) {
        updateCommentItem(item)
    }

    private fun shouldInterceptTap(x: Float, y: Float): Boolean = false

    // Double tap: like the note if not liked yet and play the like animation at the touch point
    private fun onDoubleTap(x: Float, y: Float) {
        // A like is only sent when the note is not already liked and interact info has loaded. The
        // animation below plays either way.
        if (!detailViewModel.isLiked()) {
            if (detailViewModel.interactInfo != null) {
                feedLike()
            }
        }
        // The root is cast without a check, so this throws if the layout root is not a
        // ConstraintLayout.
        val layout = viewBinding.root as ConstraintLayout
        val animationView = LottieAnimationView(mActivity)
        animationView.id = View.generateViewId()
        animationView.setAnimation(ItemDetailResources.raw.note_liked_screen)
        animationView.addAnimatorListener(LikedAnimationListener(layout, animationView))
        animationView.playAnimation()
        // The view is 150 dp square and offset by half its size on both axes, so its centre lands
        // on the tap. At density 3, a tap at x = 300 px gives a start margin of 300 − 225 = 75 px.
        layout.addView(animationView, ViewGroup.LayoutParams(150.dpToPx(), 150.dpToPx()))
        val constraintSet = ConstraintSet()
        // Cloning the live layout keeps every existing constraint, so only the new view gains
        // connections.
        constraintSet.clone(layout)
        constraintSet.connect(
            animationView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            (x - 75.dpToPx()).toInt()
        )
        constraintSet.connect(
            animationView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            (y - 75.dpToPx()).toInt()
        )
        constraintSet.applyTo(layout)
    }

    private fun onCommentLikeClick(item: NoteCommentItem, onFinish: (() -> Unit)?) {
        // A null or empty commentId sends nothing and never calls onFinish. On success onFinish
        // runs and the loading dialog is dismissed, and on error only a toast appears.
        if (!item.commentId.isNullOrEmpty()) {
            detailViewModel.toggleCommentLike(item.commentId ?: "", item.liked, {
                onFinish?.invoke()
                getLoadingDialog().dismiss()
            }, { message -> Toaster.show(message) })
        }
    }

    private fun onItemInfoClick(info: ItemInfo?, onFinish: () -> Unit) {
        // A null item is ignored. Otherwise the short code, link, ctm and item itself go to
        // handleShortCodeJump, and the finish callback is invoked once the lookup returns.
        if (info != null) {
            handleShortCodeJump(info.shortCode, info.client_url, info.ctm, info, onFinish)
        }
    }

    private fun onMoreMenuResult(requestKey: String, bundle: Bundle) {
        // Only "click_delete" and "click_edit" are handled. Edit opens the post editor only when
        // the detail has loaded.
        when (bundle.getString("result_key")) {
            "click_delete" -> showDeleteConfirm()
            "click_edit" -> {
                Logger4.log("click edit")
                val detail = detailViewModel.feedDetail
                if (detail != null) {
                    NotePostActivity.startPostActivity(mActivity, detail)
                }
            }
        }
    }

    private fun refreshDetailIfAdded(tag: String) {
        // The tag argument plays no part. isAdded guards against callbacks that arrive after the
        // fragment has left its activity.
        if (isAdded) {
            rvAdapter.notifyDataSetChanged()
        }
    }

    private fun onLikedCountChanged(count: Int?) {
        val info = detailViewModel.interactInfo
        if (info != null) {
            // The count is force-unwrapped, so a null emission throws while interact info is
            // present.
            viewBinding.layoutLike.tvCount.text =
                detailViewModel.formatCount(count!!, info.countThreshold, info.likedCountFormatted)
        }
    }

    internal fun requestNoteTranslation(onTranslated: (String) -> Unit, onError: () -> Unit) {
        // A null translation response still calls back, with "". Failures reach onError through
        // onTranslateFailed.
        detailViewModel.translateDetailContent()
            .onSuccess { this?.let { onTranslateSuccess(onTranslated, it) } ?: onTranslated("") }
            .onError { e -> onTranslateFailed(onError, e) }
            .execute(mActivity)
    }

    private fun areFeedContentsSame(oldItem: FeedDetail, newItem: FeedDetail): Boolean = false

    private fun onCommentReplyClick(item: NoteCommentItem, position: Int) {
        openCommentInputDefaults(item.commentId)
    }

    private var headerText: String? = null

    var isActivePage = false

    var firstLoadFlag = AtomicBoolean(false)

    fun bindScrollListener() {
        // Only notes with a non-empty sourceCode get the layout runner, and it is attached after
        // every onFeedLoaded.
        if (detailViewModel.sourceCode.isNullOrEmpty()) return
        val view = viewBinding.rvContent
        OnLayoutRunner.add(view, ModelRefreshRunnable(view, this))
    }

    private fun onWallStateChanged(loadState: LoadState2) {

        // Loading and end states are ignored. Idle and error states trigger the relayout only when
        // they come from a refresh.
        when (loadState) {
            is LoadState2.LoadingState,
            is LoadState2.EndState -> Unit
            is LoadState2.IdleState -> {
                // Only the first page, whether it loaded or failed, triggers a relayout. Later
                // pages and loading or end states are ignored.
                if (loadState.isRefresh) {
                    // Runs in the fragment's lifecycleScope rather than the view's.
                    lifecycleScope.launch { refreshStaggeredLayout() }
                }
            }
            is LoadState2.ErrorState -> {
                if (loadState.isRefresh) {
                    lifecycleScope.launch { refreshStaggeredLayout() }
                }
            }
        }
    }

    fun buildItemList(dataLists: List<NoteCommentItem>?, commentCount: Int?): List<DataItem<*>>{
        // With comments, the list is built in this order: a type 6 spacer of 12, a type 8 title
        // item, then up to displayCount comments. Each comment brings its first reply as type 2
        // and, when it has more than one reply, a type 3 item. After these come a type 5 item when
        // the total exceeds the shown count, and a type 6 spacer of 68.
        val items = mutableListOf<DataItem<*>>()
        val commentNum = commentCount ?: 0
        // Comes from getCommentCountOrDefault, so it is 3 unless the server sent a positive
        // display count.
        val displayCount = getCommentCountOrDefault()

        if (dataLists != null && dataLists.isNotEmpty()) {
            items.add(DataItem(6, 12f) { a, b -> isFlingDisabled(a, b) })
            val liveTitle = detailViewModel.titleLiveData
            items.add(DataItem(8, liveTitle) { a, b -> areContentsSame(a, b) })
            // Example: 5 loaded comments, display count 3, total 10, and only the first comment
            // has 2 replies. The list becomes 6, 8, 1, 2, 3, 1, 1, 5, 6, 9.
            dataLists.take(displayCount).forEach { comment ->
                items.add(DataItem(1, comment) { a, b -> areCommentItemsSame(a, b) })
                comment.subComment?.firstOrNull()?.let { reply ->
                    items.add(DataItem(2, reply) { a, b -> commentItemsEqual(a, b) })
                }
                if (comment.subCommentCount > 1) {
                    items.add(DataItem(3, CommentMoreReply(comment.commentId, null)))
                }
            }
            // The comparison uses the total from interact info, not the size of the loaded list.
            if (commentNum > displayCount)
                items.add(DataItem(5, detailViewModel.titleLiveData) { a, b -> areContentsSame(a, b) })
            items.add(DataItem(6, 68f) { a, b -> shouldInterceptTap(a, b) })
        } else {
            // Without comments only the 68 spacer is added before the closing item.
            items.add(DataItem(6, 68f) { a, b -> isTouchBlocked(a, b) })
        }
        // Every list ends with a type 9 item that has null data.
        items.add(DataItem(9, null,  { _, _ -> false }))
        return items
    }

    private fun onFeedLoaded(triple: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>) {
        // A failed detail skips all list building, but still reaches onResourceChanged below,
        // which shows the error view.
        if (triple.first.isStatusSuccess) {
            val items = mutableListOf<DataItem<*>>()
            val detail = triple.first.data
            // A note with a video hands over to the activity's video fragment and returns before
            // onResourceChanged, setupLayoutExposure and bindScrollListener.
            if (detail?.video?.url.isNullOrEmpty().not()) {
                (requireActivity() as? NoteDetailActivity)?.showVideoNoteFragment()
                return
            }
            // Wall resources are released before the detail list is rebuilt.
            wallHelper?.releaseResources()
            detail?.let {
                // Caching by feedId lets loadDetail2 show this detail at once the next time the
                // same note opens.
                it.feedId?.let { feedId ->
                    DetailCache.putFeedDetail(feedId, it)
                }

                val relatedProducts = triple.second.data

                // An empty active key falls back to the detail's own key
                val targetActBannerKey = relatedProducts?.active?.takeIf { key -> key.isNotEmpty() } ?: it.activeActBannerKey
                // Example: active "" and activeActBannerKey "k" select actBannerInfo["k"]. If both
                // keys are empty or null, targetActBannerInfo is left unchanged.
                targetActBannerKey?.takeIf { key -> key.isNotEmpty() }?.let { targetKey ->
                    detail.targetActBannerInfo = detail.actBannerInfo?.get(targetKey)
                }
                items.addAll(buildDetailItems(it))

                Tracker.track(triple.first.traceIdFrom(), detailViewModel.feedId)
            }

            // The section appears when the products call returned documents or the detail has
            // review cards. The header and review cards are only added when triple.second carries
            // data.
            if ((triple.second.isStatusSuccess && (triple.second.data?.docs.isNullOrEmpty().not()))
                || detail?.reviewCardList.isNullOrEmpty().not()
            ) {
                val releaseItemData = triple.second.data
                headerText = releaseItemData?.header?.text
                releaseItemData?.also { itemData ->
                    items.add(DataItem(7, itemData.header) { a, b -> areHeadersSame(a, b) })
                    detail?.reviewCardList?.forEach {
                        items.add(
                            DataItem(
                                12,
                                it
                            ) { a, b ->
                                areReviewsSame(a, b)
                            })
                    }
                }

                if (releaseItemData != null && releaseItemData.docs.isNotEmpty()) {
                    releaseItemData.docs.forEachIndexed { index, itemInfo ->
                        if (itemInfo.btnStyle != null && itemInfo.isOnlyLinkItem) {
                            items.add(DataItem(11, itemInfo) { a, b -> itemInfosEqual(a, b) })
                        } else {
                            items.add(DataItem(8, itemInfo) { a, b -> areItemInfosSame(a, b) })
                        }
                    }

                    // A type 5 spacer follows the products. A new scroll exposure listener is
                    // attached every time this branch runs.
                    items.add(DataItem(5, 12f) { a, b -> isNestedScrollDisabled(a, b) })
                    addScrollExposureListener()
                }
            }

            // 更新评论列表适配器数据
            noteCommentViewModel.userId = detailViewModel.feedId
            // 处理评论列表数据
            var dataLists: List<NoteCommentItem>? = null
            if (triple.third?.isStatusSuccess == true) {
                // Cursor and hasMore are kept on the comment view model for paging later.
                noteCommentViewModel.commentCursor = triple.third?.data?.cursor
                noteCommentViewModel.hasMore = triple.third?.data?.hasMore ?: false
                dataLists = triple.third?.data?.docs
                if (dataLists != null) {
                    // Loaded comments are appended to the view model's list, not substituted for
                    // it.
                    noteCommentViewModel.comments.addAll(dataLists)
                }
            }
            (noteCommentViewModel.commentListLiveData as LiveValue<Resource<CommentListData?>?>).value = triple.third
            val items2 = buildItemList(dataLists, detail?.interactInfo?.commentCount)
            // The comment rows are appended to the comment adapter, while the detail adapter's
            // data is replaced on the next line.
            commentListAdapter.appendItems(items2)
            rvAdapter.setData(items)
        }
        // Loading and error handling run for successful and failed details alike.
        onResourceChanged(triple.first)
        setupLayoutExposure()
        bindScrollListener()
    }

    private fun onItemTracked(item: ItemInfo?) {
        // Wired to rvAdapter.onItemClick. A null item reports nothing.
        item?.let {
            spacingDecoration.reportCtms(it.ctm)
        }
    }

    private fun onTranslateSuccess(callback: (String) -> Unit, resp: TranslateResp) {
        callback(resp.text ?: "")
    }

    private fun onTranslateFailed(callback: () -> Unit, e: Throwable) {
        callback()
    }

    private fun onCloseEvent(close: Boolean?) {
        // Observed on the parent's loadingState. Posting null clears the event, and the null that
        // comes back to this observer is ignored, so one event causes only one back press.
        if (close != null) {
            getParentViewModel().loadingState.postValue(null)
            (activity as? NoteDetailActivity)?.triggerBackPress()
        }
    }

    private fun areContentsSame(ric1: LiveData<*>, ric2: LiveData<*>): Boolean = false

    private fun openCollectionDetail(collectionId: Long, collectionName: String?) {
        // The collection detail route gets the stored user identity id, with "" when none is
        // stored, plus the collection id as a string and the name.
        val request = RouteRegistry.resolvePath("note_collection_detail")
        val bundle = Bundle()
        bundle.putString("userIdentityId", PreferenceStore.get("USER_IDENTITY_ID", ""))
        bundle.putString("collectionId", collectionId.toString())
        bundle.putString("collectionName", collectionName)
        request.withExtras(bundle).navigate(requireContext())
    }

    private fun areHeadersSame(w: InspiredProductHeader, w1: InspiredProductHeader): Boolean = false

    private fun openCommentPhotoPicker() {
        // Wired to the comment adapter's title click. It opens the list with photo picking on and
        // the input not focused.
        showCommentList(null, false, true)
    }

    private fun areReviewsSame(info: NoteRatingItemInfo, info1: NoteRatingItemInfo): Boolean = false

    fun showAddToCollectionDialog() {
        // The feed id is included only when it parses as a Long. The first media image URL is
        // passed to both the new-collection and the word callbacks.
        val imageUrl = detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
        val list = listOfNotNull(detailViewModel.feedId?.toLongOrNull())
        AddToCollectionDialog.show(
            childFragmentManager,
            list,
            onNewCollectionClick = { showCreateCollectionDialog(detailViewModel.feedId, listOfNotNull(imageUrl)) },
            onCollectionSelected = { onCollectionClick(it) },
            onWordClick = { onInspiredTagClick(imageUrl ?: "", list.map { id -> id.toString() }, it) }
        )
    }

    fun showBottomBar() {
        // Returning early here skips the transition while the bar is shown and was never slid
        // away.
        if (viewBinding.bottomBar.visibility == View.VISIBLE && collapsedConstraints.getConstraint(R.id.bottom_bar) == null) return
        val layout = viewBinding.bottomBar
        // The bar is made visible first, so the transition animates it back into the stored layout
        // from wherever animateBottomBar left it.
        ViewUtils3.visible(layout)
        // Animate the bottom bar and content into the stored constraints
        val set: TransitionSet = AutoTransition()
        set.setDuration(300L)
        set.setInterpolator(AccelerateDecelerateInterpolator())
        set.addTarget(R.id.bottom_bar)
        set.addTarget(R.id.content_view)
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout, set)
        collapsedConstraints.applyTo(viewBinding.rootLayout)
    }

    private fun animateBottomBar() {
        // Works only while rootLayout is visible. It slides the bottom bar out beneath the content
        // with a 300 ms transition.
        if (viewBinding.rootLayout.visibility != View.VISIBLE) return

        val animatedConstraints = ConstraintSet().also {
            it.clone(viewBinding.rootLayout)
        }

        val bottomBar = R.id.bottom_bar

        // The original layout is captured only once. Later calls therefore never overwrite it with
        // an already slid-away layout, which showBottomBar relies on.
        if (collapsedConstraints.getConstraint(bottomBar) == null) {
            collapsedConstraints.clone(viewBinding.rootLayout)
        }

        val contentView = R.id.content_view

        // The old bottom links must be cleared first, or the new connections would conflict with
        // them.
        animatedConstraints.clear(contentView, ConstraintSet.BOTTOM)
        animatedConstraints.clear(bottomBar, ConstraintSet.BOTTOM)

        // move the bottom bar below the content so it slides out of view
        animatedConstraints.connect(contentView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        animatedConstraints.connect(bottomBar, ConstraintSet.TOP, contentView, ConstraintSet.BOTTOM)

        val transitionSet = AutoTransition().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addTarget(bottomBar)
            addTarget(contentView)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    // A layout pass is requested once the slide finishes, so the content settles
                    // into the space the bar gave up.
                    ViewUtils2.requestLayout(viewBinding.rootLayout)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        }
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout, transitionSet)
        animatedConstraints.applyTo(viewBinding.rootLayout)
    }

    private fun showCollectionPopup(collectionName: String, collectionId: Long) {
        // When the root is not a ConstraintLayout nothing is shown. The popup is anchored to the
        // bottom bar, and tapping it opens the collection detail.
        val rootView = viewBinding.root as? ConstraintLayout ?: return

        CollectionPopup(rootView, R.id.bottom_bar).show(collectionName) {
            openCollectionDetail(collectionId, collectionName)
        }
    }

    fun dispatchExposureIfVisible(recyclerView: RecyclerView) {
        // Reports only when the list is visible, on screen and at least partly inside the window.
        // The report is posted 100 ms later.
        if (recyclerView.visibility == View.VISIBLE
            && recyclerView.isShown
            && recyclerView.getGlobalVisibleRect(Rect())
        ) {
            recyclerView.postDelayed({
                reportExposure(recyclerView)
            }, 100)
        }
    }

    private fun showAddToCollectionTip(imageUrl: String) {
        // Anchored to the bottom bar like the collection popup. Tapping the tip opens the
        // add-to-collection dialog.
        val rootView = viewBinding.root as? ConstraintLayout ?: return

        val addToCollectionTip = AddToCollectionTip(rootView, R.id.bottom_bar)

        val text = getString(R.string.add_to_collection)

        addToCollectionTip.show(imageUrl, text) {
            showAddToCollectionDialog()
        }
    }

    fun onResourceChanged(resource: ApiResponse<*>?) {
        // SUCCESS and LOADING both hide the loading view, and ERROR shows the error view with the
        // code and message. The trailing let makes the when an expression, so every Status value
        // must be covered.
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                }

                Status.ERROR -> {
                    showError(it.code, it.message)
                }

                Status.LOADING -> hideLoading()
            }.let { }
        }
    }

    /** Opens the comment list of the note, at [commentId] when given, with the input focused when [requestFocus]. */
    internal fun openCommentInputDefaults(commentId: String? = null, requestFocus: Boolean = true) {
        showCommentList(commentId, requestFocus, false)
    }

    internal fun showCommentList(commentId: String?, showInput: Boolean, pickPhoto: Boolean) {
        // Every comment-list entry point goes through here and uses the same tag on the child
        // fragment manager.
        val dialog = NoteCommentListDialog.newInstance(
            detailViewModel.feedId,
            commentId,
            showInput,
            pickPhoto = pickPhoto,
        )
        dialog.showSafely(childFragmentManager, "NoteCommentListDialog")
    }

    private fun addScrollExposureListener() {
        viewBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Accumulates signed dy, so a scroll of +20 followed by −20 nets to zero and triggers
            // nothing.
            private var scrolledDistance = 0
            private val triggerDistance = ViewUtils2.dpToPx(10)
            // Starts at 0, so the first scroll event reports at once. After that, 10 dp of net
            // movement is needed.
            private var threshold = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy
                // At density 3 the trigger is 30 px. Scrolls of 12, 12 and 8 px after the first
                // report total 32 and trigger the next one.
                if (abs(scrolledDistance) >= threshold) {
                    scrolledDistance = 0
                    threshold = triggerDistance
                    dispatchExposureIfVisible(viewBinding.rvContent)
                }
            }
        })
    }

    internal fun collectFeed() {
        // The dialog covers the suspending call. Success selects the icon and, when the note has
        // an image, offers the add-to-collection tip, while failure shows the server message.
        viewLifecycleOwner.lifecycleScope.launch {
            getLoadingDialog().show()
            val result = detailViewModel.feedCollect()
            getLoadingDialog().dismiss()
            if (result.isStatusSuccess) {
                viewBinding.layoutCollect.ivIcon.isSelected = true
                val imageUrl = detailViewModel.feedDetail?.mediaImageList?.firstOrNull()?.imageUrl
                imageUrl?.let { showAddToCollectionTip(it) }
            } else {
                Toaster.show(result.message)
            }

            // The collect trace is sent with num 1 whether or not the request succeeded.
            val json = JSONObject().apply {
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
                put("num", 1)  // +1收藏
            }.toJSONString()
            addTraceEvent("feed_collect", json)
            result.traceIdFrom().let { traceId ->
                Tracker.track(traceId, detailViewModel.feedId, "feed_collect", "1")
            }
        }
    }

    private fun setupLayoutExposure() {
        // Notes without a commentSourceId skip this. Otherwise a runnable is queued for when the
        // list has been laid out.
        if (detailViewModel.commentSourceId.isNullOrEmpty()) {
            return
        }

        viewBinding.rvContent.apply {
            OnLayoutRunner.runWhenLaidOut(this, ShareRefreshRunnable(this, this@NoteDetailFragment))
        }
    }

    internal fun dislikeFeed() {
        // check double click
        if (detailViewModel.isLoadingMore) {
            return
        } else {
            detailViewModel.isLoadingMore = true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getLoadingDialog().show()
            val result = detailViewModel.feedDislike()
            if (result.isStatusSuccess) {
                viewBinding.layoutLike.ivIcon.isSelected = false
            } else {
                // 兜底
                viewBinding.layoutLike.ivIcon.isSelected = true
                Toaster.show(result.message)
            }

            // The guard is released before tracing, so a new tap is accepted as soon as the result
            // arrives.
            detailViewModel.isLoadingMore = false

            val json = JSONObject().apply {
                put("feed_id", detailViewModel.feedId)
                put("client_url", detailViewModel.deepLinkUriString)
                put("num", -1)
                put("loc", "dtl")
            }.toJSONString()

            addTraceEvent("feed_like", json)

            result.traceIdFrom().let { traceId ->
                Tracker.track(traceId, detailViewModel.feedId, "feed_like", "-1")
            }
            // The dialog is closed only after tracing, so it stays up for the whole coroutine.
            getLoadingDialog().dismiss()
        }
    }

    fun feedLike() {
        // Uses the same isLoadingMore guard as dislikeFeed.
        if (detailViewModel.isLoadingMore()) {
            return
        }
        detailViewModel.setLoadingMore(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The static icon is hidden while the bottom like animation plays. The listener is
            // attached after playback starts, with this fragment.
            ViewUtils3.hide(viewBinding.layoutLike.ivIcon)
            ViewUtils3.show(viewBinding.layoutLike.animation)
            viewBinding.layoutLike.animation.setAnimation(ItemDetailResources.raw.note_liked_bottom)
            viewBinding.layoutLike.animation.playAnimation()
            viewBinding.layoutLike.animation.addAnimatorListener(FeedLikeAnimatorListener(this@NoteDetailFragment))
            val resource = detailViewModel.feedLike()
            // The selected state follows the server result, and a failure also shows its message.
            if (resource.isStatusSuccess) {
                viewBinding.layoutLike.ivIcon.isSelected = true
            } else {
                viewBinding.layoutLike.ivIcon.isSelected = false
                Toaster.show(resource.message)
            }
            detailViewModel.setLoadingMore(false)
            val traceValue = JSONObject().apply {
                put("feed_id", detailViewModel.getFeedId())
                put("client_url", detailViewModel.getDeepLinkUriString())
                put("num", 1)
                put("loc", "dtl")
            }.toJSONString()
            addTraceEvent("feed_like", traceValue)
            // The like trace is sent with num 1 whether or not the request succeeded.
            Tracker.report(resource.traceIdFrom(), detailViewModel.getFeedId(), "feed_like", "1")
        }
    }

    fun feedUncollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A note that sits in any of the user's collections needs confirmation. Confirming
            // deselects the icon and removes the note from those collections, without calling
            // feedUncollect or sending a trace.
            val collectionsList = detailViewModel.getFeedInCollections()
            if (!collectionsList.isNullOrEmpty()) {
                ConfirmDialogHelper.show(
                    childFragmentManager,
                    viewLifecycleOwner,
                    requireContext()
                ) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewBinding.layoutCollect.ivIcon.isSelected = false
                        detailViewModel.removeFeedInCollections(collectionsList)
                    }
                }
                // Returning here keeps the plain uncollect below from also running.
                return@launch
            }
            // A failure selects the icon again and shows the server message. A −1 collect trace is
            // sent either way.
            val resource = detailViewModel.feedUncollect()
            if (resource.isStatusSuccess) {
                viewBinding.layoutCollect.ivIcon.isSelected = false
            } else {
                viewBinding.layoutCollect.ivIcon.isSelected = true
                Toaster.show(resource.message)
            }
            val traceValue = JSONObject().apply {
                put("feed_id", detailViewModel.getFeedId())
                put("client_url", detailViewModel.getDeepLinkUriString())
                put("num", -1)
            }.toJSONString()
            addTraceEvent("feed_collect", traceValue)
            Tracker.report(resource.traceIdFrom(), detailViewModel.getFeedId(), "feed_collect", "-1")
        }
    }

    fun loadDetail() {
        // The result arrives later through feedDetailLiveData and onFeedLoaded.
        showLoading()
        detailViewModel.fetchLocationAndRequest(mActivity)
    }

    fun showDeleteConfirm(): Unit {
        val tag = "note_delete_confirm"
        // Shows the alert, then listens under the same tag. Registering a listener for a key
        // replaces any earlier one, so repeated calls leave only one listener.
        CommonAlertDialogFragment.show(
            childFragmentManager, tag, CommonAlertDialogParams(
                getString(CommonResources.string.delete_post_tips),
                getString(CommonResources.string.Cancel),
                getString(CommonResources.string.Delete)
            )
        )
        childFragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("result_key")) {
                "on_click_right_btn" -> lifecycleScope.launch {
                    detailViewModel.deleteNote()
                }
                "on_click_left_btn" -> {
                    Logger4.log("click cancel")
                }
                else -> {}
            }
        }
    }

    fun findVisibleRange(recycler: RecyclerView): IntArray {
        // Returns [first, last]. A layout manager of any other kind leaves [0, 0].
        val range = IntArray(2)
        range[0] = 0
        range[1] = 0
        val layoutManager = recycler.layoutManager
        if (layoutManager is GridLayoutManager) {
            val tempLayoutManager = layoutManager
            range[0] = tempLayoutManager.findFirstVisibleItemPosition()
            range[1] = tempLayoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val tempLayoutManager = layoutManager
            val positions = IntArray(tempLayoutManager.spanCount)
            tempLayoutManager.findFirstVisibleItemPositions(positions)
            // The staggered case takes the minimum first and maximum last across spans. With first
            // [4, 5] and last [9, 10] it gives [4, 10], and a span with no visible item
            // contributes −1.
            range[0] = positions.minOrNull() ?: 0
            tempLayoutManager.findLastVisibleItemPositions(positions)
            range[1] = positions.maxOrNull() ?: 0
        }
        return range
    }

    fun showError(errorCode: Int, message: String?) {
        // cpLoading is shown with its animation hidden, and the error content appears inside it.
        ViewUtils3.show(viewBinding.cpLoading)
        ViewUtils3.gone(viewBinding.lvLoading)
        ViewUtils3.show(viewBinding.errorContent)

        // An empty or null message falls back to the generic error text.
        viewBinding.errorMessage.text = if (message.isNullOrEmpty()) {
            getString(ItemDetailResources.string.oops_error_msg)
        } else {
            message
        }

        // This error code offers the user a location button
        if (errorCode == 103500025) {
            mActivity.addTraceEvent("note_detail_show_location_btn")
            ViewUtils3.show(viewBinding.locationButton)
            viewBinding.locationButton.setOnClickListener(
                LocationButtonClickListener(viewBinding.locationButton, 1000L, this)
            )
        }

        // Codes of 0 or above other than 4007 get a Back button that closes. Negative codes and
        // 4007 get a Refresh button.
        if (errorCode >= 0 && errorCode != 4007) {
            viewBinding.errorButton.text = getString(ItemDetailResources.string.back)
            viewBinding.errorButton.setOnClickListener(
                CloseButtonClickListener(viewBinding.errorButton, 1000L, this)
            )
        } else {
            viewBinding.errorButton.text = getString(ItemDetailResources.string.refresh)
            viewBinding.errorButton.setOnClickListener(
                ModelActionClickListener(viewBinding.errorButton, 1000L, this)
            )
        }
    }

    // Loads the share data once, adds the note's own actions and shows the share sheet.
    fun showShareDialog() {
        // Nothing happens when the fragment is not resumed, and nothing is retried later.
        if (isResumed) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Share data is fetched once and cached with setShareData. After a failure nothing
                // is cached, so the next call tries again.
                if (detailViewModel.getShareData() == null) {
                    getLoadingDialog().show()
                    val result = detailViewModel.getFeedDetailShareInfo()
                    if (result.isSuccess()) {
                        // Force-unwraps the data, so a successful result with null data throws.
                        val data = ShareDefaults().fillDefaults(result.data!!)
                        // The "more" entry is replaced by the custom entries below.
                        var insertIndex = data.fullTools.indexOfFirst { it.channel == "more" }
                        // Tools [a, more, b] give index 1 and become [a, b], and the custom item
                        // then goes in at 1. Without a "more" entry, custom items are appended.
                        if (insertIndex == -1) {
                            insertIndex = data.fullTools.size
                        } else {
                            data.fullTools.removeAt(insertIndex)
                        }
                        if (detailViewModel.hasVideo()) {
                            val item = ShareItem(
                                channel = "custom",
                                title = getString(ItemDetailR.string.note_save_video),
                                iconRes = ItemDetailR.drawable.ic_share_download
                            )
                            item.onShareItemClick = {
                                detailViewModel.getFeedDetail()?.video?.url?.let { url ->
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                        detailViewModel.downloadVideo(url)
                                    } else {
                                        PermissionRequester2.from(mActivity)
                                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                            .request { granted, _, _ ->
                                                if (granted) {
                                                    detailViewModel.downloadVideo(url)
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
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    detailViewModel.downloadCurrentImage(
                                        mActivity,
                                        { Toaster.show(getString(ItemDetailR.string.note_photo_saved)) },
                                        { Toaster.show(getString(ItemDetailR.string.note_photo_save_failed)) }
                                    )
                                } else {
                                    PermissionRequester2.from(mActivity)
                                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .request { granted, _, _ ->
                                            if (granted) {
                                                detailViewModel.downloadCurrentImage(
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
                            val pinItem = ShareItem(channel = "pin", shareURL = "", shareImage = "", shareContent = "")
                            val editItem = ShareItem(channel = "edit", shareURL = "", shareImage = "", shareContent = "")
                            val deleteItem = ShareItem(channel = "delete", shareURL = "", shareImage = "", shareContent = "")
                            data.fullTools.add(insertIndex, deleteItem)
                            if (detailViewModel.getFeedDetail()?.editable == true) {
                                data.fullTools.add(insertIndex, editItem)
                            }
                            data.fullTools.add(insertIndex, pinItem)
                        }
                        detailViewModel.setShareData(data)
                    } else {
                        Toaster.show(result.message)
                    }
                    getLoadingDialog().dismiss()
                }
                // Shows the sheet whenever share data exists, both right after fetching and from
                // the cache.
                detailViewModel.getShareData()?.let { data ->
                    BridgeRegistry.getInstance(ShareDialogService::class.java)
                        .showShareDialog(childFragmentManager, data)
                }
            }
        }
    }

    // Moves the search box between the back button and the search-and-more group.
    fun animateSearchBoxIn() {
        // Runs only while the box is not already moved and no transition is pending. It hides the
        // top content, reconnects the search box from the back button to the search-and-more group
        // with a 12 dp gap, then slides the bottom bar away.
        if (!loadingFlag.get() && !pendingRefresh) {
            // Follows the get check, so this simply sets the flag to true.
            loadingFlag.compareAndSet(false, true)
            pendingRefresh = true
            viewBinding.clTopContent.gone()
            val visibleTransition = AutoTransition().apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
            visibleTransition.addTarget(ItemDetailR.id.v_search_box)
            // Captures the top bar's original layout once, for animateSearchBox to restore later.
            if (expandedConstraints.getConstraint(ItemDetailR.id.v_search_box) == null) {
                expandedConstraints.clone(viewBinding.clTopBar)
            }
            viewBinding.tvTopTitle.visible()
            viewBinding.ivTopIcon.visible()
            val set = ConstraintSet()
            set.clone(viewBinding.clTopBar)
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
                12.dpToPx()
            )
            visibleTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // The avatar and name replace the title once the box has settled, and
                    // pendingRefresh is released here.
                    viewBinding.ivTopAvatar.visible()
                    viewBinding.tvTopName.visible()
                    viewBinding.tvTopTitle.gone()
                    pendingRefresh = false
                }

                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }

            })
            TransitionManager.beginDelayedTransition(viewBinding.clTopBar, visibleTransition)
            set.applyTo(viewBinding.clTopBar)
            // The bottom bar slides out with its own transition on rootLayout, alongside this one.
            animateBottomBar()
        }
    }

    // Falls back to 3 when no positive comment count is known.
    fun getCommentCountOrDefault(): Int {
        // Reads displayCommentCount from the comment resource in the latest feedDetailLiveData
        // Triple. A value of 5 gives 5, while 0, a negative value or a missing value gives 3.
        val commentCount =
            detailViewModel.feedDetailLiveData.value?.third?.data?.displayCommentCount ?: 0
        return commentCount.takeIf { it > 0 } ?: 3
    }

    fun scrollToTopAndShowGuide() {
        // After a smooth scroll to the top, the guide overlay is built 300 ms later, but only if
        // the fragment still has its view.
        this.viewBinding.rvContent.smoothScrollToPosition(0)
        viewBinding.rvContent.postDelayed({
                if (!isAdded || view == null) return@postDelayed
                val headerView: ConstraintLayout? = viewBinding.rvContent.findViewById(ItemDetailR.id.cl_header)
                val itemVisibleRect = Rect()
                headerView?.getGlobalVisibleRect(itemVisibleRect)
                val guidePopup = GuidePopupBinding.inflate(LayoutInflater.from(this.context), null, false)
                val guideConstrainSet = ConstraintSet()
                guideConstrainSet.clone(guidePopup.clContainer)
                // Centres the guide content on the visible part of the header.
                val height =
                    (itemVisibleRect.top + (itemVisibleRect.height() - ScreenUtils.getScreenWidth() * 0.8) / 2.0).toInt()
                guideConstrainSet.setMargin(guidePopup.guideContent.id, ConstraintSet.TOP, height)
                guideConstrainSet.applyTo(guidePopup.clContainer)
                // Any earlier overlay is removed before the new one is recorded and attached to
                // the decor view.
                removeOverlay()
                this@NoteDetailFragment.headerView = guidePopup.root
                val decorView: View = mActivity.window.decorView
                (decorView as ViewGroup).addView(guidePopup.root)
        }, 300)
    }

    fun showUserLevelPanel() {
        // A null, blank or missing config value shows nothing. Otherwise the trimmed URL opens in
        // a bottom web dialog at 66% height with no button.
        RemoteConfigHelper.getConfigValue("app.user.level.pannel.url")
            ?.trim()?.takeIf { it.isNotEmpty() }?.let {
                val dialog = WebViewBottomDialog.newInstance()
                dialog.showButton = false
                dialog.url = it
                dialog.title = mActivity.getString(ItemDetailR.string.user_level)
                dialog.withHeightPercent(0.66f)
                dialog.showSafely(childFragmentManager, "WebViewBottomDialog")
            }
    }

    fun buildDetailItems(feedDetail: FeedDetail): List<DataItem<*>> {
        val dataList = mutableListOf<DataItem<*>>()
        // Besides returning items, this seeds the pin flag, pushes interact info to the view model
        // and icons, binds the author header and shows the search box.
        detailViewModel.isSharing = feedDetail.pinned
        // The two image items, types 3 and then 1, are added only when the note has any images.
        // The type 4 item is always added.
        if ((!feedDetail.imageList.isNullOrEmpty() || !feedDetail.mediaImageList.isNullOrEmpty())) {
            dataList.add(DataItem(3, feedDetail, ::areFeedItemsSame))
            dataList.add(DataItem(1, feedDetail, ::areFeedContentsSame))
        }
        dataList.add(DataItem(4, feedDetail, ::feedDetailsEqual))
        updateInteractInfo(feedDetail.interactInfo)
        bindUserInfo(feedDetail.userInfo)
        viewBinding.searchBox.show()
        return dataList
    }

    fun showLoading() {
        // The spinner container is shown and the bottom bar hidden until hideLoading reverses
        // both.
        viewBinding.cpLoading.show()
        viewBinding.bottomBar.hide()
        viewBinding.lvLoading.show()
        viewBinding.lvLoading.playAnimation()
    }

    fun hideLoading() {
        viewBinding.cpLoading.hide()
        viewBinding.bottomBar.show()
        // lvLoading stays shown but is paused, while its container cpLoading is hidden.
        viewBinding.lvLoading.show()
        viewBinding.lvLoading.pauseAnimation()
    }

    fun loadDetail2() {
        // Shows a cached detail first, otherwise one converted from the wall item the user tapped.
        // Only when neither exists does it show the loading view. It sends no request itself.
        val feedDetail = DetailCache.getFeedDetail(detailViewModel.feedId)
        if (feedDetail != null) {
            rvAdapter.setData(buildDetailItems(feedDetail))
            return
        }
        if (detailViewModel.wallItemInfo != null) {
            // If the conversion returns null nothing is shown, and the method still returns
            // without showing loading.
            detailViewModel.convertToFeedDetail(detailViewModel.wallItemInfo!!)?.let {
                rvAdapter.setData(buildDetailItems(it))
            }
            return
        }
        showLoading()
    }

    fun reportExposure(recycler: RecyclerView) {
        val range = findVisibleRange(recycler)
        val start = range[0]
        val end = range[1]

        // A [0, 0] range, which is also what an empty list or an unknown layout manager gives,
        // reports nothing.
        if (start == end && start == 0) return

        val currentList = rvAdapter.items

        // A range that starts at 0 and runs past the detail list reports all detail items. For
        // example, size 6 with range [0, 9] reports 0 to 5.
        if (start == 0 && end >= currentList.size) {
            reportItemCtm(currentList, 0, currentList.size - 1)
            return
        }

        // Any other range must satisfy 0 ≤ start < end < size. [2, 4] reports 2 to 4, while [3, 3]
        // or a start of −1 reports nothing.
        if (start < 0 || end >= currentList.size || start >= end) return

        reportItemCtm(currentList, start, end)
    }

    fun animateSearchBox() {
        // The reverse of animateSearchBoxIn. It runs only while the box is moved and nothing is
        // pending, and restores the captured top-bar layout.
        if (!loadingFlag.get() || pendingRefresh) {
            return
        }
        loadingFlag.compareAndSet(true, false)
        pendingRefresh = true
        val transition: TransitionSet = AutoTransition() // 使用AutoTransition
        transition.setDuration(300)
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        transition.addTarget(R.id.v_search_box)

        viewBinding.vDarkMask.fadeOut()
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                viewBinding.imgSearch.hide()
                // When the transition starts, the plain search icon is swapped for the camera
                // search text and icon.
                viewBinding.tvCameraSearch.show()
                viewBinding.ivCameraIcon.show()
            }

            override fun onTransitionEnd(transition: Transition) {
                pendingRefresh = false
                viewBinding.vDarkMask.show()
                viewBinding.vDarkBottom.fadeOut()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        TransitionManager.beginDelayedTransition(viewBinding.clTopBar, transition)
        expandedConstraints.applyTo(viewBinding.clTopBar)
        // The bottom bar is brought back together with the search box.
        showBottomBar()
    }

    fun toggleFollowUser() {
        val feedDetail = detailViewModel.feedDetail
        if (feedDetail != null) {
            // Needs a loaded detail with an author whose identity id is non-empty.
            val userInfo = feedDetail.userInfo ?: return
            val followingId = userInfo.userIdentityId
            if (followingId.isNullOrEmpty()) return
            lifecycleScope.launch {
                getLoadingDialog().show()
                val isFollowed = detailViewModel.followLiveData.value == true
                // A current value of true sends an unfollow, and anything else sends a follow.
                val followResult = if (isFollowed) {
                    detailViewModel.userUnfollow(userInfo.userIdentityId!!)
                } else {
                    detailViewModel.userFollow(userInfo.userIdentityId!!)
                }
                if (followResult.isStatusSuccess) {
                    // On success, true flips to false and false to true. The broadcast also
                    // reaches this fragment's receiver, where updateFollowState finds the value
                    // unchanged and does nothing.
                    val followStatus = detailViewModel.followLiveData.value == false
                    detailViewModel.followLiveData.value = followStatus
                    FollowStateBroadcaster.sendFollowStateChange(
                        mActivity,
                        userInfo.userIdentityId!!,
                        followStatus
                    )
                }
                getLoadingDialog().dismiss()
            }
        }
    }

    /**
     * Gives the page parameters as JSON holding only the feed id, or "" if serialisation throws.
     */
    override fun getPageApar(): String? {
        try {
            val parms = HashMap<String, String>()
            parms["feed_id"] = detailViewModel.feedId
            return GsonHolder.gson().toJson(parms)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun getPageName(): String {
        return "discover_detail"
    }

    override fun getPageUrl(): String? {
        try {
            val dataUri = this.activity?.intent?.data
            if (dataUri != null) {
                // The activity's deep link is used only when its id query parameter, or its last
                // path segment, equals feedId. Otherwise a URL is built from the feed id.
                val fid =
                    dataUri.getQueryParameter("id") ?: dataUri.getLastPathSegment()
                if (fid != null && fid.isNotEmpty() && this.detailViewModel.feedId == fid) {
                    return dataUri.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "exampleshop://discover_detail/${this.detailViewModel.feedId}"
    }

    fun removeOverlay() {
        // Detaches the guide overlay from the decor view and clears the reference. It does nothing
        // when no overlay is attached.
        headerView?.let {
            val rootView = mActivity.window.decorView
            (rootView as ViewGroup).removeView(it)
            headerView = null
        }
    }

    fun updateInteractInfo(interactInfo: InteractInfo?) {
        // A null info changes nothing. The count LiveData set here drive the bar labels through
        // the observers in onViewCreated. shareCountLiveData receives the comment count, which the
        // comment count text and the comment list read.
        if (interactInfo != null) {
            detailViewModel.setCollected(interactInfo.collected)
            viewBinding.layoutCollect.ivIcon.isSelected = interactInfo.collected
            detailViewModel.setLiked(interactInfo.liked)
            viewBinding.layoutLike.ivIcon.isSelected = interactInfo.liked

            detailViewModel.collectCountLiveData.value = interactInfo.collectedCount
            detailViewModel.likeCountLiveData.value = interactInfo.likedCount
            detailViewModel.shareCountLiveData.value = interactInfo.commentCount

            // The values are set directly, so this must run on the main thread.
            detailViewModel.followLiveData.value = interactInfo.followed
        }
    }

    /**
     * Registered in onCreate, because result launchers must be registered before the fragment
     * starts.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    fun initAdapters() {
        // The adapters must exist before initView, which gives both to WallHelper.
        initRvAdapter()
        initCommentListAdapter()
    }

    fun initRvAdapter() {
        // Each adapter callback is forwarded to one handler in this fragment or its companion.
        // Double taps reach the adapter's onRatingChanged, and product taps reach onItemAction
        // with a finish callback.
        rvAdapter = ItemDetailAdapter(mActivity)

        rvAdapter.onExpand = {
            onShareMenuClick()
        }
        rvAdapter.onTagClick = {
            onContentLinkClick(it)
        }
        rvAdapter.onRatingChanged = { x: Float, y: Float ->
            onDoubleTap(x, y)
        }

        rvAdapter.onCountChanged = { category: Int, subCategory: Int ->
            onMoreProductsClick(category, subCategory)
        }

        rvAdapter.onSubmit = { feedType: String, feedId: String ->
            showLinkWarning(feedType, feedId)
        }

        rvAdapter.onItemAction = { itemInfo: ItemInfo, onComplete: (() -> Unit)? ->
            onItemInfoClick(itemInfo) { onComplete?.invoke() }
        }

        rvAdapter.onItemClick = {
            onItemTracked(it)
        }


        rvAdapter.onCreatePost = {
            handleKitClicked(this, it)
        }

        rvAdapter.onFeedClick = { feedDetail: FeedDetail, position: Int ->
            bindDetailItem(this, feedDetail, position)
        }

    }

    fun initCommentListAdapter() {
        // The comment adapter's listeners are routed by code, not by name. Translate goes to the
        // like handler, user taps open the comment menu, the footer opens the user level panel,
        // and the action listener toggles translation.
        commentListAdapter = NoteCommentAdapter(mActivity)

        commentListAdapter.setOnReplyItemClickListener { commentItem, position ->
            onCommentReplyClick(commentItem, position)
        }

        commentListAdapter.setOnTranslateClickListener { commentItem, onComplete ->
            onCommentLikeClick(commentItem, onComplete)
        }

        commentListAdapter.setOnMoreReplyClickListener { commentItem, position ->
            onMoreReplyClick(commentItem, position)
        }

        commentListAdapter.setOnCommentViewClickListener { commentItem, position ->
            onCommentImageClick(commentItem, position)
        }

        commentListAdapter.setOnNoCommentClickListener {
            onCommentInputClick()
        }

        commentListAdapter.setOnTitleClickListener {
            openCommentPhotoPicker()
        }

        commentListAdapter.setOnUserClickListener { commentItem, position ->
            onCommentLongClick(commentItem, position)
        }

        commentListAdapter.setOnFooterClickListener {
            retryLoad()
        }

        commentListAdapter.setOnCommentActionListener { commentItem, position ->
            onCommentTranslateClick(commentItem, position)
        }
    }

    fun updateCommentItem(changeCommentItem: NoteCommentItem) {
        // Scans every row, skipping those whose data is not a comment. Each row with the same
        // commentId gets the liked state, like count and reply count copied over and is redrawn.
        val itemCount = commentListAdapter.itemCount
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
        // An empty id is ignored. Only a change for the note's author is applied, and only when it
        // differs from the current value, so echoes of this fragment's own broadcast cause no
        // update.
        if (userIdentityId.isEmpty()) {
            return
        }
        if (detailViewModel.feedDetail?.userInfo?.userIdentityId == userIdentityId) {
            if (detailViewModel.followLiveData.value != followed) {
                detailViewModel.followLiveData.postValue(followed)
            }
        }
    }

    fun bindUserInfo(userInfo: UserInfo?) {
        // A null user leaves the header untouched. The avatar falls back to the default image
        // while loading.
        if (userInfo != null) {
            ViewUtils3.show(viewBinding.ivTopAvatar)
            ViewUtils3.show(viewBinding.tvTopName)
            Glide.with(mActivity).load(userInfo.avatar)
                .placeholder(R.drawable.pic_default_avatar)
                .into(viewBinding.ivTopAvatar)
            viewBinding.tvTopName.text = userInfo.nickname
            val currentUserIdentityId = PreferenceStore.get("USER_IDENTITY_ID", "")
            // Whether the author is the current user is worked out once at bind time and kept in
            // the click listener.
            val isSelf = userInfo.userIdentityId == currentUserIdentityId
            viewBinding.clTopContent.setOnThrottledClickListener(1000L) {
                onUserClick(isSelf, userInfo, it)
            }
        }
    }

    // Reports the ctm of every product item (view type 8) in the given index range
    fun reportItemCtm(list: List<DataItem<*>>, start: Int, end: Int) {
        // The range is inclusive, so callers must keep end below the list size, as reportExposure
        // does.
        for (index in start..end) {
            if (list[index].type == 8 && list[index].data is ItemInfo) {
                spacingDecoration.reportCtms((list[index].data as ItemInfo).ctm)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning from settings, or any other launch through this launcher, re-checks the
        // location permissions.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLocationPermissionResult(it)
        }
        settingsLauncher = activityResultLauncher
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and without a parent.
        viewBinding = FragmentInspiredDetailBinding.inflate(layoutInflater)
        // The span count is worked out for the current screen with 2 as the second argument. Item
        // animations are turned off.
        val maxCount = GridSpanCalculator.calculateSpanCount(requireContext(), 2)
        viewBinding.rvContent.apply {
            layoutManager = OffsetStaggeredGridLayoutManager(maxCount, 1, ::defaultItemOffset)
            itemAnimator = null
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters first, then views, so WallHelper gets adapters that already exist.
        initAdapters()
        initView()

        showNoteActionDialog()
        // 注册关注状态变化广播
        LocalBroadcasts.getInstance(mActivity).let {
            val filter = IntentFilter("FOLLOW_STATE_CHANGED")
            it.registerReceiver(mFollowStateChangedReceiver, filter)
        }

        // Cached content is shown before the observers are attached. If feedDetailLiveData already
        // holds a Triple, its observer runs onFeedLoaded once the view starts.
        loadDetail2()
        // Each refresh event opens the delete confirmation.
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            showDeleteConfirm()
        }
        parentViewModel.loadingState.observe(viewLifecycleOwner) {
            onCloseEvent(it)
        }
        detailViewModel.pinnedStateLiveData.observe(viewLifecycleOwner) {
            onPinStateResult(this, it)
        }
        detailViewModel.shareCountLiveData.observe(viewLifecycleOwner) {
            updateCommentCount(it)
        }
        detailViewModel.titleLiveData.observe(viewLifecycleOwner) {
            setTitleText(it)
        }
        detailViewModel.likeCountLiveData.observe(viewLifecycleOwner) {
            onLikedCountChanged(it)
        }
        detailViewModel.collectCountLiveData.observe(viewLifecycleOwner) {
            updateInteractCount(it)
        }
        detailViewModel.commentListLiveData.observe(viewLifecycleOwner) {
            refreshCommentList(it)
        }
        detailViewModel.pinnedCommentLiveData.observe(viewLifecycleOwner) {
            it?.let { comment -> updateCommentItem(comment) }
        }
        moreInspiredViewModel.loadingState.observe(viewLifecycleOwner, {
            onMoreInspiredLoaded(it)
        })
        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) {
            onFeedLoaded(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns early while the fragment has no view, or before the binding exists.
        if (view == null || !::viewBinding.isInitialized) {
            return
        }
        val maxCount = GridSpanCalculator.calculateSpanCount(requireContext(), 2)
        val layoutManager = viewBinding.rvContent.layoutManager as? StaggeredGridLayoutManager
        // A changed span count clears the recycled views and redraws everything. Spans,
        // decorations and layout are refreshed whether or not it changed.
        if (layoutManager != null && layoutManager.getSpanCount() != maxCount) {
            layoutManager.setSpanCount(maxCount)
            try {
                viewBinding.rvContent.recycledViewPool.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            viewBinding.rvContent.adapter?.notifyDataSetChanged()
        }
        try {
            layoutManager?.invalidateSpanAssignments()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding.rvContent.invalidateItemDecorations()
        viewBinding.rvContent.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here keeps follow broadcasts from touching a destroyed view.
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(mFollowStateChangedReceiver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The child view models come from the activity-scoped parent, so they are set before
        // onCreate and shared with the host activity.
        detailViewModel = parentViewModel.getNoteViewModel()
        moreInspiredViewModel = parentViewModel.getMoreInspiredViewModel()
        noteCommentViewModel = parentViewModel.getNoteCommentViewModel()
    }

    override fun logPageEventSelf(): Boolean {
        return false
    }
}
