/*
 * Binds a mutable list of PackageItem to RecyclerView rows, each inflated from
 * checkout_package_item_image and filled by PackageItemViewHolder3.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PackageItem

class PackageItemAdapter : RecyclerView.Adapter<PackageItemViewHolder3>() {
    /**
     * Editing this list sends no change notification from this class, so callers must notify the
     * adapter themselves.
     */
    val items = mutableListOf<PackageItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PackageItemViewHolder3, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageItemViewHolder3 {
        return PackageItemViewHolder3(ViewUtils3.inflater(parent).inflate(R.layout.checkout_package_item_image, parent, false))
    }
}
