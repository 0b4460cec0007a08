/*
 * Binds SearchCat rows with the item_search_relative layout and uses the fragment as lifecycle
 * owner. When forceSignal emits true, the reporter's sweepCtm is called. Clicks on a row's frame
 * layout go to clickCallback with the view and the row's binding.
 */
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
    private val clickCallback: (View, SearchCatBinding) -> Unit
) : DataBoundListAdapter<SearchCat, SearchCatBinding>(
    com.fd.mod.search.R.layout.item_search_relative,
    diffCallback,
    lifecycleOwner = fragment
) {

    init {
        // The observer is bound to the fragment's lifecycle; false and null values are ignored.
        forceSignal?.observe(fragment) { b ->
            if (b == true) {
                reporter?.sweepCtm()
            }
        }
    }

    /** The row's layout binds the category as its `cat` variable. */
    override fun bindItem(binding: SearchCatBinding, item: SearchCat, position: Int) {
        binding.setCat(item)
        super.bindItem(binding, item, position)
    }

    override fun createBinding(parent: ViewGroup): SearchCatBinding {
        // The listener is set once when the binding is created, not on each bind, so the callback
        // receives the binding rather than a particular item.
        return super.createBinding(parent).apply {
            frameLayout.setOnClickListener {
                clickCallback(it, this)
            }
        }
    }

}
