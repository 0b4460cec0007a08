/*
 * Adapter for a loading or retry row: every position binds the same SealedState, and count sets
 * how many such rows are shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LoadingAdapter(var data: SealedState, val retry: () -> Unit) : RecyclerView.Adapter<LoadingViewHolder>() {
    var pagerView: Boolean = false
    private var inflater: LayoutInflater? = null
    /**
     * Defaults to one row, and 0 shows none; after changing data or count, RecyclerView only
     * redraws once the adapter is notified.
     */
    var count: Int = 1

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        // Caches the inflater from the first parent's context and reuses it for later holders.
        val inflater1 = inflater ?: LayoutInflater.from(parent.context).also {
            inflater = it
        }
        return LoadingViewHolder(retry, ListItemBinding.inflate(inflater1, parent, false), pagerView)
    }

    override fun getItemCount(): Int = count
}
