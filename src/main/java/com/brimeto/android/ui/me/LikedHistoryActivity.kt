/*
 * Shows a wall of liked feeds and lets the user flip a feed's collected state by tapping its
 * collect view. WallHelper loads into the shared WallState. Changes to its loadState reach
 * handleWallState, which switches the state view and ends pull-to-refresh. The helper view model's
 * collectResult reaches handleWallAction, which patches the matching item's interactInfo in place
 * and redraws that row. initWall needs the inflated binding, and helper stays null until then,
 * which the safe calls on it tolerate.
 */
package com.brimeto.android.ui.me

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fd.common.wall.CollectState
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.CollectionManageRequest
import com.brimeto.android.note.net.CollectionNetApi
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityBinding
import unnamed.ConfirmDialogHelper
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.ItemDocsRepository
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.ValueObserver
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener

@Route("note_liked_history")
class LikedHistoryActivity : FordealBaseActivity() {
    lateinit var binding:ActivityBinding
    /**
     * Shared with WallHelper, and the index of an item in wallStore.items is used as the row
     * position passed to notifyItemChangedAt.
     */
    private val wallStore: WallState = WallState()
    private var helper: WallHelper? = null
    /**
     * Both lazies build their object on first access, so onDestroy's dismiss creates the loading
     * dialog even if it was never shown.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val loadingDialogLazy = lazy {
        createLoadingDialog()
    }

    private val adapter: CtmTracker2
        get() = adapterLazy.value
    private val loadingDialog: LoadingDialog
        get() = loadingDialogLazy.value
    private fun createLoadingDialog():LoadingDialog {
        return LoadingDialog(this)
    }

    private fun createAdapter(): CtmTracker2 {
        return CtmTracker2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initWall()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Only an empty or null list leads on to releaseResources, the same call the refresh and
        // retry handlers make; a screen that already holds items is left as is.
        if (!wallStore.items.value.isNullOrEmpty()){
            return
        }
        helper?.releaseResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper?.onConfigChanged(newConfig)
    }

    private val wallActionObserver = ValueObserver<CollectState> {
        handleWallAction(it)
    }

    private val wallStateObserver = ValueObserver<LoadState2> {
        handleWallState(it)
    }

    /**
     * The selected flag marks a result as consumed, so a result seen again with selected already
     * true is ignored and the dismiss, item update, toast or broadcast happens once per result.
     */
    private fun handleWallAction(action: CollectState) {
        when (action) {
            is CollectState.CollectData -> {
                if (action.selected){
                    return
                }
                action.selected = true
                loadingDialog.dismiss()
                val list = wallStore.items.value
                if (list != null) {
                    // Items are matched by id rather than by the tapped position; if the feed is
                    // no longer in the list, only the dialog dismissal and broadcast take effect.
                    val position = list.indexOfFirst { it.itemInfo.id == action.id }
                    if(position >= 0) {
                        val interactInfo = list[position].itemInfo.interactInfo
                        if (interactInfo != null) {
                            // Only the collected value passed as copy's first argument changes,
                            // and items whose interactInfo is null are left untouched.
                            list[position].itemInfo.interactInfo = interactInfo.copy(action.collected)
                            helper?.notifyItemChangedAt(position)
                        }
                    }
                }
                // The broadcast goes out on uncollect only, so a collect result never sends
                // collection_changed.
                if (!action.collected) {
                    val intent = Intent("collection_changed")
                    LocalBroadcaster.getInstance().send(intent)
                }
            }
            is CollectState.CollectError -> {
                if (action.selected){
                    return
                }
                action.selected = true
                loadingDialog.dismiss()
                Toaster.showError(action.error)
            }
        }
    }

