/*
 * Shows a single cashback-balance row whose text comes from LiveData rather than from adapter
 * binding. The one view holder is created lazily, cached in holder, and observes cashbackLiveData
 * with lifecycleOwner for its whole life. Callers can reach that holder's binding through holder
 * once the header exists.
 */
package com.fd.mod.wallet.ui.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.AccountData
import com.fd.mod.wallet.R
import unnamed.ItemYepCashbackHeaderBinding
import unnamed.clipToRoundRect

internal class CashbackHeaderAdapter(
    val lifecycleOwner: LifecycleOwner,
    val cashbackLiveData: LiveData<AccountData>
) : RecyclerView.Adapter<CashbackHeaderAdapter.CashbackHeaderViewHolder>() {

    /**
     * Null until RecyclerView first creates the header; afterwards it is the only holder.
     */
    var holder: CashbackHeaderViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackHeaderViewHolder {
        // Reuses the cached holder, so the observer in its init is registered only once.
        return holder ?: CashbackHeaderViewHolder(parent).also { holder = it }
    }

    /**
     * Nothing to bind per position, since the LiveData observer sets the view.
     */
    override fun onBindViewHolder(holder: CashbackHeaderViewHolder, position: Int) {
        // nothing
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class CashbackHeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_yep_cashback_header, parent, false)
        ) {

        val binding = ItemYepCashbackHeaderBinding.bind(itemView)

        init {
            binding.icon.clipToRoundRect(8f)
        }

        /**
         * Declared after binding so the first value, which may arrive during observe, finds the
         * view ready.
         */
        init {
            observeCashback()
        }

        private fun bindCashback(data: AccountData?) {
            // Returns early on null data or a null amount, leaving the last shown text unchanged.
            val money = data?.amount ?: return
            binding.balanceText.text = money.displayWithCur
        }

        private fun observeCashback() {
            cashbackLiveData.observe(lifecycleOwner, ::bindCashback)
        }
    }
}
