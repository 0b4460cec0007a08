package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.fd.mod.search.R
import com.brimeto.android.model.category.SearchCat

/** The search result's sub-category row in list style (SearchChildAdapter is its grid style). */
class SonCatListAdapter(
    host: Fragment,
    callback: DiffUtil.ItemCallback<SearchCat>,
    forceSignal: LiveData<Boolean>? = null,
    private val clickCallback: (v: View, item: SearchCat?) -> Unit,
) : DataBoundListAdapter<SearchCat, ItemSearchChildBinding>(
    diffCallback = callback,
    layoutId = R.layout.item_search_child,
    lifecycleOwner = host
) {
    init {
        // A new search makes the row report its ctm again.
        forceSignal?.observe(host) { b ->
            if (b == true) {
                reporter?.sweepCtm()
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemSearchChildBinding {
        return super.createBinding(parent).apply {
            itemContainer.setOnClickListener { v -> clickCallback(v, item) }
        }
    }
}
