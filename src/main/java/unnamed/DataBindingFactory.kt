@file:JvmName("DataBindingFactory")

package unnamed

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

/**
 * Default item callback for the create helpers that take no diff callback. Items match only when
 * equal by equals, and their contents never match, so DiffUtil reports every retained item as
 * changed.
 */
fun <T> emptyDiffCallback(): DiffUtil.ItemCallback<T> =
    object : DiffUtil.ItemCallback<T>() {
        // Identity is plain equality. Two equal items in one list are indistinguishable to
        // DiffUtil, and a changed value counts as a removal plus an insertion rather than an
        // update.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = (oldItem == newItem)

        // This is always false, so each submitted list rebinds every item DiffUtil pairs up, even
        // when nothing about it differs. Pass a real callback through the WithDiff variants to
        // avoid this.
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false
    }

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createActivityBinding(
    activity: ComponentActivity,
    @LayoutRes layoutId: Int
): DataBoundListAdapter<T, V> =
    newActivityBinding(
        activity,
        layoutId,
        emptyDiffCallback(),
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createActivityBindingWithDiff(
    activity: ComponentActivity,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>
): DataBoundListAdapter<T, V> =
    newActivityBinding(
        activity,
        layoutId,
        diffCallback,
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createActivityBindingWithHandlers(
    activity: ComponentActivity,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
): DataBoundListAdapter<T, V> =
    newActivityBinding(
        activity,
        layoutId,
        diffCallback,
        handlersFactory,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> newActivityBinding(
    activity: ComponentActivity,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
    variables: Map<Int, Any?>?,
): DataBoundListAdapter<T, V> =
    DataBoundListAdapter(
        layoutId,
        diffCallback,
        handlersFactory,
        variables,
        activity
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createFragmentBinding(
    fragment: Fragment,
    @LayoutRes layoutId: Int
): DataBoundListAdapter<T, V> =
    newFragmentBinding(
        fragment,
        layoutId,
        emptyDiffCallback(),
        null,
        null,
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createFragmentBindingWithDiff(
    fragment: Fragment,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
): DataBoundListAdapter<T, V> =
    newFragmentBinding(
        fragment,
        layoutId,
        diffCallback,
        null,
        null,
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createFragmentBindingWithHandlers(
    fragment: Fragment,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
): DataBoundListAdapter<T, V> =
    newFragmentBinding(
        fragment,
        layoutId,
        diffCallback,
        handlersFactory,
        null,
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createFragmentBindingWithVariables(
    fragment: Fragment,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
    variables: Map<Int, Any?>?,
): DataBoundListAdapter<T, V> =
    newFragmentBinding(
        fragment,
        layoutId,
        diffCallback,
        handlersFactory,
        variables,
        null,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> createFragmentBindingWithBuilder(
    fragment: Fragment,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
    variables: Map<Int, Any?>?,
    buildExtraFunc: ((BindingViewHolder4<V>) -> Unit)?,
): DataBoundListAdapter<T, V> =
    newFragmentBinding(
        fragment,
        layoutId,
        diffCallback,
        handlersFactory,
        variables,
        buildExtraFunc,
        null,
    )

/**
 * @param layoutId: the R.layout id that will be used by the DataBoundListAdapter.
 */
@ApiEntry
fun <T, V : ViewDataBinding> newFragmentBinding(
    fragment: Fragment,
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    handlersFactory: BindingFactory<V>?,
    variables: Map<Int, Any?>?,
    buildExtraFunc: ((BindingViewHolder4<V>) -> Unit)?,
    renderExtraFunc: ((V) -> Unit)?
): DataBoundListAdapter<T, V> =
    DataBoundListAdapter(
        layoutId,
        diffCallback,
        handlersFactory,
        variables,
        fragment,
        buildExtraFunc,
        renderExtraFunc
    )
