package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import unnamed.Resource
import com.brimeto.android.model.category.SearchSortParam

class SortParamListMapper : Function<Resource<List<List<SearchSortParam>>>, Resource<List<SearchSortParam>>> {

    override fun apply(input: Resource<List<List<SearchSortParam>>>): Resource<List<SearchSortParam>> {
        // The groups of sort params become one list, in order, for the sort menu.
        return input.mapData { it.flatten() }
    }
}
