/*
 * Data-binding list adapter for SearchCat items. createBinding inflates each row and wires its
 * chainContainer click once, and bindItem only swaps the searchCat variable. A recycled row
 * therefore reports clicks with the binding that holds its current item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.R
import com.brimeto.android.model.category.SearchCat

class SearchCatAdapter(diffCallback: DiffUtil.ItemCallback<SearchCat>,
                       private val clickCallback: ((view: View, binding: SearchChainItemBinding) -> Unit)) :
    BaseBindingAdapter<SearchCat, SearchChainItemBinding>(diffCallback) {

    override fun bindItem(binding: SearchChainItemBinding, item: SearchCat, position: Int) {
        binding.searchCat = item
    }

    override fun createBinding(parent: ViewGroup): SearchChainItemBinding =
        DataBindingUtil.inflate<SearchChainItemBinding>(LayoutInflater.from(parent.context), R.layout.item_search_chain, parent, false)
            .also {
                // The lambda passes the clicked view and this row's binding, from which the caller
                // can read searchCat.
                it.chainContainer.setOnClickListener {
                    v -> clickCallback.invoke(v, it)
                }
            }
}
