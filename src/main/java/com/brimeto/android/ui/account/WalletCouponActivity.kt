/*
 * Shows a combined wallet and coupon screen that lists a main balance, a voucher balance and an
 * available coupon count, and hides or shows a payments row. The figures come from shared flows in
 * AccountDataSources, and each flow is collected by its own nested collector that writes into the
 * activity's binding. The view model is refreshed in onCreate and again on any resume that follows
 * a stop, and its openPayListState drives the payments row. In onCreate the view model and binding
 * must be assigned before initView and collectFlow, because both read them.
 */
package com.brimeto.android.ui.account

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.account.payments.PaymentsActivity
import com.fd.mod.balance.model.AccountData
import com.brimeto.android.R
import com.brimeto.android.model.UiState
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.CouponStat
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityWalletCouponBinding
import unnamed.AccountDataSources
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ValueObserver
import unnamed.setOnThrottledClickListener

@Route("wallet_coupon_entry")
class WalletCouponActivity : BaseActivity() {
    private lateinit var binding: ActivityWalletCouponBinding
    private lateinit var viewModel: WalletCouponViewModel
    /**
     * Set in onStop and cleared in onResume, so the first resume after onCreate does not refresh a
     * second time.
     */
    private var wasStopped = false

    private fun initView() {
        binding.titleText.text = "${getString(R.string.account_wallet)} & ${getString(R.string.coupon)}"
        // Every row uses the same 1000 ms throttle value for its click handler.
        binding.backButton.setOnThrottledClickListener(1000L) { onCloseClicked(it) }
        binding.balanceLayout.setOnThrottledClickListener(1000L) { openBalance(it) }
        binding.voucherLayout.setOnThrottledClickListener(1000L) { openVoucherBalance(it) }
        binding.couponsLayout.setOnThrottledClickListener(1000L) { openCoupons(it) }
        binding.paymentsLayout.setOnThrottledClickListener(1000L) { openPayments(it) }
    }

    fun collectFlow() {
        // Each flow is collected in its own coroutine, so a suspended collection cannot delay the
        // others; launchWhenStarted pauses collection below STARTED, so binding writes only happen
        // while the screen is started.
        lifecycleScope.launchWhenStarted {
            AccountDataSources.userBalanceData.accountState
                .collect(BalanceTextCollector(this@WalletCouponActivity))
        }
        lifecycleScope.launchWhenStarted {
            AccountDataSources.userVoucherData.accountState
                .collect(SecondaryBalanceCollector(this@WalletCouponActivity))
        }
        lifecycleScope.launchWhenStarted {
            AccountDataSources.couponCountData.stateFlow
                .collect(CouponCountCollector(this@WalletCouponActivity))
        }
        lifecycleScope.launchWhenStarted {
            // Balance events do not change any text; every emitted value goes straight to the
            // error toast.
            AccountDataSources.userBalanceData.events
                .collect(ErrorToastCollector)
        }
        viewModel.openPayListState.observe(this, ValueObserver { state ->
            applyDataVisibility(state)
        })
    }

    private fun applyDataVisibility(state: UiState<Boolean>) {
        // Only a Data state changes the row; any other state leaves its visibility as it was. For
        // example, Data(false) sets GONE and Data(true) sets VISIBLE.
        if (state is UiState.Data<*>) {
            binding.paymentsLayout.visibility = if (state.data as Boolean) View.VISIBLE else View.GONE
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun openBalance(view: View) {
        RouteRegistry.resolvePath("balance").open(activity)
    }

    private fun openVoucherBalance(view: View) {
        // Opens the same balance route as openBalance, with voucherType=1 added as a query
        // parameter.
        RouteRegistry.resolvePath("balance?voucherType=1").open(activity)
    }

    private fun openCoupons(view: View) {
        RouteRegistry.resolvePath("coupon").open(activity)
    }

    private fun openPayments(view: View) {
        PaymentsActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before collectFlow, which observes viewModel.openPayListState.
        viewModel = ViewModelProvider(this).get(WalletCouponViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_coupon)
        initView()
        collectFlow()
        viewModel.refresh()
        viewModel.openPayList()
    }

    override fun onResume() {
        super.onResume()
        // Reload the data when coming back after the screen was stopped
        if (wasStopped) {
            wasStopped = false
            viewModel.refresh()
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    private class BalanceTextCollector(
        private val activity: WalletCouponActivity
    ) : FlowCollector<AccountData?> {
        override suspend fun emit(value: AccountData?) {
            updateBalance(value)
        }

        private suspend fun updateBalance(data: AccountData?) {
            // A null data, null amount or null fenValue all fall back to 0, which clears the text,
            // so a missing account never shows a stale figure.
            val amount = data?.amount?.fenValue ?: 0
            if (amount > 0) {
                activity.binding.balanceText.text = data?.amount?.displayWithCur
            } else {
                activity.binding.balanceText.text = ""
            }
        }
    }

    private class SecondaryBalanceCollector(
        private val activity: WalletCouponActivity
    ) : FlowCollector<AccountData?> {
        override suspend fun emit(value: AccountData?) {
            updateAmount(value)
        }

        private suspend fun updateAmount(data: AccountData?) {
            // Follows the same rule as the main balance, but writes the voucher account into
            // amountText.
            val amount = data?.amount?.fenValue ?: 0
            if (amount > 0) {
                activity.binding.amountText.text = data?.amount?.displayWithCur
            } else {
                activity.binding.amountText.text = ""
            }
        }
    }

    private class CouponCountCollector(
        private val activity: WalletCouponActivity
    ) : FlowCollector<CouponStat?> {
        override suspend fun emit(value: CouponStat?) {
            updateCouponCount(value)
        }

        private suspend fun updateCouponCount(stat: CouponStat?) {
            // A null stat counts as 0 and clears the text. For example, availableCount 3 shows "3
            // " followed by the available string.
            val count = stat?.availableCount ?: 0
            if (count > 0) {
                activity.binding.couponCountText.text = "$count ${activity.getString(R.string.available)}"
            } else {
                activity.binding.couponCountText.text = ""
            }
        }
    }

    /**
     * A stateless singleton, so one instance serves every collection; each value, null included,
     * is passed to Toaster.showError.
     */
    private object ErrorToastCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            Toaster.showError(value)
        }
    }
}
