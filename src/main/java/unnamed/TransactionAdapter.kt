/*
 * Shows a wallet's transactions in a RecyclerView, one row per TransactionItemDTO, and calls
 * onClick with a row's item when it is tapped. Each holder binds the title, the formatted time,
 * the amount with its server colour, the balance, an optional remark and up to four goods
 * thumbnails loaded with Glide. DIFF lets ListAdapter match rows by id and redraw only those whose
 * items are no longer equal.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.wallet.R
import com.fd.mod.wallet.model.TransactionItemDTO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The paged transactions of one wallet account; a click opens the transaction.
 */
class TransactionAdapter(
    val accountTag: String,
    private val onClick: (TransactionItemDTO) -> Unit,
) : ListAdapter<TransactionItemDTO, TransactionAdapter.TransactionViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set again on every bind, so a recycled view calls back with its current item rather than
        // the one it showed before.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class TransactionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_transaction, parent, false)
    ) {
        private val binding = ItemWalletTransactionBinding.bind(itemView)
        /**
         * Captured once from the freshly inflated layout, before any bind sets a colour, so a
         * recycled row can return to the layout's colours.
         */
        private val defaultAmountColors = binding.amountText.textColors

        fun bind(item: TransactionItemDTO) {
            binding.titleText.text = item.title
            // createdAt is read as epoch milliseconds and shown in the device's default time zone
            // and locale.
            binding.timeText.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.createdAt))
            // The formatted money with currency is used when present. The plain amount string is
            // shown only when amountMoney is null.
            binding.amountText.text = item.amountMoney?.displayWithCur ?: item.amount
            // The server colours the amount (income and spending differ); a bad value keeps the
            // layout's colour.
            runCatching { Color.parseColor(item.amountColor) }.onSuccess { binding.amountText.setTextColor(it) }
                .onFailure { binding.amountText.setTextColor(defaultAmountColors) }
            binding.balanceText.text = item.balance
            // The linked order's remark takes precedence over the item's own. The view is hidden
            // when the chosen remark is null or empty.
            val remark = item.relatedOrderRemark ?: item.remark
            binding.remarkText.text = remark
            binding.remarkText.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            // At most four thumbnails are shown. A null list counts as empty and hides the
            // container.
            val goods = item.itemList.orEmpty().take(4)
            // A recycled holder still holds the previous item's thumbnails, so they are cleared
            // before new ones are added.
            binding.goodsContainer.removeAllViews()
            binding.goodsContainer.visibility = if (goods.isEmpty()) View.GONE else View.VISIBLE
            goods.forEach {
                val view = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_wallet_transaction_goods, binding.goodsContainer, false)
                val icon = ViewCompat.requireViewById<ImageView>(view, R.id.iv_goods)
                Glide.with(icon).load(it.imageUrl).into(icon)
                binding.goodsContainer.addView(view)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TransactionItemDTO>() {
            // Rows with the same id count as the same transaction, so a changed entry updates in
            // place rather than being removed and inserted.
            override fun areItemsTheSame(oldItem: TransactionItemDTO, newItem: TransactionItemDTO) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TransactionItemDTO, newItem: TransactionItemDTO) =
                oldItem == newItem
        }
    }
}
