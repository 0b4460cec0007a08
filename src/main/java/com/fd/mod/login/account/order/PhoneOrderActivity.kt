/*
 * Shows the orders tied to one phone number, passed in through the "phoneStr" extra; without it
 * the activity closes at once. onCreate inflates the layout, hands the phone to the view model,
 * wires the refresh, load-more and retry listeners, and then runs the first load. The adapter is
 * built over the same viewModel.items list the view model fills, so each finished request only
 * needs a redraw and an empty-state check. Launcher.start builds the route that carries the phone
 * extra.
 */
package com.fd.mod.login.account.order

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.login.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.SmartRefreshFooter
import com.brimeto.android.view.SmartRefreshHeader
import com.brimeto.android.viewmodel.SimpleCallback
import kotlin.lazy
import unnamed.BindingHelper
import unnamed.OrderSwitchHelper as OrderActionHelper
import unnamed.PhoneOrderAdapter
import unnamed.PhoneOrderBinding
import unnamed.RouteRegistry
import unnamed.Route
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils2

@Route("sign/phone_order")
class PhoneOrderActivity : FordealBaseActivity() {
    lateinit var mBinding: PhoneOrderBinding
    
    val viewModel: PhoneOrderViewModel by viewModels()

    val items = OrderActionHelper()

    val adapter: PhoneOrderAdapter by lazy { createAdapter() }

    private fun createAdapter(): PhoneOrderAdapter {
        // Created lazily on first access in initView, after onCreate has set the phone on the view
        // model.
        return PhoneOrderAdapter(items, viewModel.items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val phoneStr = intent.getStringExtra("phoneStr")

        // Nothing to show without a phone number
        if (phoneStr.isNullOrEmpty()) {
            finish()
            return
        }
        // The binding is set only after the phone check; on the early-finish path mBinding stays
        // uninitialized and must not be touched.
        mBinding = BindingHelper.setContentView(this, R.layout.sign_activity_phone_order)
        // Set before initView and the first load, which both read from the view model.
        viewModel.phone = phoneStr

        initView()

        loadInitialData()
    }

    private fun loadInitialData() {
        // The first load reports through statusView, unlike refresh and load-more, which report
        // through refreshLayout.
        viewModel.getData(
            false,
            SimpleCallback(this, mBinding.statusView) { this.onStateLoaded(it) }
        )
    }

    private fun onStateLoaded(it: String?) {
        // Redraws the list and recomputes the empty state, as the refresh and load-more callback
        // also does.
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    fun updateEmptyState() {
        // Empty is true when the list is null or has no elements.
        mBinding.setIsEmpty(viewModel.items.isNullOrEmpty())
    }

    private fun initView() {
        ViewUtils2.bindBackButton(mBinding.titleLayout, this)
        mBinding.refreshLayout.setRefreshFooter(SmartRefreshFooter(this))
        mBinding.refreshLayout.setRefreshHeader(SmartRefreshHeader(this))
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes more=false, the same flag as the first load; load-more passes
            // true.
            loadData(false)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
        mBinding.statusView.setOnRetryListener {
            // Retry runs the first load again, so its result comes back through statusView.
            loadInitialData()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration())
        mBinding.recyclerView.adapter = adapter

        mBinding.phoneText.text =  viewModel.maskedPhone
    }

    fun loadData(more: Boolean) {
        viewModel.getData(more,SimpleCallback(this, mBinding.refreshLayout) { this.onRefreshLoaded(it) })
    }

    private fun onRefreshLoaded(it: String?) {
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    companion object Launcher {
        fun start(context: Context, phone: String) {
            // This path must match the @Route value above, and the extra key must match the one
            // onCreate reads.
            RouteRegistry.resolvePath("sign/phone_order")
                    .withExtras(Bundle().apply {
                        putString("phoneStr",phone)
                    })
                    .open(context)
        }
    }
}
