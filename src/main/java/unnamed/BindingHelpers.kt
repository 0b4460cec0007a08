package unnamed

import androidx.databinding.ViewDataBinding

/** The row renderers of the MetaDataAdapter view types. */
object BindingHelpers {

    /**
     * The default renderer: the row's value goes into the layout's `data` variable, then [block] may touch up the
     * binding, and the bindings run at once so the row is laid out with its values.
     */
    @JvmStatic
    @JvmOverloads
    fun <B : ViewDataBinding> itemBinder(
        block: (B) -> Unit = {}
    ): QuadFunction<BindingViewHolder4<B>, MetaDataAdapter, Int, Any?, Unit> =
        QuadFunction { holder, _, _, data ->
            holder.binding.setVariable(BR.data, data)
            block(holder.binding)
            holder.binding.executePendingBindings()
        }

    @JvmStatic
    fun <B : ViewDataBinding> binder(block: (B) -> Unit): QuadFunction<BindingViewHolder4<B>, MetaDataAdapter, Int, Any?, Unit> =
        itemBinder(block)

    @JvmStatic
    fun <B : ViewDataBinding> itemBinderDefault(): QuadFunction<BindingViewHolder4<B>, MetaDataAdapter, Int, Any?, Unit> =
        itemBinder()
}
