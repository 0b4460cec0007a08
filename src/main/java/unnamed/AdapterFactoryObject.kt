package unnamed

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The MetaDataAdapter builders (AdapterFactory.kt's functions) under the names their callers write,
 * AdapterFactory.createFragmentAdapter(fragment, list) and so on.
 */
object AdapterFactory {

    /** An adapter whose bindings live as long as [fragment]. */
    @JvmStatic
    fun createFragmentAdapter(fragment: Fragment, metaDataList: List<MetaData<*, *>>): MetaDataAdapter =
        FragmentInflaterHost(fragment, metaDataList)

    @JvmStatic
    fun createFragmentAdapterFromArray(fragment: Fragment, vararg metaDataList: MetaData<*, *>): MetaDataAdapter =
        createFragmentAdapter(fragment, metaDataList.asList())

    /** An adapter whose bindings live as long as [activity]. */
    @JvmStatic
    fun createActivityAdapter(activity: FragmentActivity, metaDataList: List<MetaData<*, *>>): MetaDataAdapter =
        ActivityMetaDataAdapter(activity, metaDataList)

    @JvmStatic
    fun createActivityAdapterFromArray(activity: FragmentActivity, vararg metaDataList: MetaData<*, *>): MetaDataAdapter =
        createActivityAdapter(activity, metaDataList.asList())

    /** A BindingFactory that makes each holder's binder with [binderFactory]. */
    @JvmStatic
    fun <B : ViewDataBinding> createBinder(
        binderFactory: (RecyclerView.Adapter<*>, BindingViewHolder4<B>) -> ItemBinder<B>
    ): BindingFactory<B> = object : BindingFactory<B> {
        override fun createBinder(adapter: RecyclerView.Adapter<*>, holder: BindingViewHolder4<B>): ItemBinder<B> =
            binderFactory(adapter, holder)
    }
}
