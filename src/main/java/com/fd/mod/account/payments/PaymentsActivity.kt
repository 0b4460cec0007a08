/*
 * Shows a pull-to-refresh list of payment bills that are loaded page by page through the view
 * model's repository. onCreate gets the view model and inflates the binding. Then initView wires
 * the refresh layout, empty view and adapter into a PagingBinder, and only after that is the first
 * page requested. Each page result comes back to the binder callback, which ends the refresh
 * spinner and switches the empty view between retry, empty and hidden. Tapping a bill that has a
 * non-empty redirect URL opens it in a web page tagged with source "payment".
 */
package com.fd.mod.account.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.pay.PaymentBill
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.SmartRefreshHeader
import com.brimeto.android.view.Toaster
import unnamed.ActivityPaymentsBinding
import unnamed.PagingBinder
import unnamed.PaymentBillAdapter
import com.google.firebase.annotations.PublicApi
import androidx.databinding.DataBindingUtil
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class PaymentsActivity : FordealBaseActivity() {
    private lateinit var model: PaymentsViewModel

    private var pagingHelper: PagingBinder<PaymentBill>? = null
    private lateinit var binding: ActivityPaymentsBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: PaymentBillAdapter? = null

    /**
     * Both the pull-to-refresh listener and the empty view's retry button go through here, and
     * nothing happens while pagingHelper is still null.
     */
    private fun reload() {
        pagingHelper?.loadNextPage()
    }

    private fun initView() {
        binding.ivBack.setOnThrottledClickListener(1000L) {
            finish()
        }

        binding.tvTitle.setTextWeight(600, true)
        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(this))
        // Only pull-down refresh is enabled on the refresh layout, while its own load-more and
        // auto load-more stay off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        // The waiting state stays visible until a result arrives, so the callback below can use
        // emptyView.isShow to tell a first-load failure from a later one.
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener {
            reload()
        }

        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        // A tap on a bill whose redirectUrl is null or empty does nothing.
        adapter = PaymentBillAdapter {
            val redirectUrl = it.redirectUrl
            if (!redirectUrl.isNullOrEmpty()) {
                OriginItemWebActivity.startWithRedirect(
                    this@PaymentsActivity, redirectUrl,
                    source = "payment"
                )
            }
        }
        pagingHelper = PagingBinder(this, model.bills, model.repository) {
            binding.refreshLayout.finishRefresh()
            // An error while the empty view is showing swaps it to a retry button and returns
            // early. If the list is already visible, only the toast shows and the code falls
            // through to the check below.
            if (it.isError) {
                Toaster.showError(it.err)
                if (binding.emptyView.isShow){
                    binding.emptyView.showRetry()
                    return@PagingBinder
                }
            }

            // Only a refresh that returns no items shows the empty text, so a non-refresh result
            // with zero items hides the empty view instead.
            if (it.refresh && it.list.isEmpty()) {
                binding.emptyView.setEmptyText(getString(R.string.note_account_viewed_emtpy))
                binding.emptyView.showEmpty()
            } else {
                binding.emptyView.hide()
            }
        }
        pagingHelper?.loadingAdapter?.count = 1
        adapter?.let {
            pagingHelper?.bind(binding.recyclerView, pagingAdapter = it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, which reads model.bills and model.repository.
        model = ViewModelProvider(this).get(PaymentsViewModel::class.java)
        binding = DataBindingUtil.setContentView<ActivityPaymentsBinding>(this, R.layout.activity_payments)
        initView()
        // The first page is requested only after initView has created pagingHelper, since the safe
        // call would otherwise skip the load.
        pagingHelper?.loadNextPage()
    }

    companion object {
        @PublicApi
        @JvmStatic
        fun start(context: Context) {
            Intent(context, PaymentsActivity::class.java).let(context::startActivity)
        }
    }
}
