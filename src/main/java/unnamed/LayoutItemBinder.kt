/*
 * Creates view holders for a BaseItemBinder: the subclass supplies a layout through getLayoutId,
 * and onCreateViewHolder inflates it into the parent and wraps it in a plain BaseViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LayoutItemBinder<T> : BaseItemBinder<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = parent.inflate(getLayoutId())
        return BaseViewHolder(v)
    }

}
