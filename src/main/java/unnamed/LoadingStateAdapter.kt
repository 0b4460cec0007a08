/*
 * Renders a paging load-state row. Each row inflates one progress layout. Binding shows its
 * progress view only while the state is a Paging Loading state, and sets it to GONE for every
 * other state.
 */
package unnamed


import androidx.paging.LoadStateAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.R

class LoadingStateAdapter:LoadStateAdapter<LoadingStateAdapter.LoadingViewHolder>() {
    override fun onBindViewHolder(holder:LoadingViewHolder, loadState:LoadState3) {
        when (loadState) {
            is androidx.paging.LoadState.Loading -> holder.progressView.visibility = View.VISIBLE
            else -> holder.progressView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent:ViewGroup, loadState:LoadState3):LoadingViewHolder {
        return LoadingViewHolder(parent)
    }

    fun getLayoutId(loadState:LoadState3) = R.layout.brvah_leading_load_more

    class LoadingViewHolder(
        parent:ViewGroup,
        view:View = LayoutInflater.from(parent.context).inflate(R.layout.brvah_leading_load_more, parent, false),
    ):RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertion makes a layout without the loading_progress id fail when the
         * holder is created, not later when it is bound.
         */
        val progressView: View = itemView.findViewById<View>(R.id.loading_progress)!!
    }
}
