/*
 * Shows the balance tab: a header with the balance and a withdraw button above a paged transaction
 * list. The WalletViewModel comes from the host activity's scope, so the balance fetched there
 * feeds the header here. onViewCreated builds the adapters and the paging binder first, then
 * registers the withdraw receiver and starts paging; onDestroyView undoes the registration. Retry,
 * an address switch and the withdraw-done broadcast all go through reloadData, which refetches the
 * balance and asks for the next page.
 */
package com.fd.mod.wallet.ui.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.balance.transaction.TransactionsDetailsActivity
import com.fd.mod.balance.withdraw.verify.WithdrawVerifyHelper
import com.fd.mod.wallet.model.TransactionItemDTO
import com.brimeto.android.view.SmartRefreshHeader
import com.brimeto.android.view.Toaster
import unnamed.AppProvider
import unnamed.BaseFragment
import unnamed.GifWaitingDialog
import unnamed.LocalBroadcaster
import unnamed.PagingBinder
import unnamed.TransactionAdapter
import unnamed.TransactionItemDecoration
import unnamed.ValueObserver
import unnamed.YepBalanceBinding

class YepBalanceFragment : BaseFragment() {
    companion object {
        fun newInstance(): YepBalanceFragment {
            val args = Bundle()
            val fragment = YepBalanceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var model: WalletViewModel
    private lateinit var binding: YepBalanceBinding
    /**
     * Null until setupViews creates it, so loadNextPage calls made before that do nothing.
     */
    private var pagingHelper: PagingBinder<TransactionItemDTO>? = null
    private var adapter: BalanceHeaderAdapter? = null
    private var transactionAdapter: TransactionAdapter? = null
    /**
     * Created on first use; onDestroyView touches it too, so a dialog that was never shown gets
     * created there only to find it is not added.
     */
    private val loadingDialog by lazy { createLoadingDialog() }

    private fun createLoadingDialog(): GifWaitingDialog {
        val dialog = GifWaitingDialog()
        dialog.isCancelable = false
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = YepBalanceBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        try {
            // Dismissing while allowing state loss avoids the exception a commit after saved state
            // would raise; the catch swallows any other failure.
            if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Matches the register call in onViewCreated, so each view creation holds one
        // registration.
        LocalBroadcaster.getInstance().unregister(withdrawReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Registered after setupViews, so a reloadData from this receiver already has a
        // pagingHelper.
        LocalBroadcaster.getInstance().register(withdrawReceiver, "action_withdraw_apply_done")

        observeState()
        // The trailing lambda reads the balance each time it is called rather than once here, so
        // the helper sees the latest value.
        WithdrawVerifyHelper.observeVerifyState(viewLifecycleOwner, parentFragmentManager, requireActivity(), model,
            loadingDialog) {
            model.balance.value
        }

        // Starts the first transaction page; the paging callback then decides whether the header's
        // empty view shows.
        pagingHelper?.loadNextPage()
    }

    override fun receiveSwitchAddress() {
        reloadData()
    }

    override fun getPageName(): String {
        return "cashAccount"
    }

    override fun getPageUrl(): String? {
        return AppProvider.environment.getScheme() + "://cashAccount/"
    }

    private val withdrawReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_withdraw_apply_done" -> reloadData()
            }
        }
    }

    private fun observeState() {
        // LoadingState hides the empty view; an Error always toasts, but switches the empty view
        // to retry only while it is still showing, so an error after content has loaded leaves the
        // list in place.
        model.walletEvents.observe(viewLifecycleOwner, ValueObserver {
            when (it) {
                is UiState.LoadingState -> {
                    binding.emptyView.hide()
                }
                is UiState.Error -> {
                    if (binding.emptyView.isShow) binding.emptyView.showRetry()

                    Toaster.showError(it.err)
                }
            }
        })
    }

    private fun reloadData() {
        model.getWalletAmount()
        pagingHelper?.loadNextPage()
    }

    private fun setupViews() {
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener { reloadData() }
        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(context))
        // Pull-to-refresh and load-more gestures are switched off; finishRefresh in the paging
        // callback still runs on every result.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { reloadData() }
        binding.recyclerView.run {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@YepBalanceFragment.context)
            addItemDecoration(TransactionItemDecoration())
        }

        val lifecycleOwner = viewLifecycleOwner

        val balance = model.balance
        // The header gets the balance and the view lifecycle owner; a withdraw tap logs a trace
        // event before starting the captcha check.
        adapter = BalanceHeaderAdapter(lifecycleOwner, balance, onClickWithdraw = {
            addTraceEvent("event_balance_withdraw_button_clicked", null)
            model.checkWithdrawCaptcha()
        })

        // Tapping a transaction opens its detail page by id.
        transactionAdapter = TransactionAdapter("user_balance") { item ->
            TransactionsDetailsActivity.openDetailWeb(requireActivity(), item.id)
        }

        // Runs on each page result: a refresh returning 0 items shows the header's empty view,
        // while a refresh with 3 items or any appended page hides it; errors are toasted and still
        // take the same check.
        pagingHelper = PagingBinder(this.viewLifecycleOwner, model.balanceTransactions,
            model.balanceRepository) {
            binding.refreshLayout.finishRefresh()
            if (it.isError) Toaster.showError(it.err)

            if (it.refresh && it.list.isEmpty()) {
                adapter?.holder?.binding?.emptyView?.visibility = View.VISIBLE
            } else {
                adapter?.holder?.binding?.emptyView?.visibility = View.GONE
            }
        }.apply {
            this.loadingAdapter?.count = 1
            // Binding happens only when the transaction adapter exists; otherwise apply ends with
            // nothing bound.
            val adapter = transactionAdapter ?: return@apply
            // The header adapter comes before the transactions; the qualified this reaches the
            // field, since the local val adapter shadows it.
            bind(binding.recyclerView, listOfNotNull(this@YepBalanceFragment.adapter), adapter)
        }
    }
}
