/*
 * Builds view holders for the inline property value cells in the same way as the "more" cell
 * factory. It inflates with or without a binding component, attaches a per-holder click binder,
 * sets a lifecycle owner and applies bindings before the holder is returned.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

class PropValueCellFactory(
    @LayoutRes private val layoutId: Int,
    private val binderFactory: BindingFactory<PropValueCellBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<PropValueCellBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<PropValueCellBinding> {
        val holder: BindingViewHolder4<PropValueCellBinding> = if (component != null) {
            BindingViewHolder4(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    group,
                    false, component
                )!!)
        } else {
            BindingViewHolder4(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    group, false
                )!!)
        }

        // Without a binderFactory no clickHolder variable is set, so the cell has no click action.
        binderFactory?.createBinder(adapter, holder)?.let { binder ->
            binder.adapter = adapter
            binder.holder = holder
            holder.binding.setVariable(BindingConstants.clickHolder, binder)
        }

        // A lifecycle owner lets LiveData used in the layout update the cell. The activity check
        // below overrides this one when both apply.
        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }

        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        // Bindings are applied at once, so the holder comes back with its views already filled.
        holder.binding.executePendingBindings()

        return holder
    }

}
