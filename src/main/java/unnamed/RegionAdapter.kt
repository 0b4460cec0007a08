/*
 * Adapter for the region list. Each row is bound with whether its region is the selected one.
 * Setting selectedRegionName looks up the first item with that region code and assigns
 * selectedRegion, whose setter redraws the whole list, so the result depends on items being filled
 * first.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.SortedRegionItem

/** The region list of SwitchRegionActivity: one RegionViewHolder row a region, the selected one checked. */
class RegionAdapter(private val onClickItem: (RegionInfo) -> Unit) : RecyclerView.Adapter<RegionViewHolder>() {

    val items = ArrayList<SortedRegionItem>()

    var selectedRegion: RegionInfo? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Selects the row whose region code is this one. */
    var selectedRegionName: String? = null
        set(value) {
            field = value
            // If nothing matches, or the name is null, selectedRegion becomes null and no row is
            // checked.
            selectedRegion = items.firstOrNull { it.region.region == value }?.region
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent, onClickItem)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val region = items[position].region
        // Compares by identity, so selectedRegion must be the same object as the item's region, as
        // the name lookup provides.
        holder.bind(region, region === selectedRegion)
    }

    fun replaceItems(list: List<SortedRegionItem>) {
        // Skips the copy when given this adapter's own list, because clearing it first would empty
        // the source and leave no rows.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
