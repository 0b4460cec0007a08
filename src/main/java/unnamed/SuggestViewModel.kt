package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimeto.android.model.SuggestData
import com.brimeto.android.model.category.SearchCat
import com.brimeto.android.model.search.SearchHistory

/**
 * The search box's view model, shared by the search page, its suggestion list and the result page's category
 * chain: the typed text, the suggestion and history requests, and the chain handed back to the box.
 */
class SuggestViewModel : ViewModel() {

    val keywordInput = MutableLiveData<String>()

    /** The suggestions for the typed text (SearchRequests.searchSuggest fills it). */
    val suggestRequest = WeakListenerRegistry<Resource<SuggestData>>()

    val historyRequest = WeakListenerRegistry<List<SearchHistory>>()

    /** The result page's category chain, handed back to the search box to edit. */
    val keywordsLive = MutableLiveData<List<SearchCat>?>()

    /** Empties the shown suggestions. */
    val clearEvent = MutableLiveData<String>()

    var shopId: String = ""

    var sortValue: String? = null

    companion object {
        /** The chain's titles as one keyword, e.g. [dress, red] gives "dress red". */
        @JvmStatic
        fun joinKeywords(cats: List<SearchCat>?): String = cats.orEmpty().joinToString(" ") { it.title.orEmpty() }

        /** A typed keyword starts the chain as one chip, so joining it back gives the same keyword. */
        @JvmStatic
        fun toCats(keyword: String): List<SearchCat> = listOf(SearchCat(title = keyword))

        /** A suggestion whose link is a search is searched on this page; any other link is opened. */
        @JvmStatic
        fun isInnerUrl(url: String?): Boolean = url.isSearchUrl()
    }
}
