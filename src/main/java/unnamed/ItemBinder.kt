package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class ItemBinder<B : ViewDataBinding> {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecyclerView.Adapter<*>
    lateinit var holder: DataBindingHolder<B>
}
