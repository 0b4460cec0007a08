package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder6<BINDING : ViewDataBinding>(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The view must already carry a data binding. Otherwise getBinding returns null and the !!
     * throws.
     */
    var binding: BINDING = DataBindingUtil.getBinding(itemView)!!

    open fun onBind() { }
}
