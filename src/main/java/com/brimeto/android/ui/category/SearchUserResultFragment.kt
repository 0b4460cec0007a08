/*
 * Shows the user tab of search results as a paged list, where each row can open the user's
 * homepage or toggle following them. PagingBinder loads pages from the activity-scoped
 * SearchUserResultViewModel. Its callback ends the refresh spinner and dialogs, and picks the
 * retry view, the no-result row or the plain list. A searchEvent from the shared
 * SearchResultViewModel starts a reload only when the query keyword differs from the one last
 * loaded. Follow toggles call the view model and then broadcast the new state, and a local
 * broadcast receiver applies follow changes from elsewhere to matching rows.
 */
package com.brimeto.android.ui.category

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.search.R
import com.brimeto.android.model.NoResultData
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.brimeto.android.viewmodel.search.SearchUserResultViewModel
import kotlinx.coroutines.launch
import unnamed.BaseListFragment
import unnamed.CtmListExposer
import unnamed.CtmTracker2
import unnamed.FollowStateBroadcaster
import unnamed.FragmentSearchUserResultBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcasts
import unnamed.PagingBinder
import unnamed.RouteRegistry
import unnamed.SearchTracker
import unnamed.ItemNoResultBinding
import unnamed.bindingListAdapter

/**
 * 搜索结果 - 用户 Tab
 *
 * 业务背景：展示用户搜索结果列表，支持关注/取关操作
 */
class SearchUserResultFragment : BaseListFragment<FragmentSearchUserResultBinding>() {

    /**
     * The factory takes no arguments because keyword and list state live in the activity-scoped
     * view models.
     */
    companion object {
        const val TAG = "SearchUserResultFragment"
        fun createInstance(): SearchUserResultFragment = SearchUserResultFragment()
    }

    private lateinit var adapter: UserInfoAdapter
    /**
     * Holds at most one NoResultData row, is passed to bind as an extra adapter beside the user
     * adapter, and is cleared at the start of every refresh result.
     */
    private val noResultAdapter = bindingListAdapter<NoResultData, ItemNoResultBinding>(R.layout.item_no_result)
    private var pagingHelper: PagingBinder<UserInfo>? = null
    private var exposureTracker: CtmListExposer<UserInfo, UserInfoAdapter.UserInfoViewHolder>? = null
    /**
     * Shown around follow and unfollow requests, separate from the keyword-refresh dialog below.
     */
    private val waitingDialog by lazy { LoadingDialog(mActivity) }
    /**
     * Kept as a Lazy object rather than a delegate so isInitialized can be checked, which avoids
     * creating a dialog just to dismiss it.
     */
    private val loadingDialog = lazy { LoadingDialog(mActivity) }

    /**
     * Both view models are scoped to the activity, so the keyword, the list and the exposure id
     * sets outlive this fragment's view.
     */
    private val searchResultViewModel by activityViewModels<SearchResultViewModel>()
    private val searchUserResultViewModel by activityViewModels<SearchUserResultViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_search_user_result

    override fun getPageName(): String = "search_result_user"

    override fun getPageUrl(): String? = "exampleshop://search_result_user"

