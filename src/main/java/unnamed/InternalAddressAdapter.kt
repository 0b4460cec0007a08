/*
 * Shows at most one row for an InternalAddress in a RecyclerView; each bind hands the whole
 * address to a LocalNoPostsViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.InternalAddress

class InternalAddressAdapter : RecyclerView.Adapter<LocalNoPostsViewHolder>() {
    /**
     * Setting this does not notify the adapter, so the list must be refreshed separately.
     */
    var address: InternalAddress? = null

    /**
     * One row only when both display-name fields are non-empty; a null address or any empty name
     * gives zero.
     */
    override fun getItemCount() = address?.let { location ->
        if (!location.homepageLocalDisplayAddressName.isNullOrEmpty()
            && !address?.homeDefaultDisplayAddressName.isNullOrEmpty()) {
            1
        } else {
            0
        }
    } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalNoPostsViewHolder {
        return LocalNoPostsViewHolder(parent)
    }
    override fun onBindViewHolder(holder: LocalNoPostsViewHolder, position: Int) {
        holder.bindAddress(address)
    }
}
