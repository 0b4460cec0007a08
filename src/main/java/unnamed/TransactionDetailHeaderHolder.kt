/*
 * Holds one transaction-detail header row: the constructor inflates the item layout without
 * attaching it to parent, and bind copies a MainItem's title and content into two text views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.R

class TransactionDetailHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_transaction_detail_header, parent, false
    )
) {

    private val binding: ItemTransactionDetailHeaderBinding = ItemTransactionDetailHeaderBinding.bind(itemView)

    fun bind(it: TransactionDetailData.MainItem?) {
        // A null item returns early, so the previous texts stay in place.
        it ?: return
        binding.tvTitle.text = it.title
        binding.tvContent.text = it.content
    }

}
