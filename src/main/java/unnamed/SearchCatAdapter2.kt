package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.model.category.SearchCat

class SearchCatAdapter2(
    fragment: Fragment,
    diffCallback: DiffUtil.ItemCallback<SearchCat>,
    forceSignal: LiveData<Boolean>? = null,
    private val clickCallback: (View, ItemSearchRelativeBinding) -> Unit
) : DataBindingListAdapter<SearchCat, ItemSearchRelativeBinding>(
    com.fd.mod.search.R.layout.item_search_relative,
    diffCallback
) {

    init {
        // Observed with the fragment's lifecycle; only true triggers sweepCtm, while false and
        // null are ignored.
        forceSignal?.observe(fragment) { b ->
            if (b == true) {
                reporter?.sweepCtm()
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemSearchRelativeBinding {
        // The listener is attached once per binding, so the callback gets the binding that holds
        // the tapped view.
        return super.createBinding(parent).apply {
            clickArea.setOnClickListener {
                clickCallback(it, this)
            }
        }
    }

}
