/*
 * Shows one PaymentBill as a list row: Glide icon, shop name, pay time, amount and a refund tag.
 * Each holder keeps one binding and one date formatter, reused by every bind call.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.model.pay.PaymentBill
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentBillViewHolder(
    val inflater: LayoutInflater,
    parent: ViewGroup,
    val onClickItem: ((PaymentBill) -> Unit)? = null
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.item_account_payments, parent, false
    )
) {
    private val binding = ItemAccountPaymentsBinding.bind(itemView)
    private val dateFormat = SimpleDateFormat("d MMM yyyy HH:mm", Locale.ENGLISH)

    init {
        binding.amount.setTextWeight(600, true)
    }

    fun bind(bill: PaymentBill) {
        Glide.with(binding.icon).load(bill.icon).into(binding.icon)
        binding.shopName.text = bill.shopName
        // payTime is read as seconds: 1700000000 becomes 1700000000000 ms before formatting.
        binding.payTime.text = dateFormat.format(Date(bill.payTime * 1000L))
        binding.amount.text = bill.amount?.displayWithCur
        if (bill.isRefund == true) {
            binding.refundTag.visibility = View.VISIBLE
        } else {
            binding.refundTag.visibility = View.GONE
        }
        // Set again on every bind, so a recycled row's click carries the bill it now shows; clicks
        // are throttled with a 1000 ms window.
        itemView.setOnThrottledClickListener(1000L, onClick = { onItemClick(bill, it) })
    }

    private fun onItemClick(bill: PaymentBill, view: View) {
        onClickItem?.invoke(bill)
    }
}
