/*
 * Shows each string in the list as one row. The holder wraps the inflated TextView. Binding puts
 * the localized favorable-rate label before the item, so "98%" shows as "Favorable rate 98%".
 * Equal strings count as the same item with the same content, so an unchanged list redraws no row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R

/** The all-reviews sheet's good-rate row (item_all_reviews_favorable_rate): "Favorable rate" and the rate. */
class FavorableRateAdapter : ListAdapter<String, FavorableRateAdapter.RateHolder>(object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {

    class RateHolder(val rateView: TextView) : RecyclerView.ViewHolder(rateView)

    // The layout's root must itself be a TextView, since the inflated view is cast to one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RateHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_all_reviews_favorable_rate, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: RateHolder, position: Int) {
        holder.rateView.text = holder.rateView.context.getString(R.string.favorable_rate) + " " + getItem(position)
    }
}
