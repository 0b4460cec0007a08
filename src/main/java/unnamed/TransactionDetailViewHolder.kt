/*
 * Inflates one transaction detail row and shows the item's title and content in two text views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.WalletResources

class TransactionDetailViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(WalletResources.layout.item_transaction_detail_nowrap, parent, false)
    ) {

    val binding = ItemTransactionDetailNowrapBinding.bind(itemView)

    fun bind(info: TransactionDetailData.DetailItem?) {
        // A null item returns early, so the row keeps whatever text it last showed.
        info ?: return
        binding.run {
            titleText.text = info.title
            contentText.text = info.content
        }
    }

}
