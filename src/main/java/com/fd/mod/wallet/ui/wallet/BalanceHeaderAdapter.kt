/*
 * Shows a single balance row at the top of a list, filled from LiveData rather than from adapter
 * binding. The adapter creates its view holder once and keeps it in holder. That holder observes
 * balanceLiveData with lifecycleOwner as soon as it is built, then updates the amount text and the
 * withdraw button on each emitted value. Clicks on the withdraw button go to onClickWithdraw.
 */
package com.fd.mod.wallet.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.AccountData
import com.fd.mod.wallet.R
import unnamed.ItemYepBalanceHeaderBinding
import unnamed.clipToRoundRect
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

internal class BalanceHeaderAdapter(
    val lifecycleOwner: LifecycleOwner,
    val balanceLiveData: LiveData<AccountData>,
    val onClickWithdraw: (View) -> Unit
) : RecyclerView.Adapter<BalanceHeaderAdapter.BalanceHeaderViewHolder>() {

    /**
     * Stays null until RecyclerView first asks for a view holder, then always points to that one
     * instance.
     */
    var holder: BalanceHeaderViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceHeaderViewHolder {
        // Returns the cached holder even for a later request, so the header layout is inflated and
        // observed at most once per adapter.
        return holder ?: BalanceHeaderViewHolder(parent).also { holder = it }
    }

    /**
     * Left empty because the content comes from the LiveData observer, not from the position.
     */
    override fun onBindViewHolder(holder: BalanceHeaderViewHolder, position: Int) {
        // nothing
    }

    override fun getItemCount(): Int {
        // The adapter always exposes exactly one header row.
        return 1
    }

    inner class BalanceHeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_yep_balance_header, parent, false)
        ) {

        val binding = ItemYepBalanceHeaderBinding.bind(itemView)

        init {
            binding.icon.clipToRoundRect(8f)
            binding.withdrawButton.setTextWeight(600, italic = true)
            binding.withdrawButton.setOnThrottledClickListener(1000L, onClick = onClickWithdraw)
        }

        /**
         * Runs after binding is initialized, because observing can deliver the current value to
         * bindBalance straight away.
         */
        init {
            observeBalance()
        }

        /**
         * Null data or a null amount keeps the previous text. A null canWithdraw still shows the
         * button; only false hides it.
         */
        private fun bindBalance(data: AccountData?) {
            val money = data?.amount
            if (money != null) binding.balanceText.text = money.displayWithCur
            // hidden only when withdrawing is explicitly disallowed
            binding.withdrawButton.visibility =
                if (data?.canWithdraw == false) View.GONE else View.VISIBLE
        }

        private fun observeBalance() {
            balanceLiveData.observe(lifecycleOwner, ::bindBalance)
        }
    }
}
