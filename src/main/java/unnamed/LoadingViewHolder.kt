package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources

/**
 * A paged list's footer row: a spinner while loading, the retry text after an error (a tap retries), the no-more
 * text at the end, nothing while more pages follow. As a whole page's state (pagerView) the row fills its parent.
 */
class LoadingViewHolder(
    private val retry: () -> Unit,
    val binding: ListItemBinding,
    pagerView: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        if (pagerView) {
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun bind(state: SealedState) {
        itemView.setOnClickListener(null)
        binding.progressBar.visibility = if (state is SealedState.Loading) View.VISIBLE else View.GONE
        // the paging states as PagingRepository sets them: Idle an error, Success no more, Failure a page with more after it
        when (state) {
            is SealedState.Idle -> {
                binding.textView.visibility = View.VISIBLE
                binding.textView.text = ResUtils.getString(CommonResources.string.load_fail_retry)
                itemView.setOnClickListener { retry() }
            }
            is SealedState.Success -> {
                binding.textView.visibility = View.VISIBLE
                binding.textView.text = ResUtils.getString(CommonResources.string.no_more)
            }
            else -> binding.textView.visibility = View.GONE
        }
    }
}
