/*
 * Inflates a transaction notice row and binds its text. When the notice has an ARN, the text is
 * built by ArnViewHelper and a click anywhere on the container copies the ARN.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.TransactionNotice
import com.fd.mod.wallet.WalletResources

class TransactionNoticeViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(WalletResources.layout.item_transaction_detail_notice, parent, false)
    ) {
    private val binding: ItemTransactionDetailNoticeBinding = ItemTransactionDetailNoticeBinding.bind(itemView)


    fun bind(item: TransactionNotice?) {
        // A null item or a null noticeText shows empty text.
        val fullText = item?.noticeText ?: ""
        val arn = item?.arn

        if (!arn.isNullOrEmpty()) {

            // 构建带 ARN 的文案
            val spannable = ArnViewHelper.buildArnText(fullText, arn)

            binding.messageView.text = spannable

            // 点击复制 ARN
            binding.container.setOnClickListener {
                ClipboardUtil.copy(arn)
            }

        } else {
            binding.messageView.text = fullText
            // Recycled holders would otherwise keep an earlier row's listener and copy that row's
            // ARN.
            binding.container.setOnClickListener(null)
        }
    }
}
