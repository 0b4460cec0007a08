/*
 * Shows a two-column staggered list. It holds a fixed empty-state row and a content row, plus
 * items loaded by a WallFacade through WishListWallSource. onViewCreated first runs initView,
 * which builds the facade and its state callback, configures the list and attaches the scroll,
 * click and refresh listeners. It then fills items with the two fixed rows, notifies the adapter
 * and starts a refresh. The facade callback ends refreshes and switches the loading view between
 * hidden and retry. Scroll state changes show or hide the back-to-top button. The activity-scoped
 * WishListViewModel is fetched in onCreate.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.wishlist.ui.WishListViewModel
import com.fd.mod.wishlist.ui.list.WishListAdapter
import com.brimeto.android.model.AdapterItem

public class WishListEmptyFragment : BaseFragment() {

    companion object {
        /**
         * Row types that the item decoration checks; only ITEM_TYPE_CONTENT rows get spacing.
         */
        const val ITEM_TYPE_EMPTY = 0
        const val ITEM_TYPE_CONTENT = 1

        /**
         * Attaches an empty arguments Bundle, so the new fragment starts with non-null arguments.
         */
        fun newInstance(): WishListEmptyFragment {
            val args = Bundle()
            val fragment = WishListEmptyFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "WishListEmptyFragment"
    }

    /**
     * Lives as long as the fragment, not its view, which is why onViewCreated clears it before
     * adding rows.
     */
    internal val items = arrayListOf<AdapterItem>()

    /**
     * Created with the fragment and handed to the facade in initView; the decoration also reads
     * view types from it.
     */
    private val adapter = WishListAdapter(this)
    private lateinit var viewModel: WishListViewModel

    /**
     * Adds 20dp above and 8dp below each content-type row. The pixel sizes are computed once, when
     * this decoration object is created.
     */
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {

        val topSpacing: Int = DensityUtils2.dp2px(20f)
        val bottomSpacing: Int = DensityUtils2.dp2px(8f)

        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            val adapter = this@WishListEmptyFragment.adapter
            // RecyclerView resets outRect before this call, so rows of any other type keep zero
            // offsets.
            val type = adapter.getItemViewType(itemPosition)
            if (type == ITEM_TYPE_CONTENT) {
                outRect.set(0, topSpacing, 0, bottomSpacing)
            }
        }
    }

    /**
     * Kept in a field so the scroll listener can ask it for the last visible positions.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    private var wallFacade: WallFacade? = null

    private lateinit var binding: WishListEmptyBinding

    private fun refreshWall() {
        wallFacade?.refresh()
    }

    /**
     * Jumps to the first row without animation and hides the clicked button; the next scroll state
     * change decides its visibility again.
     */
    public fun onBackToTopClick(v: View) {
        binding.recyclerView.scrollToPosition(0)
        v.visibility = View.GONE
    }

    /**
     * Retry and refreshWall both reload through the facade's refresh.
     */
    public fun onRetryClick(v: View) {
        wallFacade?.refresh()
    }

    private fun prepareData() {
    }

    private fun initView() {
        // The facade and its callback are set up here, before the refresh at the end of
        // onViewCreated, so that first load already reports through the callback.
        wallFacade = WallFacade(this, WishListWallSource(), CtmTracker2(this))
        wallFacade?.wallCallback = object : WallCallback {
            override fun onDataStateChanged(
                isRefresh: Boolean,
                dataState: DataState
            ) {
                // Only refresh results end the refresh indicator; other loads leave it alone.
                if (isRefresh) {
                    binding.refreshLayout.completeRefresh()
                }
                when (dataState) {
                    is DataState.SuccessState -> {
                        binding.loadingView.hide()
                    }
                    is DataState.ErrorState -> {
                        // Retry shows only when a refresh fails and the adapter has no items. A
                        // failure while items are already shown, or a failure of a non-refresh
                        // load, keeps the current list.
                        if (isRefresh && binding.recyclerView.adapter != null) {
                            val adapter = binding.recyclerView.adapter
                            if (adapter != null && adapter.itemCount == 0) {
                                binding.loadingView.showRetry()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // Two spans, so two columns, laid out vertically.
        layoutManager =
                StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // A null item animator turns off change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(itemDecoration)
        wallFacade?.bindRecyclerView(binding.recyclerView, adapter)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                val manager = layoutManager ?: return
                val lastItemPositions =
                    IntArray(manager.spanCount.coerceAtLeast(1))
                manager.findLastVisibleItemPositions(lastItemPositions)
                // Takes the largest last-visible position across the columns. The array is never
                // empty because spanCount is coerced to at least 1. Example: positions [11, 13]
                // give 13, so the button shows; [10, 11] give 11, so it hides.
                val lastItemPosition = lastItemPositions.maxOrNull() ?: 0

                // Back-to-top button only shows once the list is scrolled far enough
                binding.backToTop.visibility = if (lastItemPosition < 12) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        binding.backToTop.setOnClickListener { v -> onBackToTopClick(v) }

        binding.loadingView.setOnRetryListener(View.OnClickListener { v ->
            onRetryClick(
                v
            )
        })

        // The pull gesture is turned off; a listener is still attached, and the callback still
        // calls completeRefresh after each refresh.
        binding.refreshLayout.setRefreshEnabled(false)
        binding.refreshLayout.setOnRefreshListener { refreshWall() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallFacade?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so fragments of the same activity get the same ViewModel
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(WishListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WishListEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates wallFacade and binds the list. Otherwise the safe
        // call on the final refresh would find a null facade and skip the load.
        initView()
        prepareData()

        // Clearing first keeps exactly two fixed rows when the view is recreated.
        items.clear()
        items.add(AdapterItem(
            ITEM_TYPE_EMPTY)
        )

        items.add(
            AdapterItem(ITEM_TYPE_CONTENT)
        )
        // A full reset, since both rows were replaced.
        adapter.notifyDataSetChanged()

        // 请求推荐
        wallFacade?.refresh()
    }
}
