/*
 * Row holder that inflates the transaction-detail progress layout for its parent without attaching
 * it, then exposes the bound views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.wallet.WalletResources

class TransactionProgressViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        WalletResources.layout.item_transaction_detail_present_progress,
        parent, false
    )
) {
    val binding = ItemTransactionDetailPresentProgressBinding.bind(itemView)

}
