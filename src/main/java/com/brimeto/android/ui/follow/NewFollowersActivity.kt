/*
 * Shows a paged list of NewFollower entries, lets the user follow or unfollow each one, and keeps
 * rows in step with follow changes broadcast from elsewhere. onCreate builds the list and
 * registers a local broadcast receiver, and onResume triggers the first load through reload.
 * reload resets the view model cursor, asks the PagingBinder for a page and clears the
 * conversation's unread count. Each page result comes back to onPageResult, which drives the
 * loading view and the empty-state row. toggleFollow updates a row in place and broadcasts the new
 * state, and the receiver applies such broadcasts to matching rows through updateFollowState.
 */
package com.brimeto.android.ui.follow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.paging.PageResult
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.note.model.NewFollower
import com.brimeto.android.ui.follow.viewmodel.NewFollowViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.ActivityNewFollowersBinding
import unnamed.BindingUtils
import unnamed.EmptyInteractMessageData
import unnamed.EmptyStateAdapter
import unnamed.FollowStateBroadcaster
import unnamed.LoadingDialog
import unnamed.LocalBroadcasts
import unnamed.NewFollowerAdapter
import unnamed.PagingBinder
import unnamed.Resource
import unnamed.Route
import unnamed.RouteRegistry

@Route("note_new_followers")
class NewFollowersActivity : FordealBaseActivity() {

    private val loadingDialog by lazy { LoadingDialog(this) }
    private val viewModel: NewFollowViewModel by viewModels()
    lateinit var viewBinding: ActivityNewFollowersBinding
    private var pager: PagingBinder<NewFollower>? = null
    private lateinit var adapter: NewFollowerAdapter
    /**
     * Set only after a successful refresh result. Until then every onResume reloads, so a failed
     * first load is tried again when the screen returns to the front.
     */
    private var hasLoaded = false
    
    /**
     * Holds at most the single empty-state row. It is bound alongside the follower adapter and
     * cleared on every refresh result.
     */
    private val listAdapter = EmptyStateAdapter()

