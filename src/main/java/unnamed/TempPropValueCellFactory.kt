/*
 * Builds view holders for value cells in the full property picker. The layout is inflated with or
 * without a binding component, and a per-holder click binder is wired in. The fragment or activity
 * lifecycle owner is set, and bindings run before the holder is returned.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

class TempPropValueCellFactory(
    @LayoutRes private val layoutId: Int,
    private val binderFactory: BindingFactory<SearchFilterPropBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<SearchFilterPropBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<SearchFilterPropBinding> {
        // The component overload is chosen only when a component is supplied, and the view is
        // never attached to the group here.
        val holder: BindingViewHolder4<SearchFilterPropBinding> = if (component != null) {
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

        // Each holder gets its own binder, set to this adapter and holder. The binder is exposed
        // to the layout as clickHolder, so a click can rebind its own position.
        binderFactory?.createBinder(adapter, holder)?.let { binder ->
            binder.adapter = adapter
            binder.holder = holder
            holder.binding.setVariable(BindingConstants.clickHolder, binder)
        }

        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }

        // Checked after the fragment case, so an adapter that is both uses the activity as
        // lifecycle owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        holder.binding.executePendingBindings()

        return holder
    }

}
