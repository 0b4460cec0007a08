package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import com.fd.api.search.SearchEntry
import com.brimeto.android.model.CategoryInfo
import com.brimeto.android.model.search.SearchPlaceHolder

/**
 * The search service that other modules reach through BridgeRegistry (the search module's SearchApiService):
 * opening search and category pages, the search box placeholders, the current keyword. The default methods are
 * the other forms callers use.
 */
interface DiscoverTabFeature : DefaultPageActions {

    fun openSearch(context: Context, key: String?)

    fun openCategoryUrlSf6(context: Context, categoryInfo: CategoryInfo?)

    fun openCategoryUrlSf7(context: Context, categoryInfo: CategoryInfo?)

    fun openCategoryById(context: Context, categoryInfo: CategoryInfo?)

    fun getSearchKeyword(): String

    fun refreshHotAndPlaceHolder()

    fun openSearchEntry(context: Context, entry: SearchEntry)

    fun onSearchTipsCardClick(context: Context, clientUrl: String?, searchWord: String?)

    fun getPlaceHolderData(): LiveData<List<SearchPlaceHolder>>

    fun openClientUrl(context: Context, clientUrl: String?)

    fun openSearchWithPlaceholder(context: Context, entry: SearchEntry, placeHolder: SearchPlaceHolder?)

    fun onServiceInit() {
    }

    /** Whether the discover tab replaces the categories tab. */
    fun isEnabled(): Boolean = false

    fun isDiscoverEnabled(): Boolean = isEnabled()

    fun isSearchByImageEnabled(): Boolean = false

    fun openSearch(context: Context, entry: SearchEntry) = openSearchEntry(context, entry)

    fun openSearch(context: Context, entry: SearchEntry, keyword: String?) = openSearchEntry(context, entry)

    fun openUrl(context: Context, url: String?) = openClientUrl(context, url)

    fun onSearchTipClick(context: Context, clientUrl: String?, searchWord: String?) =
        onSearchTipsCardClick(context, clientUrl, searchWord)

    fun getKeyword(): String = getSearchKeyword()

    fun listLiveData(): LiveData<List<SearchPlaceHolder>> = getPlaceHolderData()

    /** The placeholders are in the app's language: a language switch fetches them again. */
    fun onSwitchLang() = refreshHotAndPlaceHolder()
}
