/*
 * Shows the voucher/cashback account screen: a cashback header row followed by a paged list of
 * transactions. onCreate takes WalletViewModel from the activity. onViewCreated builds the views,
 * then watches walletEvents, then asks the pager for the first page. Retry and refresh both go
 * through reload, which fetches the wallet amount again and requests another page. Each page
 * result stops the refresh indicator, shows any error, and toggles the empty view inside the
 * header holder.
 */
package com.fd.mod.wallet.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.paging.PageResult
import com.fd.mod.balance.transaction.TransactionsDetailsActivity
import com.fd.mod.wallet.model.TransactionItemDTO
import com.brimeto.android.view.SmartRefreshHeader
import com.brimeto.android.view.Toaster
import unnamed.AppProvider
import unnamed.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout as Event2
import unnamed.FragmentVoucherAccountBinding
import unnamed.PagingBinder
import unnamed.TransactionAdapter
import unnamed.TransactionItemDecoration

class VoucherAccountFragment : BaseFragment() {

    companion object {
        /**
         * The arguments bundle is set but stays empty.
         */
        fun newInstance(): VoucherAccountFragment {
            val args = Bundle()
            val fragment = VoucherAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var model: WalletViewModel
    private lateinit var binding: FragmentVoucherAccountBinding
    private var pager: PagingBinder<TransactionItemDTO>? = null
    private var cashbackAdapter: CashbackHeaderAdapter? = null
    private var voucherAdapter: TransactionAdapter? = null

    override fun getPageName(): String {
        return "voucherAccount"
    }

    override fun getPageUrl(): String? {
        return "${AppProvider.environment.getScheme()}://voucherAccount/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity share this model and its
        // LiveData.
        model = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoucherAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        // pager is assigned in setupViews, so this loads the first page right after the views are
        // wired.
        pager?.loadNextPage()
    }


    private fun onRetry(view: View) {
        reload()
    }

    private fun onRefresh(refresh: Event2) {
        reload()
    }

    /**
     * Example: refresh true with an empty list shows the empty view, while an empty later page
     * hides it. If the header holder does not exist yet, the safe calls make this step do nothing.
     */
    private fun onPageResult(result: PageResult<TransactionItemDTO>) {
        binding.refreshLayout.finishRefresh()
        if (result.isError) Toaster.showError(result.err)
        cashbackAdapter?.holder?.binding?.emptyView?.visibility =
            if (result.refresh && result.list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onTransactionClick(transaction: TransactionItemDTO) {
        TransactionsDetailsActivity.openDetailWeb(requireActivity(), transaction.id)
    }

    /**
     * Loading hides the state layout. Error switches it to retry only while it is still showing,
     * and it always shows a toast.
     */
    private fun handleState(state: UiState) {
        when (state) {
            is UiState.LoadingState -> {
                binding.stateLayout.hide()
            }
            is UiState.Error -> {
                if (binding.stateLayout.isShow) {
                    binding.stateLayout.showRetry()
                }
                Toaster.showError(state.err)
            }
        }
    }

    private fun observeState() {
        model.walletEvents.observe(viewLifecycleOwner, ::handleState)
    }

    private fun reload() {
        // Requests the wallet amount from the model before asking the pager for more data.
        model.getWalletAmount()

        pager?.loadNextPage()
    }

    private fun setupViews() {
        // The waiting view stays up until a LoadingState event hides it.
        binding.stateLayout.showWaiting()
        binding.stateLayout.setOnRetryListener(::onRetry)

        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(context))
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, the rows change without animation.
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(TransactionItemDecoration())

        // Both adapters use viewLifecycleOwner, so their observers stop when the view is
        // destroyed, not when the fragment is.
        cashbackAdapter = CashbackHeaderAdapter(viewLifecycleOwner, model.cashbackBalance)
        voucherAdapter = TransactionAdapter("user_voucher", ::onTransactionClick)

        pager = PagingBinder(
            lifecycleOwner = viewLifecycleOwner,
            pagingData = model.cashbackTransactions,
            pagingRepository = model.cashbackRepository,
            onGotPageResult = ::onPageResult
        )
        pager?.loadingAdapter?.count = 1
        // The cashback adapter is passed as the header list, and listOfNotNull drops it if it is
        // null.
        voucherAdapter?.let { adapter ->
            pager?.bind(binding.recyclerView, listOfNotNull(cashbackAdapter), adapter)
        }
    }
}
