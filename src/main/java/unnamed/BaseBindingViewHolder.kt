package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the refund pages: holds its binding and shows one item of type T.
 */
abstract class BaseBindingViewHolder<T, B : ViewDataBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
