/*
 * Displays PaymentBill rows through ListAdapter, which diffs each submitted list against the
 * previous one and updates only the changed rows. Every created view holder receives the same
 * optional onClickItem callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brimeto.android.model.pay.PaymentBill

/**
 * 账单数据适配器
 */
class PaymentBillAdapter(val onClickItem: ((PaymentBill) -> Unit)? = null) :
    ListAdapter<PaymentBill, PaymentBillViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentBill>() {
            // Two bills count as the same row when their payNo values are equal.
            override fun areItemsTheSame(oldItem: PaymentBill, newItem: PaymentBill): Boolean = oldItem.payNo == newItem.payNo

            // Contents are compared with PaymentBill's equals, so any field change rebinds the
            // row.
            override fun areContentsTheSame(oldItem: PaymentBill, newItem: PaymentBill): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentBillViewHolder =
        PaymentBillViewHolder(LayoutInflater.from(parent.context), parent, onClickItem)

    override fun onBindViewHolder(holder: PaymentBillViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
