/*
 * Generic RecyclerView list adapter for data-binding rows: subclasses supply createBinding to
 * inflate a row and bindItem to fill it, and list diffing runs on the disk IO executor from
 * TaskExecutors. Each binding is wrapped in a holder, and removeItem rebuilds the list without one
 * entry and resubmits it for diffing.
 */
package unnamed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

public abstract class BaseBindingAdapter<T, V : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, BindingViewHolder4<V>>(AsyncDifferConfig.Builder<T>(diffCallback)
                .setBackgroundThreadExecutor(TaskExecutors.getInstance().diskIO)
                .build()), ItemAdapterHost {

    abstract fun bindItem(binding: V, item: T, position: Int)

    abstract fun createBinding(parent: ViewGroup): V

    /**
     * Only positions below itemCount are removed. currentList is read-only, so a mutable copy is
     * edited and resubmitted, and the row goes away once the asynchronous diff finishes.
     */
    override fun removeItem(position: Int) {
        if (itemCount > position) {
            val list = currentList.toMutableList()
            list.removeAt(position)
            submitList(list)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder4<V>, position: Int) {
        bindItem(holder.binding, getItem(position), position)
        // Applies the binding now instead of on the next frame, so the row shows this item's
        // values right away.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder4<V> {
        val binding = createBinding(parent)
        return BindingViewHolder4(binding)
    }
}
