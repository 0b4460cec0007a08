/*
 * A base RecyclerView adapter fed by Paging data. An AsyncPagingDataDiffer diffs pages of
 * CommonItem on Dispatchers.Default and applies the updates to this adapter on the main thread.
 * Subclasses create the view holders and read rows through getItem. Load-state values reach
 * callers through addListener or the changes flow, and withFooter connects them to a footer
 * adapter.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

abstract class PagingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because updateCallback targets this adapter, diff results arrive as item-range
     * notifications.
     */
    private val differ = AsyncPagingDataDiffer(
        diffCallback = DiffCallback(),
        updateCallback = AdapterListUpdateCallback(this),
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.Default
    )

    override fun getItemCount() = differ.itemCount

    fun addListener(listener: (PagingSourceConfig) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    /**
     * Returns null for a placeholder. Reading an item also lets the differ start loading pages
     * near that position.
     */
    fun getItem(position: Int): CommonItem? {
        return differ.getItem(position)
    }

    fun retry() = differ.refresh()

    fun refreshAll() = differ.retry()

    val changes: Flow<PagingSourceConfig> = differ.loadStateFlow

    /**
     * Suspends while it collects the given data, so it belongs in its own coroutine.
     */
    suspend fun submitData(pagingData: PagingData<CommonItem>) = differ.submitData(pagingData)

    /**
     * A non-suspending form that collects within the lifecycle's coroutine scope.
     */
    fun collectPagingData(lifecycle: Lifecycle, pagingData: PagingData<CommonItem>) = differ.submitData(lifecycle, pagingData)

    fun withFooter(footer: FooterAdapter<*>): ConcatAdapter {
        // Every load-state change updates the footer, which comes after this adapter in the
        // returned ConcatAdapter.
        addListener { footer.setState(it.footerState()) }
        return ConcatAdapter(this, footer)
    }

    /**
     * Items match by type alone. Two different items of the same type count as one item, and only
     * their contents are then compared with equals.
     */
    class DiffCallback: DiffUtil.ItemCallback<CommonItem>() {
        override fun areItemsTheSame(oldItem: CommonItem, newItem: CommonItem) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: CommonItem, newItem: CommonItem): Boolean =
            oldItem.equals(newItem)
    }
}
