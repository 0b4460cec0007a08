package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic ViewHolder Class to Support DataBinding.
 * @param BINDING sub class of [ViewDataBinding]. e.g. ActivitySignInBinding
 * @param view the view associate with the dataBinding should be initialized in the layout.xml
 */
open class BindingViewHolder<BINDING : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The view's data binding: the one it already carries, else one bound now (the adapters
     * inflate their rows with a plain LayoutInflater).
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var binding: BINDING = DataBindingUtil.bind(itemView)!!

}

/** The same holder under the name some adapters use. */
typealias BindingViewHolder7<BINDING> = BindingViewHolder<BINDING>
