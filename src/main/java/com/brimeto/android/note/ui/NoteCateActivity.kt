/*
 * Shows a category feed built from the launching intent's URI, with a search bar, pull-to-refresh
 * and a state view for waiting, empty and retry. onCreate requires a non-empty feedCatId query
 * parameter; without one, it finishes at once and inflates no layout. initView builds a WallHelper
 * around a new WallState and a UriFeedSource over the intent data, then observes the state's
 * loadState. onWallStateChanged stops the refresh indicator and sets the state view.
 * Pull-to-refresh and retry both call the helper's releaseResources.
 */
package com.brimeto.android.note.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fd.api.search.SearchEntry
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.ui.common.BaseActivity
import unnamed.CtmTracker2
import unnamed.NoteCateBinding
import unnamed.Route
import unnamed.UriFeedSource
import unnamed.gone

@Route("note_cate")
class NoteCateActivity : BaseActivity() {

    private lateinit var binding: NoteCateBinding
    private var wallHelper: WallHelper? = null
    private var feedCatId: String? = null

    /**
     * Only results flagged as refresh change the screen; other results and LoadingState leave it
     * alone. isEmpty is read from the current item list before branching, so a null list counts as
     * empty.
     */
    private fun onWallStateChanged(state: LoadState2) {
        val isEmpty = wallHelper?.wallData?.items?.value.isNullOrEmpty()
        when (state) {
            is LoadState2.ErrorState -> {
                if (state.isRefreshFlag) {
                    stopRefresh()
                    showRetryStateIfNeeded()
                }
            }

            is LoadState2.EndState -> {
                if (state.isRefreshFlag) {
                    stopRefresh()
                    showStateForFinished(isEmpty)
                }
            }

            is LoadState2.IdleState -> {
                if (state.isRefreshFlag) {
                    stopRefresh()
                    showStateForFinished(isEmpty)
                }
            }

            is LoadState2.LoadingState -> Unit
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun refreshWall() {
        wallHelper?.releaseResources()
    }

    private fun onRetryClicked(view: View) {
        wallHelper?.releaseResources()
    }

    private fun stopRefresh() {
        binding.refreshLayout.completeRefresh()
    }

    /**
     * Retry appears only when the state view is already visible, so an error leaves a list that is
     * already on screen as it is.
     */
    private fun showRetryStateIfNeeded() {
        if (binding.stateLayout.isShow) {
            binding.stateLayout.showRetry()
        }
    }

    /**
     * EndState and IdleState both end here; the scroll to top is posted so that it runs after the
     * list has handled the new items.
     */
    private fun showStateForFinished(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            binding.stateLayout.hide()
        }
        scrollListToTopLater()
    }

    fun showEmptyState() {
        binding.stateLayout.apply {
            showEmpty()
            setEmptyText(getString(R.string.note_other_post_empty))
            setEmptyDrawable(resources.getDrawable(R.drawable.pic_post_empty))
        }
    }

    private fun scrollListToTopLater() {
        binding.recyclerView.post { scrollToTop() }
    }

    /**
     * as? gives null for any other type of layout manager, so nothing scrolls; exceptions are
     * printed and not rethrown.
     */
    private fun scrollToTop() {
        try {
            val layoutManager =
                (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        with(binding.searchView) {
            mImgFrom = "flexSearchEntrance"
            searchEntry = SearchEntry.FLEX
            // The category menu of the search bar is not used on this screen.
            findViewById<View>(R.id.iv_category_menu)?.gone()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshWall()
        }
        // The waiting state is set before the helper exists, so the screen stays in waiting until
        // the first refresh result arrives.
        binding.stateLayout.showWaiting()
        binding.stateLayout.setOnRetryListener { view ->
            onRetryClicked(view)
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
        }
        val wallData = WallState()
        val feedSource = UriFeedSource(intent.data)
        val wallHelper = WallHelper(
            eventPage = this,
            lifecycleOwner = this,
            viewModelStoreOwner = this,
            wallData = wallData,
            wallRepository = feedSource,
            ctmExposer = CtmTracker2(this),
            recyclerView = binding.recyclerView,
        )
        this.wallHelper = wallHelper
        // Every load state change goes through onWallStateChanged, which filters by the refresh
        // flag.
        wallHelper.wallData.loadState.observe(this) { state ->
            onWallStateChanged(state)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The null check matters because wallHelper stays null when onCreate finishes early.
        wallHelper?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedCatId = intent.data?.getQueryParameter("feedCatId")
        // When feedCatId is null or empty, the activity finishes without inflating, and binding
        // stays uninitialized.
        if (feedCatId.isNullOrEmpty().not()) {
            binding = NoteCateBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
            // This is called on the helper that initView has just built.
            wallHelper?.releaseResources()
        } else {
            finish()
        }
    }
}
