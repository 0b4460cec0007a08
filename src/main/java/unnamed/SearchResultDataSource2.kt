/*
 * Search result paging in two steps. loadPageData sets the tag, posts a loading state, builds
 * query parameters and stores them as a snapshot with a new id. loadPage then runs the search with
 * the current snapshot and publishes the result if its id is still the latest. loadPage reads
 * whatever snapshot is current, so loadPageData must run first for each page.
 */
package unnamed

import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import java.util.concurrent.atomic.AtomicInteger

open class SearchResultDataSource2(private val viewModel: SearchResultViewModel) :
    FeedPageLoader {
    var tag = ""

    @Volatile
    protected var currentParams: RequestSnapshot = RequestSnapshot(0, "", emptyMap())

    private val requestCounter = AtomicInteger(0)

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {
        // The snapshot is read once, so the tag, the params and the id checked below all come from
        // the same request.
        val params = currentParams
        val result = ServiceProvider.createService(SearchNetApi::class.java)
            .searchItemWithDefaults(page, params.tag)
            .copy(requestParams = params.queryParams)

        // only the result of the latest request is published
        if (params.id == requestCounter.get()) {
            viewModel.loadMoreResults.o(result)
        }
        return result
    }

    override fun loadPageData(page: Int, cparam: String?) {
        // Pages above 1 carry "tag_load_more"; a first page clears it again.
        if (page > 1) {
            tag = "tag_load_more"
        } else if (tag == "tag_load_more") {
            tag = ""
        }
        val tag = this.tag
        viewModel.loadMoreResults.o(Resource.loading(null, "", tag))
        // Page 1 is built without a cursor. Later pages add the "cparam" key with the given
        // cursor, or an empty string when it is null.
        val queryParams = (if (page == 1) {
            viewModel.buildQueryParams(tag)
        } else {
            viewModel.buildQueryParams(tag, "cparam", cparam ?: "")
        }).toMutableMap()
        viewModel.catListResult(queryParams, true)
        //avoid params changed in send time
        val newParams = queryParams.toMap()
        currentParams = RequestSnapshot(requestCounter.incrementAndGet(), tag, newParams)
    }
}
