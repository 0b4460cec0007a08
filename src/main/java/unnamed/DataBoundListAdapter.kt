/*
 * RecyclerView list adapter that inflates one data-binding layout per row and fills its variables.
 * Each bind sets the item, its position and the item count, then reports tracking strings taken
 * from the item through a lazily built CtmTracker, then runs renderExtraFunc. When a view holder
 * is created, it gets an optional handler from handlersFactory, then the lifecycle owner, then the
 * extra variables map, then buildExtraFunc, in that order.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.ui.common.BaseActivity

open class DataBoundListAdapter<T, V : ViewDataBinding>(
    @LayoutRes val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T> = emptyDiffCallback(),
    private val handlersFactory: BindingFactory<V>? = null,
    val variables: Map<Int, Any?>? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val buildExtraFunc: ((BindingViewHolder4<V>) -> Unit)? = null,
    private val renderExtraFunc: ((V) -> Unit)? = null,
) : BaseBindingAdapter<T, V>(diffCallback) {

    /**
     * Built once, on first read; it stays null unless lifecycleOwner is a Fragment or a
     * ComponentActivity.
     */
    val reporter: CtmTracker? by lazy {
        if (lifecycleOwner is Fragment) return@lazy CtmTracker(lifecycleOwner)
        if (lifecycleOwner is ComponentActivity) return@lazy CtmTracker(lifecycleOwner)
        null
    }

    override fun bindItem(binding: V, item: T, position: Int) {
        binding.setVariable(BR.data, item)
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.itemCount, itemCount)
        if (reporter != null) {
            // CtmReportable is checked first, so an item that is also Iterable reports only its
            // own ctm.
            if (item is CtmReportable) {
                val ctm = (item as CtmReportable).ctmForReport
                reportCtm(ctm)
            } else if (item is ReportDataSource) {
                val ctm = (item as ReportDataSource).getCtmForReports()
                if (ctm != null) {
                    reportCtm(*ctm.toTypedArray())
                }
            } else if (item is Iterable<*>) {
                // Elements that are not CtmReportable, or whose ctm is null, are dropped. For a
                // list of [a with "x", a String, b with null], only "x" is reported, and an empty
                // result reports nothing.
                item.map { it as? CtmReportable }
                    .mapNotNull { it?.ctmForReport }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        reportCtm(*it.toTypedArray())
                    }

            } else if (item is Array<*>) {
                item.map { it as? CtmReportable }
                    .mapNotNull { it?.ctmForReport }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        reportCtm(*it.toTypedArray())
                    }

            }
        }
        renderExtraFunc?.invoke(binding)
    }

    private fun reportCtm(vararg ctm: String?) {
        // Reports go out only when the owner is a BaseFragment or a BaseActivity. With any other
        // owner the call does nothing, even if a reporter exists.
        when (lifecycleOwner) {
            is BaseFragment -> reporter?.reportCtms(*ctm)
            is BaseActivity -> reporter?.reportCtms(*ctm)
        }
    }

    val tag = "DataBoundListAdapter"
    fun sweepCtm() {
        reporter?.sweepCtm()
    }

    override fun createBinding(parent: ViewGroup): V {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<V>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder4<V> {
        val tp = super.onCreateViewHolder(parent, viewType)

        handlersFactory?.also { factory ->
            factory.createBinder(this, tp)?.apply {
                attachAdapter(this@DataBoundListAdapter)
                attachHolder(tp)
                tp.binding.setVariable(BR.handler, this)
            }
        }
        lifecycleOwner?.also { holder ->
            tp.binding.setLifecycleOwner(holder)
        }
        // These entries are set after BR.handler, so an entry keyed BR.handler would replace the
        // factory's handler.
        variables?.also { map ->
            map.forEach {
                tp.binding.setVariable(it.key, it.value)
            }
        }
        // Runs last, so it sees the handler, the lifecycle owner and the variables already set.
        buildExtraFunc?.invoke(tp)
        return tp
    }


}
