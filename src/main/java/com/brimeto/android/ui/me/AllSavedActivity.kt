/*
 * Shows a user's saved items in a grid, with a full-screen state view for the waiting, retry and
 * empty cases. onCreate builds the view and creates a WallHelper bound to an ItemDocsRepository.
 * It then registers a local broadcast receiver and shows the waiting state. Swipe-to-refresh, the
 * retry button and a "collection_changed" broadcast all call releaseResources on that helper.
 * handleWallState maps each load state from the helper's WallState onto the state view, the
 * refresh spinner and the grid's visibility.
 */
package com.brimeto.android.ui.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.R
import com.brimeto.android.ui.common.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AllSavedBinding
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.ItemDocsRepository
import unnamed.LocalBroadcaster
import unnamed.Route

@Route("note_saved_list")
class AllSavedActivity : BaseActivity() {

    /**
     * Set in onCreate before any other member reads it.
     */
    private lateinit var binding: AllSavedBinding
    /**
     * Null until setupWall runs, and every caller uses a safe call, so events that arrive earlier
     * do nothing.
     */
    private var wallHelper: WallHelper? = null

    /**
     * Registered only for "collection_changed", and the action check ignores any other intent that
     * reaches it.
     */
    private val collectionChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "collection_changed") {
                wallHelper?.releaseResources()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must run before showWallLoading, because it ends in setupWall, which creates
        // the helper that showWallLoading and the listeners use.
        initView()
        initReceiver()

        showWallLoading()
    }

    override fun onDestroy() {
        // Balances the registration in initReceiver, so the broadcaster keeps no reference to this
        // destroyed activity.
        LocalBroadcaster.getDefault().unregister(collectionChangedReceiver)
        super.onDestroy()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }

        // The extra wins over the deep-link query parameter. If both are null or empty, the
        // layout's own title stays.
        var title = intent.getStringExtra("collectionName")
        if (title == null) {
            title = intent.data?.getQueryParameter("collectionName")
        }
        if (!title.isNullOrEmpty()) {
            binding.titleView.text = title
        }

        binding.swipeRefresh.setOnRefreshListener {
            wallHelper?.releaseResources()
        }

        binding.stateView.setOnRetryListener {
            wallHelper?.releaseResources()
        }

        setupWall()
    }

    private fun initReceiver() {
        LocalBroadcaster.getDefault().register(collectionChangedReceiver, "collection_changed")
    }

    private fun showWallLoading() {
        binding.stateView.showWaiting()
        wallHelper?.releaseResources()
    }

    /**
     * Each call builds a new WallState, tracker and repository and replaces wallHelper. The
     * recycler view gets a fixed size and no item animator first.
     */
    fun setupWall() {
        val wallState = WallState()
        val tracker = CtmTracker2(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null

        // Here the order is reversed, and the deep-link query parameter wins over the extra.
        // Either may be absent, so userId can be null and is passed on as null.
        val userId = intent.data?.getQueryParameter("userIdentityId") ?: intent.getStringExtra("userIdentityId")
        val repository = ItemDocsRepository(2, userId)
        wallHelper = WallHelper(
            eventPage = this,
            lifecycleOwner = this,
            viewModelStoreOwner = this,
            wallData = wallState,
            wallRepository = repository,
            ctmExposer = tracker,
            recyclerView = binding.recyclerView,
            wallPageType = WallPageType.Saved(userId)
        )
        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started and stop once it is destroyed.
        wallState.loadState.observe(this) {
            handleWallState(wallState, it)
        }
    }

    private fun handleWallState(vm: WallState, state: LoadState2) {
        when (state) {
            is LoadState2.LoadingState -> {
                // Only a refresh with no items yet covers the screen. Loading later pages keeps
                // the current grid visible.
                if (state.isRefresh && vm.items.value.isNullOrEmpty()) {
                    binding.stateView.showWaiting()
                }
            }
            is LoadState2.ErrorState -> {
                binding.swipeRefresh.isRefreshing = false
                // A failed refresh with no items hides the grid behind the retry view. If items
                // are present, they stay and only the spinner stops.
                if (state.isRefresh && vm.items.value.isNullOrEmpty()) {
                    binding.stateView.showRetry()
                    binding.swipeRefresh.visibility = View.GONE
                }
            }
            is LoadState2.IdleState -> {
                binding.swipeRefresh.isRefreshing = false
                if (vm.items.value.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    binding.stateView.hide()
                    binding.swipeRefresh.visibility = View.VISIBLE
                }

                if (state.isRefresh) {
                    // lifecycleScope cancels this job if the activity is destroyed within the 100
                    // ms, so relayoutItems does not run afterwards.
                    lifecycleScope.launch {
                        delay(100)
                        relayoutItems()
                    }
                }
            }
            is LoadState2.EndState -> {
                binding.swipeRefresh.isRefreshing = false

                if (vm.items.value.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    binding.stateView.hide()
                    binding.swipeRefresh.visibility = View.VISIBLE
                }

                if (state.isRefresh) {
                    lifecycleScope.launch {
                        delay(100)
                        relayoutItems()
                    }
                }
            }
        }
    }

    /**
     * Hiding swipeRefresh hides the grid along with it, so the empty picture and text fill the
     * screen.
     */
    fun showEmptyState() {
        binding.stateView.showEmpty()
        binding.stateView.setEmptyText(getString(R.string.note_account_saved_empty))
        binding.stateView.setEmptyDrawable(ContextColorCompat.getDrawable(this, R.drawable.pic_saved_empty))
        binding.swipeRefresh.visibility = View.GONE
    }

    /**
     * After a refresh replaces the items, this makes the staggered layout recompute its span
     * assignments and item decorations. Any exception is printed and swallowed.
     */
    private fun relayoutItems() {
        try {
            val layoutManager = binding.recyclerView.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                layoutManager.invalidateSpanAssignments()
            }
            binding.recyclerView.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration to the helper after the base class has handled it.
        wallHelper?.onConfigChanged(newConfig)
    }
}
