package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import unnamed.Resource
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam

class SortParamListMapper : Function<Resource<SearchResult>, Resource<List<List<SearchSortParam>>>> {

    override fun apply(input: Resource<SearchResult>): Resource<List<List<SearchSortParam>>> {
        // The SearchResult payload is converted by SortParamLiveDataMapper into groups of sort
        // params.
        return input.map(SortParamLiveDataMapper)
    }
}
