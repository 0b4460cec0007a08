/*
 * Shows a paging footer item while a page is loading or has failed, and hides it otherwise. Each
 * footer view holder is created from a shared layout and receives the same `retry` callback, so
 * tapping retry there re-runs whatever the owner supplied. Binding just hands the current load
 * state to the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.lib.common.CommonResources
import androidx.paging.LoadState
import java.util.Objects

class LoadMoreAdapter2(
    private val retry: () -> Unit
) : BaseLoadStateAdapter<RetryViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // `NotLoading` returns false, so no footer appears once loading succeeds or reaches the
        // end.
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }

    override fun bindViewHolder(holder: RetryViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun createViewHolder(parent: ViewGroup, loadState: LoadState): RetryViewHolder {
        // `requireNonNull` throws at once if inflation yields null, instead of passing null into
        // the holder.
        return RetryViewHolder(
            Objects.requireNonNull<View>(
                LayoutInflater.from(parent.context).inflate(CommonResources.layout.item_load_more, parent, false)
            ), retry
        )
    }
}
