/*
 * Adapter base that takes view types and layouts from a MultiTypeDelegate instead of one fixed
 * layout, so the base class receives layout id 0. setMultiTypeDelegate must be called before the
 * list binds any items.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MultiTypeQuickAdapter<T, VH : BaseViewHolder>(
    data: List<T>? = null) : BaseQuickAdapter<T, VH>(0, data) {
    private var multiTypeDelegate: MultiTypeDelegate<T>? = null

    fun getMultiTypeDelegate(): MultiTypeDelegate<T>? = multiTypeDelegate

    fun setMultiTypeDelegate(multiTypeDelegate: MultiTypeDelegate<T>) {
        this.multiTypeDelegate = multiTypeDelegate
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val delegate = getMultiTypeDelegate()
        if (null == delegate) {
            Assert.failIllegalState("Please use setMultiTypeDelegate first!")
           return null as VH
        }
        // The view type chosen by getDefItemViewType is mapped back to a layout id here.
        return createBaseViewHolder(parent, delegate.getLayoutId(viewType))
    }

    override fun getDefItemViewType(position: Int): Int {
        val delegate = getMultiTypeDelegate()
        if (null == delegate) {
            Assert.failIllegalState("Please use setMultiTypeDelegate first!")
           return 0
        }
        // The delegate receives the whole data list plus the position and decides the view type
        // from them.
        return delegate.getItemViewType(data, position)
    }
}
