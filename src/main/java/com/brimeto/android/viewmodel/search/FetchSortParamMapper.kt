/*
 * Picks and flags the selected sort param of a search result, then sets the model's sort type and
 * keyword before returning the groups.
 */
package com.brimeto.android.viewmodel.search

import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.model.category.SearchSortParamUIPosition

class FetchSortParamMapper(private val model: BaseSearchViewModel) : (SearchResult) -> List<List<SearchSortParam>>? {

    override fun invoke(input: SearchResult): List<List<SearchSortParam>>? {
        val sortParamList = input.sortList
        sortParamList ?: return null

        var selectedParam = sortParamList.flatten()
                .firstOrNull {
                    it.param == input.sort
                }
        // If no param matches input.sort, the first shown param of the last group is used, and the
        // choice may stay null.
        if (selectedParam == null) {
            selectedParam = sortParamList.lastOrNull()?.firstOrNull { it.show == 1 }
        }
        selectedParam?.selected = true

        // MID position selects FRONT_FIELD; any other position, or no selection at all, selects
        // FIELD.
        model.sortTypeLive.value = if (selectedParam?.position == SearchSortParamUIPosition.MID)
            SortParamType.FRONT_FIELD else SortParamType.FIELD
        model.setKeyword(model.sortParamChoice.value?.param)
        return sortParamList
    }
}
