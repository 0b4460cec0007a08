/*
 * Callers fill the list returned by getItems, and each bound row shows the entry's text, with its
 * title hidden when it has none.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.pay.Desc
import com.fd.mod.wallet.R

/** The voucher dialog's rules: one row (item_voucher_qa) per entry, its title over its text. */
class VoucherAdapter(private val context: Context) : RecyclerView.Adapter<VoucherAdapter.ViewHolder>() {
    private val items = ArrayList<Desc>()

    /**
     * Returns the backing list itself, not a copy; after changing it, the caller must notify the
     * adapter for the rows to update.
     */
    fun getItems(): MutableList<Desc> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voucher_qa, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Visibility is set in both cases because a recycled row may still be hidden from an entry
        // with no title.
        holder.title.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.content.text = item.content
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
    }
}