    // 关注状态变化广播接收器
    private val followStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "FOLLOW_STATE_CHANGED" -> {
                    // A missing id becomes an empty string, which updateFollowState ignores.
                    val userIdentityId = intent.getStringExtra("USER_IDENTITY_ID") ?: ""
                    val followState = intent.getBooleanExtra("FOLLOW_STATE_VALUE", false)
                    
                    updateFollowState(userIdentityId, followState)
                }
            }
        }
    }

    private fun loadFollowers() {
        // Uses the conversationId extra, falling back to a fixed default id when the extra is null
        // or empty.
        val conversationId = intent.getStringExtra("conversationId").let {
            if (it.isNullOrEmpty()) {
                "c2c_Hacoo_IM_Follow_Service"
            } else {
                it
            }
        }
        viewModel.clearUnreadMessageCount(conversationId)
    }

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@NewFollowersActivity, LinearLayoutManager.VERTICAL, false).apply {
                isItemPrefetchEnabled = false
            }
        }
        
        // 创建 NewFollowerAdapter
        adapter = NewFollowerAdapter(
            onItemClickListener = { newFollower ->
                onUserClicked(newFollower)
            },
            onFollowClickListener = { newFollower, position ->
                toggleFollow(newFollower, position)
            }
        )

        // Ties the view model's list and repository to the RecyclerView and reports every loaded
        // page to onPageResult.
        pager = PagingBinder(
            this,
            viewModel.newFollowers,
            viewModel.newFollowersRepository,
            this::onPageResult
        )
        
        pager?.bind(viewBinding.recyclerView, listOf(listAdapter), adapter)
    }

    private fun onUserClicked(newFollower: NewFollower) {
        val userInfo = newFollower.userInfo
        if (userInfo != null) {
            // Nothing opens when userInfo or its homepageUrl is null.
            userInfo.homepageUrl?.let { userAccountUrl ->
                RouteRegistry.resolvePath(userAccountUrl).open(this)
            }
        }
    }

    /**
     * Non-refresh errors only show a toast. A refresh result first clears the empty row. On error
     * it then shows retry and leaves hasLoaded false. On success it hides the loader, shows the
     * empty row if the page has no items, and marks the screen loaded.
     */
    private fun onPageResult(result: PageResult<NewFollower>) {
        viewBinding.refreshLayout.completeRefresh()
        if (result.isError) {
            Toaster.showError(result.err)
        }
        if (result.refresh) {
            listAdapter.submitList(null)
            if (result.isError) {
                viewBinding.loadingView.showRetry()
            } else {
                viewBinding.loadingView.hide()
                if (result.list.isEmpty()) {
                    showEmpty()
                }
                hasLoaded = true
            }
        }
    }

    private fun bindListeners() {
        viewBinding.refreshLayout.setOnRefreshListener {
            reload()
            // reload has just shown the full-screen waiting view, but pull-to-refresh already
            // shows its own progress, so the waiting view is hidden again.
            viewBinding.loadingView.hide()
        }
        viewBinding.loadingView.setOnRetryListener {
            reload()
        }

        viewBinding.titleBar.setOnBackClickListener {
            onBackPressed()
        }
    }

    private fun reload() {
        viewBinding.loadingView.showWaiting()
        // Resetting the cursor before loadNextPage makes this a reload rather than a continuation
        // of the current list.
        viewModel.setCursor(null)
        pager?.loadNextPage()

        loadFollowers()

    }

    private fun reloadIfNeeded() {
        if (!hasLoaded) {
            reload()
        }
    }

    private fun showEmpty() {
        listAdapter.submitList(listOf(
            EmptyInteractMessageData(
                com.brimeto.android.R.drawable.follow_empty_icon,
                com.brimeto.android.R.string.no_new_followers,
            )
        ))
    }

    /**
     * 切换关注状态
     */
    fun toggleFollow(newFollower: NewFollower, position: Int) {
        // Rows without an id are ignored: no dialog is shown and no request is sent.
        if (newFollower.userInfo?.userIdentityId.isNullOrEmpty()) return

        lifecycleScope.launch {
            loadingDialog.show()
            try {
                val userIdentityId = newFollower.userInfo?.userIdentityId.orEmpty()
                // The flag read before the request picks the call. Following true sends unfollow;
                // false sends follow.
                val res: Resource<*> = if (newFollower.following) {
                    viewModel.unfollow(userIdentityId)
                } else {
                    viewModel.follow(userIdentityId)
                }

                if (res.isStatusSuccess) {
                    // For example, if following was false and follow succeeded, newState is true.
                    val newState = !newFollower.following

                    // 更新当前列表中的数据
                    val currentList = adapter.currentList
                    // The row is found by id in the adapter's current list. If it is no longer
                    // there, only the broadcast goes out.
                    val index = currentList.indexOfFirst { it.userInfo?.userIdentityId == userIdentityId }
                    if (index >= 0) {
                        // The item is changed in place, so notifyItemChanged is what makes the row
                        // redraw.
                        currentList[index].following = newState
                        adapter.notifyItemChanged(index)
                    }

                    // 发送关注状态切换广播
                    FollowStateBroadcaster.sendFollowStateChange(
                        this@NewFollowersActivity,
                        userIdentityId,
                        newState
                    )
                }
            } finally {
                // Runs whether the request succeeded, returned a failure status or threw. A
                // failure status changes nothing else.
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * 更新关注状态（收到关注状态变化广播时调用）
     */
    fun updateFollowState(userIdentityId: String, followState: Boolean) {
        if (userIdentityId.isEmpty()) return
        
        // 更新当前列表中的数据
        val currentList = adapter.currentList
        // Every row with a matching id is checked. Rows already in the requested state are
        // skipped, which also covers this activity's own broadcast after toggleFollow.
        currentList.forEachIndexed { index, newFollower ->
            if (newFollower.userInfo?.userIdentityId == userIdentityId) {
                if (newFollower.following != followState) {
                    newFollower.following = followState
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding must be assigned before setupRecyclerView and bindListeners, because both
        // use it.
        viewBinding = BindingUtils.setContentView(this, com.brimeto.android.R.layout.activity_new_followers) as ActivityNewFollowersBinding

        setupRecyclerView()
        bindListeners()
        
        // 注册广播接收器
        val intentFilter = IntentFilter("FOLLOW_STATE_CHANGED")
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        LocalBroadcasts.getInstance(this).registerReceiver(followStateReceiver, intentFilter)

        
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // 取消注册广播接收器
        LocalBroadcasts.getInstance(this).unregisterReceiver(followStateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The first load happens here rather than in onCreate, and it repeats on each resume until
        // a refresh succeeds.
        reloadIfNeeded()
    }
}
