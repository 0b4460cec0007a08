package unnamed

import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import java.util.concurrent.atomic.AtomicInteger

open class SearchResultDataSource(
    private val viewModel: SearchResultViewModel,
) : FeedPageLoader {

    var sourceTag: String = ""

    /**
     * Each reset increments this counter. A fetch posts its result only if its request id is
     * still the latest. Example: loads give ids 1 and 2, and a fetch still holding id 1 returns
     * its data without posting it.
     */
    private val requestCounter: AtomicInteger = AtomicInteger(0)

    /** One request's id, tag and query, as loadPage reads it. */
    private class PageRequest(val requestId: Int, val sourceTag: String, val params: Map<String, String>)

    @Volatile
    private var currentRequest: PageRequest = PageRequest(requestId = 0, sourceTag = "", params = emptyMap())

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?> {
        // Read once so that id, tag and params all come from one request, even if reset
        // replaces it during the network call.
        val pageConfig = currentRequest
        val response = ServiceProvider.createService(SearchNetApi::class.java)
            .search(page, pageConfig.params)

        val resource = response.copy(tag = pageConfig.sourceTag)
        // Pinning applies only to the first page.
        if (page == 1) {
            @Suppress("UNCHECKED_CAST")
            SearchDealWebConfig.pinMatchingItem(
                docs = resource.data?.docs as? MutableList<ItemInfo>,
                keyword = viewModel.keywordFromQuery
            )
        }
        if (pageConfig.requestId == requestCounter.get()) {
            viewModel.resultSource.postValue(resource)
        }
        return resource
    }

    /**
     * 用于加载页面数据的函数。
     *
     * @param page 页码，表示要加载的页面的页码。
     * @param cparam 可选参数，非首页时作为 cparam 查询参数传入。
     */
    override fun reset(page: Int, cparam: String?) {
        // Load-more pages use "tag_load_more" for this request only; the property keeps its value.
        var sourceTag = this.sourceTag
        if (page > 1) {
            sourceTag = "tag_load_more"
        }
        viewModel.resultSource.value = Resource.FACTORY.loading(null, "", sourceTag)
        val queryParameterMap =
            if (page == 1) viewModel.updateQueryMap(sourceTag) else viewModel.updateQueryMap(
                sourceTag,
                "cparam",
                cparam ?: ""
            )
        val requestParams = queryParameterMap.mapValues { it.value.orEmpty() }

        // Published after the loading state. The initial request's id 0 matches the counter's
        // start.
        currentRequest = PageRequest(
            requestId = requestCounter.incrementAndGet(),
            sourceTag = sourceTag,
            params = requestParams
        )
    }
}
