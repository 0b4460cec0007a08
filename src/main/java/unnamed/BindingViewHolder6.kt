package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder6<BINDING : ViewDataBinding>(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The view's data binding: the one it already carries, else one bound now (the adapters
     * inflate their rows with a plain LayoutInflater).
     */
    var binding: BINDING = DataBindingUtil.bind(itemView)!!

    open fun onBind() { }
}
