package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import com.brimeto.android.model.CommonItem
import com.fd.lib.pagearch.PageArch

/**
 * Builds the PageArch of a paged list page; each Pager generation gets a new source from
 * sourceCreator.
 */
class PageArchVMFactory(private val sourceCreator: () -> PagingSource<*, CommonItem>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PageArch(sourceCreator) as T
}
