package unnamed

import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The list footer that shows a load state (loading, error with retry, end of list), as
 * LoadStateAdapter does; PagingAdapter.withFooter hands it every new state through setState.
 */
abstract class FooterAdapter<VH : RecyclerView.ViewHolder> : LoadStateAdapter<VH>() {

    fun setState(state: LoadState) {
        loadState = state
    }

    abstract fun createViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun bindViewHolder(holder: VH, loadState: LoadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH = createViewHolder(parent, loadState)

    override fun onBindViewHolder(holder: VH, loadState: LoadState) = bindViewHolder(holder, loadState)
}

/** The footer shows the state of loading the next page. */
fun CombinedLoadStates.footerState(): LoadState = append

/** The footer adapter under the name that LoadMoreAdapter2 extends. */
typealias BaseLoadStateAdapter<VH> = FooterAdapter<VH>
