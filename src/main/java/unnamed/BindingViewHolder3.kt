/*
 * Wraps a data-binding object in a RecyclerView view holder whose item view is the binding's root.
 * Both factory methods build it by inflating a layout through DataBindingUtil, and create only
 * forwards to inflate.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder3<T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun <T : ViewDataBinding> create(
            @LayoutRes layoutId: Int,
            group: ViewGroup,
        ): BindingViewHolder3<T> = inflate(layoutId, group)

        @JvmStatic
        fun <T : ViewDataBinding> inflate(
            @LayoutRes layoutId: Int,
            parent: ViewGroup,
        ): BindingViewHolder3<T> {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the view to the RecyclerView, which adds item views
            // itself.
            val binding = DataBindingUtil.inflate<T>(inflater, layoutId, parent, false)
            return BindingViewHolder3(binding)
        }
    }
}
