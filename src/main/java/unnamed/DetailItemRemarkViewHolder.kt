package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.R

/**
 * A detail row with a remark: the title and content as in the plain row, the remark below them.
 */
class DetailItemRemarkViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_detail_wrap, parent, false)
) {
    private val binding = ItemTransactionDetailWrapBinding.bind(itemView)

    fun bind(info: TransactionDetailData.DetailItem?) {
        info ?: return
        binding.titleText.text = info.title
        binding.contentText.text = info.content
        binding.remarkText.text = info.remarkContent
    }
}
