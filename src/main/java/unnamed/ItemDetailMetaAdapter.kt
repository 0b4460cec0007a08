/*
 * A list host whose removeItem passes the entry at the position to the view model; an out-of-range
 * position is ignored by getOrNull.
 */
package unnamed

import com.brimeto.android.ui.home.ItemDetailFragment2
import com.brimeto.android.viewmodel.ItemDetailViewModel2

class ItemDetailMetaAdapter(
    fragment: ItemDetailFragment2,
    val viewModel: ItemDetailViewModel2,
    metaDataList: List<MetaData<*, *>>
) : FragmentInflaterHost(fragment, metaDataList) {

    override fun removeItem(position: Int) {
        currentList.getOrNull(position)?.let {
            viewModel.removeItem(it)
        }
    }

}
