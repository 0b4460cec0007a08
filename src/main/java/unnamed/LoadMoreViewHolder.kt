/*
 * Footer row for a wall list that shows a loading view, an error view or neither, depending on a
 * LoadState2. The row is marked full span when it is created. Taps on the error view go to the
 * supplied callback through a listener throttled at 1000 ms.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fd.common.wall.LoadState2
import com.fd.lib.common.CommonResources
import com.brimeto.android.util.ViewUtils

class LoadMoreViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    onClickErrorView: () -> Unit
) :
    RecyclerView.ViewHolder(
        layoutInflater.inflate(
            CommonResources.layout.item_wall_load_more,
            parent,
            false
        )
    ) {

    private val binding = LoadMoreBinding2.bind(itemView)

    init {
        ViewUtils.markFullSpan(itemView)
        binding.errorView.setOnThrottledClickListener(1000L) {
            onClickErrorView()
        }
    }

    fun bindState(state: LoadState2) {
        // The progress view is hidden in every state; only the loading and error views change.
        binding.progressView.isVisible = false
        when (state) {
            is LoadState2.LoadingState -> {
                binding.loadingView.isVisible = true
                binding.errorView.isVisible = false
            }
            is LoadState2.ErrorState -> {
                binding.loadingView.isVisible = false
                binding.errorView.isVisible = true
            }
            else -> {
                binding.loadingView.isVisible = false
                binding.errorView.isVisible = false
            }
        }
    }
}
