package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class ItemBinder<B : ViewDataBinding> {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecyclerView.Adapter<*>
    lateinit var holder: DataBindingHolder<B>

    /** Links this binder to the adapter that holds its item. */
    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    /** Links this binder to the holder whose binding it handles. */
    fun attachHolder(holder: DataBindingHolder<B>) {
        this.holder = holder
    }

    /** attachAdapter, as the holder creators call it. */
    fun attach(adapter: RecyclerView.Adapter<*>) = attachAdapter(adapter)

    /** attachHolder, as the holder creators call it. */
    fun bind(holder: DataBindingHolder<B>) = attachHolder(holder)
}
