/*
 * Looks only at the last group of sort params and returns its first shown param whose position is
 * MID.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import unnamed.Resource
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.model.category.SearchSortParamUIPosition

// 找到sort 中安排到中间的位置的param.
class MidSortParamFinder : Function<Resource<List<List<SearchSortParam>>>?, SearchSortParam?> {

    override fun apply(input: Resource<List<List<SearchSortParam>>>?): SearchSortParam? {
        val data = input?.data ?: return null
        // A null resource, null data or an empty group list all give null.
        val set = data.lastOrNull() ?: return null
        return set.firstOrNull {
            it.show == 1 && it.position == SearchSortParamUIPosition.MID
        }
    }
}
