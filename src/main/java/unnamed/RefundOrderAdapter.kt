/*
 * Shows refund orders plus an optional load-more row from items, where each CommonItem's type
 * picks the row kind. Order rows bind a RefundOrder through RefundViewHolder with the activity and
 * the current listener. Load-more rows bind through CommonItemViewHolder. Callers fill items
 * themselves; removeLoadMore takes out the last load-more row and notifies.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.RefundOrder
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.CommonItem
import java.util.ArrayList

class RefundOrderAdapter(ac: FordealBaseActivity) : ContextInflaterAdapter<RecyclerView.ViewHolder>(ac) {

    /**
     * Passed to each order row at bind time; it may be null.
     */
    interface RefundActionListener {
        fun onButtonClick(btnControl: ButtonControlDTO)

        fun onOrderClick(refundOrder: RefundOrder)
    }

    companion object {
        const val TYPE_ORDER = 1
        const val TYPE_LOAD_MORE = 10
    }

    val activity: FordealBaseActivity = ac

    /**
     * Callers change this list directly. Apart from removeLoadMore, the adapter sends no change
     * notifications itself.
     */
    val items: MutableList<CommonItem> = ArrayList()

    /**
     * Read in onBindViewHolder, so a new listener reaches a row only when that row is bound again.
     */
    var listener: RefundActionListener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    fun removeLoadMore() {
        var pos = -1
        // Scans from the end and removes only the last load-more entry. Types [1, 1, 10] remove
        // index 2, and a list with no type 10 is left unchanged.
        for (i in items.indices.reversed()) {
            if (items[i].type == TYPE_LOAD_MORE) {
                pos = i
                break
            }
        }
        if (pos >= 0) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RefundViewHolder -> holder.bind(items[position].`object` as RefundOrder, position, listener)
            is CommonItemViewHolder -> holder.bindItem(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_LOAD_MORE  -> {
                return CommonItemViewHolder(inflater.inflate(R.layout.item_load_more, parent, false))
            }
            TYPE_ORDER -> {
                return RefundViewHolder(activity, inflater.inflate(R.layout.item_refund_order, parent, false))
            }
            else -> {
                return RefundViewHolder(activity, inflater.inflate(R.layout.item_refund_order, parent, false))
            }
        }
    }
}
