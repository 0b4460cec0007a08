package com.brimeto.android.viewmodel.search

import com.brimeto.android.model.category.SearchResult
import unnamed.Resource

/**
 * The state of the whole result page (loading, error, shown): every request but load-more, whose
 * state the list's footer shows instead, gives null.
 */
class ResultStateMapper : (Resource<SearchResult>?) -> Resource<SearchResult>? {

    override fun invoke(input: Resource<SearchResult>?): Resource<SearchResult>? =
        input?.takeIf { it.tag != LOAD_MORE_TAG }
}