    // 关注状态变化广播接收器
    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "FOLLOW_STATE_CHANGED") {
                // A missing id becomes an empty string, which updateFollowState ignores, and a
                // missing state defaults to not followed.
                val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                val isFollowed = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                updateFollowState(userIdentityId, isFollowed)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initObserver, since observers can reach refreshForKeyword, which reads
        // the lateinit adapter.
        setupRecyclerView()
        setupListeners()
        initObserver()

        // 注册关注状态变化广播接收器
        LocalBroadcasts.getInstance(mActivity)
            .registerReceiver(mFollowStateChangedReceiver, IntentFilter("FOLLOW_STATE_CHANGED"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver registered in onViewCreated is unregistered here, pairing with each view
        // creation.
        if (loadingDialog.isInitialized()) {
            loadingDialog.value.dismiss()
        }
        // 注销关注状态变化广播接收器
        LocalBroadcasts.getInstance(mActivity)
            .unregisterReceiver(mFollowStateChangedReceiver)
    }

    override fun logPageEventSelf(): Boolean = true

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isItemPrefetchEnabled = false
        binding.recyclerView.layoutManager = layoutManager
        adapter = UserInfoAdapter(
            { item ->
                val position = adapter.currentList.indexOf(item)
                SearchTracker.track(
                    "search_wall_user_click",
                    mapOf(
                        "position" to position,
                        "keyword" to (searchResultViewModel.keywordFromQuery ?: ""),
                        "session_id" to searchResultViewModel.sessionId
                    )
                )
                // markReturnStart is only called for a non-blank homepage URL, but the route is
                // resolved and opened either way.
                if (!item.homepageUrl.isNullOrBlank()) {
                    searchResultViewModel.markReturnStart()
                }
                RouteRegistry.resolvePath(item.homepageUrl).open(mActivity)
            },
            { userInfo, position ->
                //处理用户关注点击
                toggledFollowUser(userInfo, position)
            }
        )

        // Exposure tracking is given the list's failed and pending id sets from the view model, so
        // that state survives view recreation.
        val tracker = CtmTracker2(
            this,
            searchUserResultViewModel.userList.failedIds,
            searchUserResultViewModel.userList.pendingIds
        )
        exposureTracker = CtmListExposer(tracker, adapter)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event asks the exposer to record rows that are now visible.
                exposureTracker?.exposeIfVisible(recyclerView)
            }
        })

        pagingHelper = PagingBinder(
            viewLifecycleOwner, searchUserResultViewModel.userList, searchUserResultViewModel.resultRepository
        ) { result ->
            binding.refreshLayout.completeRefresh()
            if (loadingDialog.isInitialized()) {
                loadingDialog.value.dismiss()
            }
            if (result.isError) {
                Toaster.showError(result.err)
            }

            // Only refresh results change the no-result row and state layout, so a failed later
            // page just shows the toast.
            if (result.refresh) {
                noResultAdapter.submitList(null)
                if (result.isError) {
                    // On a failed refresh the retry view appears only when no results are on
                    // screen, so earlier results stay visible.
                    if (adapter.currentList.isEmpty()) {
                        binding.stateLayout.showRetry()
                    }
                } else {
                    // An empty successful refresh hides the state layout and shows one no-result
                    // row built from the current keyword; the no-result event is only tracked for
                    // a non-empty keyword.
                    if (result.list.isEmpty()) {
                        binding.stateLayout.hide()
                        noResultAdapter.submitList(
                            listOf(NoResultData(searchUserResultViewModel.keyword, false, true))
                        )
                        //track
                        val keyword = searchUserResultViewModel.keyword ?: ""
                        if (keyword.isNotEmpty()) {
                            SearchTracker.trackNoResultShow(
                                keyword,
                                "users",
                                searchResultViewModel.sessionId,
                                false,
                                0,
                                true
                            )
                        }
                    } else {
                        binding.stateLayout.hide()
                    }
                }
            }
        }

        pagingHelper?.bind(
            binding.recyclerView, listOf(noResultAdapter), adapter
        )
    }

    private fun setupListeners() {
        // Pull-to-refresh skips the waiting state because the refresh spinner is already shown,
        // while retry uses the default, which shows it.
        binding.refreshLayout.setOnRefreshListener { reload(false) }
        binding.stateLayout.setOnRetryListener { reload() }
    }

    private fun initObserver() {
        searchResultViewModel.searchEvent.observe(viewLifecycleOwner) {
            // launchWhenResumed holds the refresh until the fragment is resumed, so events
            // received while it is not resumed run later.
            lifecycleScope.launchWhenResumed {
                refreshForKeyword()
            }
        }

        searchResultViewModel.refreshEnabled.observe(viewLifecycleOwner) {
            // Null counts as enabled, and only an explicit false turns pull-to-refresh off.
            binding.refreshLayout.setRefreshEnabled(it != false)
        }
    }

    private fun reload(showLoading: Boolean = true) {
        if (showLoading) {
            binding.stateLayout.showWaiting()
        }
        // Resetting the exposer lets rows be reported again after the reload.
        exposureTracker?.exposer?.reset()
        pagingHelper?.loadNextPage()
    }

    private fun refreshForKeyword() {
        val keyword = searchResultViewModel.keywordFromQuery
        // A null, empty or unchanged keyword does nothing; for example, searching "shoes" twice
        // reloads only the first time.
        if (keyword != null && keyword.isNotEmpty() && keyword != searchUserResultViewModel.keyword) {
            searchUserResultViewModel.keyword = keyword
            // With no rows the full-page waiting state is used; otherwise the old rows stay under
            // a dialog that the paging callback dismisses.
            if (adapter.currentList.isEmpty()) {
                reload()
            } else {
                loadingDialog.value.show()
                reload(false)
            }
        }
    }

    /**
     * 处理用户关注点击
     * 业务背景：根据当前关注状态执行关注或取消关注操作
     * @param position 列表中的位置，用于更新UI
     */
    fun toggledFollowUser(userInfo: UserInfo, position: Int) {
        // A null or empty id returns before any dialog or request.
        val userIdentityId = userInfo.userIdentityId ?: return
        
        if (userIdentityId.isEmpty()) {
            return
        }

        lifecycleScope.launch {
            waitingDialog.show()
            // The finally block dismisses the dialog even when the request throws or the coroutine
            // is cancelled.
            try {
            
            // 根据当前状态决定执行关注还是取关
            val toggleStatus = if (userInfo.followed) {
                searchUserResultViewModel.userUnfollow(userIdentityId)
            } else {
                searchUserResultViewModel.userFollow(userIdentityId)
            }
            
            if (toggleStatus.isSuccess()) {
                // 更新UI状态
                val newFollowState = !userInfo.followed
                // The item is changed in place, and its row is found by reference after the
                // request, because the list may have changed meanwhile.
                userInfo.followed = newFollowState
                val index = adapter.currentList.indexOfFirst { it === userInfo }
                if (index >= 0) adapter.notifyItemChanged(index)
                //发送关注状态变化广播，同步所有相关页面
                FollowStateBroadcaster.sendFollowStateChange(
                    mActivity,
                    userIdentityId,
                    newFollowState
                )
            }
            } finally {
            waitingDialog.dismiss()
            }
        }
    }

    /**
     * 更新指定用户的关注状态
     */
    fun updateFollowState(userIdentityId: String, followed: Boolean) {
        // An empty id, including the default for a missing extra, changes nothing.
        if (userIdentityId.isEmpty()) return

        // Only the first row with a matching id is handled, and it is redrawn only when its state
        // actually differs.
        adapter.currentList.forEachIndexed { index, user ->
            if (user.userIdentityId == userIdentityId) {
                if (user.followed != followed) {
                    user.followed = followed
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

}
