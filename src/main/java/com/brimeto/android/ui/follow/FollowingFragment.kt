/*
 * Shows the paged list of users the current user follows, using a FollowViewModel that is shared
 * across the activity. onViewCreated builds the adapter, the exposure tracker and the paging
 * binder, then registers a local broadcast receiver, which onDestroyView unregisters. onResume
 * asks for data until a first page has loaded without error, and onPageResult drives the status
 * view from each result. Tapping follow sends the request through the ViewModel, updates the row
 * on success and broadcasts the new state, while the receiver applies follow changes made
 * elsewhere to the matching row.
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
import unnamed.ColorResolver
import unnamed.FollowStateBroadcaster
import unnamed.FragmentMyFollowingBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcasts
import unnamed.PagingBinder
import unnamed.RouteRegistry

class FollowingFragment : BaseListFragment<FragmentMyFollowingBinding>() {
    companion object {
        const val TAG = "FollowingFragment"

        fun newInstance() = FollowingFragment()
    }

    /**
     * Stays null until initList runs, so reload's safe call does nothing before the view exists.
     */
    private var pagingController: PagingBinder<UserInfo>? = null
    private var exposureTracker: CtmListExposer<UserInfo, UserInfoAdapter.UserInfoViewHolder>? = null
    lateinit var adapter: UserInfoAdapter
    /**
     * Set only after a refresh page succeeds, including an empty one, so each onResume retries
     * until the first successful load.
     */
    private var dataLoaded = false
    /**
     * Lazy, so the dialog is only built on the first follow toggle.
     */
    private val loadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    // 使用 activityViewModels() 委托关联ViewModel
    private val viewModel: FollowViewModel by activityViewModels()
    
    // 广播接收器
    private val mFollowStateChangedReceiver = object : BroadcastReceiver() {
        // A missing user id becomes an empty string, which updateFollowState ignores. A missing
        // state defaults to not followed.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "FOLLOW_STATE_CHANGED") {
                val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                val newFollowState = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                
                // 更新对应用户的关注状态
                updateFollowState(userIdentityId, newFollowState)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_following
    }

    // 处理关注状态变化
    fun updateFollowState(userIdentityId: String, isFollowing: Boolean) {
        // Scans the adapter's current list. The adapter is lateinit, so this relies on initList
        // having run before the receiver is registered.
        if (userIdentityId.isEmpty()) return
        
        // 遍历当前列表，找到对应用户并更新状态
        val currentList = adapter.currentList
        for (i in currentList.indices) {
            val userInfo = currentList[i]
            if (userInfo.userIdentityId == userIdentityId) {
                // 更新关注状态
                if (userInfo.followed != isFollowing) {
                    userInfo.followed = isFollowing
                    // 通知列表项更新
                    adapter.notifyItemChanged(i)
                }
                // Only the first row with this user id is updated.
                break
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the receiver lives only as long as the
        // view and its adapter.
        LocalBroadcasts.getInstance(mActivity).unregisterReceiver(mFollowStateChangedReceiver)
    }

    override fun onResume() {
        super.onResume()
        reloadIfNotLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the receiver below is registered, because updateFollowState reads the
        // adapter created here.
        initList()

        bindListeners()
        
        // 注册广播接收器
        LocalBroadcasts.getInstance(mActivity).registerReceiver(mFollowStateChangedReceiver, IntentFilter("FOLLOW_STATE_CHANGED"))
    }

    private fun initList() {
        binding.recyclerView.run {
            setHasFixedSize(true)
            // Turning off the item animator means notifyItemChanged redraws the row without a
            // change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@FollowingFragment.context, RecyclerView.VERTICAL, false).apply {
                isItemPrefetchEnabled = false
            }

            this@FollowingFragment.adapter = UserInfoAdapter(
                { userInfo -> RouteRegistry.resolvePath(userInfo.homepageUrl).open(mActivity) },
                { userInfo, position -> toggledFollowUser(userInfo, position) }
            )
            
            // 使用CtmTracker2，传递ViewModel管理的失败和正在进行的状态引用
            exposureTracker = CtmTracker2(
                this@FollowingFragment,
                viewModel.followingLiveData.failedIds,
                viewModel.followingLiveData.pendingIds
            ).let { tracker ->
                CtmListExposer(tracker, this@FollowingFragment.adapter)
            }
            
            // Exposure is checked only when the list scrolls.
            this@run.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    exposureTracker?.exposeIfVisible(recyclerView)
                }
            })

            // Each page result is passed to onPageResult. The binder uses the view lifecycle, the
            // ViewModel's live data and its repository.
            pagingController = PagingBinder(
                viewLifecycleOwner,
                viewModel.followingLiveData,
                viewModel.followingRepository,
                { result -> onPageResult(result) }
            ).apply {
                bind(this@run, pagingAdapter = this@FollowingFragment.adapter)
            }
        }
    }

    private fun onPageResult(result: PageResult<UserInfo>) {
        // Stops the refresh indicator on every result, whether it succeeded or failed.
        binding.refreshLayout.completeRefresh()

        if (result.isError) {
            Toaster.showError(result.err)
        }

        // Only refresh results change the status view. An error on a later page shows just the
        // toast.
        if (result.refresh) {
            if (result.isError) {
                binding.statusView.showRetry()
            } else {
                if (result.list.isEmpty()) {
                    showEmpty()
                } else {
                    binding.statusView.hide()
                }
                dataLoaded = true
            }
        }
    }

    private fun bindListeners() {
        // Pull-to-refresh is turned off, so reloads come from the retry action and from onResume.
        binding.refreshLayout.setRefreshEnabled(false)
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.statusView.setOnRetryListener { reload() }
    }

    private fun reload() {
        binding.statusView.showWaiting()
        // 重新加载数据时重置所有跟踪状态
        exposureTracker?.exposer?.reset()
        pagingController?.loadNextPage()
    }
    
    private fun reloadIfNotLoaded() {
        if (!dataLoaded) {
            reload()
        }
    }

    // 关注/取消关注用户，请求成功后再更新列表
    fun toggledFollowUser(userInfo: UserInfo, position: Int) {
        // 检查userIdentityId是否有效
        if (userInfo.userIdentityId.isNullOrEmpty()) {
            // A user without an identity id is ignored, and nothing tells the user why.
            return
        }

        // Runs on the fragment's lifecycleScope, and the loading dialog covers the whole request.
        lifecycleScope.launch {
            loadingDialog.show()

            // The current state picks the request. For example, followed = true calls
            // userUnfollow, and on success the new state is false.
            val result = if (userInfo.followed) {
                viewModel.userUnfollow(userInfo.userIdentityId!!)
            } else {
                viewModel.userFollow(userInfo.userIdentityId!!)
            }

            if (result.isStatusSuccess) {
                val newFollowState = !userInfo.followed
                
                // 直接更新列表项并通知适配器
                val updatedList = adapter.currentList
                // Writes to the row at the position captured when it was tapped, not one found
                // again by user id.
                updatedList[position].followed = newFollowState
                adapter.notifyItemChanged(position)
                
                // 发送广播，通知其他页面更新关注状态
                FollowStateBroadcaster.sendFollowStateChange(
                    mActivity,
                    userInfo.userIdentityId!!,
                    newFollowState
                )
            }
            // Dismissed whether or not the request succeeded. No message is shown here on failure.
            loadingDialog.dismiss()
        }
    }

    private fun showEmpty() {
        // The empty icon and text are set before the empty state is shown.
        binding.statusView.setEmptyDrawable(ColorResolver.getDrawable(R.drawable.follow_empty_icon))
        binding.statusView.setEmptyText(ColorResolver.getString(R.string.following_empty_tips))
        binding.statusView.showEmpty()
    }

}
