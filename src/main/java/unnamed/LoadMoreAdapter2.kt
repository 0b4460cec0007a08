package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.lib.common.CommonResources
import java.util.Objects

class LoadMoreAdapter2(
    private val retry: () -> Unit
) : BaseLoadStateAdapter<RetryViewHolder>() {

    /**
     * Only the loading and error states show the footer item. Every other state shows nothing.
     */
    override fun displayLoadStateAsItem(loadState: LoadState2): Boolean {
        return loadState is LoadState2.Loading || loadState is LoadState2.Error
    }

    override fun bindViewHolder(holder: RetryViewHolder, loadState: LoadState2) {
        holder.bind(loadState)
    }

    /**
     * The item view is inflated unattached, and retry is handed to the holder so the footer can
     * restart loading.
     */
    override fun createViewHolder(parent: ViewGroup, loadState: LoadState2): RetryViewHolder {
        return RetryViewHolder(
            Objects.requireNonNull<View>(
                LayoutInflater.from(parent.context).inflate(CommonResources.layout.item_load_more, parent, false)
            ), retry
        )
    }
}
