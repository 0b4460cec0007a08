/*
 * Shows a paged list of account transactions and the surrounding banner and help content, with the
 * fragment's ViewModel holding all list state. Arguments are copied into the ViewModel in
 * onAttach. The first page, the banner and the help text are requested once the view exists.
 * Results arrive through uiEvents, and handleResult splices them into viewModel.adapterItems
 * before notifying the adapter. Further pages are requested by ScrollListener; a refresh is
 * requested by retry, by switching address and by two local broadcasts, and the receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.fd.mod.wallet.ui.wallet.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.balance.AboutBalanceDialog
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.view.Toaster

import unnamed.AppProvider
import unnamed.BaseFragment
import unnamed.FragmentTransactionListBinding
import unnamed.LocalBroadcaster
import unnamed.PageViewBatcher
import unnamed.lifecycleScope

class TransactionListFragment : BaseFragment() {
    companion object {
        const val TAG = "WalletFragment"

        const val ARG_ACCOUNT_TAG = "account_tag"
        const val ARG_BANNER_PID = "banner_pid"

        /**
         * Stores the account tag and banner id in the arguments bundle so they are restored with
         * the fragment and read back in onAttach.
         */
        fun newInstance(tag: String, bannerId: Int): TransactionListFragment {
            val args = Bundle().apply {
                putString(ARG_ACCOUNT_TAG, tag)
                putInt(ARG_BANNER_PID, bannerId)
            }
            return TransactionListFragment().apply { setArguments(args) }
        }
    }

    private val lifecycleObserver = PageViewBatcher(this, this)

    private lateinit var binding: FragmentTransactionListBinding

    val adapter = TransactionListAdapter(this)

    lateinit var viewModel: TransactionListViewModel

    /**
     * Either broadcast action triggers a full reload from the first page; any other action is
     * ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_withdraw_apply_done",
                "key_authentication_level_change" -> {
                    viewModel.loadTransactionList(true)
                }
            }
        }
    }

    /**
     * Reads viewModel, a lateinit property, so it throws if called before onAttach has assigned
     * it.
     */
    override fun getPageName(): String {
        return if (viewModel.balanceType == "user_balance") "cashAccount" else "voucherAccount"
    }

    override fun getPageUrl(): String? {
        return if (viewModel.balanceType == "user_balance")
            AppProvider.environment.getScheme() + "://cashAccount/"
        else
            AppProvider.environment.getScheme() + "://voucherAccount/"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is scoped to this fragment, and the arguments are written into it again on
        // every attach.
        viewModel = ViewModelProvider(this).get(TransactionListViewModel::class.java)
        arguments?.also {
            // A missing tag falls back to "user_balance" and a missing banner id to -1; with no
            // arguments at all, the ViewModel keeps its own defaults.
            viewModel.balanceType = it.getString(ARG_ACCOUNT_TAG) ?: "user_balance"
            viewModel.bannerId = it.getInt(ARG_BANNER_PID, -1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy, so reloads can be triggered even while the
        // view is destroyed but the fragment still exists.
        LocalBroadcaster.instance.registerReceiver(
            receiver,
            "action_withdraw_apply_done",
            "key_authentication_level_change"
        )
        this.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentTransactionListBinding.inflateWithGroup(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.instance.unregisterReceiver(receiver)
        this.lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeUI()

        viewModel.loadTransactionList(true)
        viewModel.loadBanner()
        viewModel.loadAccountsHelpText()
    }

    /**
     * frame订阅消息
     */
    private fun observeUI() {
        lifecycleScope.launchWhenStarted {
            viewModel.uiEvents.collect {
                when (it) {
                    is TransactionListResult.Success -> handleResult(it)
                    is TransactionListResult.Error -> {
                        // The retry button only replaces the waiting state when no result has been
                        // shown yet; later page errors only show a toast.
                        if (binding.emptyView.isLoading()) {
                            binding.emptyView.showRetry()
                        }
                        Toaster.showError(it.err)
                    }
                    is TransactionListResult.TransactionListEmpty -> {
                        // Clears the loading flag so ScrollListener may ask again.
                        viewModel.loading = false
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.bannerFlow.collect(UiStateCollector(this@TransactionListFragment))
        }
    }

    private fun initView() {
        binding.recyclerView.let {
            it.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(requireContext())
            it.layoutManager = layoutManager
            it.itemAnimator = null
            it.adapter = adapter
            // The waiting state stays until handleResult hides it or an error swaps it for retry.
            binding.emptyView.showWaiting()
            binding.emptyView.setOnRetryListener(::onRetryClick)
            it.addOnScrollListener(ScrollListener(layoutManager, this))
        }
    }

    fun handleResult(result: TransactionListResult.Success) {
        binding.emptyView.hide()
        // A refresh rebuilds the list as [title, viewModel.headerItem], so the item added after
        // the title always stays last and rows go in front of it.
        if (result.refresh) {
            viewModel.adapterItems.apply {
                clear()
                add(AdapterItem(1, result.headTitle))
                add(viewModel.headerItem)
                adapter.notifyDataSetChanged()
            }
        }
        // offset is the index of that trailing item. After a refresh it is 1; after inserting 20
        // rows the list has 22 items and the next page's offset becomes 21.
        viewModel.offset = viewModel.adapterItems.size - 1
        if (result.list.isEmpty()) {
            viewModel.hasMore = false
            // pageSize switches between 0 and 1 to record whether more pages exist, and the last
            // item is redrawn only when the value actually changes.
            if (viewModel.pageSize != 0) {
                viewModel.pageSize = 0
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
            // no transaction rows at all: swap the header for the empty item
            if (viewModel.adapterItems.count { it.viewType == 3 } == 0) {
                viewModel.adapterItems.apply {
                    remove(viewModel.headerItem)
                    add(AdapterItem(5, result.emptyContent))
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            viewModel.hasMore = true
            // page is advanced only when a non-empty page arrives, so an empty reply leaves it
            // unchanged.
            viewModel.page++

            viewModel.adapterItems.addAll(viewModel.offset,
                result.list.map { AdapterItem(3, it) }
            )

            adapter.notifyItemRangeInserted(viewModel.offset, result.list.size)
            if (viewModel.pageSize != 1) {
                viewModel.pageSize = 1
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
    }

    override fun receiveSwitchAddress() {
        viewModel.loadTransactionList(true)
    }

    fun showAboutBalance() {
        // Reuses a dialog already attached under this tag instead of stacking a second copy.
        val fragment = childFragmentManager.findFragmentByTag("AboutBalanceDialog") as androidx.fragment.app.DialogFragment?
        if (fragment == null) {
            AboutBalanceDialog.newInstance().show(childFragmentManager, "AboutBalanceDialog")
        } else {
            childFragmentManager.beginTransaction().apply {
                show(fragment)
            }.commit()
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.loadTransactionList(true)
    }

    /**
     * Requests the next page when the user scrolls and the trailing item at offset is visible. For
     * example, with offset 21, a last visible position of 21 or more triggers a load unless a load
     * is already running or hasMore is false.
     */
    class ScrollListener(
        private val manager: LinearLayoutManager,
        private val fragment: TransactionListFragment,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastItem = manager.findLastVisibleItemPosition()
            if (dy != 0 && !fragment.viewModel.loading && fragment.viewModel.hasMore && lastItem >= fragment.viewModel.offset) {
                fragment.viewModel.loadTransactionList(false)
            }
            // hasLoaded is set on the first downward scroll only, and the trailing item is redrawn
            // once to reflect it.
            if (dy>0&&!fragment.viewModel.hasLoaded){
                fragment.viewModel.hasLoaded=true
                fragment.adapter.notifyItemChanged(fragment.adapter.itemCount-1)
            }
        }
    }
}
