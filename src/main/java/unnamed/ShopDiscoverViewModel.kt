/*
 * Holds paging state and loaded items for a shop discovery list, and starts list loads through a
 * task tied to viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.discover.ShopDiscoverBannerTask
import com.brimeto.android.ui.discover.ShopDiscoverListTask

class ShopDiscoverViewModel : ViewModel() {

    companion object {
        const val STATE_INITIAL = 1
        const val STATE_LOADING = 2
        const val STATE_LOADED = 3
    }

    // Pagination State
    var isLoading = false
    var isEnd = false
    var cursor: String? = null
    var page = 1
    var itemOffset = 0
    var isEmptyState = false

    // Data
    val items = ArrayList<AdapterItem>()

    // Tasks
    val listTask = ShopDiscoverListTask(viewModelScope)
    val bannerTask = ShopDiscoverBannerTask(viewModelScope)

    var sectionIndex: Int = 1

    fun loadData(refresh: Boolean) {
        isLoading = true
        // A refresh resets the page, end flag, offset and cursor, but keeps items, isEmptyState
        // and sectionIndex.
        if (refresh) {
            page = 1
            isEnd = false
            itemOffset = 0
            cursor = null
        }

        // Without a refresh, the page and cursor already stored are sent unchanged.
        listTask.start(refresh, page, cursor)
    }
}
