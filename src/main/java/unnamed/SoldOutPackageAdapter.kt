/*
 * Adapter listing sold-out packages: each row is inflated from item_sold_out and bound by
 * PackageItemViewHolder2. Callers fill items directly and must notify the adapter themselves.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PackageItem

class SoldOutPackageAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<PackageItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_sold_out, parent, false)
        return PackageItemViewHolder2(view);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only creates PackageItemViewHolder2.
        val item = items[position]
        (holder as PackageItemViewHolder2).bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
