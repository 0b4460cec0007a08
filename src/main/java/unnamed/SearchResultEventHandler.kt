package unnamed

import com.brimeto.android.viewmodel.search.SearchResultViewModel

/** The search result page's events, bound to its view model. */
class SearchResultEventHandler(val viewModel: SearchResultViewModel)
