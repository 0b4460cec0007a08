/*
 * Fragment that shows a recommendation wall in a RecyclerView through WallFacade, with
 * pull-to-refresh and an empty, retry or waiting view. onCreate subscribes to the host's tab
 * double-tap and to WallEvent states, onCreateView inflates the binding, and onViewCreated builds
 * the facade in initView before starting the first refresh. The WallCallback reacts only to
 * refresh results: it ends the refresh spinner and picks what the empty view shows. Until initView
 * runs, the facade is null, so every call made through it before then does nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class DiscoverWallFragment : BaseFragment() {

    private lateinit var binding: FragmentDiscoverBinding
    /**
     * Stays null until initView, so the observers registered in onCreate cannot reach the binding
     * before the view exists.
     */
    private var wallFacade: WallFacade? = null
    private var layoutManager: StaggeredGridLayoutManager ?= null

    override fun getPageUrl(): String {
        return "shopapp://discover"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A double-tap on the host tab scrolls the wall back to its first item.
        ViewModelProvider(requireActivity()).get(HostViewModel::class.java).tabOneDoubleTap.observe(
            this
        ) { scrollToTopIfNotEmpty(it) }
        BridgeRegistry.getInstance(WallEvent::class.java).observe(this) { onStateChanged(it) }
    }

    private fun refreshWall() {
        wallFacade?.refresh()
    }

    private fun onStateChanged(state: Int) {
        // A WallEvent value of 1 resumes the wall; any other value pauses it.
        if (state != 1) {
            wallFacade?.onPause()
        } else {
            wallFacade?.onResume()
        }
    }

    private fun scrollToTopIfNotEmpty(it: Void?) {
        // A null facade counts as zero items, so nothing scrolls before initView or while the wall
        // is empty.
        if ((wallFacade?.dataCount() ?: 0) > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loads the first page right after the facade is built, while the empty view shows its
        // waiting state.
        wallFacade?.refresh()
    }

    private fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            refreshWall()
        }
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener {
            retryRefresh(it)
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null

        wallFacade = WallFacade(this, WallRecommendRepository("app_feed_home_recommend"))
        wallFacade?.bindRecyclerView(binding.recyclerView)
        // Read after bindRecyclerView; the safe cast gives null for any other layout manager type,
        // and the scroll after a refresh then does nothing.
        layoutManager = binding.recyclerView.layoutManager as? StaggeredGridLayoutManager
        wallFacade?.wallCallback = (object : WallCallback {
            override fun onDataStateChanged(isRefresh: Boolean, state: DataState) {
                // Load-more results are ignored; only refresh results touch the spinner and the
                // empty view.
                if (!isRefresh) {
                    return
                }
                binding.refreshLayout.completeRefresh()
                when (state) {
                    is DataState.ErrorState -> {
                        // A failed refresh leaves items that are already loaded on screen; retry
                        // appears only when the wall has nothing.
                        if (wallFacade?.dataCount() == 0) {
                            binding.emptyView.showRetry()
                        }
                    }
                    is DataState.SuccessState -> {
                        binding.emptyView.hide()
                        // Posted so the scroll runs after the new data is laid out; any exception
                        // it throws is only printed.
                        binding.recyclerView.post {
                            try {
                                layoutManager?.scrollToPositionWithOffset(0, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    is DataState.EmptyState -> {
                        if (wallFacade?.dataCount() == 0) {
                            binding.emptyView.showEmpty()
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun retryRefresh(view: View) {
        wallFacade?.refresh()
    }

    /**
     * An address change reloads the wall from the start.
     */
    override fun receiveSwitchAddress() {
        wallFacade?.refresh()
    }
}
