/*
 * A footer view holder for a paged list. Depending on the Paging LoadState passed to bind, it
 * shows a progress bar, a retry prompt or a no-more-items message. On error it also toasts the
 * error message and makes the whole item clickable to run the retry callback supplied by its
 * creator.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources
import com.brimeto.android.view.Toaster

class RetryViewHolder(
    view: View,
    val retry: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Both views must exist in the inflated layout, otherwise the !! throws when the holder is
     * constructed.
     */
    var textView: TextView = itemView.findViewById<TextView>(CommonResources.id.tv)!!
    var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(CommonResources.id.pb)!!

    fun bind(loadState: LoadState) {
        // Holders are reused, so this clears any click listener left from an earlier Error bind.
        // Only the Error branch sets a new one.
        itemView.setOnClickListener(null)
        if (loadState is LoadState.Error) {
            textView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            textView.text = ResUtils.getString(CommonResources.string.load_fail_retry)
            loadState.error.message?.let { Toaster.show(it) }
            itemView.setOnClickListener {
                retry()
            }
        } else {
            @Suppress("RemoveRedundantQualifierName")
            if (loadState is LoadState.Loading) {
                setLoadingState(true)
            } else if (loadState is LoadState.NotLoading) {
                // NotLoading with more pages to come still shows the spinner. Once
                // endOfPaginationReached is true, the no-more text is shown instead.
                setLoadingState(!loadState.endOfPaginationReached)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun setLoadingState(hasMore: Boolean) {
        if (hasMore) {
            progressBar.visibility = View.VISIBLE
            textView.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            textView.visibility = View.VISIBLE
            textView.text = ResUtils.getString(CommonResources.string.no_more)
        }
    }
}
