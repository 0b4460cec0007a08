/*
 * Shows a flat list of AdapterItem rows, each carrying its own view type and data.
 * onCreateViewHolder picks a holder by that type, and onBindViewHolder casts the row's data for
 * that holder. Callers fill the list that items() returns and must notify the adapter themselves,
 * because nothing here calls a notify method.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.AdapterItem
import com.fd.mod.trade.model.pay.LastMileGroup
import com.fd.mod.trade.model.pay.LastMileOption

/**
 * The checkout's delivery / pick-up choice: rows of type 1 (a group's header), 2 (one option of it)
 * and 3 (the separator between groups), as LastMileViewHolder lists them.
 */
class LastMileAdapter(private val onLastMileOptionClick: ((LastMileOption) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<AdapterItem>()

    fun items(): MutableList<AdapterItem> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Any type other than TYPE_HEADER or TYPE_OPTION, for example 3, falls through to a divider
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> DeliveryHeaderViewHolder(parent)
        // Every option holder receives the same click callback, which may be null.
        TYPE_OPTION -> LastMileOptionViewHolder(parent, onLastMileOptionClick)
        else -> DividerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].viewData
        // Divider rows bind nothing. A header row whose data isn't a LastMileGroup, or an option
        // row without a LastMileOption, throws ClassCastException.
        when (holder) {
            is DeliveryHeaderViewHolder -> holder.bind(data as LastMileGroup)
            is LastMileOptionViewHolder -> holder.bind(data as LastMileOption)
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_OPTION = 2
    }
}
