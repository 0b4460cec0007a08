/*
 * Renders a mixed refund list in a RecyclerView. Each ListItem's type number picks the row layout
 * and holder, and the item's untyped value is cast to whatever that holder binds.
 * onCreateViewHolder maps 2 to a title, 1 to tips, 3 to a checkable refund entry, 7 to an
 * uncheckable one, and 4 and 5 to top and bottom corner pieces. Any other number becomes a center
 * gap. Rows are read straight from data by position.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.RefundListDetail
import com.fd.mod.refund.model.TipsContent
import com.brimeto.android.ui.common.BaseActivity

class RefundListAdapter(
    val activity: BaseActivity,
    val data: List<ListItem>,
    val uncheckableListener: RefundDetailCallback,
    val listener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The returned number must be one that onCreateViewHolder maps. Any other number silently
        // becomes a center gap row.
        return data[position].type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // Each cast assumes the item's value matches its type. For example, a type 3 item whose
        // value is not a RefundListDetail throws ClassCastException here.
        when (viewHolder) {
            is RefundListViewHolder -> viewHolder.apply {
                bind(item.value as RefundListDetail)
            }
            is RefundDetailViewHolder5 -> viewHolder.apply {
                bind(item.value as RefundListDetail)
            }
            is TitleViewHolder2 -> viewHolder.apply {
                setTitle(item.value as String)
            }
            is RefundTipsViewHolder -> viewHolder.apply {
                bind(item.value as TipsContent)
            }
            is GrayableViewHolder -> viewHolder.apply {
                setGrayed(item.value as Boolean)
            }
            is BindingViewHolder2 -> viewHolder.apply {
                setGray(item.value as Boolean)
            }
            is BindingViewHolder5 -> viewHolder.apply {
                setGray(item.value as Boolean)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val binding = DataBindingUtil.inflate<ItemRefundTitleBinding>(inflater, R.layout.item_refund_title, parent, false)
                TitleViewHolder2(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<RefundTipsBinding>(inflater, R.layout.item_refund_tips, parent, false)
                RefundTipsViewHolder(activity, binding)
            }
            3 -> {
                // Only types 3 and 7 inflate with a binding component built from the activity. The
                // other layouts use the default component.
                val binding = DataBindingUtil.inflate<ItemRefundListBinding>(inflater, R.layout.item_refund_list, parent, false, ActivityComponentImpl(activity))
                // Checkable rows get the plain listener, while uncheckable rows below get the
                // RefundDetailCallback.
                RefundListViewHolder(binding, listener)
            }
            7 -> {
                val binding = DataBindingUtil.inflate<ItemRefundListUncheckableBinding>(inflater, R.layout.item_refund_list_uncheckable, parent, false, ActivityComponentImpl(activity))
                RefundDetailViewHolder5(binding, uncheckableListener)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<AbstractTopCornerBackgroundBinding>(inflater, R.layout.item_top_coner, parent, false)
                GrayableViewHolder(binding)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<ItemBottomCornerBinding>(inflater, R.layout.item_bottom_coner, parent, false)
                BindingViewHolder2(binding)
            }
            else -> {
                // Every unmapped type lands here, including 0 and 6.
                val binding = DataBindingUtil.inflate<ItemCenterGapBinding>(inflater, R.layout.item_center_gap, parent, false)
                BindingViewHolder5(binding)
            }
        }
    }

    override fun getItemCount() = data.size
}
