package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of a row inflated from a data-binding layout: binds the row's view (its layout tag names the binding
 * class), so the adapters inflate rows plainly and read them through binding.
 */
open class BaseViewHolder3<B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding: B = DataBindingUtil.bind(view)!!
}

/** The same holder under the name the checkout rows use. */
typealias BaseViewHolder4<B> = BaseViewHolder3<B>