    private fun handleWallState(state: LoadState2) {
        when (state) {
            // 加载中状态 - 可显示加载指示
            is LoadState2.LoadingState -> {
                // The waiting view appears only on a refresh with nothing shown yet; paging loads
                // and refreshes over existing items keep the list visible.
                if (state.isRefresh && wallStore.items.value.isNullOrEmpty()) {
                    binding.stateView.showWaiting()
                }
            }

            // 错误状态 - 根据是否有旧数据选择显示方式
            is LoadState2.ErrorState -> {
                binding.refreshLayout.completeRefresh()
                // When old items exist, a failed refresh only stops the refresh spinner and keeps
                // them on screen instead of showing retry.
                if (state.isRefresh && wallStore.items.value.isNullOrEmpty()) {
                    binding.stateView.showRetry()
                }
            }

            is LoadState2.IdleState, is LoadState2.EndState -> {
                binding.refreshLayout.completeRefresh()
                if (wallStore.items.value.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    binding.stateView.hide()
                }

            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefreshClick() {
        helper?.releaseResources()
    }

    private fun onRetryClick(view: View) {
        helper?.releaseResources()
    }

    private fun onPositionTapped(position: Int){
        onItemClick(position)
    }

    fun onItemClick(position: Int) {
        // getOrNull drops a position that no longer exists in the list, and a null id also aborts
        // the tap.
        val item = wallStore.items.value?.getOrNull(position) ?: return
        val itemId = item.itemInfo.id ?: return
        val interactInfo = item.itemInfo.interactInfo
        // A collected item goes through handleUncollect; any other item starts a collect, and the
        // dialog shown here is closed by handleWallAction when the result arrives.
        if (interactInfo != null && interactInfo.collected) {
            handleUncollect(itemId)
            return
        }
        loadingDialog.show()
        helper?.getWallViewModel()?.feedCollect(itemId)
    }

    fun handleUncollect(feedId: String) {
        lifecycleScope.launch {
            // A non-numeric id such as "abc" becomes 0, and that 0 is the id sent in the relation
            // query and in every removal request.
            val feedIdLong = feedId.toLongOrNull() ?: 0L
            val collectionList = withContext(Dispatchers.IO) {
                val res = ServiceProvider.createService(CollectionNetApi::class.java).getFeedCollectionRelation(feedIdLong)
                // Null data or a null collectionIds both end in the else branch, which uncollects
                // right away without a dialog.
                res.data?.collectionIds
            }
            if (!collectionList.isNullOrEmpty()) {
                // The feed is saved in collections: once confirmed, remove it from each of them before uncollecting
                ConfirmDialogHelper.show(
                    supportFragmentManager,
                    this@LikedHistoryActivity,
                    this@LikedHistoryActivity,
                    onPositiveClick = {
                        this@LikedHistoryActivity.lifecycleScope.launch {
                            loadingDialog.show()
                            withContext(Dispatchers.IO) {
                                // Removals run one after another, one request per collection id,
                                // and their responses are not read; feedUncollect is called only
                                // after the loop returns.
                                collectionList.forEach { cId ->
                                    val req = CollectionManageRequest(
                                        cId,
                                        "REMOVE_FROM_COLLECTION",
                                        listOf(feedIdLong),
                                        0L
                                    )
                                    ServiceProvider.createService(CollectionNetApi::class.java).collectionManage(req)
                                }
                            }
                            // feedUncollect still takes the original string id, not the parsed
                            // long.
                            helper?.getWallViewModel()?.feedUncollect(feedId)
                        }
                    }
                )
            } else {
                loadingDialog.show()
                helper?.getWallViewModel()?.feedUncollect(feedId)
            }
        }
    }

    private fun initView(){
        // Back clicks go through the throttled listener with 1000 as its interval, so repeated
        // taps do not each call finish.
        binding.backView.setOnThrottledClickListener (1000){
            onBackClick(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefreshClick()
        }
        binding.stateView.setOnRetryListener {
            onRetryClick(it)
        }
    }

    private fun showEmpty(){
        binding.stateView.showEmpty()
        binding.stateView.setEmptyText(getString(R.string.note_account_liked_empty))
        binding.stateView.setEmptyDrawable(ContextColorCompat.getDrawable(this, R.drawable.pic_liked_empty))

    }

    private fun initWall() {
        // With itemAnimator null, notifyItemChangedAt redraws the row without RecyclerView's
        // change animation.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        helper = WallHelper(
            this,
            this,
            this,
            wallStore,
            ItemDocsRepository(3, null, true),
            adapter,
            binding.recyclerView,
            wallPageType = WallPageType.Liked(null),
            onClickCollectView = { position ->
                onPositionTapped(position)
            }
        )
        // Both observers are tied to this activity's lifecycle; collectResult is observed only if
        // the helper returns a view model at this point.
        wallStore.loadState.observe(this, wallStateObserver)
        helper?.getWallViewModel()?.collectResult?.observe(this, wallActionObserver)
    }
}
