package unnamed

import com.brimeto.android.model.category.SearchCat

/** The search result's category path as the search bar's chain of chips (BaseSearchViewModel.searchCats). */
object CategoryUtils {

    /**
     * The path that a result or a category row names is what it searches, so it stands as one chip whose title and
     * path are the path (SuggestViewModel.joinKeywords gives it back); a blank path gives no chip.
     */
    @JvmStatic
    fun parseCatPath(path: String?): List<SearchCat> =
        if (path.isNullOrBlank()) emptyList() else listOf(SearchCat(title = path, path = path))
}
