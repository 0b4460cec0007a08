package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.cart.Price

/**
 * The price tiers of the add-on page as a row of tabs; one tier is checked at a time. A tap checks
 * the tier and hands its ctm to the listener, which reloads the goods of that tier.
 */
class TagAdapter(
    private val prices: List<Price>,
    private val listener: DataBinder
) : RecyclerView.Adapter<TagAdapter.TagHolder>() {

    class TagHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun getSelectedPrice(): Price? = prices.firstOrNull { it.checked }

    override fun getItemCount(): Int = prices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = DensityUtils2.dpToPx(12f)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return TagHolder(textView)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val price = prices[position]
        holder.textView.text = price.priceCur
        holder.textView.isSelected = price.checked
        holder.textView.setTypeface(null, if (price.checked) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener { view: View ->
            if (price.checked) return@setOnClickListener
            prices.forEach { it.checked = it === price }
            notifyDataSetChanged()
            listener.bindData(view, price.ctm)
        }
    }
}
