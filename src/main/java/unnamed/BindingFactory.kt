/*
 * Contract for producing an ItemBinder tied to one adapter and one holder of binding type B.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

interface BindingFactory<B : ViewDataBinding> {
    fun createBinder(adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder4<B>): ItemBinder<B>
}
