/*
 * Shows the asset details of a refund, identified by a refund number or an order number passed as
 * intent extras. onCreate requires at least one of them to be non-empty, copies the extras into
 * RefundAssetViewModel, builds the list and loads only when the view model holds no details yet;
 * without either number the activity finishes at once. Loaded results refill viewModel.details,
 * the list the adapter was built with, and the empty view's retry loads again. Launcher.start
 * builds the intent with the same extra keys read here.
 */
package com.fd.mod.refund.asset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.refund.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.SimpleCallback
import com.fd.mod.refund.model.RefundAssetDetail
import unnamed.AppScheme
import unnamed.RefundAssetDetailAdapter
import unnamed.ActivityRefundAssetDetailBinding

class RefundAssetDetailActivity : BaseActivity() {

    lateinit var binding: ActivityRefundAssetDetailBinding

    lateinit var adapter: RefundAssetDetailAdapter

    val viewModel by viewModels<RefundAssetViewModel>()

    override fun getPageName(): String = "refundTransaction"

    /**
     * Uses the refund number unless it is null or empty, then falls back to the order number.
     */
    override fun getPageStaticUrl(): String? = "${AppScheme.getScheme()}://refund_transaction/${if (viewModel.refundNo.isNullOrEmpty()) viewModel.orderNo else viewModel.refundNo}"

    private fun initView() {
        adapter = RefundAssetDetailAdapter(this, viewModel.details)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        binding.emptyView.setOnRetryListener { loadAssets() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val refundNo = intent.getStringExtra(EXTRA_REVERSE_NO)
        val orderNo = intent.getStringExtra(EXTRA_ORDER_NO)
        val reverseType = intent.getStringExtra(EXTRA_REVERSE_TYPE)

        // On the finish branch binding is never assigned, so nothing else that reads it may run
        // for that instance.
        if (refundNo?.isNotEmpty() == true || orderNo?.isNotEmpty() == true) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_asset_detail)
            binding.lifecycleOwner = this
            viewModel.refundNo = refundNo
            viewModel.orderNo = orderNo
            viewModel.reverseType = reverseType
            initView()
            loadAssetsIfEmpty()
        } else {
            finish()
        }
    }

    private fun loadAssetsIfEmpty() {
        // The view model outlives configuration changes, so recreating the activity reuses its
        // details instead of loading again.
        if (viewModel.details.size == 0) {
            loadAssets()
        }
    }

    private fun loadAssets() {
        viewModel.getData(SimpleCallback(this, binding.emptyView, { onAssetsLoaded(it) }))
    }

    private fun onAssetsLoaded(list: List<RefundAssetDetail>) {
        // Clears and refills the same list passed to the adapter rather than assigning a new one.
        viewModel.details.clear()
        viewModel.details.addAll(list)
        adapter.notifyDataSetChanged()
    }

    companion object Launcher {

        const val EXTRA_REVERSE_NO = "reverseNo"

        const val EXTRA_REVERSE_TYPE = "reverseType"

        const val EXTRA_ORDER_NO = "orderNO"

        fun start(context: Context, reverseNo: String? = null, orderNo: String? = null, reverseType: String? = null) {
            val intent = Intent(context, RefundAssetDetailActivity::class.java)
            intent.putExtra(EXTRA_REVERSE_NO, reverseNo)
            intent.putExtra(EXTRA_ORDER_NO, orderNo)
            intent.putExtra(EXTRA_REVERSE_TYPE, reverseType)
            context.startActivity(intent)
        }
    }
}
