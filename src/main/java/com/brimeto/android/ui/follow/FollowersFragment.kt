/*
 * Shows a paged list of followers backed by the activity-scoped FollowViewModel, and loads when
 * the fragment resumes while no load has succeeded yet. A PagingBinder feeds pages into
 * UserInfoAdapter and hands each result to onPageLoaded, which drives the status view and the
 * hasLoaded flag. Follow taps call the view model, flip the row locally and broadcast the change.
 * A local broadcast receiver, registered from onViewCreated to onDestroyView, applies such changes
 * to matching rows. A scroll listener passes visible rows to an exposure tracker that is reset on
 * each reload.
 */
package com.brimeto.android.ui.follow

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
import com.fd.lib.paging.PageResult
import com.brimeto.android.R
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.ui.category.UserInfoAdapter
import com.brimeto.android.ui.follow.viewmodel.FollowViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.BaseListFragment
import unnamed.CtmListExposer
import unnamed.CtmTracker2
import unnamed.FollowStateBroadcaster
import unnamed.FragmentMyFollowingBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcasts
import unnamed.PagingBinder
import unnamed.RouteRegistry
import unnamed.ColorResolver

/**
 * 粉丝列表
 */
class FollowersFragment : BaseListFragment<FragmentMyFollowingBinding>() {
    /**
     * Scoped to the hosting activity, so this instance is shared with anything else in that
     * activity that asks for FollowViewModel.
     */
    private val viewModel: FollowViewModel by activityViewModels()
    private lateinit var adapter: UserInfoAdapter
    /**
     * Null until setupRecyclerView runs; reloadFollowers uses a safe call, so before that it
     * requests nothing.
     */
    private var pager: PagingBinder<UserInfo>? = null

