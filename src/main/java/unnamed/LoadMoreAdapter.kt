/*
 * Draws a trailing load-more footer from one layout that holds four child views: complete,
 * loading, failed and end. Each bind shows at most one of them, picked by the LoadState3 subtype.
 * onCreateViewHolder wires the fail view to retryLoad and the complete view to requestLoadMore,
 * both from LoadMoreModule2, so taps on the footer drive retries and next pages.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.R
import unnamed.LoadState3.LoadStateError
import unnamed.LoadState3.LoadStateIdle
import unnamed.LoadState3.LoadStateLoading
import unnamed.LoadState3.NotLoading

class LoadMoreAdapter(isLoadEndDisplay: Boolean=true) : LoadMoreModule2<LoadMoreAdapter.LoadMoreViewHolder>(isLoadEndDisplay) {

    private fun onFailViewClick(it: View) {
        retryLoad()
    }

    private fun onCompleteViewClick(it: View) {
        requestLoadMore()
    }

    /**
     * Inflates without attaching, because RecyclerView adds the row itself. Each lookup must find
     * its id, since the fields are non-null.
     */
    class LoadMoreViewHolder(parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(R.layout.brvah_trailing_load_more, parent, false)) : RecyclerView.ViewHolder(view) {
        val completeView: View = itemView.findViewById(R.id.load_more_load_complete_view)
        val loadingView: View = itemView.findViewById(R.id.load_more_loading_view)
        val failView: View = itemView.findViewById(R.id.load_more_load_fail_view)
        val endView: View = itemView.findViewById(R.id.load_more_load_end_view)
    }

    override fun onBindViewHolder(holder: LoadMoreViewHolder, loadState: LoadState3) {
        if (loadState is NotLoading) {
            // Past the last page the end view shows. Otherwise the complete view shows and can be
            // tapped to load the next page.
            if (loadState.endOfPaginationReached) {
                holder.completeView.setVisibility(View.GONE)
                holder.loadingView.setVisibility(View.GONE)
                holder.endView.setVisibility(View.VISIBLE)
                holder.failView.setVisibility(View.GONE)
            }else{
                holder.completeView.setVisibility(View.VISIBLE)
                holder.loadingView.setVisibility(View.GONE)
                holder.endView.setVisibility(View.GONE)
                holder.failView.setVisibility(View.GONE)
            }
        } else if (loadState is LoadStateLoading) {
            holder.completeView.setVisibility(View.GONE)
            holder.loadingView.setVisibility(View.VISIBLE)
            holder.endView.setVisibility(View.GONE)
            holder.failView.setVisibility(View.GONE)
        } else if (loadState is LoadStateError) {
            holder.completeView.setVisibility(View.GONE)
            holder.loadingView.setVisibility(View.GONE)
            holder.endView.setVisibility(View.GONE)
            holder.failView.setVisibility(View.VISIBLE)
        } else if (loadState is LoadStateIdle) {
            // Idle hides all four views, which leaves an empty row.
            holder.completeView.setVisibility(View.GONE)
            holder.loadingView.setVisibility(View.GONE)
            holder.endView.setVisibility(View.GONE)
            holder.failView.setVisibility(View.GONE)
        }
    }

    /**
     * Listeners are set once, at creation, and persist across binds. A tap only lands on whichever
     * view the last bind left visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState3): LoadMoreViewHolder {
        return LoadMoreViewHolder(parent).apply {
            failView.setOnClickListener { onFailViewClick(it) }
            completeView.setOnClickListener { onCompleteViewClick(it) }
        }
    }

    /**
     * The layout id serves as the view type and is the same for every state, so holders recycle
     * across states.
     */
    override fun getItemViewType(loadState: LoadState3): Int {
        return R.layout.brvah_trailing_load_more
    }
}
