/*
 * Data-bound grid adapter for SearchCat items, with the host fragment as lifecycle owner, that
 * passes item taps to clickCallback. When forceSignal emits true, it calls sweepCtm on reporter if
 * there is one; false or null emissions are ignored.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.fd.mod.search.R
import com.brimeto.android.model.category.SearchCat

class SearchChildAdapter(
    host: Fragment,
    callback: DiffUtil.ItemCallback<SearchCat>,
    forceSignal: LiveData<Boolean>? = null,
    private val clickCallback: (v: View, item: SearchCat) -> Unit,
) : DataBoundListAdapter<SearchCat, ItemSearchChildGridBinding>(
    diffCallback = callback,
    layoutId = R.layout.item_search_child_grid,
    lifecycleOwner = host
) {
    init {
        forceSignal?.observe(host) { b ->
            if (b == true) {
                reporter?.sweepCtm()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports view type 1, so all rows share a single view type.
        return 1
    }

    override fun createBinding(parent: ViewGroup): ItemSearchChildGridBinding {
        return super.createBinding(parent).apply {
            // The item is read when the click happens, so a rebound holder reports its current
            // item; a click while no item is bound is ignored.
            itemContainer.setOnClickListener { v ->
                item?.let { clickCallback(v, it) }
            }
        }
    }
}
