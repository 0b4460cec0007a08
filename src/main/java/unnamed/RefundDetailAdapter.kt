/*
 * Renders a refund detail screen as a RecyclerView list of mixed rows. Each ListItem carries a
 * type, which becomes the view type, and a value that onBindViewHolder casts to the model its
 * holder expects. onCreateViewHolder gives types 1, 2 and 4 to 12 their own holders and sends any
 * other type, 3 included, to SkuApplyViewHolder. onBindViewHolder then dispatches on the holder
 * class, so an item whose value has the wrong class for its type throws ClassCastException at bind
 * time. Most holders also get the activity, and one gets a provider created from it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.HistoryInfo
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.RefundAssetDetailDTO
import com.fd.mod.refund.model.RefundDetail
import com.fd.mod.refund.model.ReturnInfo
import com.fd.mod.refund.model.SelfMailing
import com.fd.mod.refund.model.SkuApplyDetail

/**
 * 售后详情数据适配器
 */
class RefundDetailAdapter(
    val refundActivity: RefundDetailActivity,
    val items: List<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = items.size

    /**
     * The item's type is passed through unchanged, so ListItem.type values must match the
     * VIEW_TYPE constants below; any unmatched type is shown as a SKU row.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The fallback branch inflates item_refund_detail_sku through DataBindingUtil with an
        // ActivityComponentImpl as binding component, and hands the adapter itself to the holder.
        return when (viewType) {
            VIEW_TYPE_1 ->
                RefundDetailViewHolder2(
                    refundActivity,
                    RefundDetailItem2Binding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_2 ->
                RefundDetailViewHolder3(
                    RefundDetailBinding2.inflate(inflater, parent, false), refundActivity
                )
            VIEW_TYPE_4 ->
                ReturnInfoViewHolder(
                    refundActivity,
                    RefundReturnItemBinding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_5 ->
                RefundDetailViewHolder(RefundNoBinding.inflate(inflater, parent, false))
            VIEW_TYPE_6 ->
                RefundHistoryViewHolder(
                    refundActivity,
                    RefundHistoryItemBinding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_7 ->
                ReturnInfoViewHolder2(
                    refundActivity,
                    ReturnInfoBaseBinding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_8 ->
                RefundDetailViewHolder4(
                    BaseRefundDetailBinding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_9 -> ColoredTextViewHolder(
                RowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // This holder receives an activity provider made from the activity rather than the
            // activity itself.
            VIEW_TYPE_10 -> SelfMailingViewHolder(
                refundActivity.createActivityProvider(),
                SelfMailingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_TYPE_11 ->
                RefundAssetDetailViewHolder(
                    refundActivity,
                    RefundAssetListItemBinding.inflate(inflater, parent, false)
                )

            VIEW_TYPE_12 ->
                RefundSummaryViewHolder(
                    RefundDetailBaseBinding.inflate(inflater, parent, false),
                    refundActivity,
                )

            else -> SkuApplyViewHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.item_refund_detail_sku,
                    parent, false, ActivityComponentImpl(refundActivity)
                ), this, refundActivity
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first matching is-check wins, so order matters only if holder classes inherit from
        // one another; a holder matching no branch is left unbound.
        when (holder) {
            is RefundDetailViewHolder2 -> {
                holder.bind((items[position].value) as RefundDetail)
            }
            is RefundSummaryViewHolder -> {
                holder.bind((items[position].value) as RefundDetail)
            }
            is RefundDetailViewHolder3 -> {
                holder.bind((items[position].value) as RefundDetail)
            }
            is SkuApplyViewHolder -> {
                holder.bind((items[position].value) as SkuApplyDetail)
            }
            is ReturnInfoViewHolder -> {
                holder.bind((items[position].value) as ReturnInfo)
            }
            is RefundDetailViewHolder -> {
                holder.bind((items[position].value) as RefundDetail)
            }
            is ReturnInfoViewHolder2 -> {
                holder.bind((items[position].value) as ReturnInfo)
            }
            is RefundHistoryViewHolder -> {
                // A safe cast: a value that is not HistoryInfo binds null here instead of throwing
                // like the other branches.
                holder.bind(items[position].value as? HistoryInfo)
            }
            is RefundDetailViewHolder4 -> {
                holder.bind((items[position].value) as RefundDetail)
            }

            is ColoredTextViewHolder -> {
                // Rows of type 9 carry a plain String as their value.
                holder.showColoredText((items[position].value) as String)
            }

            is SelfMailingViewHolder -> {
                holder.bind(items[position].value as SelfMailing)
            }
            is RefundAssetDetailViewHolder -> {
                holder.bind(items[position].value as RefundAssetDetailDTO)
            }
        }
    }

    /**
     * These values must equal the type field of the ListItem entries passed in as items.
     */
    companion object {
        private const val VIEW_TYPE_1 = 1
        private const val VIEW_TYPE_2 = 2
        private const val VIEW_TYPE_3 = 3
        private const val VIEW_TYPE_4 = 4
        private const val VIEW_TYPE_5 = 5
        private const val VIEW_TYPE_6 = 6
        private const val VIEW_TYPE_7 = 7
        private const val VIEW_TYPE_8 = 8
        private const val VIEW_TYPE_9 = 9
        private const val VIEW_TYPE_10 = 10
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_12 = 12
    }
}
