/*
 * Shows a refund risk tip. start passes in an error code, initView shows that code when it is
 * nonzero and puts up a waiting view, and onCreate asks the view model for the tip. handleState
 * then reacts to the view model's LiveData by hiding the waiting view and showing either the
 * fetched content or a fixed message telling the user to use a mobile device.
 */
package com.fd.mod.refund.risk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.mod.refund.model.RefundDetectRiskTip
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.google.firebase.annotations.PublicApi
import unnamed.RefundDetectRiskBinding

/**
 * 退款风险检测的提示页面
 */
class RefundDetectRiskActivity : FordealBaseActivity() {

    companion object {

        /**
         * This is the intent extra key that initView reads back. A missing extra reads as 0, which
         * keeps the code hidden.
         */
        const val EXTRA_ERR_CODE = "key_err_code"

        @JvmStatic
        @PublicApi
        fun start(context: Context, errCode: Int) {
            val intent = Intent(context, RefundDetectRiskActivity::class.java)
            intent.putExtra(EXTRA_ERR_CODE, errCode)
            context.startActivity(intent)
        }
    }

    lateinit var binding: RefundDetectRiskBinding

    val viewModel: RefundDetectRiskViewModel by viewModels()

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun handleState(state: UiState<RefundDetectRiskTip>) {
        when (state) {
            is UiState.Data -> {
                binding.emptyView.hide()
                binding.tvTipContent.text = state.data.content ?: ""
            }
            is UiState.Error -> {
                // 有异常，就提示在手机端提交
                if (!state.consumed) {
                    // Marking the error consumed applies the fallback text once per Error object,
                    // so if the same Error is delivered again to a new observer, the view is left
                    // unchanged.
                    state.consumed = true
                    binding.emptyView.hide()
                    binding.tvTipContent.text = "Please submit your after-sales request on your mobile device."
                }
            }
        }
    }

    private fun onRetryClick(view: View) {
        // 重试请求数据
        viewModel.fetchRefundDetectRiskTip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before initView, observeState or handleState
        // touch it.
        binding = RefundDetectRiskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeState()

        viewModel.fetchRefundDetectRiskTip()
    }

    private fun initView() {
        binding.titleToolBar.setOnBackClickListener(this::onBackClick)

        // For example, errCode 1001 is traced as "1001" and shown as the visible text "1001". With
        // no extra, the trace records "0" and the code view is gone.
        val errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0)
        addTraceEvent("refund_detect_risk_err_code", errCode.toString())
        if (errCode != 0) {
            binding.tvErrorCode.visibility = View.VISIBLE
            binding.tvErrorCode.text = errCode.toString()
        } else {
            binding.tvErrorCode.visibility = View.GONE
        }

        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener(this::onRetryClick)
    }

    private fun observeState() {
        viewModel.state.observe(this, this::handleState)
    }
}
