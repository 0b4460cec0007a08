/*
 * Builds the view holder for the "more" cell that closes a property's inline value list. The
 * layout is inflated through data binding, an optional click binder is tied to the holder and the
 * adapter, and a lifecycle owner is set before pending bindings are flushed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

class PropMoreCellFactory(
    @LayoutRes private val layoutId: Int,
    private val binderFactory: BindingFactory<ItemSearchFilterPropMoreBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemSearchFilterPropMoreBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemSearchFilterPropMoreBinding> {
        // The overload that takes a component is used only when one is supplied. attachToParent is
        // false because the list attaches the view itself.
        val holder: BindingViewHolder4<ItemSearchFilterPropMoreBinding> = if (component != null) {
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

        // A new binder is made for each holder. It is given the adapter and holder and exposed to
        // the layout as clickHolder, so clicks in the layout reach it.
        binderFactory?.createBinder(adapter, holder)?.let { binder ->
            binder.adapter = adapter
            binder.holder = holder
            holder.binding.setVariable(BindingConstants.clickHolder, binder)
        }

        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }

        // This check runs after the fragment check, so an adapter that is both ends up with the
        // activity as owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        holder.binding.executePendingBindings()

        return holder
    }

}
