/*
 * Shows refund orders page by page, loaded through the activity's ProgressViewModel. onViewCreated
 * connects the list, pull-to-refresh, the retry button and an end-of-list scroll check to
 * loadPage, which asks for page 1 on a refresh and for the next page otherwise. The fields page,
 * loading and hasMore are state shared by these triggers: together they let only one request run
 * at a time and stop further loads after an empty page. A successful result rewrites the adapter's
 * items and switches the empty view, while button and order clicks come back through the adapter's
 * listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.list.ProgressViewModel
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.RefundOrder
import com.fd.mod.refund.model.RefundOrderList
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.Toaster

/**
 * One tab of the refund progress pages: the refunds of one reverse type (of one order, when an
 * order number is given), page by page, pulled to refresh and loaded further at the end of the list.
 */
class ReverseListFragment : Fragment(), RefundOrderAdapter.RefundActionListener {

    companion object {
        private const val KEY_TYPE = "reverseType"
        private const val KEY_ORDER_SN = "orderSn"

        /**
         * Both arguments are read back on each access by the type and orderSn getters below.
         */
        fun newInstance(type: String, orderSn: String) = ReverseListFragment().apply {
            arguments = bundleOf(KEY_TYPE to type, KEY_ORDER_SN to orderSn)
        }
    }

    private lateinit var binding: FragmentReverseListBinding
    private lateinit var adapter: RefundOrderAdapter

    /** The activity's view model: its progress tells the page whether this list came back empty. */
    private val viewModel by activityViewModels<ProgressViewModel>()

    private val type get() = arguments?.getString(KEY_TYPE).orEmpty()
    /**
     * An empty order number becomes null, so loadData and the detail screen get null rather than
     * "".
     */
    private val orderSn get() = arguments?.getString(KEY_ORDER_SN)?.takeIf { it.isNotEmpty() }

    /**
     * The last page loaded. It changes only on success, so a failed load-more asks for the same
     * next page again.
     */
    private var page = 1
    /**
     * Set in onStart and cleared in onFinish. While it is true loadPage returns at once, so
     * repeated scroll events and refreshes cannot start a second request.
     */
    private var loading = false
    private var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReverseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RefundOrderAdapter(requireActivity() as FordealBaseActivity)
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 means the user is scrolling down, and canScrollVertically(1) is false at
                // the bottom. This fires on every such scroll step, and the loading flag keeps it
                // to one request.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadPage(false)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { loadPage(true) }
        binding.emptyView.setOnRetryListener { loadPage(true) }
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        // A refresh ignores hasMore but not loading. A pull made during a running load is dropped,
        // and its spinner stops when that load's onFinish calls completeRefresh.
        if (loading || (!refresh && !hasMore)) return
        // For example, after page 3 a load-more asks for page 4, and a refresh asks for page 1.
        val next = if (refresh) 1 else page + 1
        viewModel.loadData(next, orderSn, type, object : LifecycleBoundData<RefundOrderList>(viewLifecycleOwner) {
            override fun onStart() {
                loading = true
                if (adapter.items.isEmpty()) binding.emptyView.showWaiting()
            }

            override fun onSuccess(data: RefundOrderList) {
                page = next
                val orders = data.data.orEmpty()
                // Without a refresh, the trailing load-more row is removed first so that the new
                // orders come before it and the row stays last.
                if (refresh) adapter.items.clear() else adapter.removeLoadMore()
                adapter.items.addAll(orders.map { CommonItem(RefundOrderAdapter.TYPE_ORDER, it) })
                // An empty page ends the list; otherwise the load-more row waits at its end.
                hasMore = orders.isNotEmpty()
                if (hasMore) adapter.items.add(CommonItem(RefundOrderAdapter.TYPE_LOAD_MORE, true))
                adapter.notifyDataSetChanged()
                if (adapter.items.isEmpty()) binding.emptyView.showEmpty() else binding.emptyView.hide()
                // Only a refresh reports to the shared progress, as true when this tab has no
                // items.
                if (refresh) viewModel.progress.value = adapter.items.isEmpty()
            }

            override fun onError(e: DataResult<RefundOrderList>) {
                Toaster.show(e.msg)
                // When items are already shown the error only toasts, and page and hasMore stay as
                // they were.
                if (adapter.items.isEmpty()) binding.emptyView.showRetry()
            }

            override fun onFinish() {
                loading = false
                binding.refreshLayout.completeRefresh()
            }
        })
    }

    override fun onButtonClick(btnControl: ButtonControlDTO) {
        RouteRegistry.resolvePath(btnControl.uri).navigate(requireContext())
    }

    override fun onOrderClick(refundOrder: RefundOrder) {
        refundOrder.reverseNo?.let {
            // Opens the detail screen only when the order has a reverse number.
            RefundDetailActivity.launch(requireContext(), it, orderSn, 3)
        }
    }
}
