/*
 * Builds RecyclerView adapters and data-binding view holders from lists of MetaData. The four
 * adapter factories wrap the list in an adapter tied either to a fragment or to an activity. Every
 * holder is made on one path: ViewHolderCreator hands off to ViewHolderInflater, which inflates
 * the layout, optionally wires in an ItemBinder from a BindingFactory, sets the adapter's host as
 * lifecycle owner and flushes pending bindings. The load-more helpers use that same path with the
 * item_load_more layout and no binding factory, then set the noMoreGone variable on the result.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R
import com.brimeto.android.adapter.common.model.LoadState
import java.util.Objects

/**
 * Inflates the load-more layout with a null binding factory, so the holder gets no binder
 * variable. noMoreGone is set after ViewHolderInflater has already run executePendingBindings, so
 * the value is applied on a later binding pass.
 */
fun createLoadMoreHolder(
    noMoreGone: Boolean,
    adapter: MetaDataAdapter,
    group: ViewGroup,
    inflater: LayoutInflater,
    lp: DataBindingComponent?,
): BindingViewHolder4<ViewDataBinding> {
    val tp = ViewHolderCreator(
        R.layout.item_load_more, null
    ).invoke(adapter, group, inflater, lp)
    tp.binding.setVariable(BR.noMoreGone, noMoreGone)
    return tp
}

/**
 * 构造适配器
 */
fun Fragment.createFragmentAdapter(
    metaDataList: List<MetaData<*, *>>,
): MetaDataAdapter {
    // ViewHolderInflater detects this adapter type and uses this fragment as the lifecycle owner
    // of every binding it creates.
    return FragmentInflaterHost(this, metaDataList)
}

/**
 * Same as createFragmentAdapter; asList wraps the vararg array as a list.
 */
fun Fragment.createFragmentAdapterFromArray(
    vararg metaDataList: MetaData<*, *>,
): MetaDataAdapter {
    return FragmentInflaterHost(this, metaDataList.asList())
}

/**
 * ViewHolderInflater uses this activity as the lifecycle owner for the adapter's bindings.
 */
fun FragmentActivity.createActivityAdapter(
    metaDataList: List<MetaData<*, *>>,
): MetaDataAdapter {
    return ActivityMetaDataAdapter(this, metaDataList)
}

fun FragmentActivity.createActivityAdapterFromArray(
    vararg metaDataList: MetaData<*, *>,
): MetaDataAdapter {
    return ActivityMetaDataAdapter(this, metaDataList.asList())
}

/**
 * The view type defaults to -100. Each holder made for this item comes from createLoadMoreHolder
 * with the noMoreGone value captured here.
 */
fun createLoadMoreItem(
    type: Int = -100,
    noMoreGone: Boolean = false,
): RenderedItemBuilder<ViewDataBinding, LiveData<LoadState>> {
    return RenderedItemBuilder(
        type,
        QuadFunction { adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, lp: DataBindingComponent? ->
            createLoadMoreHolder(noMoreGone, adapter, group, inflater, lp)
        }
    )
}

/**
 * Wraps a plain lambda as a BindingFactory, so callers can pass a function wherever
 * ViewHolderInflater expects a factory object.
 */
fun <B : ViewDataBinding> createBinder(
    binderFactory: (RecyclerView.Adapter<*>, BindingViewHolder4<B>) -> ItemBinder<B>,
): BindingFactory<B> {
    return object : BindingFactory<B> {
        override fun createBinder(
            adapter: RecyclerView.Adapter<*>,
            holder: BindingViewHolder4<B>,
        ): ItemBinder<B> {
            return binderFactory.invoke(adapter, holder)
        }
    }
}

/**
 * Holds only the layout and factory. Each invoke builds a fresh ViewHolderInflater with them and
 * delegates the call to it.
 */
class ViewHolderCreator(
    private val layoutRes: Int,
    private val bindingFactory: BindingFactory<ViewDataBinding>?,
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        lp: DataBindingComponent?,
    ): BindingViewHolder4<ViewDataBinding> {
        return ViewHolderInflater(layoutRes, bindingFactory).invoke(
            adapter, group, inflater, lp
        )
    }

    class ViewHolderInflater(
        private val layoutRes: Int,
        private val bindingFactory: BindingFactory<ViewDataBinding>?,
    ) :
        QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
        override fun invoke(
            adapter: MetaDataAdapter,
            group: ViewGroup,
            inflater: LayoutInflater,
            lp: DataBindingComponent?,
        ): BindingViewHolder4<ViewDataBinding> {
            // With a binding component given, inflate with it, otherwise with the default one. A null
            // binding from either makes requireNonNull throw.
            val tp = lp?.let {
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate<ViewDataBinding>(
                            inflater, layoutRes, group, false, it
                        )
                    )
                )
            } ?: BindingViewHolder4(
                Objects.requireNonNull(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater, layoutRes, group,
                        false
                    )
                )
            )
            // The binder gets the adapter and holder before it is placed in the binding, so the
            // layout receives a binder that is already attached.
            val binder = bindingFactory?.createBinder(adapter, tp)
            if (binder != null) {
                binder.attachAdapter(adapter)
                binder.attachHolder(tp)
                tp.binding.setVariable(BindingConstants.binder, binder)
            }
            // If the adapter is neither type, no lifecycle owner is set, and LiveData referenced
            // in the layout will not update the view.
            if (adapter is FragmentInflaterHost) {
                tp.binding.setLifecycleOwner(adapter.fragment)
            }
            if (adapter is ActivityMetaDataAdapter) {
                tp.binding.setLifecycleOwner(adapter.activity)
            }
            // Runs the bindings now, so the holder is returned with its variables already applied
            // to the views.
            tp.binding.executePendingBindings()
            return tp
        }
    }
}
