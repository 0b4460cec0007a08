/*
 * Maps the grouped sort params to the first shown param in the second group.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import unnamed.Resource
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.util.CollectionUtils as ListUtils

// 本方法是找到list切面中ui存在的param
class FirstVisibleSortParamMapper : Function<Resource<List<List<SearchSortParam>>>?, SearchSortParam?> {
    override fun apply(input: Resource<List<List<SearchSortParam>>>?): SearchSortParam? {
        // Index 1 picks the second group, whose params with show == 1 are then taken at index 0.
        return ListUtils.getOrNull(ListUtils.getOrNull(input?.data, 1)?.filter { it.show == 1 },
                0)
    }

}
