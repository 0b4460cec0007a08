/*
 * Shows a mixed order list in a RecyclerView: each DataHolder in items carries a type that
 * onCreateViewHolder maps to a layout and holder class, and onBindViewHolder casts the entry's
 * data to what that holder needs. Clicks raised inside holders go to the two optional listener
 * fields, which the owning screen sets. Fold rows expand or collapse by splicing their child
 * entries into items and sending the matching insert or remove notification. Code that changes
 * items directly must send its own notify calls.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.orders.R
import com.fd.mod.orders.models.DataHolder
import com.fd.mod.orders.models.OrderListConfig
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.models.OrderSkuItemWrapper
import java.util.Objects

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list; each entry's data must be of the class its holder casts to, or binding throws
     * ClassCastException.
     */
    val items = ArrayList<DataHolder<*>>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type must be one of the TYPE_ constants below; any other value ends in ErrorLog.fail
     * when the holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Holders that match no branch, such as the SimpleViewHolder2 made for TYPE_EMPTY, get no
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderSkuViewHolder) {
            holder.bind(items[position].data as OrderSkuItemWrapper) {
                dispatchStringClick(it)
            }
        } else if (holder is FoldItemViewHolder) {
            val data = items[position]
            holder.bind(data.data as FoldData) {
                // position is captured at bind time and can be stale after an earlier expand,
                // which is why updateItemRange looks the holder up again.
                updateItemRange(position, data, it)
            }
        } else if (holder is OrderAllHeaderViewHolder) {
            holder.bind(items[position].data as OrderListItem) {
                dispatchStringClick(it)
            }
        } else if (holder is OrderListItemHolder) {
            // stringClickListener is passed as its value at bind time, so a listener assigned
            // later reaches this row only after a rebind; the other rows read the field at click
            // time through dispatchStringClick.
            holder.bind(items[position].data as OrderListItem, {
                dispatchOrderItemClick(it)
            }, stringClickListener)
        } else if (holder is CashHeaderViewHolder) {
            holder.bind(items[position].data as String)
        } else if (holder is FindOrderByPhoneHolder) {
            holder.bindConfig(items[position].data as OrderListConfig)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_REVIEW_CART -> {
                val view: View =
                    inflater.inflate(R.layout.item_review_cart, parent, false)
                OrderSkuViewHolder(
                    Objects.requireNonNull(view)
                )
            }
            TYPE_ORDER_HEADER -> {
                val view: View =
                    inflater.inflate(R.layout.item_order_all_header, parent, false)
                OrderAllHeaderViewHolder(
                    Objects.requireNonNull(view)
                )
            }
            TYPE_VIEW_MORE -> {
                val view: View =
                    inflater.inflate(R.layout.item_view_more, parent, false)
                FoldItemViewHolder(
                    Objects.requireNonNull(view)
                )
            }
            TYPE_REVIEW_FOOTER -> {
                val view: View =
                    inflater.inflate(R.layout.item_order_review_footer, parent, false)
                OrderListItemHolder(
                    Objects.requireNonNull(view)
                )
            }
            TYPE_CASH_HEADER -> {
                val view: View =
                    inflater.inflate(R.layout.item_value_cash_header, parent, false)
                CashHeaderViewHolder(
                    Objects.requireNonNull(view)
                )
            }
            TYPE_EMPTY -> {
                // The cast needs the layout's root view to be a ConstraintLayout.
                val view = parent.inflater.inflate(R.layout.item_empty_order, parent, false) as ConstraintLayout
                SimpleViewHolder2(view)
            }
            TYPE_FOUND_ORDER -> {
                val view: View =
                    parent.inflater.inflate(
                        R.layout.order_list_item_found_order,
                        parent,
                        false
                    )
                FindOrderByPhoneHolder(
                    Objects.requireNonNull(view)
                )
            }
            else -> {
                ErrorLog.fail("error view type -> ", viewType)
            }
        }
    }

    var stringClickListener: ((String) -> Unit)? = null

    var orderItemClickListener: ((OrderListItem) -> Unit)? = null

    private fun dispatchOrderItemClick(item: OrderListItem) {
        orderItemClickListener?.invoke(item)
    }

    private fun dispatchSnClick(item: OrderListItem) {
        stringClickListener?.invoke(item.sn)
    }

    private fun dispatchStringClick(str: String) {
        stringClickListener?.invoke(str)
    }

    /**
     * View type ids; getItemViewType returns them from each entry and onCreateViewHolder branches
     * on them.
     */
    companion object {
        const val TYPE_REVIEW_CART = 1
        const val TYPE_ORDER_HEADER = 2
        const val TYPE_VIEW_MORE = 3
        const val TYPE_REVIEW_FOOTER = 4
        const val TYPE_CASH_HEADER = 5
        const val TYPE_EMPTY = 6
        const val TYPE_FOUND_ORDER = 7
    }

    // Expands or collapses the folded items that belong to the given holder
    private fun updateItemRange(
        position: Int, holder: DataHolder<*>, it: FoldData
    ) {
        Log.e("chj", "pos->$position")
        if (it.isExpanded) {
            // Children go in at the fold row's current index and push the fold row below them:
            // with the row at 5 and three children, they take 5 to 7 and the row moves to 8.
            val realPos = items.indexOf(holder)
            Log.e("chj", "real pos->$realPos")
            items.addAll(realPos, it.items)
            notifyItemRangeInserted(realPos, it.items.size)
        } else {
            // Children are found by equality and the range from first to last inclusive is
            // removed; the notified count assumes they still sit next to each other. An empty
            // child list throws here on first().
            val first = items.indexOf(it.items.first())
            val last = items.indexOf(it.items.last())
            items.subList(first, last + 1).clear()
            notifyItemRangeRemoved(first, it.items.size)
        }
    }
}
