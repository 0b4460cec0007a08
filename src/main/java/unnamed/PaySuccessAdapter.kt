/*
 * Drives the pay-success screen's RecyclerView from a list of DataHolder items, where each item's
 * type field picks its view holder. onCreateViewHolder builds holders for the two declared view
 * types. onBindViewHolder then shows or hides Boolean rows and wires the success row's two taps:
 * one opens the order list, the other returns to the home route. removeItem keeps the list and the
 * RecyclerView's positions in step.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import java.util.ArrayList
import java.util.Objects

class PaySuccessAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapterHost {
    companion object {
        const val VIEW_TYPE_PAY_SUCCESS = 1
        const val VIEW_TYPE_RECOMMEND = 2
    }

    /**
     * Callers fill this list directly, and its order is the display order. Each item's type must
     * be one of the view-type constants, or onCreateViewHolder throws.
     */
    val items: ArrayList<DataHolder<*>> = arrayListOf()

    private fun onTopupOrderListClick(view: View) {
        EventCenter.getInstance().logEvent(this.context as? ActivityAware, "event_topup_order_list_clicked", "")
        RouteRegistry.resolvePath("order_list?orderType=0&&newPayment=true").open(this.context)
    }

    /**
     * Finishes the hosting activity first, which requires context to be an Activity, then logs the
     * tap and opens the home route with the same context.
     */
    private fun onContinueShoppingClick(view: View) {
        (context as Activity).finish()
        EventCenter.getInstance().logEvent(this.context as? ActivityAware, "event_topup_continue_shopping_clicked", "")
        RouteRegistry.resolvePath("index").open(this.context)
    }

    override fun removeItem(position: Int) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= this.items.size) {
            return
        }
        this.items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift up, so their positions are rebound. For example,
        // removing position 1 of 5 leaves itemCount 4 and refreshes 3 rows starting at position 1.
        notifyItemRangeChanged(position, itemCount - position, false)
    }

    override fun getItemCount(): Int = this.items.size

    override fun getItemViewType(position: Int): Int = this.items[position].type

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each branch casts the item's data to the type it expects, so an item whose data has
        // another type fails here with a ClassCastException. The success row's binding is cast to
        // ItemPaySuccessBinding before its listeners are set.
        if (holder is BooleanItemHolder) {
            holder.bind(items[position].data as Boolean)
        } else if (holder is SimpleViewHolder) {
            val data = items[position].data as String
            (holder.binding as ItemPaySuccessBinding).descView.setOnClickListener(::onContinueShoppingClick)
            (holder.binding as ItemPaySuccessBinding).titleView.setOnClickListener(::onTopupOrderListClick)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            // item_pay_success goes into a SimpleViewHolder, whose binding onBindViewHolder later
            // casts to ItemPaySuccessBinding.
            viewType == VIEW_TYPE_PAY_SUCCESS -> SimpleViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(context).inflate(R.layout.item_pay_success, parent, false)
                )
            )

            viewType == VIEW_TYPE_RECOMMEND -> RecommendHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(context).inflate(R.layout.item_cart_recommend, parent, false)
                )
            )

            else -> {
                // Unknown view types are logged; RecyclerView takes no null holder, so they throw.
                ErrorLog.log("error type:", viewType)
                throw IllegalArgumentException("error type: $viewType")
            }
        }
    }

    /** The "recommended for you" title above the wall (item_cart_recommend); it binds nothing. */
    class RecommendHolder(view: View) : RecyclerView.ViewHolder(view)

    /** A row that a Boolean item shows or hides. */
    class BooleanItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * GONE rather than INVISIBLE, so a hidden row takes up no space in the list.
         */
        fun bind(visible: Boolean) {
            itemView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
