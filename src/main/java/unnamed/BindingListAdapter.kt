/*
 * A ListAdapter for a single layout. DiffUtil compares rows with equals for both identity and
 * content. Each holder inflates layoutId through data binding, and binding a row puts
 * getItem(position) into BR.data and runs the bindings at once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** A one-layout list whose rows get their value in the layout's `data` variable; rows compare with equals. */
open class BindingListAdapter<T : Any, B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    ListAdapter<T, BindingViewHolder4<B>>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Because identity uses equals, an edited item counts as removed and added rather than
         * changed, so no change animation plays for it.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder4<B> =
        BindingViewHolder4(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder4<B>, position: Int) {
        holder.binding.setVariable(BR.data, getItem(position))
        // Running the bindings now stops a recycled row from drawing its previous item's values
        // until the next frame.
        holder.binding.executePendingBindings()
    }
}

/**
 * A factory that lets Kotlin callers name both type arguments at the call.
 */
fun <T : Any, B : ViewDataBinding> bindingListAdapter(@LayoutRes layoutId: Int) = BindingListAdapter<T, B>(layoutId)