    //tracker
    private var scrollTracker: CtmListExposer<UserInfo, UserInfoAdapter.UserInfoViewHolder>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_following
    }

    companion object {
        const val TAG = "FollowersFragment"

        fun newInstance(): FollowersFragment {
            return FollowersFragment()
        }
    }

    private val loadingDialog: LoadingDialog by lazy { createLoadingDialog() }

    /**
     * Set only when a refresh result arrives without error, whether or not it has rows; an error
     * leaves it false, so the next onResume tries again.
     */
    private var hasLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshAndRetry()

        // 监听关注状态变化
        LocalBroadcasts.getInstance(mActivity).registerReceiver(
            mFollowStateChangedReceiver,
            IntentFilter("FOLLOW_STATE_CHANGED")
        )
    }

    override fun onResume() {
        super.onResume()
        reloadIfNotLoaded()
    }

    /**
     * Paired with the registration in onViewCreated, so the receiver is active only while this
     * view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 注销广播接收器
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(mFollowStateChangedReceiver)
    }

    /**
     * 关注状态变化广播接收器
     */
    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "FOLLOW_STATE_CHANGED") {
                // A missing id becomes an empty string, which updateFollowState ignores; a missing
                // state reads as not followed.
                val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                val isFollowed = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)

                updateFollowState(userIdentityId, isFollowed)
            }
        }
    }

    private fun reloadIfNotLoaded() {
        if (!hasLoaded) {
            reloadFollowers()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, notifyItemChanged from a follow toggle rebinds the row in place
        // without a change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            isItemPrefetchEnabled = false
        }

        //绑定点击事件
        adapter = UserInfoAdapter(
            onItemClickListener = { userInfo -> openHomepage(userInfo) },
            onFollowClickListener = { userInfo, position ->
                toggledFollowUser(userInfo, position)
            }
        )

        val reporter = CtmTracker2(
            this,
            viewModel.followersLiveData.failedIds,
            viewModel.followersLiveData.pendingIds
        )
        scrollTracker = CtmListExposer(
            reporter,
            adapter
        )
        // On every scroll the exposure tracker is asked to record the rows now on screen.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollTracker?.exposeIfVisible(recyclerView)
            }
        })

        val pagingBinder = PagingBinder(
            viewLifecycleOwner,
            viewModel.followersLiveData,
            viewModel.followersRepository,
            ::onPageLoaded
        )
        pager = pagingBinder
        pagingBinder.bind(binding.recyclerView, pagingAdapter = adapter)
    }

    /**
     * Every result ends the refresh indicator and shows a toast on error; only results flagged
     * refresh change the status view or hasLoaded.
     */
    private fun onPageLoaded(result: PageResult<UserInfo>) {
        binding.refreshLayout.completeRefresh()
        if (result.isError) {
            Toaster.showError(result.err)
        }

        if (result.refresh) {
            when {
                result.isError -> {
                    binding.statusView.showRetry()
                }

                // A refresh with zero rows shows the empty state yet still counts as loaded, so
                // returning to the tab does not reload.
                result.list.isEmpty() -> {
                    showEmpty()
                    hasLoaded = true
                }

                else -> {
                    binding.statusView.hide()
                    hasLoaded = true
                }
            }
        }
    }

    private fun setupRefreshAndRetry() {
        // Pull-to-refresh is turned off, though its listener is still wired to reloadFollowers.
        binding.refreshLayout.setRefreshEnabled(false)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.statusView.setOnRetryListener { view -> onRetryClicked(view) }
    }

    /**
     * Shows the waiting state and resets exposure so rows can be reported again, then asks the
     * pager for a page.
     */
    private fun reloadFollowers() {
        binding.statusView.showWaiting()
        // 重置曝光跟踪
        scrollTracker?.exposer?.reset()
        pager?.loadNextPage()
    }

    private fun onRetryClicked(view: View) {
        reloadFollowers()
    }

    private fun onRefresh() {
        reloadFollowers()
    }

    private fun showEmpty() {
        // 空视图
        binding.statusView.setEmptyDrawable(ColorResolver.getDrawable(R.drawable.follow_empty_icon))
        binding.statusView.setEmptyText(ColorResolver.getString(R.string.followers_empty_tips))

        binding.statusView.showEmpty()
    }

    private fun openHomepage(userInfo: UserInfo) {
        RouteRegistry.resolvePath(userInfo.homepageUrl).open(mActivity)
    }

    private fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(mActivity)
    }

    fun toggledFollowUser(userInfo: UserInfo, position: Int) {
        val identityId = userInfo.userIdentityId
        // Rows without an identity id are dropped before any dialog or request.
        if (identityId.isNullOrEmpty()) return

        // Runs in the fragment's lifecycle scope, not the view's, while the loading dialog covers
        // the request.
        lifecycleScope.launch {
            loadingDialog.show()

            // The current state picks the call: followed true sends userUnfollow and, on success,
            // stores false; followed false sends userFollow and stores true.
            val response = if (userInfo.followed) {
                viewModel.userUnfollow(identityId)
            } else {
                viewModel.userFollow(identityId)
            }


            if (response.isStatusSuccess) {
                // 更新本地状态
                val newFollowState = !userInfo.followed
                // Writes through the position captured at tap time and notifies only that row
                // before broadcasting the new state.
                adapter.currentList[position].followed = newFollowState
                adapter.notifyItemChanged(position)
                //通知关注页面更新状态
                FollowStateBroadcaster.sendFollowStateChange(
                    mActivity,
                    identityId,
                    newFollowState
                )
            }
            // Dismissed whether or not the response succeeded; a failed response leaves the row
            // unchanged.
            loadingDialog.dismiss()
        }
    }

    /**
     * Scans the adapter's current list and stops at the first row with the id. It notifies only if
     * the stored state differs, so if this fragment's own broadcast comes back here after the
     * local update, nothing is redrawn.
     */
    fun updateFollowState(userIdentityId: String, isFollowed: Boolean) {
        if (userIdentityId.isEmpty()) return

        val currentList = adapter.currentList
        currentList.forEachIndexed { index, userInfo ->
            if (userInfo.userIdentityId == userIdentityId) {
                if (userInfo.followed != isFollowed) {
                    userInfo.followed = isFollowed
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }


}
