/*
 * A RecyclerView adapter that shows LocationAddress rows, each bound by a LocationViewHolder that
 * is given onItemClick.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.postnote.data.LocationAddress

class LocationAdapter(val onItemClick: (LocationAddress) -> Unit) : RecyclerView.Adapter<LocationViewHolder>() {


    /**
     * Callers change this list directly and the adapter is not told, so they must call a notify
     * method afterwards.
     */
    val items = ArrayList<LocationAddress>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return LocationViewHolder(parent, onItemClick)
    }
}
