/*
 * Drives a RecyclerView from a fixed list of ListItem rows, where each row's type picks the holder
 * and its value is the data bound into it. onCreateViewHolder maps types 2, 4 and 5 to their
 * holders and every other type to the notice holder; onBindViewHolder then casts the row value to
 * the type that holder expects. The activity is shared with the holders, and the listener goes
 * only to the sku holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.fill.RefundFillInActivity
import com.fd.mod.refund.model.AfterSalesTips
import com.fd.mod.refund.model.FillRes
import com.fd.mod.refund.model.FillSkuDetail
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.ReverseRefundDataDetail
import com.brimeto.android.FordealBaseActivity

/**
 * The refund form's rows, by ListItem type as RefundFillViewModel builds them: 4 the after-sales
 * tips, 5 the refund amount, 1 the notice, 2 one sku with its count, reason and photos.
 */
class RefundListAdapter2(
    val activity: FordealBaseActivity,
    val data: List<ListItem>,
    val listener: RefundActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row's own type serves as the view type, so rows of the same type share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = data[position].type

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> RefundFillViewHolder(activity, ItemFillSkuBinding.inflate(inflater, parent, false), listener)
            4 -> AfterSalesTipsViewHolder(activity, ItemAfterSalesTipsBinding.inflate(inflater, parent, false))
            5 -> RefundAmountViewHolder(activity, ItemRefundFillRefundAmountBinding.inflate(inflater, parent, false))
            else -> NoticeViewHolder(ItemRefundNoticeBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each value must match its holder: sku and notice rows need a non-null FillSkuDetail or
     * FillRes, while tips and amount rows also accept null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = data[position].value
        when (holder) {
            is RefundFillViewHolder -> holder.bind(value as FillSkuDetail)
            is AfterSalesTipsViewHolder -> holder.bindTips(value as AfterSalesTips?)
            is RefundAmountViewHolder -> holder.bindRefund(value as ReverseRefundDataDetail?)
            is NoticeViewHolder -> holder.bind(value as FillRes)
        }
    }

    /** Redraws the row that holds this value (a sku whose count, reason or photos changed). */
    fun notifyItemChangedByValue(value: Any) {
        // Matches by identity (===), not equals, so the exact object held in data must be passed;
        // the first match wins and no match does nothing.
        val index = data.indexOfFirst { it.value === value }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /** The notice row: its title, text and the link that opens its page. */
    inner class NoticeViewHolder(val binding: ItemRefundNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(res: FillRes) {
            binding.noticeTitle.text = res.noticeTitle
            binding.noticeContent.text = res.noticeContent
            binding.noticeClickTips.text = res.noticeClickTips
            // The tips line is hidden when its text is null or empty.
            binding.noticeClickTips.visibility = if (res.noticeClickTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The handler reads the URL when tapped, not at bind time, and does nothing unless the
            // URL is non-empty and the activity is a RefundFillInActivity, which is what lets
            // showTipDialog be called on it.
            binding.noticeClickTips.setOnClickListener {
                val url = res.noticeClickTipsUrl
                if (!url.isNullOrEmpty() && activity is RefundFillInActivity) {
                    activity.showTipDialog(res.noticeTitle, "", url)
                }
            }
        }
    }
}
