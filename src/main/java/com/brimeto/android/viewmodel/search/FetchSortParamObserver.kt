/*
 * Feeds successful search results through FetchSortParamMapper into the sort-param live data,
 * which also updates sort type and keyword on the model.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import unnamed.Resource
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam

class FetchSortParamObserver(private val thisApply: MediatorLiveData<Resource<List<List<SearchSortParam>>>>,
                             private val model: BaseSearchViewModel) : (Resource<SearchResult>) -> Unit {

    override fun invoke(searchResult: Resource<SearchResult>) {
        // Load-more pages and failed results are skipped, leaving the last sort list in place.
        if (searchResult.tag != "tag_load_more" && searchResult.isSuccess) {
            val sortParamList = searchResult.mapData(FetchSortParamMapper(model))
            thisApply.value = sortParamList
        }
    }
}
