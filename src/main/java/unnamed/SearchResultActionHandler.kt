package unnamed

import com.brimeto.android.viewmodel.search.SearchResultViewModel

/** The search result page's click actions, bound to its view model. */
class SearchResultActionHandler(val viewModel: SearchResultViewModel)
