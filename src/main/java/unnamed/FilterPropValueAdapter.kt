package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.drabebex.android.base.netclient.TagTrigger
import com.fd.mod.search.R
import com.brimeto.android.model.category.FilterCat

/**
 * The children of one category cell of the search filter menu. A click picks the child as the filter's category
 * ([selectedCat]), or drops it when it is the one picked, and asks for the count of the new selection.
 */
class FilterPropValueAdapter(
    owner: Fragment,
    private val selectedCat: MutableLiveData<FilterCat?>,
    private val fetchCountTrigger: TagTrigger
) : DataBoundListAdapter<FilterCat, ItemSearchFilterCatBinding>(
    layoutId = R.layout.item_search_filter_cat,
    lifecycleOwner = owner
) {
    init {
        // One category is picked across all cells, so every cell redraws when the pick changes.
        selectedCat.observe(owner) { notifyDataSetChanged() }
    }

    override fun createBinding(parent: ViewGroup): ItemSearchFilterCatBinding {
        return super.createBinding(parent).apply {
            root.setOnClickListener { filterCat?.let { onCatClick(it) } }
        }
    }

    private fun onCatClick(cat: FilterCat) {
        val current = selectedCat.value
        current?.selected = false
        if (current === cat) {
            selectedCat.value = null
        } else {
            cat.selected = true
            selectedCat.value = cat
        }
        fetchCountTrigger.trigger()
    }
}
